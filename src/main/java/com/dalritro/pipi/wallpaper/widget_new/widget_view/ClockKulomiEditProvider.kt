/*
 * Drives the edit preview of a clock widget whose layout depends on the widget's type code. It
 * keeps one mutable ClockCustomConfig that every setter writes before touching any views, and
 * getWidgetTypeCode serializes that config to JSON. onContextReady reads rootView: it collects the
 * TextViews, then replays background, text color, alpha and time format from the config, so each
 * setter writes back the value it just read. A second config built from the code alone supplies
 * fallback colors and background images.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.ImageWidgetHelper
import unnamed.TextColorApplier
import unnamed.WidgetInfo
import unnamed.de

class ClockKulomiEditProvider(
    widgetInfo: WidgetInfo,
) : BaseWidgetPresenter(widgetInfo) {

    /**
     * Settings are parsed only on first access, not at construction. The object returned is then
     * shared and mutated by every setter, so later reads and the JSON see all edits.
     */
    private val configLazy: Lazy<ClockCustomConfig> = lazy {
        // 先从组件设置中解析配置，没有的话再用 code 初始化
        widgetSettings.getConfig(ClockCustomConfig::class.java)
            ?: ClockCustomConfig.fromWidgetCode(widgetInfo.code)
    }

    // 按类型 code 生成的默认配置，供颜色回调使用
    private val defaultConfig: ClockCustomConfig = ClockCustomConfig.fromWidgetCode(widgetInfo.code)

    /**
     * Each read goes through the lazy, so it always returns the same instance as configLazy.
     */
    private val config: ClockCustomConfig
        get() = resolveConfig()

    /**
     * This list is filled only by onContextReady. Before that, applyColor changes the config but
     * recolors no views.
     */
    private val textViews = mutableListOf<TextView>()

    override fun getWidgetTypeCode(): String {
        val cfg = resolveConfig()
        return GsonUtils.toJson(cfg)
    }

    override fun setFullscreen(isFullscreen: Boolean) {
        super.setFullscreen(isFullscreen)
        // The time format flag is stored from the fullscreen argument, so getEditConfigs and the
        // serialized JSON report it as is24HourFormat.
        resolveConfig().is24HourFormat = isFullscreen
        rootView.findViewById<TextClock>(R.id.textClock1)?.apply {
            // Both patterns receive the same string, so the TextClock shows this format whatever
            // the system's 24-hour setting is.
            val format = (if (isFullscreen) "" else "").de
            format12Hour = format
            format24Hour = format
        }
    }

    override fun applyColor(colorBean: ColorBean) {
        val cfg = resolveConfig()
        cfg.textColor = colorBean
        textViews.forEach {
            TextColorApplier.apply(it, colorBean) {
                // Restores the code's default text color when the chosen color cannot be applied.
                it.setTextColor(defaultConfig.textColor.color)
            }

        }
    }

    override fun setRowCount(rowCount: Int) {
        super.setRowCount(rowCount)
        // The row count is kept as alpha, and onContextReady replays it through
        // setRowCount(config.alpha).
        resolveConfig().alpha = rowCount
        // The safe call skips layouts without ivBg, but the alpha is still saved in the config.
        rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)?.let {
            AlphaApplier.apply(it, rowCount)
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TimeFormat(config.is24HourFormat),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor),
        )
    }

    override fun onContextReady(context: Context) {
        // Clearing first keeps a repeated call from collecting the same views twice.
        textViews.clear()
        ImageWidgetHelper.collectTextViews(rootView, textViews)
        setBackgroundChoice(config.backgroundColor)
        applyColor(config.textColor)
        setRowCount(config.alpha)
        setFullscreen(config.is24HourFormat)

        // The weekday is written once here, and nothing in this class refreshes it afterwards.
        if (widgetSettings.code == WidgetType.Clock_Kulomi_42.code) {
            val weekdayName = ImageWidgetHelper.getWeekdayName()
            rootView.findViewById<TextView>(R.id.textClock3).text = weekdayName
        }
    }

    override fun getLayoutIdForType(code: String): Int {
        // Any code other than the 4x2 one, including unknown codes, gets the 2x2 layout.
        return if (code == WidgetType.Clock_Kulomi_42.code) {
            R.layout.layout_widget_clock_kulomi_42_1
        } else {
            R.layout.layout_widget_clock_kulomi_22_1
        }
    }

    override fun setBackgroundChoice(choices: BackgroundColorChoose) {
        val cfg = resolveConfig()
        cfg.backgroundColor = choices
        val context = rootView.context
        rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)?.let { imageView ->
            BackgroundColorApplier.apply(
                context = context,
                view = imageView,
                choose = choices,
                fallback = {
                    imageView.setImageResource(defaultConfig.backgroundColor.resId)
                }
            )
        }
    }

    /**
     * 返回懒加载的配置，首次访问时初始化。
     */
    private fun resolveConfig(): ClockCustomConfig {
        val cfg = configLazy.value

        return cfg
    }
}
