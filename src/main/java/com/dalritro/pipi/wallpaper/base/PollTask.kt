/*
 * A timer step that lowers PayManager's shared countdown by one second on each run.
 */
package com.dalritro.pipi.wallpaper.base

import java.util.TimerTask

/**
 * 支付倒计时：每次执行减一秒，把剩余的分、秒交给 PayManager 的监听（到零时交空串），到零时停止
 */
class PollTask : TimerTask() {
    override fun run() {
        // From 1, left is 0: 0 is stored, empty strings are sent and the task cancels itself.
        val left = PayManager.getCountdown() - 1
        PayManager.setCountdown(maxOf(left, 0))
        PayManager.getResultListener()?.onPayResult(
            if (left > 0) PayManager.formatMinutes(left) else "",
            if (left > 0) PayManager.formatSeconds(left) else ""
        )
        if (left <= 0) cancel()
    }
}
