/*
 * Tells apart a fixed video wallpaper from one that rotates several videos.
 */
package com.dalritro.pipi.wallpaper.core

/**
 * 视频壁纸模式：单张或多张轮换
 */
enum class WallpaperMode {
    SINGLE,
    MULTICLASS
}
