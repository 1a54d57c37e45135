/*
 * Shows a bottom-sheet dialog that confirms a one-off purchase for the content in
 * eventHelper.bean. Each time the dialog is shown, it calls execute(). The loadPayData override
 * picks the payment method and the product from PayManager, and the refreshPayView override fills
 * in the pay icon, label and price. Tapping the pay row builds a VipPayController with that
 * product, pay type and extra payload, then hands it to PayManager.startPurchase. On success, the
 * content is recorded with FreeVipHelper, commonCallBack receives 0, and the dialog closes.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.isAlipayInstalled
import com.dalritro.pipi.wallpaper.base.selectedProduct
import com.dalritro.pipi.wallpaper.base.vipProduct
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.ActionExecutor
import unnamed.DetailEventBean
import unnamed.EventTracker
import unnamed.LaunchHelper
import unnamed.ResultCallback2
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.VipPayController

class SinglePayConfirmDialog(
    private var activity: Activity, var scene: SinglePayDialog.Scene, var eventHelper: EventHelper, var commonCallBack: ResultCallback2<Int, Int>
) : BaseBottomPopupView(activity), ActionExecutor {

    /**
     * Stays null when the bean is not a BaseBean or its type is neither a wallpaper nor a theme.
     * In that case onPayClick shows a toast and stops.
     */
    private var productBean: VipProductBean? = null
    /**
     * Holds ALI until loadPayData runs. refreshPayView and payTypeStr both read it.
     */
    private var payType: PayType = PayType.ALI

    /**
     * Reassigning this replaces the activity that onAgreementClick and the VipPayController in
     * onPayClick will use.
     */
    var mActivity: Activity
        get() = activity
        set(that) {
            activity = that
        }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_single_pay_confirm
    }

    override fun bindViews() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick()
        }
        findViewById<TextView>(R.id.tvAgreementInfo).setOnClickListener {
            onAgreementClick()
        }
        findViewById<LinearLayout>(R.id.llPay).setOnClickListener {
            onPayClick()
        }
    }

    override fun onShow() {
        super.onShow()
        // This runs on every show, so the pay type and product are chosen again each time the
        // dialog opens.
        execute()
    }

    override fun onDismissed() {
    }

    // Extra payload describing the content being paid for
    private val extra: String
        get() {
            // The result is built with VipPayController.build only for a BaseBean that has a
            // non-empty execId and a beanType other than NONE. Every other case returns the
            // initial value.
            val helper = eventHelper
            val eventBean = helper.bean ?: return ""
            var data = ""
            if (eventBean is BaseBean) {
                val execId = eventBean.execId
                val beanType = eventBean.beanType
                if (TextUtils.isEmpty(execId) || beanType == BeanType.NONE) {
                    return data
                }
                val builder = VipPayController
                data = builder.build(beanType, execId)
            }

            return data
        }

    /**
     * Static and dynamic wallpapers share one label and themes get another. Any other type, or a
     * bean that is not a BaseBean, keeps the initial value.
     */
    fun getBeanTypeText(bean: DetailEventBean): String {
        var typeStr = ""
        if (bean is BaseBean) {
            when (bean.beanType) {
                BeanType.WALLPAPER_STATIC, BeanType.WALLPAPER_DYNAMIC -> typeStr = StringCrypto.decode("")
                BeanType.THEME -> typeStr = StringCrypto.decode("")
                else -> {}
            }
        }

        return typeStr
    }

    /**
     * Only the purchase success callback calls this.
     */
    private fun reportFreeVipUsage() {
        val eventBean = eventHelper.bean
        if (eventBean is BaseBean) {
            FreeVipHelper.addUnlock(eventBean.execId, eventBean.beanType)
        }
    }

    override fun loadPayData() {
        val bean = eventHelper.bean
        val manager = PayManager
        // Alipay is chosen whenever it is installed. Otherwise WeChat is used without any check
        // that it is installed.
        payType = if (manager.isAlipayInstalled) PayType.ALI else PayType.WX

        if (bean is BaseBean) {
            // For example, a THEME bean gets vipProduct and a WALLPAPER_DYNAMIC bean gets
            // selectedProduct.
            productBean = when (bean.beanType) {
                BeanType.WALLPAPER_STATIC, BeanType.WALLPAPER_DYNAMIC -> manager.selectedProduct
                BeanType.THEME -> manager.vipProduct

                else -> null
            }

        }

        // This event reads payTypeStr, so it has to come after payType is assigned above.
        val eventBean = eventHelper.bean
        if (eventBean != null) {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), action = StringCrypto.decode(""), contentType = getBeanTypeText(eventBean), contentId = eventBean.execId, payType = payTypeStr))
        }
    }

    /**
     * When productBean is null, the price text is left as it already was.
     */
    override fun refreshPayView() {
        if (payType == PayType.ALI) {
            findViewById<ImageView>(R.id.imgPayIcon).setImageResource(R.mipmap.ic_ali_pay)
            findViewById<TextView>(R.id.tvPayInfo).text = StringCrypto.decode("")
        } else {
            findViewById<ImageView>(R.id.imgPayIcon).setImageResource(R.mipmap.ic_wechat_pay)
            findViewById<TextView>(R.id.tvPayInfo).text = StringCrypto.decode("")
        }

        val productBean1 = productBean
        if (productBean1 != null) {
            findViewById<TextView>(R.id.tvPrice).text = StringCrypto.decode("") + productBean1.showAmount
        }
    }

    /**
     * Maps payType to the value sent with tracking events. A PayType other than ALI or WX falls
     * through to the final return.
     */
    val payTypeStr: String
        get() {
            when (payType) {
                PayType.ALI -> return StringCrypto.decode("")
                PayType.WX -> return StringCrypto.decode("")
                else -> {}
            }
            return ""
        }

    private fun onAgreementClick() {
        val bare = StringCrypto.decode("")
        val title = UserSettings.buildTitle()
        // The agreement target is assembled around the title from UserSettings and opened through
        // LaunchHelper with the current activity.
        val url = StringCrypto.decode("") + title + StringCrypto.decode("") + bare + StringCrypto.decode("")
        LaunchHelper.launchFromJson(activity, url)
    }

    private fun onPayClick() {
        // This local copy lets the null check smart-cast the mutable property.
        val productBean = productBean
        if (productBean == null) {
            ToastUtils.showShort(StringCrypto.decode(""))
            return
        }
        val helper1 = eventHelper
        val bean = helper1.bean
        if (bean != null) {
            // The tap is reported before the purchase starts, using the pay type shown to the
            // user.
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), getBeanTypeText(bean), bean.execId, payType = payTypeStr))
        }
        val manager = PayManager
        val controller = VipPayController(mActivity, productBean)

        // Unlocks the content and notifies the caller once the purchase succeeds
        controller.callback = object : ResultCallback2<Int, Int> {
            override fun onSuccess(result: Int) {
                reportFreeVipUsage()
                commonCallBack.onSuccess(0)
                dismiss()
            }

            // On failure, the dialog stays open and commonCallBack is not told.
            override fun onFailure(value: Int) {
            }
        }

        // The controller's pay type is set first because helper.payMode is copied from it on the
        // next lines.
        controller.payType = payType
        val helper = eventHelper
        helper.payMode = controller.payType
        // This marks the purchase as a single payment before the helper is passed to the
        // controller.
        helper.payScene = PayScene.SINGLE_PAY
        controller.eventHelper = helper
        controller.extraData = extra
        // The result comes back through the callback attached above, not through a return value.
        manager.startPurchase(controller)
    }

    /**
     * Closing reports an event and dismisses without notifying commonCallBack.
     */
    private fun onCloseClick() {
        val helper = eventHelper
        val bean = helper.bean
        if (bean != null) {
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), getBeanTypeText(bean), bean.execId, payType = payTypeStr))
        }
        dismiss()
    }
}
