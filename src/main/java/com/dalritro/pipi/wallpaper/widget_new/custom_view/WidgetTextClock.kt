/*
 * Extends TextClock with a one-time text refresh at creation. It picks the 24-hour or 12-hour
 * format from the system setting, falls back to the other format when the preferred one is null,
 * and formats the current time in the clock's time zone if one is set. It also provides an
 * overridable per-id view lookup cache.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.TextClock
import java.util.Calendar
import java.util.TimeZone

/**
 * @description:  适配 12/24 小时制计时器
 */
open class WidgetTextClock @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) : TextClock(context, attrs, defStyle) {
    
    // 创建时立即刷新一次显示的时间
    init {
        updateTime()
    }

    private fun updateTime() {
        val is24Hour = is24HourModeEnabled()
        var format24Hour = format24Hour
        var format12Hour = format12Hour

        // 两种格式都为空时不更新
        if (format24Hour == null && format12Hour == null) return

        // In 24-hour mode with format24Hour null, format12Hour is used; the case where both are
        // null already returned above.
        val format = if (is24Hour) format24Hour ?: format12Hour else format12Hour ?: format24Hour

        // timeZone is a zone id string; without it the device default zone is used.
        var calendar = if (timeZone != null) {
            Calendar.getInstance(TimeZone.getTimeZone(timeZone))
        } else {
            Calendar.getInstance()
        }
        calendar.timeInMillis = System.currentTimeMillis()

        text = DateFormat.format(format, calendar)
    }

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun findCachedViewById(id: Int): View? {
        // An id that is not found returns null without being stored, so the next call searches
        // again.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }
}
