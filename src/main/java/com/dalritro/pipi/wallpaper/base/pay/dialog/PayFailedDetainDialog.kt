/*
 * Shows a bottom popup after a failed payment that tries to keep the user. It displays the
 * product's price and free-day count, runs a countdown, and sends show and click events to
 * EventTracker. A java.util.Timer ticks on its own thread, and every view change is handed to the
 * main thread through postToMain. The state field links the buttons to teardown. The open button
 * calls onConfirm and sets state to 1 before dismissing. onDestroy stops the timer and calls
 * close() on the callback only while state is still 0.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.view.View
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.dialog_pay_failed_detain.view.*
import unnamed.EventTracker
import unnamed.DialogActionListener
import unnamed.StringCrypto
import unnamed.VipPayController

class PayFailedDetainDialog(var payArg: VipPayController, var payFailedDetainDialogCallback: DialogActionListener) :
    BaseBottomPopupView(payArg.activity) {

    /**
     * The timer runs its tasks on its own background thread. It is cancelled when the count
     * reaches zero or in onDestroy.
     */
    var timer: Timer = Timer()
    /**
     * Seconds left in the countdown. Each tick decrements it before it is shown, so the first
     * value displayed is 179, which formatTime splits into minute 2 and second 59.
     */
    var count = 180


    /**
     * 0-关闭弹窗
     * 1-点击开通
     */
    var state = 0


    override fun getImplLayoutId() = R.layout.dialog_pay_failed_detain

    override fun getMaxWidth() = ScreenUtils.getScreenWidth()

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initView() {
        // showAmount is shown exactly as the product supplies it, with no formatting here.
        val realPrice = payArg.vipProduct.showAmount
        tvPrice.text = realPrice

        val freeDay = payArg.vipProduct.freeDay.toString() + StringCrypto.decrypt("")
        tvInfo.text = freeDay

        // Counts down once per second from the start value
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    count--
                    if (count <= 0) {
                        timer.cancel()
                        postToMain {
                            tvCountInfo.visibility = View.GONE
                        }
                    } else {
                        postToMain {
                            tvCountInfo.visibility = View.VISIBLE
                        }
                        // The label text is built on the timer thread and captured in timeTx. Only
                        // the finished string is posted to the main thread.
                        val timeTx = StringCrypto.decrypt("") + formatTime(count)
                        postToMain {
                            tvCountInfo.text = timeTx
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 0, 1000)
    }

    private fun initListener() {
        imgClose.setOnClickListener {
            EventTracker.点击功能(
                StringCrypto.decrypt(""),
                EventTracker.createEventParams(
                    payMode = StringCrypto.decrypt(""),
                    goodCode = StringCrypto.decrypt(""),
                    goodPrice = StringCrypto.decrypt(""),
                    action = StringCrypto.decrypt("")
                )
            )

            onDismiss()
        }

        tvOpen.setOnClickListener {
            EventTracker.点击功能(
                StringCrypto.decrypt(""),
                EventTracker.createEventParams(
                    payMode = StringCrypto.decrypt(""),
                    goodCode = StringCrypto.decrypt(""),
                    goodPrice = StringCrypto.decrypt(""),
                    action = StringCrypto.decrypt(""),
                    goodName = payArg.vipProduct.showGoodsName ?: ""
                )
            )

            // The tracking event above fires on every tap. Only the confirm path is debounced:
            // repeat taps on tvOpen within 1000 ms are ignored. state is set before onDismiss so
            // that onDestroy sees 1 and skips close().
            if (DebouncingUtils.isValid(tvOpen, 1000)) {
                payFailedDetainDialogCallback.onConfirm()
                state = 1
                onDismiss()
            }
        }
    }

    /**
     * Splits seconds into minutes (count / 60) and remaining seconds (count % 60). Each part below
     * 10 gets the decrypted prefix. For example, 75 gives minute 1 and second 15.
     */
    private fun formatTime(count: Int): String {
        val minute = count / 60
        val smallMinute = if (minute < 10) {
            StringCrypto.decrypt("") + minute
        } else {
            "$minute"
        }
        val second = count % 60
        val smallSecond = if (second < 10) {
            StringCrypto.decrypt("") + second
        } else {
            "$second"
        }

        return "$smallMinute:$smallSecond"
    }

    override fun onShown() {
        super.afterShown()
        EventTracker.点击功能(
            StringCrypto.decrypt(""),
            EventTracker.createEventParams(
                payMode = StringCrypto.decrypt(""),
                goodCode = StringCrypto.decrypt(""),
                action = StringCrypto.decrypt(""),
                goodName = payArg.vipProduct.showGoodsName ?: ""
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()

        // With state 0 (closed without confirming), the callback is told through close(). After a
        // confirm, only onConfirm has been called.
        if (state == 0)
            payFailedDetainDialogCallback.close()
    }
}
