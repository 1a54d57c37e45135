/*
 * Drives a paged wallpaper detail list. Each page's buttons (download, set wallpaper, charge
 * animation, decorate, share, like, collect) land here, are logged to EventTracker and often to
 * BiReporter, and then pass through a chain of gates before the real work happens. The usual chain
 * is an ad/VIP check through WallPaperModuleHelper.checkPayAndShowVip, then a rewarded-ad
 * fallback, then a permission step, and finally applying or saving the file, which is downloaded
 * first if it is not on disk. Download progress appears in an overlay found in the activity's
 * layout, so all pages share one progress view. The companion's bridge functions expose the
 * private steps to helper listeners and actions that receive the adapter, and subclasses supply
 * page binding through bindItem and the other open hooks.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.dialog.PermissionHintDialog
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.core.WallpaperMode
import com.dalritro.pipi.wallpaper.decorate.DecorateDetailActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.MulticlassWallpaperSetHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.detail.elment.RequestPermissionDialog
import com.dalritro.pipi.wallpaper.detail.elment.SetMultiWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import unnamed.ActionCallback
import unnamed.AdActivityTracker
import unnamed.AdContainer
import unnamed.AdController
import unnamed.AppConfig
import unnamed.BiEvent
import unnamed.BiReporter
import unnamed.BiScene
import unnamed.BiWallpaperType
import unnamed.DecorateManager
import unnamed.DialogBuilder
import unnamed.EventInfoProvider
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.GallerySaver
import unnamed.ProgressListener
import unnamed.ResultCallback2
import unnamed.StringCrypto
import unnamed.UserSettings
import java.io.File

/**
 * wallpaperType steers every branch below: 0 is handled as dynamic (video) wallpaper and 1 as
 * static. For any other value most when-branches do nothing. activity must host the layout that
 * holds clDetailDownloadProgress, because the progress methods look the overlay up there rather
 * than in a page.
 */
