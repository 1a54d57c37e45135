/*
 * Shows a centered trial-VIP popup and reports how it closed through closeCall. onCreate starts
 * the pulse animation on the main button, shows the group id from PayManager (or a fallback string
 * when it is empty), makes the close button dismiss the dialog, and makes the main button open the
 * VIP page. The dialog registers with the default EventBus when it is attached to a window and
 * unregisters when dismissed. While it is registered, a CloseOnTrialVipEvent sets closeState to 1
 * and dismisses the dialog. onDismiss then passes closeState to closeCall, where 0 means the
 * dialog closed without that event.
 */
package com.dalritro.pipi.wallpaper.main.give.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomConstraintLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CloseOnTrialVipEvent
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.VipNavigator

class OnTrialVipDialog(var hostContext: Context, var closeCall: (Int) -> Unit) :
    BaseCenterPopupView(hostContext) {
    /**
     * Lets the popup be as wide as the full screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    // Passed to closeCall when the dialog is dismissed
    var closeState = 0

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered
     * once the dialog registers, so a close that was requested early still dismisses it on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CloseOnTrialVipEvent) {
        closeState = 1
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<BoomConstraintLayout>(R.id.clOnTrialVip).startPulse()
        val price = PayManager.instance.getGroupId()
        findViewById<TextView>(R.id.tvOnTrialVip).setText(if (TextUtils.isEmpty(price)) StringCrypto.decrypt("") else price)
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.report(
                    StringCrypto.decrypt(""),
                    EventTracker.createEvent(
                            StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""), StringCrypto.decrypt("")
                    )
            )
            dismiss()
        }
        findViewById<BoomConstraintLayout>(R.id.clOnTrialVip).setOnClickListener {
            EventTracker.report(
                    StringCrypto.decrypt(""),
                    EventTracker.createEvent(
                            StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""), StringCrypto.decrypt("")
                    )
            )
            // Opening the VIP page does not dismiss the dialog; it stays open until the close
            // button is pressed or a CloseOnTrialVipEvent arrives.
            VipNavigator.openVipPage(hostContext, EventHelper().apply { fromPage = StringCrypto.decrypt("") })
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.report(
                StringCrypto.decrypt(""),
                EventTracker.createEvent(
                        StringCrypto.decrypt(""), StringCrypto.decrypt(""),
                        action = StringCrypto.decrypt("")
                )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_on_trial_vip
    }

    /**
     * Unregisters before calling closeCall, so no further events reach this dismissed instance.
     */
    override fun onDismiss() {
        super.onDismiss()
        EventBus.getDefault().unregister(this)
        closeCall.invoke(closeState)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }
}
