/*
 * Tags each add-widget request source with a request code, 30001 to 30004, and a report label.
 */
package com.dalritro.pipi.wallpaper.widget

/**
 * 请求添加桌面小部件的来源: 请求码, 上报的说明
 */
enum class AddWidgetRequestCode(val code: Int, val des: String) {
    PUSH(30001, "push"),
    QUICK_ENTRY(30002, "quick_entry"),
    WEEK(30003, "week"),
    ICON(30004, "icon")
}
