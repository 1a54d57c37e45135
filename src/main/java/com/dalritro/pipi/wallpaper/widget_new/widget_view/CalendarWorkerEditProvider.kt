/*
 * Presents an editable preview of a worker calendar widget whose only setting is text color, using
 * the 4x2 layout for Calendar_Worker_42 and the 2x2 preview layout otherwise. The working config
 * is read lazily from saved settings or a default, applyColor writes into it, and
 * getWidgetTypeCode serializes it as JSON. onContextReady has CalendarWorkerViewLogic collect the
 * text views first, because applyColor colors the views gathered there. The default config gives
 * the fallback color.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WorkerCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarWorkerViewLogic
import unnamed.BaseWidgetPresenter
import unnamed.WidgetInfo

/**
 * 上班族日历小组件 Presenter
 * 支持4x2和2x2大小，文字颜色切换
 */
class CalendarWorkerEditProvider(d: WidgetInfo) : BaseWidgetPresenter(d) {


    private val configLazy: Lazy<WorkerCalendarConfig> = lazy {
        widgetSettings.getConfig(WorkerCalendarConfig::class.java)
            ?: WorkerCalendarConfig.createDefault()
    }
    private var config: WorkerCalendarConfig = WorkerCalendarConfig.createDefault()

    private val lazyConfig: WorkerCalendarConfig get() = configLazy.value


    override fun getWidgetTypeCode(): String =
        GsonUtils.toJson(lazyConfig)

    private val viewLogic = CalendarWorkerViewLogic()

    override fun getLayoutIdForType(type: String): Int {
        return if (widgetSettings.code == WidgetType.Calendar_Worker_42.code) {
            R.layout.view_widget_worker_calendar_42
        } else {
            R.layout.layout_widget_worker_calendar_22_preview
        }
    }

    override fun setBackgroundChoice(color: BackgroundColorChoose) {
        // 此组件不支持背景色设置
    }


    override fun applyColor(color: ColorBean) {
        lazyConfig.textColor = color
        viewLogic.applyTextColors(
            rootView,
            widgetSettings,
            lazyConfig.textColor,
            config.textColor
        )
    }

    override fun getEditConfigs(): List<EditConfig> =
        listOf(
            EditConfig.TextColor(lazyConfig.textColor)
        )

    override fun onContextReady(context: Context) {
        viewLogic.collectTextViews(rootView)
        // Only the 2x2 variant swaps its background by day of week, and only the 4x2 variant
        // toggles workday views; any other code gets neither.
        if (widgetSettings.code == WidgetType.Calendar_Worker_22.code) {
            viewLogic.applyBgByDayOfWeek(context, rootView)
        } else if (widgetSettings.code == WidgetType.Calendar_Worker_42.code) {
            viewLogic.updateWorkayVisibility(context, rootView)
        }
        // Runs last so that the stored color reaches the views collected above.
        applyColor(lazyConfig.textColor)
    }
}
