/*
 * Shows a centred popup with a close icon, a confirm button and an ad slot. onCreate logs the
 * display event, wires both buttons, then loads an ad into flAd using the host activity. Each
 * button logs its own action and dismisses the popup. dismiss is overridden so that closListeners
 * runs after every dismissal, whichever path triggered it.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdTag

import unnamed.AdContainer
import unnamed.AdController
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 *
 * 用途 设置桌面岛屿查看成功弹框
 *
 */
class DesktopIslandSettingSuccessfulDialog(
    var activity: Activity,
    private val activityEnter: String = "",
    private val orderId: String = "",
    private val objectState: String = "",
    val closListeners: () -> Unit
) : BaseCenterPopupView(activity) {

    /**
     * The callback runs on every call after the base dismissal, so a second dismiss would invoke
     * it again.
     */
    override fun dismiss() {
        super.dismiss()
        closListeners()
    }

    override fun onCreate() {
        // This display event overrides the default state value, unlike the button taps.
        trackEvent("", StringCrypto.decrypt(""))
        setClickListeners()
        //加载广告
        loadAd()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_island_setting_success
    }


    /**
     * imgSettingClose
     * tvSetCallSure
     */
    private fun setClickListeners() {
        findViewById<ImageView>(R.id.imgSettingClose).setOnClickListener {
            trackEvent(StringCrypto.decrypt(""))
            //关闭页面
            dismiss()
        }
        findViewById<TextView>(R.id.tvSetCallSure).setOnClickListener {
            trackEvent(StringCrypto.decrypt(""))
            //关闭页面
            dismiss()
        }

    }

    //加载广告
    private fun loadAd() {

        // The loader is prepared for the AD_33033 slot, bound to a container wrapping flAd, then
        // built and shown with the activity.
        val loader = AdController.AdLoaderBuilder(AdTag.AD_33033).prepare()
        val container = AdContainer()
        container.setContainer(findViewById<FrameLayout>(R.id.flAd))
        loader.bindContainer(container).build().showAd(activity)
    }

    //埋点统计
    private fun trackEvent(actId: String, value: String = StringCrypto.decrypt("")) {
        EventTracker.track(StringCrypto.decrypt(""), EventTracker.buildEvent(
            StringCrypto.decrypt(""),
            StringCrypto.decrypt(""),
            actionId = actId,
            floatingState = value,
            objectState = objectState,
            activity_enter = activityEnter,
            order_id = orderId
        ))
    }
}
