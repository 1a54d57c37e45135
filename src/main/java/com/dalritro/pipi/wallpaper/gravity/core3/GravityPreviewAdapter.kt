/*
 * Binds GravityBean items into pages with a preview image, a VIP badge and a set-wallpaper button,
 * and runs one live 3D preview for the selected position. selectPosition stores the position,
 * shows that page's progress overlay and starts an ElementLoader. When the load succeeds for the
 * item that is still selected, resetPreview takes that page's background image and posts
 * attachPreview, which puts a GLSurfaceView4D into the page. A set-wallpaper click goes through
 * handleSetWallpaper, then either a pay check or a support dialog with a rewarded ad, and ends in
 * applyAndSave. setActivity must run before any click, and convert must have bound a position
 * before it is selected.
 */
package com.dalritro.pipi.wallpaper.gravity.core3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.utils.AnimationUtils
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.RenderObject
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.objects.ThemesListObject
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.preview.GLSurfaceView4D
import com.dalritro.pipi.wallpaper.home.bean.GravityBean

import java.util.HashMap

import unnamed.ActionCallback
import unnamed.ElementLoadListener
import unnamed.ElementLoader
import unnamed.ResultCallback2
import unnamed.AdController
import unnamed.AdListener2
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WallpaperRecord
import unnamed.ReportRequest
import unnamed.ActivityStateChecker
import unnamed.Creator
import unnamed.UserStatusManager
import unnamed.UserSettings
import unnamed.TokenLabels
import unnamed.TokenValueCodes

/**
 * Each page is inflated from item_gravity_preview, and LoadMoreModule adds the library's load-more
 * support to this BaseQuickAdapter.
 */
