/*
 * Pairs each built-in avatar's string key with a drawable: Default uses avatar_1 and Second uses
 * avatar_2.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * 智能面板组件的内置头像
 */
enum class CustomAvatarEnum(val resName: String, val resId: Int) {
    Default("custom_avatar_default", R.drawable.avatar_1),
    Second("custom_avatar_2", R.drawable.avatar_2)
}
