/*
 * Defines the quick-entry widget: EventType numbers its six click targets 1 to 6, and
 * createWidgetBean makes each instance four columns by two rows instead of WidgetBean's default
 * two by two.
 */
package com.dalritro.pipi.wallpaper.widget

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

/**
 * 快捷入口小部件：专题、录制、搜索、收藏、换一换、图片区
 */
class AppQuickEntryWidget : BaseAppWidget() {

    enum class EventType(val code: Int) {
        CLICK_SUBJECT(1),
        CLICK_RECORDING(2),
        CLICK_SEARCH(3),
        CLICK_COLLECTION(4),
        CLICK_CHANGE(5),
        CLICK_IMG_LAYOUT(6)
    }

    override fun createWidgetBean(appWidgetId: Int): WidgetBean {
        return WidgetBean(appWidgetId).apply {
            colNum = 4
            rowNum = 2
        }
    }
}
