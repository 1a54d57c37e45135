/*
 * Runs a VIP purchase screen shown at launch, with an ad area and a product view, and ends by
 * finishing and opening MainActivity. The static eventHelper set by start feeds every tracking
 * call and the pay controller. Back and close presses go to dialogHelper, whose CLOSE result runs
 * handleExit (track, show ad, finish, open main) and whose PAY_SUCCESSFUL result runs
 * finishAndDismiss. A purchase starts from the product view's open-VIP callback, may need a login
 * first, and runs payProduct into PayManager; success calls finishAndDismiss, which re-enters
 * onBackPressed after one second. The flags mainStarted and exitHandled keep the main launch and
 * the exit flow to a single run each.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.dialog.RetainVipDialog
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import unnamed.AdContainer
import unnamed.AdController
import unnamed.AdListener2
import unnamed.Detain4ClickBackHelper
import unnamed.EventTracker
import unnamed.FeatureToggle
import unnamed.ListExposureHelper
import unnamed.LifecycleCallbacks
import unnamed.DialogBuilder
import unnamed.StringDecoder
import unnamed.UserStatusManager
import unnamed.VipPayController
import unnamed.ResultCallback2

class GrantVipForLaunchAct : BaseVipActivity(), LifecycleCallbacks {

    /**
     * Set by openMainOnce. The exit ad callback and the Alipay success callback can both reach
     * openMainOnce, and this flag keeps MainActivity to one start.
     */
    private var mainStarted = false
    /**
     * Once handleExit sets this, onBackPressed returns at once, so the retention dialog and the
     * exit flow cannot start again.
     */
    private var exitHandled = false
    /**
     * Maps a view id to its view. findCachedView fills it lazily and clearViewCache empties it.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Decides what a back press leads to. Its scene result is routed in onBackPressed, and it is
     * dismissed when the user taps to open VIP.
     */
    var dialogHelper: Detain4ClickBackHelper = Detain4ClickBackHelper(this)

    //支付宝管理帮助类
    private val aliPayHelper = AliPayHelper(this)

    companion object {
        // Stores the helper in BaseVipActivity's static field before launching. If the screen is
        // opened another way, eventHelper may be null, and fromPage falls back to "" everywhere
        // below.
        fun start(context: Context, eventHelper: EventHelper) {
            BaseVipActivity.eventHelper = eventHelper
            val intent = Intent(context, GrantVipForLaunchAct::class.java)
            context.startActivity(intent)
        }
    }

    private fun openMainOnce() {
        if (mainStarted) return
        mainStarted = true
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Guarded by exitHandled so the tracking and ad run once, even if the CLOSE scene is reported
     * again.
     */
    private fun handleExit() {
        if (exitHandled) return
        exitHandled = true

        val eventSource = BaseVipActivity.eventHelper?.fromPage ?: ""
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.copyEvent(
                page = StringDecoder.decode(""),
                module = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                state = StringDecoder.decode(""),
                fromPage = eventSource
            )
        )

        loadAd {
            try {
                // Calls super rather than the override, so the activity finishes without showing
                // the retention dialog again. Any exception is printed and the flow stops there.
                super.onBackPressed()
                openMainOnce()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only hides the progress indicator that loadAd and finishDelayed show.
     */
    private fun trackVipShown() {
        UserStatusManager.dismissProgress(this)
    }

    /**
     * 点击购买按钮
     */
    private fun payProduct(commodity: VipProductBean) {
        // The pay channel is read from the product view at the moment of the click, so a later
        // channel change affects only later purchases.
        val payType = (findCachedView(R.id.vipProductView) as VipProductView).payType
        Tag.logTag(StringDecoder.decode("") + payType.des)

        val eventSource = BaseVipActivity.eventHelper?.fromPage ?: ""

        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.copyEvent(
                page = StringDecoder.decode(""),
                module = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                state = StringDecoder.decode(""),
                goodsName = "${commodity.showGoodsName}",
                payCode = payType.code,
                fromPage = eventSource
            )
        )

        val payManager = PayManager
        //会员商品先把商品信息交给支付宝帮助类
        if (payManager.isVipCommodity(commodity)) {
            aliPayHelper.vipProduct = commodity
        }

        val payController = VipPayController(this, commodity)
        payController.callback = object : ResultCallback2<Int, Int> {
            override fun onSuccess(data: Int) {
                // A successful payment finishes through finishAndDismiss. A failure leaves the
                // user on this screen.
                finishAndDismiss(0)
            }

            override fun onFailure(data: Int) {

            }
        }
        payController.payType = payType
        val eventHelper = BaseVipActivity.eventHelper
        eventHelper?.payMode = payType
        payController.eventHelper = eventHelper
        payController.aliPayHelper = aliPayHelper
        // The agreement checkbox is passed so the controller can read its state during the
        // purchase.
        payController.agreementBox = (findCachedView(R.id.vipProductView) as VipProductView).findChildView(R.id.cbAgree) as CheckBox

        payManager.startPurchase(payController)
    }

    /**
     * The second lambda pays for whichever product the retain dialog returns. The first lambda
     * does nothing.
     */
    private fun popRetainDialog(bean: VipProductBean) {
        DialogBuilder.PopupBuilder(this).asCustom(
            RetainVipDialog(
                this,
                bean,
                { },
                { product -> payProduct(product) }
            )
        ).show()
    }

    /**
     * Shows progress, and after 1000 ms on the main looper hides it and calls onBackPressed. That
     * call goes back through dialogHelper unless exitHandled is already set.
     */
    private fun finishDelayed() {
        UserStatusManager.showProgress(StringDecoder.decode(""), activity = this)
        Handler(Looper.getMainLooper()).postDelayed({
            UserStatusManager.dismissProgress(this)
            onBackPressed()
        }, 1000L)
    }

    override fun onBackPressed() {
        if (exitHandled) return

        // Scenes other than CLOSE and PAY_SUCCESSFUL leave the user on the screen.
        dialogHelper.show(BaseVipActivity.eventHelper) { dialog ->
            when (dialog) {
                Detain4ClickBackScene.CLOSE -> handleExit()
                Detain4ClickBackScene.PAY_SUCCESSFUL -> finishAndDismiss(0)
                else -> {}
            }
        }
    }

    /**
     * The product view is cast as nullable, so a missing view skips its release. The Alipay helper
     * is released in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        (findCachedView(R.id.vipProductView) as VipProductView?)?.release()

        aliPayHelper.release()
    }


    override fun onStart() {
        super.onStart()
        val eventSource = BaseVipActivity.eventHelper?.fromPage ?: ""
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.copyEvent(
                page = StringDecoder.decode(""),
                module = StringDecoder.decode(""),
                state = StringDecoder.decode(""),
                fromPage = eventSource
            )
        )
    }

    override fun initViews() {
        // The LAUNCH_VIP scene is set here, before any callback on the view is used.
        super.initViews()
        (findCachedView(R.id.vipProductView) as VipProductView).setScene(VipProductView.Scene.LAUNCH_VIP)
    }

    override fun setupBackButton() {
        super.setupBackButton()

        (findCachedView(R.id.imgClose) as ImageView).setOnClickListener { onBackPressed() }

        (findCachedView(R.id.vipProductView) as VipProductView).setOpenVipCallback { product ->
            dialogHelper.dismiss()
            val eventSource = BaseVipActivity.eventHelper?.fromPage ?: ""
            val payChannelCode = (findCachedView(R.id.vipProductView) as VipProductView).payType.code
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.copyEvent(
                    page = StringDecoder.decode(""),
                    module = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    state = StringDecoder.decode(""),
                    goodsName = "${product.showGoodsName}",
                    payCode = payChannelCode,
                    fromPage = eventSource
                )
            )

            // 需要先登录时弹出登录框，登录成功后再支付
            if (FeatureToggle.isEnabled() && !UserStatusManager.isFeatureDisabled()) {
                // Touching outside does not close the login dialog. Cancelling it means payProduct
                // is never called.
                DialogBuilder.PopupBuilder(this).dismissOnTouchOutside(false).asCustom(
                    LoginDialog(this).withLoginSuccessCallBack {
                        payProduct(product)
                    }
                ).show()
            } else {
                payProduct(product)
            }
        }
    }

    override fun initData() {
        super.initData()

        // Shows the AD_11003 ad as soon as data loads. loadAd uses the same tag when the user
        // exits.
        popupPreparePage()

        aliPayHelper.eventHelper = BaseVipActivity.eventHelper
        // Uses super.onBackPressed so the retention dialog is skipped after an Alipay success is
        // confirmed.
        aliPayHelper.aliPaySuccessfulAndClickSureCallBack = {
            super.onBackPressed()
            openMainOnce()
        }
    }

    private fun popupPreparePage() {
        AdController.AdLoaderBuilder(AdTag.AD_11003).build().showAd(this)
    }

    override fun finishAndDismiss(code: Int) {
        // Resets list exposure state and closes the popup that WallPaperModuleHelper still
        // references, if any, before the delayed finish.
        ListExposureHelper.reset()

        WallPaperModuleHelper.getPopupRef()?.get()?.dismiss()
        finishDelayed()
    }

    /**
     * Shows progress, then loads AD_11003. When the ad loads, it is rendered into flLaunch4Ad and
     * llLaunchAd is revealed. A failure, a click, a close or a failure to show each hide the
     * progress and run the callback, while onAdShowed only hides the progress. A click followed by
     * a close can therefore run the callback twice.
     */
    fun loadAd(callback: () -> Unit) {
        UserStatusManager.showProgress(StringDecoder.decode(""), activity = this)
        AdController.AdLoaderBuilder(AdTag.AD_11003)
            .setListener(object : AdListener2() {
                override fun onAdShowed(ad: AdController) {
                    trackVipShown()
                }

                override fun onAdLoaded(ad: AdController) {
                    AdContainer().apply {
                        container = findCachedView(R.id.flLaunch4Ad) as FrameLayout
                    }.also {
                        val llLaunchAd = findCachedView(R.id.llLaunchAd) as LinearLayout?
                        llLaunchAd?.visibility = View.VISIBLE
                        ad.showInAdView(this@GrantVipForLaunchAct, it)
                    }
                }

                override fun onAdFailed(ad: AdController) {
                    trackVipShown()
                    callback()
                }

                override fun onAdClicked(ad: AdController) {
                    trackVipShown()
                    callback()
                }

                override fun onAdClosed(ad: AdController) {
                    trackVipShown()
                    callback()
                }

                override fun onAdShowFailed(ad: AdController) {
                    trackVipShown()
                    callback()
                }
            }).build()
            .showAd(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_vip_for_launch

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        val cache = viewCache
        // A cached id returns at once. On a miss, findViewById is tried and a non-null result is
        // stored. A null is not cached, so a later call for that id searches again.
        return cache[id] ?: findViewById<View?>(id)?.also { cache[id] = it }
    }
}
