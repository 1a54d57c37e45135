/*
 * Builds this widget type's WidgetBean for a given id, tagged with the code fixed for this type.
 */
package com.dalritro.pipi.wallpaper.widget

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

import unnamed.StringCrypto

/**
 * 全网热榜小部件
 */
class AppHotListWidget : BaseAppWidget() {

    override fun createWidgetBean(widgetId: Int): WidgetBean {
        return WidgetBean(widgetId).apply {
            code = StringCrypto.decode("")
        }
    }
}
