/*
 * Presents an editable preview of a student calendar widget whose settings are a gender choice and
 * a text color, picking a 4x2 or 2x2 preview layout from the widget code. The working config comes
 * lazily from saved settings or a default, each edit writes into it, and getWidgetTypeCode returns
 * it as JSON. Drawing is delegated to CalendarStudentViewLogic: onContextReady clears its text
 * views, draws the background and texts, then applies the stored color. A separate default config
 * supplies the fallback text color.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.StudentCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarStudentViewLogic
import unnamed.BaseWidgetPresenter
import unnamed.WidgetInfo

/**
 * 学生日历小组件 Presenter
 * 支持4x2和2x2大小，性别选择，文字颜色切换
 */
class CalendarStudentEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {

    private val configLazy: Lazy<StudentCalendarConfig> = lazy {
        widgetSettings.getConfig(StudentCalendarConfig::class.java)
            ?: StudentCalendarConfig.createDefault()
    }
    private var config: StudentCalendarConfig = StudentCalendarConfig.createDefault()

    private val lazyConfig: StudentCalendarConfig get() = configLazy.value

    override fun getWidgetTypeCode(): String =
        GsonUtils.toJson(lazyConfig)

    private val viewLogic = CalendarStudentViewLogic()

    override fun getLayoutIdForType(type: String): Int {
        return if (widgetSettings.code == WidgetType.Calender_Student_42.code) {
            R.layout.layout_widget_student_calendar_42_preview
        } else {
            R.layout.layout_widget_student_calendar_22_preview
        }
    }

    /**
     * Left empty, because background color is not offered as an edit here; getEditConfigs lists
     * only gender and text color.
     */
    override fun setBackgroundChoice(color: BackgroundColorChoose) {

    }

    /**
     * The value that arrives through setOpacity is stored as the gender, and the background is
     * then redrawn from the whole config.
     */
    override fun setOpacity(opacity: Int) {
        super.setOpacity(opacity)
        lazyConfig.gender = opacity
        viewLogic.updateBackground(rootView.context, rootView, lazyConfig, widgetSettings)
    }

    override fun applyColor(color: ColorBean) {
        lazyConfig.textColor = color
        viewLogic.updateTextColor(rootView, color, config.textColor)
    }

    override fun getEditConfigs(): List<EditConfig> =
        listOf(
            EditConfig.StudentGender(lazyConfig.gender),
            EditConfig.TextColor(lazyConfig.textColor)
        )

    override fun onContextReady(context: Context) {
        viewLogic.clearTextViews(rootView)
        viewLogic.updateBackground(context, rootView, lazyConfig, widgetSettings)
        viewLogic.updateTexts(rootView, widgetSettings)
        applyColor(lazyConfig.textColor)
    }
}
