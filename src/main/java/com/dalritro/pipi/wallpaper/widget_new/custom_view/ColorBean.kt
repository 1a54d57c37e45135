package com.dalritro.pipi.wallpaper.widget_new.custom_view

import androidx.annotation.Keep

/**
 * 文字颜色: 色值; disable 为 true 时不使用该色值 (用组件的默认颜色)
 */
@Keep
data class ColorBean(
    var color: Int,
    var disable: Boolean = false
) {
    companion object {
        // 根据色值构造对象
        fun fromColor(color: Int) = ColorBean(color)

        fun fromColorInt(color: Int) = fromColor(color)
    }
}
