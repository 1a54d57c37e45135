package com.dalritro.pipi.wallpaper.base

import java.util.TimerTask

/**
 * 支付倒计时：每次执行减一秒，到零时停止
 */
class PollTask : TimerTask() {
    override fun run() {
        val left = PayManager.getCountdown() - 1
        PayManager.setCountdown(maxOf(left, 0))
        if (left <= 0) cancel()
    }
}
