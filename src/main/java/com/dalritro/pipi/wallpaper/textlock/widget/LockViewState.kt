package com.dalritro.pipi.wallpaper.textlock.widget

/**
 * 九宫格状态回调
 */
enum class LockViewState {
    // 第一次绘制完成
    FINISH_DRAW_LINE_FOR_FIRST,
    // 第二次绘制与第一次一致，密码已保存
    FINISH_DRAW_LINE_FOR_SECOND,
    // 第二次绘制与第一次不一致
    ERROR_DRAW_LINE_FOR_SECOND,
    // 解锁成功
    FINISH_UNLOCK,
    // 解锁失败
    ERROR_UNLOCK,
    // 格子文字已修改
    CELL_TEXT_CHANGE,
    // 点击了格子（输入文字模式）
    CLICK_TEXT_CELL
}
