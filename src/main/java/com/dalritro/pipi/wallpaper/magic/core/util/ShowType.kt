/*
 * Which element paths to use: preview for a page's current selection, desktop for the saved
 * wallpaper.
 */
package com.dalritro.pipi.wallpaper.magic.core.util

/**
 * 素材路径的用途：页面预览用当前选中的，桌面壁纸用已保存的
 */
enum class ShowType {
    preview,
    desktop
}
