/*
 * Each constant pairs a video switching mode with the English label shown for it.
 */
package com.dalritro.pipi.wallpaper.core

/**
 * 多张视频壁纸的切换方式：双击切换或按固定间隔自动切换；des 是列表上显示的说明
 */
enum class AutoMode(val des: String) {
    DOUBLE_CLICK("Double tap"),
    ONE_HOUR("Every hour"),
    SIX_HOUR("Every 6 hours"),
    TEN_HOUR("Every 10 hours")
}
