/*
 * Shows a bottom popup with a VIP product's subscription rules and keeps the agree button disabled
 * during a short countdown. onCreate fills the rule text, wires the two buttons, then starts the
 * countdown. The timeUpper runnable and updateAgreeText re-post each other once per second until
 * time reaches zero, and onDismiss cancels any pending tick. onShow and both buttons send
 * analytics events. The caller learns the choice through callback: 0 for close, 1 for agree, and
 * either choice dismisses the popup.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.adConfig

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.AnalyticsReporter
import unnamed.AppConfig
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.VipPayController

class SubscriptionRuleDialog(
    private val data: VipPayController,
    private val callback: Callback2<Int>
) : BottomPopupView(data.activity) {

    /**
     * Countdown length in seconds, taken from the ad config and falling back to 3 when the config
     * or that value is null; it is only decremented, never reset.
     */
    private var time: Int = AdManager.adConfig?.alipayRemainTime ?: 3

    /**
     * Posted on tvAgree by updateAgreeText; each run decrements time and re-renders, which
     * re-posts while time is still positive. With time 3 the button shows 3, then 2 and 1 a second
     * apart, and is enabled about three seconds after creation.
     */
    private val timeUpper = Runnable {
        time--
        updateAgreeText()
    }

    override fun getImplLayoutId() = R.layout.dialog_subscription_rule

    override fun onCreate() {
        super.onCreate()
        initView()
        updateAgreeText()
    }

    override fun onShow() {
        super.onShow()
        AnalyticsReporter.sendEvent(
            AppConfig.getChannel(),
            data.vipProduct.showGoodsId,
            StringCrypto.decode(""),
            StringCrypto.decode("")
        )
        EventTracker.trackEvent(
            data.eventHelper?.eventName ?: "",
            EventTracker.buildEvent(
                data.eventHelper?.activityType ?: "",
                StringCrypto.decode(""),
                null,
                StringCrypto.decode(""),
                data.vipProduct.showGoodsName ?: ""))
    }

    override fun onDismiss() {
        super.onDismiss()
        // Drops a tick still queued on tvAgree so the countdown does not keep running after the
        // popup closes.
        findViewById<TextView>(R.id.tvAgree).removeCallbacks(timeUpper)
    }

    private fun initView() {
        val format = SimpleDateFormat(StringCrypto.decode(""), Locale.getDefault())
        val calendar = Calendar.getInstance()
        val nowTime = TimeUtils.date2String(calendar.time, format)

        // freeDayType: 3 = minutes, 2 = hours, otherwise days
        when (data.vipProduct.freeDayType) {
            3 -> calendar.add(Calendar.MINUTE, data.vipProduct.freeDay)
            2 -> calendar.add(Calendar.HOUR_OF_DAY, data.vipProduct.freeDay)
            else -> calendar.add(Calendar.DATE, data.vipProduct.freeDay)
        }
        // End of the free period, formatted the same way as nowTime; for example, with freeDayType
        // 2 and freeDay 12 it is twelve hours after nowTime.
        val dayTime = TimeUtils.date2String(calendar.time, format)
        val str = data.vipProduct.commodityAttention?:""

        findViewById<TextView>(R.id.tvRule).text =
            if (str.isNotEmpty()) {
                // commodityAttention is used as a format pattern, with nowTime as its first
                // argument and dayTime as its second; a null or empty pattern leaves the rule text
                // blank.
                String.format(str, nowTime, dayTime)
            } else {
                ""
            }


        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            EventTracker.trackEvent(
                data.eventHelper?.eventName ?: "",
                EventTracker.buildEvent(
                    data.eventHelper?.activityType ?: "",
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    data.vipProduct.showGoodsName ?: ""))
            // 0 tells the caller the rules were closed without agreeing.
            callback.call(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            AnalyticsReporter.sendEvent(
                AppConfig.getChannel(),
                data.vipProduct.showGoodsId,
                StringCrypto.decode(""),
                StringCrypto.decode(""))
            EventTracker.trackEvent(
                data.eventHelper?.eventName ?: "",
                EventTracker.buildEvent(
                    data.eventHelper?.activityType ?: "",
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    data.vipProduct.showGoodsName ?: ""))
            // 1 tells the caller the user agreed; the listener can only run once the countdown has
            // enabled the button.
            callback.call(1)
            dismiss()
        }
    }

    private fun updateAgreeText() {
        // While seconds remain, the text includes the count and the button stays disabled; at zero
        // the final text is shown and the button becomes clickable.
        if (time > 0) {
            findViewById<TextView>(R.id.tvAgree).text = StringCrypto.decode("") + time + StringCrypto.decode("")
            findViewById<TextView>(R.id.tvAgree).postDelayed(timeUpper, 1000)
            findViewById<TextView>(R.id.tvAgree).isEnabled = false
        } else {
            findViewById<TextView>(R.id.tvAgree).text = StringCrypto.decode("")
            findViewById<TextView>(R.id.tvAgree).isEnabled = true
        }
    }
}
