/*
 * A centered popup that shows a VIP product's current and original price, pulses the open button
 * and runs a one-second countdown starting from thirty minutes. onCreate wires the two clicks:
 * close reports an event, calls closeCallback and dismisses; open reports an event, dismisses and
 * then passes the product to openCallback. onShow reports a display event, and onDismiss cancels
 * the shared Timer so the countdown stops.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.widget.TimerTextView
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import java.util.Timer
import java.util.TimerTask
import unnamed.EventTracker
import unnamed.StringCrypto

//刷新价格，按钮动效
class RetainVipDialog(
    var hostContext: Context,
    var vipProductBean: VipProductBean,
    var closeCallback: (() -> Unit),
    var openCallback: ((VipProductBean) -> Unit)
) : BaseCenterPopupView(hostContext) {
    /**
     * Created on first use by startTime. Once onDismiss cancels it, a java.util.Timer cannot
     * schedule again, so this instance's countdown never restarts.
     */
    private val timer by lazy { Timer() }
    /**
     * Remaining time in milliseconds: 30 * 60 * 1000 = 1,800,000. Each tick lowers it by 1000.
     */
    var startTimeLong = 30 * 60 * 1000L
    override fun getImplLayoutId(): Int = R.layout.dialog_retain_vip_layout
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvPrice).text = vipProductBean.showAmount
        findViewById<TextView>(R.id.tvOriginPrice).text = StringCrypto.decrypt("") + vipProductBean.originAmount
        //关闭点击
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            //点击关闭
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            closeCallback.invoke()
            dismiss()
        }
        //开启点击事件
        findViewById<BoomTextView>(R.id.imgOpen).setOnClickListener {
            //点击开通
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            // The dialog is dismissed before openCallback runs, so it is already closing when the
            // product is handed on.
            dismiss()
            openCallback.invoke(vipProductBean)
        }
        findViewById<BoomTextView>(R.id.imgOpen).startPulse()
        startTime()
    }

    override fun onShow() {
        super.onShow()
        //显示弹窗
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt("")
            ),
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        timer.cancel()
    }

    private fun startTime() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's background thread, so view access is
                // posted to the main thread.
                postToMain {
                    // The value is shown before it is decremented, so the first tick displays
                    // 1,800,000. After 1,800 ticks it reaches 0 and the timer view is hidden on
                    // every later tick until dismissal.
                    if (startTimeLong > 0) {
                        findViewById<TimerTextView>(R.id.ttvTimer).setTime(startTimeLong)
                        startTimeLong -= 1000
                    } else {
                        findViewById<TimerTextView>(R.id.ttvTimer).visibility = View.GONE
                    }
                }
            }
        }, 0, 1000)

    }
}
