/*
 * Sets a lock pattern only after the same pattern has been drawn twice in a row, and checks later
 * unlocks against the saved pattern. The saved pattern lives in SPUtils under one fixed key. The
 * first draw is held in firstPattern until the second draw arrives, and reset drops it.
 */
package com.dalritro.pipi.wallpaper.textlock.utils

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState

/**
 * 描述：密码图案的设置（两次绘制一致才保存）与解锁校验
 */
class PatternHelper {

    // 第一次绘制的图案，等待第二次确认
    private var firstPattern: String? = null

    /**
     * Clears a pending first draw, so the next verifyDrawLine call counts as a first draw again.
     */
    fun reset() {
        firstPattern = null
    }

    fun verifyDrawLine(hitIndexList: List<Int>, callback: (LockViewState) -> Unit) {
        // An empty draw is ignored entirely, and the callback is not called.
        if (hitIndexList.isEmpty()) return
        val pattern = toPattern(hitIndexList)
        val first = firstPattern
        if (first == null) {
            firstPattern = pattern
            callback(LockViewState.FINISH_DRAW_LINE_FOR_FIRST)
        } else if (first == pattern) {
            savePattern(pattern)
            firstPattern = null
            callback(LockViewState.FINISH_DRAW_LINE_FOR_SECOND)
        } else {
            // On a mismatch the first pattern is kept, so the next draw is checked against it
            // again as a second draw.
            callback(LockViewState.ERROR_DRAW_LINE_FOR_SECOND)
        }
    }

    fun verifyUnlock(hitIndexList: List<Int>, callback: (LockViewState) -> Unit) {
        if (hitIndexList.isEmpty()) return
        val saved = getPattern()
        // While nothing is saved, every unlock attempt reports ERROR_UNLOCK.
        if (saved.isNotEmpty() && saved == toPattern(hitIndexList)) {
            callback(LockViewState.FINISH_UNLOCK)
        } else {
            callback(LockViewState.ERROR_UNLOCK)
        }
    }

    /**
     * Joins the cell indices with commas, so [0, 4, 8] becomes "0,4,8". The separator keeps [1, 2]
     * and [12] apart.
     */
    private fun toPattern(hitIndexList: List<Int>): String = hitIndexList.joinToString(",")

    companion object {
        private const val PATTERN_KEY = "text_lock_pattern"

        private fun getPattern(): String = SPUtils.getInstance().getString(PATTERN_KEY, "")

        private fun savePattern(pattern: String) {
            SPUtils.getInstance().put(PATTERN_KEY, pattern)
        }
    }
}
