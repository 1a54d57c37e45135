/*
 * Stores the student calendar widget's text color and gender; isBoy is true only for gender 0, and
 * createDefault builds black text with disable set to true.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

/**
 * 学生课表日历组件的配置: 文字颜色, 性别 (0 男, 1 女)
 */
@Keep
data class StudentCalendarConfig(
    var textColor: ColorBean,
    var gender: Int = 0
) {
    val isBoy: Boolean
        get() = gender == 0

    companion object {
        fun createDefault() = StudentCalendarConfig(textColor = ColorBean(Color.BLACK, true))
    }
}
