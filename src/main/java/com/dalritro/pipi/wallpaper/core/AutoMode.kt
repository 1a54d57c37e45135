package com.dalritro.pipi.wallpaper.core

/**
 * 多张视频壁纸的切换方式：双击切换或按固定间隔自动切换
 */
enum class AutoMode {
    DOUBLE_CLICK,
    ONE_HOUR,
    SIX_HOUR,
    TEN_HOUR
}