class GravityPreviewAdapter :
    BaseQuickAdapter<GravityBean, BaseViewHolder>(R.layout.item_gravity_preview), LoadMoreModule {
    /**
     * Used by the permission request, the pay check, the support dialog and the ads, so
     * setActivity must be called before any of these run or the lateinit access throws.
     */
    private lateinit var activity: GravityPreviewActivity
    /**
     * Holds at most one live preview, because releasePreviewView and resetPreview release it and
     * null it before a new one is built.
     */
    private var surfaceView: GLSurfaceView4D? = null
    /**
     * The background image of the page that was last previewed; attachPreview fades it out, and
     * the next resetPreview makes it visible again.
     */
    private var backgroundView: ImageView? = null
    private var previewContainer: FrameLayout? = null
    /**
     * -1 means nothing is selected yet, and resetPreview checks for it before it touches the page
     * views.
     */
    private var currentPosition: Int = -1


    /**
     * Needs convert to have cached a holder for this position, because the progress lookup below
     * uses !! and throws if it is missing.
     */
    fun selectPosition(position: Int) {
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.build(
                eventName = StringCrypto.decode(""),
                fromTag = StringCrypto.decode(""),
                itemType = StringCrypto.decode(""),
                deviceModel = GravityPreviewActivity.launcher.info
            )
        )
        val item = data.get(position)
        // Builds a report keyed by the item id with the preview value code, then adds the app mode
        // and the stored token before it is stored as the main tab.
        val tab = ReportRequest(
            prefsKey = item.id.toString(),
            label = TokenLabels.label(),
            valueCode = TokenValueCodes.preview()
        )
        tab.setValue(UserStatusManager.getAppMode().toString())
        tab.factory = UserStatusManager.getStoredToken().toString()
        UserSettings.setMainTab(tab)
        currentPosition = position
        Tag.logMessage(StringCrypto.decode("") + currentPosition)
        // Only onLoadSuccess hides this overlay again, so it stays visible if the load fails.
        viewHolders[currentPosition]!!.itemView.findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.VISIBLE
        setWallpaper()
    }

    /**
     * Keyed by layout position. Each convert call overwrites the entry for its position, so a
     * reused holder can still sit under a position it was bound to earlier.
     */
    private val viewHolders = HashMap<Int, BaseViewHolder>()

    override fun convert(helper: BaseViewHolder, item: GravityBean) {
        // Cached before binding so that selectPosition, attachPreview and the load callbacks can
        // find this page's views by position.
        viewHolders[helper.layoutPosition] = helper
        bindPreview(helper, item)
    }

    private fun bindPreview(
        helper: BaseViewHolder,
        item: GravityBean
    ) {
        // Only the value 1 shows the badge. Both branches set the visibility because holders are
        // reused and could keep the state of another item.
        if (item.vipFeatures == 1) {
            helper.itemView.findViewById<ImageView>(R.id.imgVipTag4Wallpaper).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<ImageView>(
                R.id.imgVipTag4Wallpaper).visibility = View.GONE
        }
        // resetPreview later takes this same ImageView as backgroundView, so the preview fades in
        // over the image loaded here.
        Glide.with(context)
            .load(item.previewImage)
            .into(helper.itemView.findViewById<ImageView>(R.id.previewBackground))

        if (UserStatusManager.isSingleMode()) {
            helper.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper)
                .setBackgroundResource(R.drawable.bg_theme_c35_nature)
        } else {
            helper.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper)
                .setBackgroundResource(R.drawable.bg_common_button_c35)
        }
        helper.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {
            // isValid returns false for a second click on the same view within 1000 ms, so quick
            // repeated taps start only one set flow.
            if (!DebouncingUtils.isValid(
                    it,
                    1000
                )
            ) {
                return@setOnClickListener
            }
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.build(
                    eventName = StringCrypto.decode(""),
                    fromTag = StringCrypto.decode(""),
                    fromPage = StringCrypto.decode(""),
                    itemType = StringCrypto.decode(""),
                    itemId = item.id.toString(),
                    userId = UserStatusManager.getStoredToken(),
                    deviceModel = GravityPreviewActivity.launcher.info
                )
            )
            // Other users apply at once. On the permission path a denial shows only a toast, and
            // the wallpaper is not set.
            if (!UserStatusManager.isSpecialUser()) {
                handleSetWallpaper(item)
            } else {
                // Special users have to grant the permission before the wallpaper is set
                PermissionHelper.requestStoragePermission(activity, object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        handleSetWallpaper(item)
                    }
                    override fun onDenied() {
                        ToastUtils.showShort(StringCrypto.decode(""))
                    }
                })
            }
        }
    }

    /**
     * All terms must hold. The ad manager allows ads, the user has neither VIP type nor all
     * wallpapers, and either group 288 matches or no company login exists; for example, any user
     * with VIP type one gets false.
     */
    private fun shouldShowAd(): Boolean {
        return AdManager.shouldShowAd() &&
                !UserStatusManager.hasVipTypeOne() &&
                !UserStatusManager.hasVipTypeTwo() &&
                !UserStatusManager.hasAllWallpapers() &&
                (UserStatusManager.isGroupMatch(288) || !WallPaperModuleHelper.isCompanyLoggedIn())
    }

    /**
     * Does nothing when surfaceView is already null, because of the ?. call.
     */
    fun releasePreviewView() {
        surfaceView?.releaseSurface()
        surfaceView = null
    }

    fun setActivity(activity: GravityPreviewActivity) {
        this.activity = activity
    }

    fun setPreviewContainer(container: FrameLayout) {
        this.previewContainer = container
    }

    /**
     * Builds the renderer for the selected item from its temp-dir path and name, then replaces
     * whatever sits in the page's previewView. It relies on resetPreview having set backgroundView
     * first, or the !! below throws.
     */
    private fun attachPreview() {
        val wallpaper = WallpaperRecord(getItem(currentPosition))
        val deployer = ThemesListObject(
            WallPaperModuleHelper.getWallpaperTempDir(),
            wallpaper.path
        )
        var command = RenderObject(wallpaper.name)
        surfaceView = GLSurfaceView4D(
            context,
            deployer,
            Creator.createRenderer(command, deployer)
        )



        // Clearing first keeps exactly one surface in the container when the same page is
        // previewed again.
        val container = viewHolders[currentPosition]!!.itemView.findViewById<FrameLayout>(R.id.previewView)
        container.removeAllViews()
        // -1 is MATCH_PARENT, so the surface fills the container in both width and height.
        container.addView(surfaceView, FrameLayout.LayoutParams(-1, -1))
        // Fades the static image out over 1200 ms so the live surface below shows through.
        AnimationUtils.animate(backgroundView!!, AnimationUtils.AnimationState.STATE_HIDDEN, 1200)
    }

    /**
     * Records the set action with its own value code, then applies at once when shouldShowAd is
     * false. Otherwise checkPayAndShowVip decides: onSuccess applies, and onFailure opens the
     * support dialog and rewarded ad path.
     */
    private fun handleSetWallpaper(item:GravityBean) {
        val tab = ReportRequest(
            prefsKey = item.id.toString(),
            label = TokenLabels.label(),
            valueCode = TokenValueCodes.setWallpaper()
        )
        tab.setValue(UserStatusManager.getAppMode().toString())
        tab.factory = UserStatusManager.getStoredToken().toString()
        UserSettings.setMainTab(tab)
        if (shouldShowAd()) {
            WallPaperModuleHelper.checkPayAndShowVip(
                activity,
                EventHelper().apply {
                    bean = item
                    actionType = 4
                    beanType = StringCrypto.decode("")
                    fromPage = StringCrypto.decode("")
                }, object : ResultCallback2<Int, Int> {
                    override fun onSuccess(result: Int) {
                        applyAndSave()
                    }

                    override fun onFailure(result: Int) {
                        showRewardAd()
                    }
                })
        } else {
            applyAndSave()
        }
    }

    /**
     * Reads the item at currentPosition, so it applies whatever is selected when it runs. The
     * success scene and the two SPUtils entries are written only when the activity is valid, but
     * the later call runs either way with the path, name and temp dir.
     */
    private fun applyAndSave() {
        val wallpaper = WallpaperRecord(getItem(currentPosition))
        if (ActivityStateChecker.isValid(context)) {
            WallPaperModuleHelper.callBySetSuccessful(
                activity,
                SetSuccessScene.WALLPAPER_3D,
                getItem(currentPosition),
                activity.pageTag
            )
            SPUtils.getInstance().put(StringCrypto.decode(""), wallpaper.path.toString())
            SPUtils.getInstance().put(StringCrypto.decode(""), wallpaper.name.toString())
        }
        ActivityStateChecker.showRewardAd(
            activity,
            200,
            ActivityStateChecker.Callback(
                wallpaper.path, wallpaper.name, WallPaperModuleHelper.getWallpaperTempDir()
            )
        )
    }

    /**
     * Shows the support dialog for the current item. Only its action starts a motivational ad,
     * which shows on its own once it loads.
     */
    private fun showRewardAd() {
        val item = getItem(currentPosition)
        WallPaperModuleHelper.showSupportAuthorDialog(
            activity,
            EventHelper().apply {
                bean = item
                actionType = 4
                fromPage = StringCrypto.decode("")
            }, object : ActionCallback {
                override fun onAction() {
                    UserStatusManager.showProgress(StringCrypto.decode(""), 1)
                    AdController.AdLoaderBuilder(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        AdType.MOTIVATIONAL
                    )
                        .withAutoShow()
                        .withCallback(object : AdListener2() {
                            // A new listener is made for each ad, so every ad starts unrewarded.
                            // Closing the ad before onAdFinish leaves this false, and then nothing
                            // is applied.
                            var rewarded = false
                            override fun onAdFinish(ad: AdController) {
                                EventTracker.track(
                                    StringCrypto.decode(""),
                                    EventTracker.build(
                                        eventName = StringCrypto.decode(""),
                                        fromTag = StringCrypto.decode(""),
                                        fromPage = StringCrypto.decode(""),
                                        itemType = StringCrypto.decode(""),
                                        hgLb = StringCrypto.decode("")
                                    )
                                )
                                rewarded = true
                            }

                            override fun onAdShowed(ad: AdController) {
                                // Called both when the ad shows and when it closes, before the
                                // reward check.
                                UserStatusManager.resetUserConfig()
                            }

                            override fun onAdClosed(ad: AdController) {
                                UserStatusManager.resetUserConfig()
                                if (rewarded) applyAndSave()
                            }

                            // A failed ad is only tracked, and the wallpaper is not applied.
                            override fun onAdFailed(ad: AdController) {
                                EventTracker.track(
                                    StringCrypto.decode(""),
                                    EventTracker.build(
                                        eventName = StringCrypto.decode(""),
                                        fromTag = StringCrypto.decode(""),
                                        itemType = StringCrypto.decode(""),
                                        hgLb = StringCrypto.decode("")
                                    )
                                )
                            }
                        }).build()
                        .showAd(activity)
                }
            })
    }

    /**
     * Releases the old surface and shows the previous page's background again before it switches
     * to the current page. attachPreview is posted to the view's queue, so the surface is built on
     * a later pass of the UI thread, not inside this call.
     */
    private fun resetPreview() {
        surfaceView?.releaseSurface()
        surfaceView = null
        backgroundView?.visibility = View.VISIBLE
        if (currentPosition != -1) {
            viewHolders[currentPosition]!!.itemView.findViewById<ImageView>(R.id.previewBackground).let {
                backgroundView = it
                it.post { attachPreview() }
            }
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.build(
                    eventName = StringCrypto.decode(""),
                    fromTag = StringCrypto.decode(""),
                    fromPage = StringCrypto.decode(""),
                    itemType = StringCrypto.decode(""),
                    itemId = getItem(currentPosition)?.id.toString(),
                    userId = UserStatusManager.getStoredToken(),
                    deviceModel = GravityPreviewActivity.launcher.info
                )
            )
        }
    }

    /**
     * Loads the selected item's elements by id. If A is selected and then B before A finishes, A's
     * callback sees that the current id is B and returns, so only B's result changes the views.
     */
    private fun setWallpaper() {
        ElementLoader(
            getItem(currentPosition).id, object : ElementLoadListener {
                override fun onLoadSuccess(elementId: Int) {
                    // Results for an item that is no longer selected are ignored
                    if (getItem(currentPosition).id != elementId) {
                        return
                    }
                    UserStatusManager.resetUserConfig()
                    // Uses null-safe lookups, so a missing holder here skips the update without
                    // throwing.
                    viewHolders[currentPosition]?.itemView?.findViewById<BoomTextView>(R.id.tvSetWallpaper)?.isEnabled = true
                    viewHolders[currentPosition]?.itemView?.findViewById<RelativeLayout>(R.id.rlProgress)?.visibility = View.GONE
                    resetPreview()
                }

                override fun onLoadError(elementId: Int) {
                    // Runs before the id check, so even a stale error resets the user config. Only
                    // an error for the current item shows the toast.
                    UserStatusManager.resetUserConfig()
                    if (getItem(currentPosition).id != elementId) {
                        return
                    }
                    Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
                }
            }
        ).load(getItem(currentPosition))
    }
}
