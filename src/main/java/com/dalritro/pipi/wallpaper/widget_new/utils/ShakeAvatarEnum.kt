/*
 * Pairs each shake-avatar choice's string key with its preview drawable: avatar_1 for Type1 and
 * avatar_2 for Type2.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import com.dalritro.pipi.wallpaper.R

/**
 * 摇一摇头像组件的内置头像
 */
enum class ShakeAvatarEnum(val resName: String, val previewResId: Int) {
    Type1("shake_avatar_1", R.drawable.avatar_1),
    Type2("shake_avatar_2", R.drawable.avatar_2)
}
