/*
 * Lists the two style themes a widget can take.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_enum

// 组件的主题风格
enum class WidgetTheme {
    THEME1,
    THEME2
}
