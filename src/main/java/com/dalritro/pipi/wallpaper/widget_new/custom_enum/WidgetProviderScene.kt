/*
 * Names the pages that edit widgets; only the widget detail page exists.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_enum

// 编辑组件所在的页面
enum class WidgetProviderScene {
    WIDGET_DETAIL
}