abstract class BaseDetailAdapter(
    open var activity: AppCompatActivity,
    open var wallpaperType: Int = 0,
    var fromPage: String? = "",
    layoutResId: Int
) : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(layoutResId) {
    /**
     * Starts as COMMON. changeMode writes it and getCurrentMode reads it.
     */
    var adapterMode: AdapterMode = AdapterMode.COMMON
    /**
     * Lazy, so the info is read from whatever activity is set on first access and then kept.
     * Assigning a different activity afterwards does not refresh it.
     */
    val fromPageInfo: String by lazy {
        EventInfoProvider.getEventInfo(activity).info
    }
    /**
     * Seeded when the adapter is built, so the first consumeClickInterval call measures the time
     * since construction rather than since an earlier click.
     */
    var lastClickTime = System.currentTimeMillis()
    
    /**
     * 处理下载按钮点击
     */
    fun handleWallpaperAction(holder: BaseViewHolder, bean: WallPaperBean) {

        // DetailPresenter.category may be null, and then category?.name.toString() yields the text
        // "null" instead of failing. The same holds for the category id in the BI reports below.
        EventTracker.apply {
            track(StringCrypto.decode(""), buildEvent(
                activity = StringCrypto.decode(""),
                event = StringCrypto.decode(""),
                eventType = StringCrypto.decode(""),
                elementType = StringCrypto.decode(""),
                matName = DetailPresenter.category?.name.toString(),
                contentId = bean.id.toString(),
                sex = UserSettings.sex,
                fromPageInfo = fromPageInfo,
                beanType = if (wallpaperType == 0) StringCrypto.decode("") else StringCrypto.decode(""),
            ))
        }

        // Reported before any gate, so the tap is counted even if the user later declines the ad
        // or the permission.
        BiReporter.submit(BiEvent(bean.id.toString(), if (wallpaperType == 0) BiWallpaperType.dynamicType() else BiWallpaperType.staticType(), BiScene.download()).apply {
            categoryId = DetailPresenter.category?.id.toString()
            firstDayFlag = UserSettings.firstDayFlag.toString()
            sex = UserSettings.getSex().toString()
        })

        // When ads apply, the pay/VIP helper decides the path. onSuccess goes straight to the
        // storage permission and saving, while onFailure first runs the rewarded-ad path of
        // showStaticVideoAd. Without ads the file is saved directly.
        if (isVideoAdAllowed()) {
            WallPaperModuleHelper.checkPayAndShowVip(this.activity,
                EventHelper().apply {
                    // bean.apply changes the list item itself, so its beanType stays set on that
                    // data entry after this call.
                    this.bean = bean.apply {
                        this.beanType = when (wallpaperType){
                            0 -> BeanType.WALLPAPER_DYNAMIC
                            1 -> BeanType.WALLPAPER_STATIC
                            else -> BeanType.NONE
                        }
                    }
                    // actionType 1 marks the download action, and showStaticVideoAd uses the same
                    // value. The set flow uses 0 or 7, and the charge flow uses 2.
                    this.actionType = 1
                    this.beanType = when (wallpaperType) {
                        0 -> StringCrypto.decode("")
                        1 -> StringCrypto.decode("")
                        else -> ""
                    }
                    this.fromPage = when (wallpaperType) {
                        0 -> StringCrypto.decode("")
                        1 -> StringCrypto.decode("")
                        else -> ""
                    }

                }, object : ResultCallback2<Int, Int> {
                    override fun onFailure(result: Int) {
                        showStaticVideoAd(holder, bean)
                    }

                    override fun onSuccess(result: Int) {
                        requestStoragePermissionAndSet(holder, bean)
                    }

                })
        } else {
            requestStoragePermissionAndSet(holder, bean)
        }
    }

    /**
     * The base implementation only stores the mode. Subclasses may override it to rebind pages.
     */
    open fun changeMode(mode: AdapterMode) {
        adapterMode = mode
    }

    
    /**
     * 请求悬浮窗权限后设置充电动画
     */
    private fun requestFloatPermissionAndSet(holder: BaseViewHolder, bean: WallPaperBean) {
        // Overlay permission is a runtime setting only from Android M on. Below that, the charge
        // animation is set without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isGrantedDrawOverlays()) {
                setChargeWallpaper(bean)
            } else {
                // The dialog explains the need first. Only its onConfirm callback is handled here,
                // and it starts the system overlay request with a PermissionCallback that holds
                // this adapter and the bean.
                DialogBuilder.Builder(activity)
                    .asCustom(RequestFloatPermissionDialog(activity, object :
                        RequestFloatPermissionDialog.FloatPermissionCallback {
                        override fun onConfirm() {
                            AdActivityTracker.setAdPending()
                            PermissionUtils.requestDrawOverlays(PermissionCallback(this@BaseDetailAdapter, bean))
                        }
                    })).show()
            }
        } else {
            setChargeWallpaper(bean)
        }
    }

    /**
     * 执行壁纸下载（处理进度与完成事件）
     */
    private fun executeDownload(bean: WallPaperBean, holder: BaseViewHolder) {
        // Completion and error are posted to the main thread and handled by CompleteAction and
        // ErrorAction. onProgress writes the overlay text directly on whichever thread calls it.
        val saveCallback = object : GallerySaver.SaveCallback {
            override fun onComplete() {
                postToMain(CompleteAction(this@BaseDetailAdapter, bean))
            }

            override fun onError() {
                postToMain(ErrorAction(this@BaseDetailAdapter))
            }
                
            override fun onProgress(progress: Int, max: Int) {
                val text = formatProgressPercent(progress, max)
                activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress).findViewById<TextView>(R.id.tvDownloadProgress).text = text
            }
        }
        // Values other than 0 and 1 start no download, and no progress overlay is shown either.
        when (wallpaperType) {
            0 -> downloadDynamicWallpaper(holder, bean, saveCallback)
            1 -> downloadStaticWallpaper(holder, bean, saveCallback)
        }
    }

    /**
     * 格式化进度百分比
     */
    private fun formatProgressPercent(progress: Int, max: Int): String {
        // Example: progress 37 of max 120 gives 0.3083, which formats to "0.31" with two decimals;
        // times 100 that is 31, so the text is "31%". A max of 0 makes the ratio infinite or NaN.
        // Whenever formatting or parsing the string back to a float throws, the catch yields empty
        // text.
        val progressFloat = progress.toFloat() / max
        val text = try {
            (NumberUtils.format(progressFloat, 2).toFloat() * 100).toInt().toString() + "%"
        } catch (e: Exception) {
            ""
        }
        return text
    }

    /**
     * 按壁纸类型执行设置壁纸
     */
    private fun performSetWallpaper(holder: BaseViewHolder, wallPaperBean: WallPaperBean) {
        // For dynamic wallpaper the outcome depends on the mode reported by VideoWallpaperService.
        // Modes other than SINGLE and MULTICLASS do nothing.
        when (wallpaperType) {
            0 -> when (VideoWallpaperService.getMode()) {
                WallpaperMode.SINGLE -> applyWallpaper(wallPaperBean)
                // The user is asked first: position 1 in the dialog applies this wallpaper at
                // once, and any other position adds it to the multiclass set instead.
                WallpaperMode.MULTICLASS ->
                    DialogBuilder.PopupBuilder(context).asCustom(
                        SetMultiWallpaperDialog(context) { _, pos ->
                            if (pos == 1) {
                                applyWallpaper(wallPaperBean)
                            } else {
                                MulticlassWallpaperSetHelper.addWallpaperToSet(activity, wallPaperBean)
                            }
                        }
                    ).show()
                else -> {}
            }
            // Static wallpaper goes straight to the helper's setup dialog, with no file check in
            // this class.
            1 -> WallPaperModuleHelper.showSetupStaticDialog(
                activity,
                wallPaperBean
            )
        }
    }

    /**
     * 设置充电动画
     */
    private fun setChargeWallpaper(bean: WallPaperBean) {
        // The path comes from the helper. An existing file is applied at once and reported with
        // the CHARGE_ANIM scene. Otherwise startDownload with type 1 repeats the same two calls
        // once the file arrives, provided the page is still in view.
        var file = File(WallPaperModuleHelper.getWallpaperFilePath(activity, bean))
        if (file.exists()) {
            ChargeManager.applyWallpaper(activity, bean)
            WallPaperModuleHelper.callBySetSuccessful(
                activity,
                SetSuccessScene.CHARGE_ANIM,
                bean, EventInfoProvider.getEventInfo(activity)
            )
        } else {
            startDownload(bean, 1)
        }
    }

    /**
     * 设置充电动画前展示激励视频广告
     */
    private fun showSetWallpaperAd(holder: BaseViewHolder, wallPaperBean: WallPaperBean) {

        // actionType 2 matches the EventHelper that handleDecorateClick builds for the charge
        // flow.
        val eventHelper = EventHelper().also {
            it.bean = wallPaperBean
            it.actionType = 2
            it.fromPage = when (wallpaperType) {
                0 -> PageTag.DYNAMIC_DETAIL.des
                1 -> PageTag.STATIC_DETAIL.des
                else -> ""
            }

        }
        // Only when the user agrees (onAction) is the counter increased and a rewarded ad loaded.
        // DownloadAdListener receives the adapter, holder and bean to continue afterwards.
        WallPaperModuleHelper.showSupportAuthorDialog(activity, eventHelper, object : ActionCallback{
            override fun onAction() {
                UserSettings.increaseCount(StringCrypto.decode(""), 1)
                val adLoader = AdController.AdLoaderBuilder(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    AdType.MOTIVATIONAL
                )
                    .build()
                // The ad frame is looked up in the holder's item view, so the ad shows inside the
                // current page, unlike the progress overlay, which lives in the activity.
                val adContainer = AdContainer().apply {
                    container = holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd)
                }
                adLoader
                    .setContainer(adContainer)
                    .setListener(DownloadAdListener(this@BaseDetailAdapter,holder,bean = wallPaperBean))
                    .build()
                    .showAd(activity)
            }
        })


    }

    /**
     * 显示下载进度条
     */
    private fun showDownloadProgress(wallPaperType: Int = 0) {
        // The percentage text is cleared so a value from an earlier download does not flash.
        // wallPaperType picks hint 0 or 1, and any other value leaves the hint blank.
        // startDownload uses the default 0, while the gallery downloads pass 1.
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress).visibility =
            View.VISIBLE
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownLoadProgressHint).text =
            when (wallPaperType) {
                0 -> StringCrypto.decode("")
                1 -> StringCrypto.decode("")
                else -> ""
            }
    }

    /**
     * 隐藏下载进度条
     */
    private fun hideDownloadProgress() {
        // Hides the overlay and resets both texts. It is called from download completion, from the
        // result, and from the already-saved branches of the gallery downloads.
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress).visibility =
            View.GONE
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownLoadProgressHint).text = ""
    }

    /**
     * 下载壁纸文件，完成后按 downloadType 应用：0 视频壁纸，1 充电动画，2 装扮
     */
    private fun startDownload(bean: WallPaperBean, downloadType: Int) {
        // The overlay appears with hint 0 before DownloadHelper starts, so it is visible even if
        // the first progress callback comes late.
        showDownloadProgress()
        DownloadHelper.download(activity, bean, object: ProgressListener<WallPaperBean>{
            override fun onProgress(progress: Int, max: Int) {
                val text = formatProgressPercent(progress, max)
                activity.findViewById<ConstraintLayout>(R.id.clDetailDownloadProgress).findViewById<TextView>(R.id.tvDownloadProgress).text = text
            }

            // Both onComplete and onResult hide the overlay, so it disappears whichever of them is
            // called.
            override fun onComplete() {
                hideDownloadProgress()
            }

            // The result is applied only if the downloaded bean is still the page on screen,
            // meaning the first completely visible position. Example: a download of id 42 finishes
            // after the user swiped to id 43; the ids differ, so the file stays on disk but
            // nothing is set. This needs the RecyclerView to have a LinearLayoutManager, and a
            // missing one throws with a message.
            override fun onResult(wallPaperBean: WallPaperBean) {
                hideDownloadProgress()
                val manager = recyclerView.layoutManager
                    ?: throw NullPointerException(
                        StringCrypto.decode("")
                    )
                // Returns RecyclerView.NO_POSITION (-1) when no item is fully shown, for which
                // getOrNull gives null.
                val firstVisibleItem = (manager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // 滑动中可能没有完全可见的条目
                val curBean = data.getOrNull(firstVisibleItem) ?: return
                if (wallPaperBean.id == curBean.id) {
                    // 检查Activity是否已销毁
                    if (activity.isDestroyed) {
                        return
                    }
                    // The file is checked again after the download. If it is still missing,
                    // nothing is applied and no message appears.
                    val file = File(WallPaperModuleHelper.getWallpaperFilePath(activity, wallPaperBean))
                    if(file.exists()){

                        // Type 1 sets the charge animation. Type 0 sets the video wallpaper with
                        // the same call as applyWallpaper. Type 2 saves through DecorateManager
                        // and reports DECORATE_WALLPAPER. Other values are ignored.
                        when (downloadType) {
                            1 -> {
                                ChargeManager.applyWallpaper(activity, wallPaperBean)
                                WallPaperModuleHelper.callBySetSuccessful(
                                    activity,
                                    SetSuccessScene.CHARGE_ANIM,
                                    wallPaperBean, EventInfoProvider.getEventInfo(activity)
                                )
                            }

                            0 -> {
                                WallPaperModuleHelper.setVideoWallpaperWithFlag(wallPaperBean, activity, 1, false)
                            }

                            2 -> {
                                DecorateManager.saveWallPaper(activity, wallPaperBean)
                                WallPaperModuleHelper.callBySetSuccessful(
                                    activity,
                                    SetSuccessScene.DECORATE_WALLPAPER,
                                    wallPaperBean, EventInfoProvider.getEventInfo(activity)
                                )
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * 应用壁纸，文件不存在时先下载
     */
    private fun applyWallpaper(wallPaperBean: WallPaperBean) {
        // Same check-then-download pattern as setChargeWallpaper, with download type 0, so the
        // video wallpaper is set once the file arrives.
        val file = File(WallPaperModuleHelper.getWallpaperFilePath(activity, wallPaperBean))
        if (file.exists()) {
            WallPaperModuleHelper.setVideoWallpaperWithFlag(wallPaperBean, activity, 1, false)
        } else {
            startDownload(wallPaperBean, 0)
        }
    }

    /**
     * 打开装扮详情
     */
    fun openDecorateDetail(holder: BaseViewHolder, bean: WallPaperBean) {
        // Logs the tap and opens the decorate page with no ad, login or permission gate.
        EventTracker.apply {
            track(StringCrypto.decode(""), buildEvent(
                activity = StringCrypto.decode(""),
                event = StringCrypto.decode(""),
                eventType = StringCrypto.decode(""),
                elementType = StringCrypto.decode(""),
                contentId = bean.id.toString(),
                fromPageInfo = fromPageInfo,
            ))
        }
        DecorateDetailActivity.start(activity, bean)
    }

    /**
     * 打开 MulticlassWallpaperAct
     */
    fun openMulticlassWallpaper(bean: WallPaperBean) {
        // Opens the multiclass page directly, without logging.
        MulticlassWallpaperAct.launch(activity, bean)
    }

    /**
     * 设置壁纸按钮点击
     */
    open fun handleSetWallpaperClick(holder: BaseViewHolder, bean: WallPaperBean, isTaskSet: Boolean = false) {

        // duration comes from consumeClickInterval, so logging a set click also moves its
        // baseline. -1 is sent when no positive time has passed.
        EventTracker.apply {
            track(StringCrypto.decode(""), buildEvent(
                activity = StringCrypto.decode(""),
                event = StringCrypto.decode(""),
                eventType = StringCrypto.decode(""),
                elementType = StringCrypto.decode(""),
                matName = DetailPresenter.category?.name.toString(),
                contentId = bean.id.toString(),
                sex = UserSettings.sex,
                fromPageInfo = fromPageInfo,
                beanType = if (wallpaperType == 0) StringCrypto.decode("") else StringCrypto.decode(""),
                duration = consumeClickInterval()
            ))
        }

        BiReporter.submit(BiEvent(bean.id.toString(), if (wallpaperType == 0) BiWallpaperType.dynamicType() else BiWallpaperType.staticType(), BiScene.setWallpaper()).apply {
            categoryId = DetailPresenter.category?.id.toString()
            firstDayFlag = UserSettings.firstDayFlag.toString()
            sex = UserSettings.getSex().toString()
        })

        // Only a DetailActivity carries extraIntArray. Other hosts give null, which never skips
        // the ad check.
        val detailActivity = activity is DetailActivity
        val extraIntArray: IntArray? = if (detailActivity) {
            (activity as DetailActivity).extraIntArray
        } else {
            null
        }

        // 详情页携带的标记中包含 0 时跳过广告校验
        val videoAdExtraFlag = extraIntArray?.let { it.contains(0) } == true
        
        // Both conditions must hold for the ad/VIP check. Otherwise the wallpaper is set at once
        // through performSetWallpaper.
        if (isVideoAdAllowed() && !videoAdExtraFlag) {
            WallPaperModuleHelper.checkPayAndShowVip(this.activity,
                EventHelper().apply {
                    this.bean = bean.apply {
                        this.beanType = when (wallpaperType){
                            0 ->  BeanType.WALLPAPER_DYNAMIC
                            1 -> BeanType.WALLPAPER_STATIC
                            else -> BeanType.NONE
                        }
                    }
                    // isTaskSet selects actionType 7, otherwise 0. showCollectAdThenSet applies
                    // the same rule.
                    this.actionType = if (isTaskSet) 7 else 0
                    this.beanType = when (wallpaperType) {
                        0 -> StringCrypto.decode("")
                        1 -> StringCrypto.decode("")
                        else -> ""
                    }
                    this.fromPage = when (wallpaperType) {
                        0 -> StringCrypto.decode("")
                        1 -> StringCrypto.decode("")
                        else -> ""
                    }

                }, object : ResultCallback2<Int, Int> {
                    // On failure the rewarded-ad path of showCollectAdThenSet runs instead of
                    // setting at once.
                    override fun onFailure(result: Int) {
                        showCollectAdThenSet(holder, bean = bean, isTaskSet = isTaskSet)
                    }

                    override fun onSuccess(result: Int) {
                        performSetWallpaper(holder, bean)
                    }

                })
        } else {
            performSetWallpaper(holder, bean)
        }
    }

    /**
     * 设置壁纸前展示激励视频广告
     */
    private fun showCollectAdThenSet(holder: BaseViewHolder, bean: WallPaperBean, isTaskSet: Boolean) {

        // Built like the EventHelper in showSetWallpaperAd, but with the set flow's actionType.
        val eventHelper = EventHelper().also {
            it.bean = bean
            it.actionType = if (isTaskSet) {
                7
            } else {
                0
            }
            it.fromPage = when (wallpaperType) {
                0 -> PageTag.DYNAMIC_DETAIL.des
                1 -> PageTag.STATIC_DETAIL.des
                else -> ""
            }

        }
        WallPaperModuleHelper.showSupportAuthorDialog(activity, eventHelper, object : ActionCallback{
            override fun onAction() {
                UserSettings.increaseCount(StringCrypto.decode(""), 1)
                // The first key argument depends on wallpaperType. The ad plays in the page's
                // flDetailVideoAd frame, and ChargeAdListener receives the adapter, holder and
                // bean.
                val adLoader = AdController.AdLoaderBuilder(
                    StringCrypto.decode(if (wallpaperType == 0) "" else ""),
                    StringCrypto.decode(""),
                    AdType.MOTIVATIONAL
                )
                    .build()
                val adContainer = AdContainer().apply {
                    container = holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd)
                }
                adLoader
                    .setContainer(adContainer)
                    .setListener(ChargeAdListener(this@BaseDetailAdapter,holder,bean = bean))
                    .build()
                    .showAd(activity)
            }
        })


    }

    /**
     * 充电动画按钮点击
     */
    fun handleDecorateClick(holder: BaseViewHolder, bean: WallPaperBean) {

        // Despite the method name, this click starts the charge-animation flow: the overlay
        // permission, then ChargeManager.
        EventTracker.apply {
            track(StringCrypto.decode(""), buildEvent(
                activity = StringCrypto.decode(""),
                event = StringCrypto.decode(""),
                eventType = StringCrypto.decode(""),
                elementType = StringCrypto.decode(""),
                matName = DetailPresenter.category?.name.toString(),
                contentId = bean.id.toString(),
                sex = UserSettings.sex,
                fromPageInfo = fromPageInfo,
            ))
        }

        // canShowChargeAd has no group exception: a user with free uses left never sees the ad
        // here.
        if (canShowChargeAd()) {
            WallPaperModuleHelper.checkPayAndShowVip(this.activity,
                EventHelper().apply {
                    this.bean = bean.apply {
                        this.beanType = when (wallpaperType){
                            0 -> BeanType.WALLPAPER_DYNAMIC
                            1 -> BeanType.WALLPAPER_STATIC
                            else -> BeanType.NONE
                        }
                    }
                    // actionType 2 marks the charge action, the same value showSetWallpaperAd
                    // uses.
                    this.actionType = 2
                    this.beanType = when (wallpaperType) {
                        0 -> StringCrypto.decode("")
                        1 -> StringCrypto.decode("")
                        else -> ""
                    }
                    this.fromPage = when (wallpaperType) {
                        0 -> StringCrypto.decode("")
                        1 -> StringCrypto.decode("")
                        else -> ""
                    }

                }, object : ResultCallback2<Int, Int> {
                    override fun onFailure(result: Int) {
                        showSetWallpaperAd(holder, bean)
                    }

                    override fun onSuccess(result: Int) {
                        requestFloatPermissionAndSet(holder,bean)
                    }

                })
        } else {
            requestFloatPermissionAndSet(holder,bean)
        }
    }

    /**
     * 处理分享操作
     */
    fun handleDetailClick(holder: BaseViewHolder, bean: WallPaperBean) {

        // Share has no BI report and no login or ad gate.
        EventTracker.apply {
            track(StringCrypto.decode(""), buildEvent(
                activity = StringCrypto.decode(""),
                event = StringCrypto.decode(""),
                eventType = StringCrypto.decode(""),
                elementType = StringCrypto.decode(""),
                contentId = bean.id.toString(),
            ))
        }

        WallPaperModuleHelper.showShareDialog(activity, bean, wallpaperType)
    }

    /**
     * 加载壁纸图片组中的第一张大图
     */
    fun loadFirstBigImage(like: ImageView, wallPaperBean: WallPaperBean) {
        // Only the first entry of imageGroup is loaded. A null or empty group, or a blank url,
        // leaves the ImageView with whatever image it already had.
        val imageGroup = wallPaperBean.imageGroup
        if (imageGroup.isNullOrEmpty()) return
        val firstOrNull = imageGroup.firstOrNull()
        val imgUrl = firstOrNull?.img_url
        if (!TextUtils.isEmpty(imgUrl)) {
            // Glide is bound to the adapter's own context, unlike loadImage, which takes one from
            // the caller.
            Glide.with(context)
                .load(imgUrl)
                .into(like)
        }

    }

    /**
     * Empty here. Subclasses may override it to react when the page resumes.
     */
    open fun onPageResume() {
    }

    /**
     * 加载图片
     */
    fun loadImage(context: Context, iv: ImageView, url: String?) {
        // A null or empty url skips loading and keeps the current image.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                .load(url)
                .into(iv)
        }
    }

    /**
     * 加载喜欢图标
     */
    fun setLikeIcon(iv: ImageView, isSelected: Boolean) {
        iv.setImageResource(
            if (isSelected) R.mipmap.ic_like_yes
            else R.mipmap.ic_like_no
        )
    }

    /**
     * 加载收藏图标
     */
    fun setCollectIcon(iv: ImageView, isSelected: Boolean) {
        // The app flavor chooses between the fingertip icon set and the default set. isSelected
        // then picks the filled or empty icon.
        iv.setImageResource(
            if (AppConfig.getFlavor() == StringCrypto.decode("")) {
                if (isSelected) R.mipmap.fingertip_ic_collect_yes
                else R.mipmap.fingertip_ic_collect_no
            } else {
                if (isSelected) R.mipmap.ic_collect_yes
                else R.mipmap.ic_collect_no
            }
        )
    }

    /**
     * 设置数字文本（紧凑模式）
     */
    fun setCountTextCompact(view: TextView, num: Int) {
        // Values from 10000 up are divided by 10000 and shown with two decimals plus a suffix.
        // Example: 12345 gives 1.2345, formatted as "1.23" plus the suffix, while 9999 is shown in
        // full.
        view.text = if (num >= 10000) {
            val formattedNum = NumberUtils.format(num / 10000f, 2)
            formattedNum + StringCrypto.decode("")
        } else {
            num.toString()
        }
    }

    /**
     * 设置数字文本
     */
    fun setCountText(view: TextView, num: Int) {
        // Same rule as setCountTextCompact. Anything under 10000, negative values included, is
        // shown in full, for example 873.
        view.text = if (num >= 10000) {
            val formattedNum = NumberUtils.format(num / 10000f, 2)
            formattedNum + StringCrypto.decode("")
        } else {
            num.toString()
        }
    }

    /**
     * 处理收藏点击事件
     */
    fun onCollectClick(bean: WallPaperBean) {

        EventTracker.apply {
            track(StringCrypto.decode(""), buildEvent(
                activity = StringCrypto.decode(""),
                event = StringCrypto.decode(""),
                eventType = StringCrypto.decode(""),
                elementType = StringCrypto.decode(""),
                matName = DetailPresenter.category?.name.toString(),
                contentId = bean.id.toString(),
                fromPageInfo = fromPageInfo,
                beanType = StringCrypto.decode(if (wallpaperType == 0) "" else ""),
            ))
        }

        // The login dialog cannot be cancelled. The collect tap itself is not queued, so after
        // logging in the user must tap again.
        if (!UserSettings.hasUserConfig()) {
            // 未登录时弹出登录对话框
            DialogBuilder.Builder(activity)
                .setCancelable(false)
                .asCustom(LoginDialog(activity)).show()
        } else {
            // The toggle follows the bean's current collectStatus. This method does not change
            // that flag itself. The first argument 0 is used here, and onLikeClick passes 1.
            if (bean.collectStatus) {
                WallPaperModuleHelper.sendCancelStat(0, bean.id)
            } else {
                WallPaperModuleHelper.sendWallpaperStat(0, bean.id)
            }
        }
    }

    /**
     * 处理喜欢点击事件
     */
    fun onLikeClick(bean: WallPaperBean) {

        EventTracker.apply {
            track(StringCrypto.decode(""), buildEvent(
                activity = StringCrypto.decode(""),
                event = StringCrypto.decode(""),
                eventType = StringCrypto.decode(""),
                elementType = StringCrypto.decode(""),
                matName = DetailPresenter.category?.name.toString(),
                contentId = bean.id.toString(),
                fromPageInfo = fromPageInfo,
            ))
        }

        // Likes are also reported to BiReporter, which onCollectClick does not do.
        BiReporter.submit(BiEvent(bean.id.toString(), if (wallpaperType == 0) BiWallpaperType.dynamicType() else BiWallpaperType.staticType(), BiScene.like()).apply {
            categoryId = DetailPresenter.category?.id.toString()
            firstDayFlag = UserSettings.firstDayFlag.toString()
            sex = UserSettings.getSex().toString()
        })
        
        if (!UserSettings.hasUserConfig()) {
            // 未登录时弹出登录对话框
            DialogBuilder.Builder(activity)
                .setCancelable(false)
                .asCustom(LoginDialog(activity)).show()
        } else {
            // The toggle follows the current likeStatus, with 1 as the first argument, and the
            // flag is not changed here.
            if (bean.likeStatus) {
                // 已喜欢则取消喜欢
                WallPaperModuleHelper.sendCancelStat(1, bean.id)
            } else {
                WallPaperModuleHelper.sendWallpaperStat(1, bean.id)
            }
        }
    }

    /**
     * 检查是否允许显示视频广告
     * 
     * @return 如果满足所有条件返回true，否则返回false
     */
    private fun isVideoAdAllowed(): Boolean {
        // Every part must hold: ads are switched on and none of the three VIP kinds is present.
        // Then either the user is in group 288, which gets ads even with free uses left, or no
        // free uses remain. Example: a non-VIP user outside group 288 with free uses left gets
        // false and acts without an ad.
        return AdManager.shouldShowAd() && 
               !UserSettings.hasVipTypeOne() && 
               !UserSettings.hasVipTypeTwo() && 
               !UserSettings.hasVipTypeThree() && (
               UserSettings.isGroupMatch(288) || !WallPaperModuleHelper.hasRemainingFreeUse())
    }

    /**
     * 检查是否允许在设置充电动画前显示广告
     *
     * @return 如果满足所有条件返回true，否则返回false
     */
    private fun canShowChargeAd(): Boolean {
        // Same as isVideoAdAllowed but without the group check, so remaining free uses always skip
        // the ad.
        return AdManager.shouldShowAd() &&
                !UserSettings.hasVipTypeOne() &&
                !UserSettings.hasVipTypeTwo() &&
                !UserSettings.hasVipTypeThree()  && !WallPaperModuleHelper.hasRemainingFreeUse()
    }
    /**
     * 初始化详情页面中的标签列表
     */
    fun bindTags(view: RecyclerView, tags: String?) {
        // Hidden first so a reused page shows no stale tags when tags is null, empty after
        // parsing, or fails to parse.
        view.visibility = View.INVISIBLE
        if (tags == null) return
        // Two decoded markers are removed from the whole string before splitting. Each piece then
        // loses its first and last character; for example, "xabcx" becomes "abc". A piece shorter
        // than two characters makes substring throw, and the empty catch leaves the list hidden.
        val tagRegex =
            tags.replace(StringCrypto.decode(""), "").replace(StringCrypto.decode(""), "")
        try {
            val tagsList = tagRegex.split(StringCrypto.decode("")).mapTo(ArrayList()) { item ->
                val substring = item.substring(1..item.length - 2)
                substring
            }
            // Each bind creates a new TagAdapter and FlexboxLayoutManager, laying tags out in rows
            // that wrap and start at the left.
            if (tagsList.isNotEmpty()) {
                view.visibility = View.VISIBLE
                val adapter = TagAdapter()
                val layoutManager = FlexboxLayoutManager(activity).also {
                    it.flexDirection = FlexDirection.ROW
                    it.flexWrap = FlexWrap.WRAP
                    it.justifyContent = JustifyContent.FLEX_START
                }
                view.setLayoutManager(layoutManager)
                view.setAdapter(adapter)
                adapter.setList(tagsList)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Both permissions must be granted. If they are not, the hint dialog stays up during the
     * system prompt and is dismissed on either outcome. Denial shows RequestPermissionDialog and
     * starts no download, while a grant continues to executeDownload.
     */
    private fun requestStoragePermissionAndSet(holder: BaseViewHolder, bean: WallPaperBean) {
        if (!PermissionUtils.isGranted(StringCrypto.decode(""), StringCrypto.decode(""))) {
            PermissionHintDialog.show(context, StringCrypto.decode(""))
            PermissionUtils.permission(StringCrypto.decode(""), StringCrypto.decode(""))
                .callback(object: PermissionUtils.SimpleCallback {
                    override fun onDenied() {
                        PermissionHintDialog.dismissInstance()
                        DialogBuilder.Builder(activity)
                            .asCustom(RequestPermissionDialog(activity).withDialogCallBack(ResultCallback())).show()
                    }

                    override fun onGranted() {
                        PermissionHintDialog.dismissInstance()
                        executeDownload(bean, holder)
                    }
                })
                .request()
        } else {
            executeDownload(bean, holder)
        }
    }

    /**
     * 下载并保存动态壁纸
     */
    private fun downloadDynamicWallpaper(
        holder: BaseViewHolder,
        bean: WallPaperBean,
        saveCallback: GallerySaver.SaveCallback
    ) {
        // The file name is built from the bean id plus a suffix. checkMedia's last argument is 0
        // here and 1 in downloadStaticWallpaper.
        val fileName = bean.id.toString() + StringCrypto.decode("")
        showDownloadProgress(1)
        // If the file is already in the gallery, a toast is shown and the overlay hidden on the
        // main thread, and saveCallback is never called.
        if (GallerySaver.checkMedia(activity, fileName, 0)) {
            postToMain {
                ToastUtils.showShort(StringCrypto.decode(""))
                hideDownloadProgress()
            }
        } else {
            // Dynamic wallpaper goes through saveWallpaper, while static wallpaper uses
            // downloadWallpaper. Both report through the same saveCallback.
            GallerySaver.saveWallpaper(activity, bean, saveCallback)
        }
    }

    /**
     * 下载静态壁纸
     */
    private fun downloadStaticWallpaper(
        holder: BaseViewHolder,
        bean: WallPaperBean,
        saveCallback: GallerySaver.SaveCallback
    ) {
        val fileName = bean.id.toString() + StringCrypto.decode("")
        showDownloadProgress(1)
        if (GallerySaver.checkMedia(activity, fileName, 1)) {
            postToMain {
                ToastUtils.showShort(StringCrypto.decode(""))
                hideDownloadProgress()
            }
        } else {
            GallerySaver.downloadWallpaper(activity, bean, saveCallback)
        }
    }

    /**
     * 下载壁纸前展示激励视频广告
     */
    private fun showStaticVideoAd(holder: BaseViewHolder, wallPaperBean: WallPaperBean) {
        // Shares actionType 1 with handleWallpaperAction. After the ad, StorageAdListener receives
        // the adapter, holder and bean.
        WallPaperModuleHelper.showSupportAuthorDialog(
            activity,
            EventHelper().also {
                it.bean = wallPaperBean
                it.actionType = 1
                it.fromPage = when (wallpaperType) {
                    0 -> PageTag.DYNAMIC_DETAIL.des
                    1 -> PageTag.STATIC_DETAIL.des
                    else -> ""
                }

            },
            object : ActionCallback {
                override fun onAction() {
                    UserSettings.increaseCount(StringCrypto.decode(""), 1)
                    val adLoader = AdController.AdLoaderBuilder(
                        StringCrypto.decode(if (wallpaperType == 0) "" else ""),
                        StringCrypto.decode(""),
                        AdType.MOTIVATIONAL
                    )
                        .build()
                    val adContainer = AdContainer().apply {
                        container = holder.itemView.findViewById<FrameLayout>(R.id.flDetailVideoAd)
                    }
                    adLoader
                        .setContainer(adContainer)
                        .setListener(StorageAdListener(this@BaseDetailAdapter,holder,bean = wallPaperBean))
                        .build()
                        .showAd(activity)
                }
            },
        )
    }

    /**
     * Empty here. Subclasses may override it to react to a new item count.
     */
    open fun onDataChanged(itemCount: Int) {

    }

    /**
     * Every bind of a page is delegated to bindItem, so subclasses override that rather than
     * convert.
     */
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        bindItem(holder, item)
    }

    /** Binds one wallpaper's page; the adapters of each kind of detail page say how. */
    open fun bindItem(holder: BaseViewHolder, bean: WallPaperBean) {
    }

    fun getCurrentMode(): AdapterMode = adapterMode

    /** The detail page is going away: the adapter lets go of what it listens to. */
    open fun onRecycled() {
    }

    /** Entry points for the listeners and actions of this package that finish a step of the adapter's flows. */
    companion object {
        /**
         * Each bridge calls its private step unchanged, so that step's own checks (permissions,
         * file existence, current page) still apply.
         */
        fun bridgeHideProgress(adapter: BaseDetailAdapter) = adapter.hideDownloadProgress()

        fun bridgeDownloadSet(adapter: BaseDetailAdapter, holder: BaseViewHolder, bean: WallPaperBean) =
            adapter.requestFloatPermissionAndSet(holder, bean)

        fun bridgePerformSet(adapter: BaseDetailAdapter, holder: BaseViewHolder, bean: WallPaperBean) =
            adapter.performSetWallpaper(holder, bean)

        fun bridgeStoragePermissionSet(adapter: BaseDetailAdapter, holder: BaseViewHolder, bean: WallPaperBean) =
            adapter.requestStoragePermissionAndSet(holder, bean)

        fun bridgeChargeSet(adapter: BaseDetailAdapter, bean: WallPaperBean) = adapter.setChargeWallpaper(bean)
    }

    /**
     * 返回距上次调用的间隔毫秒数，非正时返回 -1
     */
    fun consumeClickInterval(): Long {
        // Example: with lastClickTime at 1000 and now at 1500, it returns 500 and stores 1500. If
        // the clock reads the same or an earlier time, it returns -1 and keeps 1000, so the next
        // positive interval is still measured from 1000.
        val now = System.currentTimeMillis()
        val interval = now - lastClickTime

        return if (interval > 0) {
            lastClickTime = now
            interval
        } else {
            -1L
        }
    }
}
