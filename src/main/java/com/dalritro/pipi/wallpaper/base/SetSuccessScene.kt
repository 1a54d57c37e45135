package com.dalritro.pipi.wallpaper.base

/** What was just set successfully: [code] counts it by wallpaper type and tells the statistics its kind, [info] names it. */
enum class SetSuccessScene(val code: Int, val info: String) {
    DYNAMIC_WALLPAPER(0, "dynamic_wallpaper"),
    STATIC_WALLPAPER(1, "static_wallpaper"),
    CHARGE_ANIM(2, "charge_anim"),
    WALLPAPER_3D(3, "wallpaper_3d"),
    DECORATE_WALLPAPER(4, "decorate_wallpaper"),
    DESKTOP_THEME(5, "desktop_theme"),
    TEXT_LOCK(6, "text_lock"),
    MAGIC_WALLPAPER(7, "magic_wallpaper"),
    GRAVITY_WALLPAPER(8, "gravity_wallpaper"),
    TOUCH_WALLPAPER(9, "touch_wallpaper"),
    TRANSPARENT_WALLPAPER(10, "transparent_wallpaper"),
    MULTICLASS_WALLPAPER(11, "multiclass_wallpaper")
}
