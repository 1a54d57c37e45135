/*
 * Shows a looping, semi-transparent video preview of a dynamic wallpaper over a mock chat screen,
 * and lets the user turn a decoration on for either or both of two checkboxes at a chosen opacity.
 * The wallpaper bean comes in through the intent built by start and is read in initData. The
 * player is built only after the TextureView has been laid out. Tapping set passes a debounce and
 * a checkbox check, then either applies directly or goes through a pay check that falls back to a
 * rewarded ad. Applying stores the choices in DecorateManager, makes sure the overlay and
 * accessibility permissions are in place, then saves the wallpaper file, downloading it first
 * behind a progress panel if it is missing.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.TextureView
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.io.File

import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener2
import unnamed.DecorateManager
import unnamed.EventInfoProvider
import unnamed.EventTracker
import com.google.android.exoplayer2.MediaItem
import unnamed.ProgressListener
import unnamed.ResultCallback2
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager
import com.google.android.exoplayer2.ExoPlayer

class DecorateDetailActivity : BaseActivity() {
    /**
     * Stays null when the intent extra is missing or has the wrong type; then the player gets no
     * media item and applyDecorateSettings stores the settings but applies no wallpaper.
     */
    private var wallPaper: WallPaperBean? = null
    private var player: ExoPlayer? = null
    /**
     * When true, onSetClick skips the pay and ad path entirely and applies at once.
     */
    private var isPreviewMode = false

    // 装扮透明度
    private var progress = 100

    override fun getLayoutId(): Int {
        return R.layout.activity_decorate_detail
    }

    override fun initData() {
        super.initData()
        // The extra keys read here must match the ones written in start, or the defaults (false
        // and null) are used silently.
        isPreviewMode = intent.getBooleanExtra(StringCrypto.decode(""), false)
        try {
            // The non-null cast throws when the extra is absent or of another type; the catch
            // keeps wallPaper null instead of crashing the screen.
            wallPaper = intent.getSerializableExtra(StringCrypto.decode("")) as WallPaperBean
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        super.initViews()
        findViewById<TextView>(R.id.tvTitle).text = StringCrypto.decode("")
        initPlayerAfterLayout()
    }

    override fun setupBackButton() {
        // Besides the back button, this override wires every other listener on the screen: opacity
        // bar, set button, switch button and preview radio group.
        findViewById<LinearLayout?>(R.id.llBackTitle)?.setOnClickListener { view: View? -> this.onBackClick(view) }
        findViewById<DragProgressBar>(R.id.dragProgress).setProgressCallBack(object : DragProgressBar.ProgressCallBack{
            override fun onProgressChanged(pro: Int) {
                // Kept for applyDecorateSettings, which persists this raw 0–100 value rather than
                // the preview alpha.
                progress = pro
                val finalPro = "$pro%"
                // Views are touched only inside runOnUiThread, so the callback may arrive on any
                // thread.
                runOnUiThread {
                    findViewById<TextView>(R.id.tvAlphaNum).text = finalPro
                    // Maps 0–100 onto alpha 0.1–0.5, e.g. pro=0 gives 0.1, pro=50 gives 0.3,
                    // pro=100 gives 0.5, so the video never fully vanishes or fully covers the
                    // preview image.
                    val alpha = 0.1f + (pro.toFloat() / 100.0f) * 0.4f
                    findViewById<TextureView>(R.id.playerView).alpha = alpha
                }
            }
        })
        findViewById<TextView>(R.id.tvSet).setOnClickListener { view: View? -> this.onSetClick() }
        findViewById<ImageView>(R.id.imgSwitchDetail).setOnClickListener { view: View? -> this.onSwitchDetailClick(view) }
        // Only swaps the background preview image; it does not change which checkboxes are ticked.
        findViewById<RadioGroup>(R.id.rgDecorate).setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.rbWx -> findViewById<ImageView>(R.id.imgPreView).setImageResource(R.mipmap.bg_decorate_pre_wx)
                R.id.rbQq -> findViewById<ImageView>(R.id.imgPreView).setImageResource(R.mipmap.bg_decorate_pre_qq)
            }
        }
    }

    private fun initPlayerAfterLayout() {
        // post defers player creation until the view is attached; if the view is absent, the
        // player stays null and every player?. call becomes a no-op.
        findViewById<TextureView?>(R.id.playerView)?.post { initPlayer() }
    }

    private fun initPlayer() {
        player = ExoPlayer.Builder(this)
            .build()
        // REPEAT_MODE_ONE loops the single media item, and playWhenReady starts playback as soon
        // as it is buffered.
        player?.setRepeatMode(Player.REPEAT_MODE_ONE)
        player?.setPlayWhenReady(true)

        player?.prepare()
        player?.setVideoTextureView(findViewById<TextureView>(R.id.playerView))
        // A downloaded local file is preferred over streaming; otherwise videoUrl is used, and if
        // that is null or empty, downloadUrl is used instead.
        wallPaper?.let { paper ->
            val pathUrl = WallPaperModuleHelper.getWallpaperFilePath(this, paper)
            val file = File(pathUrl)
            val uri = if (file.exists()) {
                file.toUri()
            } else {
                // takeIf turns an empty videoUrl into null so the elvis falls through, e.g.
                // videoUrl="" with downloadUrl set streams downloadUrl; a null downloadUrl becomes
                // an empty URI via orEmpty.
                paper.videoUrl?.takeIf { !TextUtils.isEmpty(it) }?.toUri()
                    ?: paper.downloadUrl.orEmpty().toUri()
            }
            val mediaItem = MediaItem.fromUri(uri)
            player?.setMediaItem(mediaItem)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // stop then release frees the player's codecs and surface; the field is not cleared
        // afterward.
        player?.stop()
        player?.release()
    }

    override fun onStart() {
        super.onStart()
        // On the first start the player may not exist yet because it is created in a posted
        // runnable; playWhenReady covers that case, and this call resumes playback on later
        // starts.
        player?.play()
        EventTracker.trackEvent(
            StringCrypto.decode(""), EventTracker.createEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                action = StringCrypto.decode("")
            )
        )
    }

    override fun onStop() {
        super.onStop()
        // Pausing here and playing in onStart keeps the video from running while the screen is
        // hidden.
        player?.pause()
    }

    private fun onBackClick(view: View?) {
        EventTracker.trackEvent(
            StringCrypto.decode(""), EventTracker.createEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        finish()
    }

    /**
     * 申请权限，应用壁纸，关闭界面
     */
    private fun onSetClick() {
        // Ignores a second tap on the set button within 1000 ms, so the flow below cannot start
        // twice.
        if (!DebouncingUtils.isValid(findViewById<TextView>(R.id.tvSet), 1000)) {
            return
        }
        EventTracker.trackEvent(
            StringCrypto.decode(""), EventTracker.createEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        // At least one of the two checkboxes must be ticked; otherwise a toast is shown and
        // nothing is stored.
        if (!findViewById<CheckBox>(R.id.cbWxChoose).isChecked && !findViewById<CheckBox>(R.id.cbQqChoose).isChecked) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }

        // The pay or ad path runs only when canSetWithAd is true and the screen is not in preview
        // mode; every other case applies directly.
        if (canSetWithAd() && !isPreviewMode) {
            //支持观看广告激励设置动态壁纸
            WallPaperModuleHelper.checkPayAndShowVip(
                this, EventHelper().apply {
                    // apply sets beanType on the same wallPaper object this activity holds, so
                    // later uses of wallPaper see WALLPAPER_DYNAMIC too.
                    bean = wallPaper?.apply { beanType = BeanType.WALLPAPER_DYNAMIC }
                    actionType = 5
                    beanType = StringCrypto.decode("")
                    fromPage = StringCrypto.decode("")
                },
                object : ResultCallback2<Int, Int> {
                    override fun onSuccess(result: Int) {
                        // onSuccess applies straight away; onFailure falls back to offering a
                        // rewarded ad instead of refusing.
                        applyDecorateSettings()
                    }

                    override fun onFailure(result: Int) {
                        setDecorateWithAd()
                    }
                }
            )
        } else {
            applyDecorateSettings()
        }
    }

    private fun setDecorateWithAd() {
        // The trailing lambda is handed to showSupportAuthorDialog; the ad is built and shown only
        // when that helper invokes it.
        WallPaperModuleHelper.showSupportAuthorDialog(
            this, EventHelper().apply {
                bean = wallPaper
                actionType = 5
                fromPage = StringCrypto.decode("")
            }
        ) {
            // This progress indicator is dismissed in onAdClosed and onAdClick below.
            UserStatusManager.showProgress(StringCrypto.decode(""), 1)
            AdController.AdLoaderBuilder(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                AdType.MOTIVATIONAL
            )
                .withDefaults()
                .withContainer(AdContainer().apply {
                    setContainer(findViewById<FrameLayout>(R.id.flDetailDecorateAd))
                })
                .withListener(object : AdListener2() {
                    // Set once the ad is shown, so closing a shown ad applies the decoration;
                    // closing before it shows does not.
                    var rewarded = false
                    override fun onAdShowed(adController: AdController) {
                        EventTracker.trackEvent(
                            StringCrypto.decode(""), EventTracker.createEvent(
                                StringCrypto.decode(""),
                                StringCrypto.decode(""),
                                StringCrypto.decode(""),
                                StringCrypto.decode(""),
                                StringCrypto.decode("")
                            )
                        )
                        rewarded = true
                    }

                    override fun onAdFailed(adController: AdController) {
                        //展示广告失败则给予权益
                        applyDecorateSettings()
                    }

                    override fun onAdClosed(adController: AdController) {
                        UserStatusManager.dismissProgress()
                        //装扮壁纸
                        if (rewarded) applyDecorateSettings()
                    }

                    fun onAdClick(adController: AdController) {
                        UserStatusManager.dismissProgress()
                    }

                    override fun onAdLoaded(adController: AdController) {
                        super.onAdLoaded(adController)
                        EventTracker.trackEvent(
                            StringCrypto.decode(""), EventTracker.createEvent(
                                StringCrypto.decode(""),
                                StringCrypto.decode(""),
                                action = StringCrypto.decode(""),
                                extra = StringCrypto.decode("")
                            )
                        )
                    }
                })
                .build()
                .showAd(this@DecorateDetailActivity)
        }
    }

    private fun applyDecorateSettings() {
        // DecorateManager is an object, so these settings are shared beyond this screen.
        val decorateManager = DecorateManager
        //变更装扮状态
        decorateManager.setDecorateEnabled(findViewById<CheckBox>(R.id.cbWxChoose).isChecked)
        decorateManager.setAltDecorateEnabled(findViewById<CheckBox>(R.id.cbQqChoose).isChecked)
        // Stores the raw 0–100 slider value, e.g. 60, not the 0.34 alpha used for the preview.
        decorateManager.setAlphaLevel(progress)
        wallPaper?.let { wallpaperBean->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.isGrantedDrawOverlays() && decorateManager.isAccessibilityServiceEnabled(
                    this
                )
            ) {
                applyDownloadedWallpaper(wallpaperBean)
            } else {
                decorateManager.requestDecoratePermission(this) { permission: Int ->
                    if (permission == 1) {
                        applyDownloadedWallpaper(wallpaperBean)
                    } else {
                        ToastUtils.showShort(StringCrypto.decode(""))
                    }
                }
            }
        }

    }

    private fun applyDownloadedWallpaper(wallpaperBean: WallPaperBean) {
        // The same path as initPlayer uses, so a file the preview played from is applied without
        // downloading.
        val apkTargetFilePath = WallPaperModuleHelper.getWallpaperFilePath(this, wallpaperBean)
        val targetFile = File(apkTargetFilePath)
        if (targetFile.exists()) {
            DecorateManager.saveWallPaper(this, wallpaperBean)
            WallPaperModuleHelper.showSuccessAndReport(
                this,
                SetSuccessScene.DECORATE_WALLPAPER,
                wallpaperBean,
                pageTag
            ) {
                // finish runs only from the success callback, after the result has been shown and
                // reported.
                finish()
            }
        } else {
            downloadAndApply(wallpaperBean)
        }
    }

    private fun downloadAndApply(wallpaperBean: WallPaperBean) {
        // Shows the panel with an empty percent text and the hint for result 0 before the download
        // starts.
        updateDownloadProgress()
        DownloadHelper.download(this, wallpaperBean, object :
            ProgressListener<WallPaperBean> {
            override fun onProgress(
                current: Int,
                total: Int
            ) {
                // Each update overwrites the percent text with the formatted ratio, e.g. 37 of 100
                // shows 37%.
                findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress)
                    .findViewById<TextView>(R.id.tvDownloadProgress)
                    .text = formatProgress(current, total)
            }

            override fun onResult(result: WallPaperBean) {
                // The panel is hidden first so it does not stay on screen even if the activity is
                // gone or the file is missing.
                hideDownloadProgress()
                // The download can finish after the screen has closed; this guard stops dialogs
                // and finish from running on a destroyed activity.
                if (!this@DecorateDetailActivity.isDestroyed) {
                    val apkTargetFilePath =
                        WallPaperModuleHelper.getWallpaperFilePath(
                            this@DecorateDetailActivity,
                            wallpaperBean
                        )
                    val targetFile = File(apkTargetFilePath)
                    // The file is checked again because the result callback alone does not prove
                    // the file was written; if it is absent, nothing further happens.
                    if (targetFile.exists()) {
                        DecorateManager.saveWallPaper(
                            this@DecorateDetailActivity,
                            wallpaperBean
                        )
                        WallPaperModuleHelper.showSuccessAndReport(
                            this@DecorateDetailActivity,
                            SetSuccessScene.DECORATE_WALLPAPER,
                            wallpaperBean, pageTag
                        ) {
                            finish()
                        }
                    }

                }

            }

            override fun onComplete() {
                // Also hides the panel; setting GONE twice after onResult has no further effect.
                hideDownloadProgress()
            }
        })
    }

    private fun canSetWithAd(): Boolean {
        // True only when ads are enabled, the user has none of the three VIP types, and either
        // group 288 matches or no free uses remain; e.g. a non-VIP user with free uses left and no
        // group match gets false and applies directly.
        return AdManager.shouldShowAd() && !UserSettings.hasVipTypeOne()
                && !UserSettings.hasVipTypeTwo() && !UserSettings.hasVipTypeThree()
                && (UserSettings.isGroupMatch(288)
                || !WallPaperModuleHelper.hasRemainingFreeUse())
    }

    /**
     * downloadResult 0 and 1 pick different hint texts, and any other value clears it; this file
     * only calls it with the default 0.
     */
    private fun updateDownloadProgress(downloadResult: Int = 0) {
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress).visibility =
            View.VISIBLE
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress)
                .findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress)
                .findViewById<TextView>(R.id.tvDownLoadProgressHint).text = when (downloadResult){
            0->StringCrypto.decode("")
            1->StringCrypto.decode("")
            else->""
        }
    }

    private fun hideDownloadProgress() {
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress).visibility =
            View.GONE
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownloadProgress).text = ""
        findViewById<ConstraintLayout>(R.id.clDecorateDetailDownloadProgress)
            .findViewById<TextView>(R.id.tvDownLoadProgressHint).text = ""
    }

    private fun formatProgress(current: Int, total: Int): String {
        // Divides first, then rounds to two decimals, e.g. 37/100 = 0.37 becomes "0.37", then 37%;
        // any exception while formatting or parsing yields an empty label.
        val progressNum = current.toFloat() / total.toFloat()
        return try {
            val newNum: String = NumberUtils.format(progressNum, 2)
            ((newNum.toFloat() * 100).toInt().toString() + "%")
        } catch (e: Exception) {
            ""
        }
    }

    private fun onSwitchDetailClick(view: View?) {
        EventTracker.trackEvent(
            StringCrypto.decode(""), EventTracker.createEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        // Only records the event and opens AppSwitchActivity; this screen stays on the back stack.
        startActivity(Intent(this, AppSwitchActivity::class.java))
    }

    companion object {
        /**
         * Callers must pass the bean, because initData treats a missing bean as null and the
         * screen then has nothing to play or apply.
         */
        fun start(
            context: Context,
            wallPaper: WallPaperBean,
            isPreviewMode: Boolean = false,
            pageTag: PageTag = PageTag.UNKNOWN
        ) {
            val intent = Intent(context, DecorateDetailActivity::class.java).apply {
                // These keys must match those read in initData.
                putExtra(StringCrypto.decode(""), isPreviewMode)
                putExtra(StringCrypto.decode(""), wallPaper)
                // The page tag goes through EventInfoProvider rather than a plain putExtra call.
                EventInfoProvider.attachPageTag(this, pageTag)
            }
            context.startActivity(intent)
        }
    }
}
