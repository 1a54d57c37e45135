/*
 * Shows a centered popup after a successful payment and reports each show and each tap through
 * EventTracker.us上报 before dismissing. Both tvFinish and the close image pass 0 to callBack, so
 * the caller gets the same value from either button. Tracking fields come from eventHelper in
 * init, and the product name comes from vipProductBean.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * 支付成功对话框。
 */
class PaySuccessfulDialog(
    context: Context,
    var callBack: Callback2<Int>,
    var vipProductBean: VipProductBean?,
    var eventHelper: EventHelper?
) :
    BaseCenterPopupView(context) {

    // region 埋点统计

    var eventName: String = StringCrypto.decode("")
    var activityType: String = StringCrypto.decode("")

    /**
     * Each field is overwritten only when eventHelper supplies a non-empty string, so a null
     * helper keeps the decoded defaults.
     */
    init {
        if (!TextUtils.isEmpty(eventHelper?.eventName ?: "")) {
            eventName = eventHelper?.eventName ?: ""
        }
        if (!TextUtils.isEmpty(eventHelper?.activityType ?: "")) {
            activityType = eventHelper?.activityType ?: ""
        }
    }

    // endregion

    override fun getImplLayoutId(): Int =
        R.layout.dialog_pay_successful

    /**
     * The cap is the screen width minus 64 dp; for example, a 720 px screen at density 2 gives 720
     * - 128 = 592 px.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)

    override fun setListeners() {
        super.setListeners()
        // The finish report adds the pay type (1 when payMode is missing) to fromPage, but it
        // leaves out the goods name and execId.
        dialogView.findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            EventTracker.上报(
                eventName, EventTracker.buildEventData(
                    activityType,
                    StringCrypto.decode(""), StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    fromPage = eventHelper?.fromPage ?: "",
                    payType = eventHelper?.payMode?.code ?: 1
                )
            )
            callBack.call(0)
            dismiss()
        }
        dialogView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.上报(
                eventName, EventTracker.buildEventData(
                    activityType,
                    StringCrypto.decode(""), StringCrypto.decode(""),
                    StringCrypto.decode(""), fromPage = eventHelper?.fromPage ?: ""
                )
            )
            // This passes the same 0 as tvFinish, and only the reported event differs between the
            // two buttons.
            callBack.call(0)
            dismiss()
        }
    }

    override fun onDialogShow() {
        super.onDialogShow()
        // Unlike the failed-payment popup's show event, this one also sends payScene info, or an
        // empty string when the scene or the helper is null.
        EventTracker.上报(
            eventName, EventTracker.buildEventData(
                activityType,
                StringCrypto.decode(""),
                action = StringCrypto.decode(""), goodsName = vipProductBean?.showGoodsName ?: "",
                execId = eventHelper?.bean?.execId ?: "", payType = eventHelper?.payMode?.code ?: 1,
                payScene = eventHelper?.payScene?.info ?: "", fromPage = eventHelper?.fromPage ?: ""
            )
        )
    }
}
