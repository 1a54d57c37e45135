/*
 * A centred popup, as wide as the screen, that shows free-day bonus text for a VIP product and
 * asks the user to turn on auto renewal. The override of 想玩玩转转想畅转 fills the text views and then
 * attaches the click listeners. The override of 想玩转畅畅玩转畅转畅 logs a tracking event. Close only
 * tracks and dismisses. Open tracks every tap but confirms at most once per second, calling
 * callback.onConfirm() before dismissing. Views are cached by id in viewCache.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.ConfirmListener
import unnamed.StringCrypto
import unnamed.VipPayController

/**
 * 开通自动续费引导弹窗
 *
 * 【功能说明】
 * 引导用户开通自动续费。
 * 展示免费时长赠送信息，点击开通按钮后回调并关闭弹窗。
 *
 * @param payArg 支付控制器
 * @param callback 支付回调
 */
class OpenAutoRenewalDialog(
    var payArg: VipPayController,
    var callback: ConfirmListener
) : BaseCenterPopupView(payArg.activity) {

    /** 控件缓存 */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * 绑定数据到视图
     */
    private fun bindData() {
        // selectedProduct may be null. tvVipInfo is set only when it is non-null and freeDay > 0,
        // so otherwise the layout's text stays; for example, freeDay 7 gives "7" followed by the
        // decoded suffix.
        val product = payArg.selectedProduct

        // 绑定 VIP 信息文案
        if (product != null && product.freeDay > 0) {
            findCachedViewOf<TextView>(R.id.tvVipInfo).text = "${product.freeDay}${StringCrypto.decode("")}"
        }

        // The lines below use vipProduct.freeDay, not selectedProduct, so these counts can differ
        // from tvVipInfo when the two products differ.
        val freeDay = payArg.vipProduct.freeDay
        // Two spans are built, a prefix and then the day count with a suffix, each with its own
        // colour. Color.parseColor throws if a decoded string is not a valid colour.
        SpanUtils.with(findCachedViewOf<TextView>(R.id.tvInfo))
            .append(StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .append(freeDay.toString() + StringCrypto.decode(""))
            .setForegroundColor(Color.parseColor(StringCrypto.decode("")))
            .create()

        // 绑定赠送时长
        findCachedViewOf<TextView>(R.id.tvFreeNum).text = "+${freeDay}${""}"
    }

    /**
     * 设置点击监听
     */
    private fun setupListeners() {
        // 关闭按钮
        findCachedViewOf<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick() }

        // 开通按钮
        findCachedViewOf<TextView>(R.id.tvOpen).setOnClickListener { onOpenClick() }
    }

    // ======================== 生命周期 ========================

    override fun 想玩玩转转想畅转() {
        super.想玩玩转转想畅转()
        // Data is bound before the listeners are attached.
        bindData()
        setupListeners()
    }

    override fun 想玩转畅畅玩转畅转畅() {
        super.想玩转畅畅玩转畅转畅()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                title = StringCrypto.decode(""),
                content = payArg.vipProduct.showGoodsName ?: ""
            )
        )
    }

    /**
     * The maximum width is the full screen width from ScreenUtils.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()

    override fun getImplLayoutId(): Int = R.layout.dialog_open_auto_renwal

    // ======================== 点击事件 ========================

    /**
     * 关闭按钮点击
     */
    private fun onCloseClick() {
        // 关闭按钮点击埋点
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
        // Closing never calls the callback, so the caller gets no signal for a dismissal.
        dismiss()
    }

    /**
     * 开通按钮点击
     */
    private fun onOpenClick() {
        // 开通按钮点击埋点
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                payArg.vipProduct.showGoodsName ?: ""
            )
        )

        // The tracking event above is sent before this check, so every tap is logged. isValid
        // returns false when tvOpen was checked within the last 1000 ms, so taps at 0 ms and 400
        // ms confirm only once.
        if (!DebouncingUtils.isValid(findCachedViewOf<TextView>(R.id.tvOpen), 1000L)) return

        // The confirm callback fires before dismiss().
        callback.onConfirm()
        dismiss()
    }

    // ======================== View缓存方法 ========================

    private fun <T : View> findCachedViewOf(id: Int): T = viewCache.getOrPut(id) { findViewById<View>(id) } as T
}
