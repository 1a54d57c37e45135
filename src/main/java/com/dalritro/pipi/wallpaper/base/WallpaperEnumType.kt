package com.dalritro.pipi.wallpaper.base

/**
 * 已设置的壁纸类别；typeName 用于按类别计数
 */
enum class WallpaperEnumType(val typeName: String) {
    AllWallpaper("all"),
    VideoWallpaper("video"),
    ThemeWallpaper("theme"),
    ChargeWallpaper("charge"),
    DecorateWallpaper("decorate")
}
