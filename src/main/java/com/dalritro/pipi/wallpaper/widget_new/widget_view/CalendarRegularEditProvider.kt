/*
 * Presents an editable preview of a regular calendar widget whose settings are background color,
 * alpha and text color. The working config is loaded lazily from the saved widget settings, or
 * built from the widget code when none is saved. Each setter writes into it before restyling the
 * views, so getWidgetTypeCode serializes the latest edits as JSON. A second config, built from the
 * widget code alone, supplies the colors and images used when an applier takes its fallback.
 * onContextReady must run once rootView exists: it gathers the text views that applyColor later
 * recolors, then applies the stored settings.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CalendarCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.ImageWidgetHelper
import unnamed.TextColorApplier
import unnamed.WidgetInfo

/**
 * 常规日历小组件编辑：背景色、透明度、文字颜色
 */
class CalendarRegularEditProvider(d: WidgetInfo) : BaseWidgetPresenter(d) {

    /**
     * Resolved on first access, so the saved settings are read only when a method first needs the
     * config; all later edits change this same instance.
     */
    private val configLazy: Lazy<CalendarCustomConfig> = lazy {
        widgetSettings.getConfig(CalendarCustomConfig::class.java) ?:
        CalendarCustomConfig.fromWidgetCode(d.code)
    }
    private val customConfig: CalendarCustomConfig = CalendarCustomConfig.fromWidgetCode(d.code)

    private val textViews = mutableListOf<TextView>()

    private val lazyConfig: CalendarCustomConfig get() = configLazy.value

    override fun getWidgetTypeCode(): String =
        GsonUtils.toJson(lazyConfig)

    /**
     * Regular_1 gets the red layout; Regular_2 and any other code get the clouds layout.
     */
    override fun getLayoutIdForType(type: String): Int {
        return if (widgetSettings.code == WidgetType.Calendar_Regular_2.code) {
            R.layout.layout_widget_cute_clouds_22
        } else if (widgetSettings.code == WidgetType.Calendar_Regular_1.code) {
            R.layout.layout_widget_non_mainstream_red_22
        } else {
            R.layout.layout_widget_cute_clouds_22
        }
    }

    override fun onContextReady(context: Context) {
        // Cleared first so that a repeated call does not collect the same views twice and recolor
        // each one more than once.
        textViews.clear()

        ImageWidgetHelper.collectTextViews(rootView, textViews)
        setBackgroundChoice(lazyConfig.backgroundColor)
        applyColor(lazyConfig.textColor)
        // The stored alpha goes through setRowCount, the same path that saves and applies alpha
        // edits.
        setRowCount(lazyConfig.alpha)

        val text = ImageWidgetHelper.getWeekdayName()
        rootView.findViewById<TextView>(R.id.textClock2).text = text
        rootView.findViewById<TextView>(R.id.textClock4).text = MyAppWidgetHelper.getChineseDate()

    }

    override fun applyColor(color: ColorBean) {
        lazyConfig.textColor = color
        textViews.forEach {
            TextColorApplier.applyTextColor(
                view = it,
                bean = color,
                fallback = { it.setTextColor(customConfig.textColor.color) }
            )
        }
    }

    override fun setRowCount(rowCount: Int) {
        super.setRowCount(rowCount)
        lazyConfig.alpha = rowCount
        val view = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
        view?.let { AlphaApplier.applyAlpha(it, rowCount) }
    }

    override fun getEditConfigs(): List<EditConfig> =
        listOf(
            EditConfig.BackgroundColor(lazyConfig.backgroundColor),
            EditConfig.Alpha(lazyConfig.alpha),
            EditConfig.TextColor(lazyConfig.textColor),
        )

    override fun setBackgroundChoice(color: BackgroundColorChoose) {
        lazyConfig.backgroundColor = color
        val context = rootView.context
        // The config above is already updated when the background view is absent; only the visual
        // step is skipped.
        val ivBg = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) ?: return
        BackgroundColorApplier.applyBackgroundColor(
            context, view = ivBg, choose = color,
            fallback = {
                ivBg.setImageResource(customConfig.backgroundColor.resId)
            },
        )
    }
}
