/*
 * The modes the nine-cell grid can work in.
 */
package com.dalritro.pipi.wallpaper.textlock.widget

/**
 * 九宫格的工作模式：输入文字、绘制密码、解锁、关闭
 */
enum class LockViewMode {
    INPUT_TEXT,
    DRAW_LINE,
    UNLOCK,
    CLOSE
}
