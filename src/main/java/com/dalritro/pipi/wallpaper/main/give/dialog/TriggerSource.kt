/*
 * Where the new user gift dialog was triggered from, with sourceName as the name reported for
 * tracking.
 */
package com.dalritro.pipi.wallpaper.main.give.dialog

/**
 * 新人礼包弹窗的触发来源；sourceName 用于埋点
 */
enum class TriggerSource(val sourceName: String) {
    NewUserHome("new_user_home"),
    FloatView("float_view"),
    FirstSetUpWallpaper("first_set_up_wallpaper")
}
