/*
 * A bottom popup, built on the activity held by the VipPayController, that loads an agreement page
 * into a SmartWebView and reports the user's choice through resultCallback. The override of
 * 想玩玩转转想畅转 wires the web view and both buttons. The override of 想玩转畅畅玩转畅转畅 sends one analytics
 * event and one tracking event about the current product. Each button click logs a tracking event,
 * passes 0 for close or 1 for agree to the callback, then calls 想想想想畅想(). Views are looked up once
 * by id and kept in cachedViews.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.SmartWebView
import unnamed.AnalyticsReporter
import unnamed.AppConfig
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserStatusManager
import unnamed.VipPayController

/**
 * 自动续费代理协议弹窗
 *
 * 【功能说明】
 * 自动续费服务说明及代理协议确认弹窗。
 * 使用 WebView 加载代理协议内容。
 *
 * @param payArg 支付控制器
 * @param resultCallback 结果回调（整型结果码）
 */
class AutoRenewalProxyDialog(
    private val payArg: VipPayController,
    private val resultCallback: Callback2<Int>
) : BottomPopupView(payArg.activity) {

    /** 控件缓存 */
    private val cachedViews = mutableMapOf<Int, View?>()

    /**
     * 设置点击监听
     */
    private fun setupListeners() {
        // 加载协议 WebView
        findCachedViewById<SmartWebView<*>>(R.id.webView).apply {
            // The page address comes from UserStatusManager.buildSignature(), and the page loads
            // again each time setupListeners runs.
            loadUrl(UserStatusManager.buildSignature())
        }

        // 关闭按钮
        findCachedViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick() }

        // 同意按钮
        findCachedViewById<TextView>(R.id.btnAgree).setOnClickListener { onAgreeClick() }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_auto_renewal_proxy

    override fun 想玩玩转转想畅转() {
        super.想玩玩转转想畅转()
        // setupListeners runs after the super call, so the base class's own handling comes first.
        setupListeners()
    }

    override fun 想玩转畅畅玩转畅转畅() {
        super.想玩转畅畅玩转畅转畅()
        // A missing eventHelper gives empty strings for the event name and activity type, and a
        // null showGoodsName becomes an empty content string.
        AnalyticsReporter.sendEvent(
            AppConfig.getChannel(),
            payArg.vipProduct.showGoodsId,
            StringCrypto.decode(""),
            StringCrypto.decode("")
        )
        EventTracker.track(
            payArg.eventHelper?.eventName ?: "",
            EventTracker.buildParams(
                payArg.eventHelper?.activityType ?: "",
                StringCrypto.decode(""),
                title = StringCrypto.decode(""),
                content = payArg.vipProduct.showGoodsName ?: ""
            )
        )
    }

    /**
     * 关闭按钮点击
     */
    private fun onCloseClick() {
        EventTracker.track(
            payArg.eventHelper?.eventName ?: "",
            EventTracker.buildParams(
                payArg.eventHelper?.activityType ?: "",
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                payArg.vipProduct.showGoodsName ?: ""
            )
        )
        // Result 0 marks a close, and the callback receives it before 想想想想畅想() is called.
        resultCallback.call(0)
        想想想想畅想()
    }

    /**
     * 同意按钮点击
     */
    private fun onAgreeClick() {
        EventTracker.track(
            payArg.eventHelper?.eventName ?: "",
            EventTracker.buildParams(
                payArg.eventHelper?.activityType ?: "",
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                payArg.vipProduct.showGoodsName ?: ""
            )
        )
        // Result 1 marks agreement and follows the same order as close: track, then callback, then
        // 想想想想畅想().
        resultCallback.call(1)
        想想想想畅想()
    }

    // ======================== View缓存方法 ========================

    private fun <T : View> findCachedViewById(id: Int): T {
        // getOrPut treats a stored null as missing, so an id that finds no view is looked up again
        // on the next call. The cast is unchecked, so a wrong type only fails where the caller
        // uses the result.
        @Suppress("UNCHECKED_CAST")
        return cachedViews.getOrPut(id) { findViewById<View>(id) } as T
    }
}
