/*
 * Shows the detail screen for one touch-reactive wallpaper and lets the user preview it and set
 * it. The bean and a more-flag arrive as intent extras, and initListeners hands the bean to a
 * loader; on success bindBean builds an OpenGL ES 2 preview, wires touch and the set button, picks
 * the button state and reports an exposure event. Pressing set either applies the wallpaper at
 * once or goes through a pay/VIP check and then a reward-ad dialog. The ad, VIP and EventBus paths
 * all finish in refreshUi, which resets the renderer, relabels the button and reports exposure
 * again.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.AdController
import unnamed.AdListener2
import unnamed.DeviceInfoEvent
import unnamed.EventTracker
import unnamed.EventInfoProvider
import unnamed.ResultCallback2
import unnamed.StringCrypto
import unnamed.TouchWallpaperLoader
import unnamed.UserStatusManager
import unnamed.WallpaperHelper

class TouchWallpaperDetailAct : BaseActivity() {

    companion object {
        /**
         * Builds the launch intent: the page tag is attached through EventInfoProvider, the bean
         * goes in as a Serializable extra and hasMore as a boolean extra.
         */
        fun start(
            context: Context,
            bean: TouchWallpaperBean,
            hasMore: Boolean = false,
            pageTag: PageTag = PageTag.UNKNOWN
        ) {
            val intent = Intent(context, TouchWallpaperDetailAct::class.java)
            EventInfoProvider.attachPageTag(intent, pageTag)
            intent.putExtra(StringCrypto.decode(""), bean)
            intent.putExtra(StringCrypto.decode(""), hasMore)
            context.startActivity(intent)
        }

        @JvmField
        val EXTRA_BEAN = StringCrypto.decode("")
        @JvmField
        val EXTRA_HAS_MORE = StringCrypto.decode("")
        @JvmField
        val SP_KEY_LOTTIE_SHOWN = StringCrypto.decode("")
        /**
         * Request code that onActivityResult checks to recognise a return from setting the
         * wallpaper.
         */
        const val REQUEST_CODE_SET = 300
    }

    private var glSurfaceView: GLSurfaceView? = null
    private var renderer: TouchWallpaperRenderer? = null
    var bean: TouchWallpaperBean? = null
    private var hasMore = false
    /**
     * Counts onStart calls so exposure is reported only on later starts; bindBean reports the
     * first exposure itself once loading succeeds.
     */
    private var startCount = 0

    override fun getLayoutId(): Int = R.layout.activity_touch_wallpaper_detail

    /**
     * The check-more link shows only when hasMore is true; with its default false the link stays
     * gone.
     */
    override fun initViews() {
        findViewById<TextView>(R.id.tvCheckMore).visibility =
            if (hasMore) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        // Check-more reports a click, opens the wallpaper list tagged with this page, then
        // finishes this screen so it does not stay under the list.
        findViewById<TextView>(R.id.tvCheckMore).setOnClickListener {
            EventTracker.report(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    actionType = StringCrypto.decode(""),
                    targetType = StringCrypto.decode(""),
                    pageId = StringCrypto.decode(""),
                    objectType = StringCrypto.decode(""),
                    objectValue = getAdFlag(),
                    pageContent = bean?.id ?: "",
                    pageSource = pageTag.info,
                    vip = if (bean?.execVipFeatures == 1) StringCrypto.decode("") else StringCrypto.decode("")
                )
            )
            TouchWallpaperListAct.start(this, PageTag.TOUCH_WALLPAPER_DETAIL)
            finish()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Without a bean nothing is loaded, so no GL preview or set-button handler is ever
        // created.
        val b = bean ?: return
        // On success the loaded bean, not the intent's one, is bound. On failure only a toast
        // appears and the screen stays without a preview.
        TouchWallpaperLoader(b, object : ResultCallback2<TouchWallpaperBean, TouchWallpaperBean> {
            override fun onSuccess(result: TouchWallpaperBean) {
                Tag.logTag(StringCrypto.decode(""))
                bindBean(result)
            }

            override fun onFailure(error: TouchWallpaperBean) {
                ToastUtils.showShort(StringCrypto.decode(""))
            }
        }).load()
    }

    override fun initData() {
        super.initData()
        // Registered here and unregistered in onDestroy; onMessageEvent receives DeviceInfoEvent
        // on the main thread meanwhile.
        EventBus.getDefault().register(this)
        // The safe cast leaves bean null when the extra is missing or of another type, which makes
        // initListeners return early.
        bean = intent.getSerializableExtra(EXTRA_BEAN) as? TouchWallpaperBean
        hasMore = intent.getBooleanExtra(EXTRA_HAS_MORE, false)
    }

    override fun onStart() {
        // Incremented before the check: the first start gives 1 and skips the report, and a return
        // from the background gives 2 or more and reports.
        startCount++
        super.onStart()
        if (startCount > 1) reportExposure()
    }

    override fun onResume() {
        super.onResume()
        // The GL view and renderer exist only after bindBean, so before the load succeeds pause
        // and resume do nothing.
        if (renderer != null && glSurfaceView != null) {
            glSurfaceView?.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (renderer != null && glSurfaceView != null) {
            glSurfaceView?.onPause()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initGlView(bean: TouchWallpaperBean) {
        WallpaperHelper.setPreviewBean(bean)
        glSurfaceView = GLSurfaceView(this).apply {
            // The ES 2 context version has to be set before setRenderer starts the render thread.
            setEGLContextClientVersion(2)
        }
        renderer = TouchWallpaperRenderer(this, TouchWallpaperRenderer.Type.PREVIEW)
        glSurfaceView!!.setRenderer(renderer)
        findViewById<FrameLayout>(R.id.glContainer).removeView(glSurfaceView)
        findViewById<FrameLayout>(R.id.glContainer).addView(glSurfaceView)

        // Down/move feed the touch position to the renderer; release is reported and forwarded.
        glSurfaceView?.setOnTouchListener { _, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // The first touch hides the guide animation; the flag keeps later move events
                    // from looking the view up again.
                    if (lottieVisible) {
                        findViewById<android.view.View>(R.id.lottieView).visibility =
                            android.view.View.GONE
                        lottieVisible = false
                    }
                    // Coordinates are read on the UI thread, and the renderer update is queued so
                    // it runs on the GL thread.
                    val x = event.x
                    val y = event.y
                    glSurfaceView!!.queueEvent {
                        renderer?.onTouchMove(x, y)
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // On release the report and onTouchUp both run on the GL thread, after any
                    // queued move events.
                    glSurfaceView!!.queueEvent {
                        EventTracker.report(
                            StringCrypto.decode(""),
                            EventTracker.buildEvent(
                                actionType = StringCrypto.decode(""),
                                targetType = StringCrypto.decode(""),
                                objectType = StringCrypto.decode(""),
                                objectValue = getAdFlag(),
                                pageContent = bean.id,
                                pageSource = pageTag.info,
                                vip = if (bean.execVipFeatures == 1) StringCrypto.decode("") else StringCrypto.decode("")
                            )
                        )
                        renderer?.onTouchUp()
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * True while the guide animation is on screen; the touch handler and the delayed hide both
     * clear it.
     */
    private var lottieVisible = false
    private fun showGuideAnim() {
        // The guide appears only when WallpaperHelper.isEnabled() is false. It is recorded as
        // shown in SPUtils and hides itself after 3500 ms.
        if (!WallpaperHelper.isEnabled()) {
            val tv = findViewById<android.view.View>(R.id.lottieView)
            tv?.visibility = android.view.View.VISIBLE
            lottieVisible = true
            SPUtils.getInstance().put(SP_KEY_LOTTIE_SHOWN, true)
            tv?.postDelayed({
                tv?.visibility = android.view.View.GONE
                lottieVisible = false
            }, 3500)
        } else {
            findViewById<android.view.View>(R.id.lottieView)?.visibility =
                android.view.View.GONE
        }
    }

    /**
     * Resets the renderer, sets the button's label and runs the guide check again. bindBean and
     * refreshUi use it once the wallpaper may be set.
     */
    private fun refreshSetButton() {
        renderer?.reset()
        findViewById<TextView>(R.id.tvSetWallpaper)?.apply {
            text = StringCrypto.decode("")
        }
        showGuideAnim()
    }

    /**
     * Runs the pay/VIP check with action type 13. Success refreshes the UI. Failure opens the
     * reward-ad dialog only when the bean is not marked execVipFeatures == 1; otherwise nothing
     * further happens.
     */
    private fun showAdThenSet() {
        val b = bean ?: return
        WallPaperModuleHelper.checkPayAndShowVip(this,
            EventHelper().apply {
                this.bean = b
                actionType = 13
            },
            object : ResultCallback2<Int, Int> {
                override fun onSuccess(data: Int) {
                    refreshUi()
                }

                override fun onFailure(result: Int) {
                    if (bean?.execVipFeatures != 1) {
                        showRewardAd(bean!!)
                    }
                }
            })
    }

    /**
     * Confirming the dialog (action type 14) shows a loading state and loads reward ad AD_44035.
     */
    private fun showRewardAd(bean: TouchWallpaperBean) {
        WallPaperModuleHelper.showSupportAuthorDialog(this,
            EventHelper().apply {
                this.bean = bean
                actionType = 14
            },
            object : ActionCallback {
                override fun onAction() {
                    UserStatusManager.showLoading(StringCrypto.decode(""), 1)
                    AdController.AdLoaderBuilder(AdTag.AD_44035)
                        .setAutoLoad()
                        .setAdListener2(object : AdListener2() {
                            override fun onAdLoaded(controller: AdController) {
                                // In a special channel a full-screen AD_22020 is also shown on
                                // whatever activity is on top when the reward ad loads.
                                if (AdManager.isInSpecialChannel()) {
                                    AdController.AdLoaderBuilder(AdTag.AD_22020)
                                        .setFullScreen()
                                        .setAutoLoad()
                                        .build()
                                        .showAd(ActivityUtils.getTopActivity())
                                }
                            }

                            // Finishing or failing hides the loading state, and closing refreshes
                            // the UI so the set button is re-evaluated.
                            override fun onAdFinish(controller: AdController) {
                                UserStatusManager.hideLoading()
                            }

                            override fun onAdClosed(controller: AdController) {
                                refreshUi()
                            }

                            override fun onAdFailed(controller: AdController) {
                                UserStatusManager.hideLoading()
                                ToastUtils.showShort(StringCrypto.decode(""))
                            }
                        })
                        .build()
                        .showAd(this@TouchWallpaperDetailAct)
                }
            })
    }

    /**
     * Applies the wallpaper through WallpaperHelper; when it calls back, the touch-wallpaper
     * success scene is shown and reported with this page's tag.
     */
    private fun execSet() {
        val b = bean ?: return
        WallpaperHelper.applyWallpaper(this, b) { result ->
            WallPaperModuleHelper.showSuccessAndReport(
                this, SetSuccessScene.TOUCH_WALLPAPER, b, pageTag
            )
        }
    }

    private fun bindBean(b: TouchWallpaperBean) {
        // A new GL surface and renderer are made for each bind; the touch handler closes over this
        // bean.
        initGlView(b)

        findViewById<TextView>(R.id.tvSetWallpaper).let { btn ->
            btn.setOnClickListener {
                // The page id in the click report shows whether the renderer was ready at the
                // moment of the press.
                EventTracker.report(
                    StringCrypto.decode(""),
                    EventTracker.buildEvent(
                        actionType = StringCrypto.decode(""),
                        targetType = StringCrypto.decode(""),
                        pageId = if (renderer?.isReady() == true) StringCrypto.decode("") else StringCrypto.decode(""),
                        objectType = StringCrypto.decode(""),
                        pageContent = b.id,
                        pageSource = pageTag.info,
                        vip = if (b.execVipFeatures == 1) StringCrypto.decode("") else StringCrypto.decode("")
                    )
                )
                // Example: with ads on and isReady() false or the renderer null, the press goes to
                // showAdThenSet. With isReady() true or ads off it goes straight to execSet.
                if (AdManager.shouldShowAd() && renderer?.isReady() != true) {
                    showAdThenSet()
                } else {
                    execSet()
                }
            }
        }

        // Chooses the first button state: for a non-VIP user with ads and a renderer reporting not
        // ready, it sets the locked label and the renderer's own guide in the container.
        if (AdManager.shouldShowAd() && !UserStatusManager.isVipUser()) {
            if (renderer?.isReady() == false) {
                findViewById<TextView>(R.id.tvSetWallpaper).text = StringCrypto.decode("")
                renderer?.showGuide(findViewById<RelativeLayout>(R.id.rlGuideAnimContainer))
            } else {
                // Here, as in the outer else, refreshSetButton calls showGuideAnim again, so the
                // guide check runs twice.
                showGuideAnim()
                refreshSetButton()
            }
        } else {
            showGuideAnim()
            refreshSetButton()
        }

        // First exposure for this screen; onStart skips its first call so the report is not
        // doubled.
        reportExposure()
    }

    private fun getAdFlag(): String {
        // Empty when ads are off; otherwise one of two markers chosen by renderer readiness, so ad
        // state is part of each report.
        return if (!AdManager.shouldShowAd()) "" else {
            if (renderer?.isReady() == true) StringCrypto.decode("") else StringCrypto.decode("")
        }
    }

    /**
     * Sends the exposure event with the ad flag, bean id or empty string, VIP marker and page
     * source.
     */
    private fun reportExposure() {
        EventTracker.report(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                actionType = StringCrypto.decode(""),
                targetType = StringCrypto.decode(""),
                objectType = StringCrypto.decode(""),
                objectValue = getAdFlag(),
                pageContent = bean?.id ?: "",
                vip = if (bean?.execVipFeatures == 1) StringCrypto.decode("") else StringCrypto.decode(""),
                pageSource = pageTag.info
            )
        )
    }

    private fun refreshUi() {
        refreshSetButton()
        reportExposure()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceInfoEvent) {
        // Only vip == 1 refreshes; other values or a null devicesUserInfo are ignored.
        if (event.devicesUserInfo?.vip == 1) {
            refreshUi()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Unregisters from EventBus and releases the renderer, which may still be null if binding
        // never happened.
        renderer?.release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Shows the success scene only for REQUEST_CODE_SET and only when WallpaperHelper reports
        // the live wallpaper active; bean is passed even if null.
        if (requestCode == REQUEST_CODE_SET && WallpaperHelper.isLiveWallpaperActive(this)) {
            WallPaperModuleHelper.showSuccessAndReport(
                this, SetSuccessScene.TOUCH_WALLPAPER, bean, pageTag
            )
        }
    }
}
