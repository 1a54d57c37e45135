/*
 * Builds this widget type's WidgetBean with its fixed code for each widget id, and reports a
 * tracking event whenever instances are deleted.
 */
package com.dalritro.pipi.wallpaper.widget

import android.content.Context

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

import unnamed.EventTracker
import unnamed.StringCrypto

class AppWeekWidget : BaseAppWidget() {


    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        //删除桌面小部件上报埋点
        EventTracker.trackEvent(
            event = StringCrypto.decode(""),
            action = EventTracker.buildEvent(
                event = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                position = StringCrypto.decode(""),
                value = StringCrypto.decode("")
            )
        )
    }

    override fun createWidgetBean(widgetId: Int): WidgetBean {
        return WidgetBean(widgetId).apply {
            code = StringCrypto.decode("")
        }
    }
}
