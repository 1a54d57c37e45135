package com.dalritro.pipi.wallpaper.base

/** What was just set successfully: [code] counts it by wallpaper type, [info] names it in statistics. */
enum class SetSuccessScene(val code: Int, val info: String) {
    STATIC_WALLPAPER(1, "static_wallpaper"),
    DYNAMIC_WALLPAPER(2, "dynamic_wallpaper"),
    CHARGE_ANIM(3, "charge_anim"),
    DECORATE_WALLPAPER(4, "decorate_wallpaper"),
    DESKTOP_THEME(5, "desktop_theme"),
    GRAVITY_WALLPAPER(6, "gravity_wallpaper"),
    WALLPAPER_3D(7, "wallpaper_3d"),
    MAGIC_WALLPAPER(8, "magic_wallpaper"),
    TOUCH_WALLPAPER(9, "touch_wallpaper"),
    TRANSPARENT_WALLPAPER(10, "transparent_wallpaper"),
    TEXT_LOCK(11, "text_lock"),
    MULTICLASS_WALLPAPER(12, "multiclass_wallpaper")
}
