/*
 * Kinds of wallpaper the user has set; each typeName equals its constant's name and serves as a
 * count key.
 */
package com.dalritro.pipi.wallpaper.base

/** 设置过的壁纸种类，typeName 用作计数的键 */
enum class WallpaperEnumType(val typeName: String) {
    AllWallpaper("AllWallpaper"),
    VideoWallpaper("VideoWallpaper"),
    ChargeWallpaper("ChargeWallpaper"),
    DecorateWallpaper("DecorateWallpaper"),
    ThemeWallpaper("ThemeWallpaper")
}
