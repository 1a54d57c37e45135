package com.dalritro.pipi.wallpaper.widget

/**
 * 桌面小部件点击的请求码
 */
enum class WidgetPendingEnum(val code: Int) {
    //图标小部件: 打开每日推荐
    ICON_WIDGET_ACTIVITY_DAY_RECOMMEND(20101)
}
