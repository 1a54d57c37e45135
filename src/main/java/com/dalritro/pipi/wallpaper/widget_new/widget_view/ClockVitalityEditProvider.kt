/*
 * Drives an editable clock widget. A ClockCustomConfig is read from saved widget settings, or
 * built from the widget code when none is saved, and is created lazily on first use. Each setter
 * writes its value into that config and then restyles views under rootView. onContextReady replays
 * every stored setting through the same setters. getWidgetTypeCode serializes the edited config to
 * JSON, while a separate default config supplies fallback colours and images.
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
import java.util.Calendar
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetInfo

class ClockVitalityEditProvider(info: WidgetInfo) : BaseWidgetPresenter(info) {

    // 延迟初始化配置
    private val configLazy = lazy {
        // Saved settings take priority, and the widget code supplies defaults only when nothing is
        // stored.
        widgetSettings.getConfig(ClockCustomConfig::class.java) ?: ClockCustomConfig.fromWidgetCode(info.code)
    }
    
    // 默认配置
    private val config = ClockCustomConfig.fromWidgetCode(info.code)

    // 文本颜色视图列表
    private val textViews = mutableListOf<TextView>()

    /**
     * All getters and setters share this one instance, so edits made by the setters are what
     * getWidgetTypeCode serializes.
     */
    private val currentConfig: ClockCustomConfig
        get() = configLazy.value

    override fun getWidgetTypeCode(): String {
        return GsonUtils.toJson(currentConfig)
    }
    
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TimeFormat(currentConfig.is24HourFormat),
            EditConfig.BackgroundColor(currentConfig.backgroundColor),
            EditConfig.Alpha(currentConfig.alpha),
            EditConfig.TextColor(currentConfig.textColor)
        )
    }

    override fun onContextReady(context: Context) {
        // 收集文本视图
        textViews.clear()
        // The list is cleared first so that repeated calls do not collect the same views twice.
        ImageWidgetHelper.instance.collectTextViews(rootView, textViews)

        // 应用初始配置
        setBackgroundChoice(currentConfig.backgroundColor)
        // This must follow the collection step, because applyColor only recolours views already in
        // the list.
        applyColor(currentConfig.textColor)
        setRowCount(currentConfig.alpha)

        // 应用时间格式
        setFullscreen(currentConfig.is24HourFormat)

        // 按星期几显示对应图标
        val weekIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and that number is appended
        // to a resource name that is looked up at runtime.
        val w = context.resources.getIdentifier(StringCrypto.decode("") + weekIndex, StringCrypto.decode(""), context.packageName)
        // getIdentifier returns 0 when no matching resource exists, and in that case the icon is
        // left as it is.
        if (w != 0) rootView.findViewById<android.widget.ImageView>(R.id.ivWeekDay).setImageResource(w)
    }

    override fun getLayoutIdForType(type: String): Int {
        // Any type other than Clock_Vitality_42, including an unknown one, gets the 22 layout.
        return if (type == WidgetType.Clock_Vitality_42.code) R.layout.layout_widget_clock_vitality_42_1 else R.layout.layout_widget_clock_vitality_22_1
    }

    override fun setFullscreen(is24Hour: Boolean) {
        super.setFullscreen(is24Hour)
        currentConfig.is24HourFormat = is24Hour
        
        val textClock = rootView.findViewById<TextClock>(R.id.textClock2)
        if (textClock != null) {
            val widgetType = widgetSettings.getTypeCode()
            // The format depends on the stored type code, not on the type passed to
            // getLayoutIdForType.
            val timeFormat = if (widgetType == WidgetType.Clock_Vitality_22.code) {
                if (is24Hour) {
                    StringCrypto.decode("")
                } else {
                    StringCrypto.decode("")
                }
            } else {
                if (is24Hour) {
                    StringCrypto.decode("")
                } else {
                    StringCrypto.decode("")
                }
            }
            // The same pattern is set for both modes, so the clock shows it whatever the device's
            // 24-hour setting is.
            textClock.setFormat12Hour(timeFormat)
            textClock.setFormat24Hour(timeFormat)
        }
    }

    override fun applyColor(bean: ColorBean) {
        currentConfig.textColor = bean
        textViews.forEach {
            // The lambda applies the default config's text colour rather than the chosen one.
            TextColorApplier.applyTextColor(it, bean) {
                it.setTextColor(config.textColor.color)
            }
        }
    }

    override fun setRowCount(alpha: Int) {
        super.setRowCount(alpha)
        currentConfig.alpha = alpha
        val bgImage = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
        if (bgImage != null) {
            AlphaApplier.applyAlpha(bgImage, alpha)
        }
    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        currentConfig.backgroundColor = choose
        val view = rootView
        val context = view.context
        // When the layout has no ivBg, the choice is still stored but nothing is drawn.
        val ivBg = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) ?: return
        BackgroundColorApplier.applyBackground(context, ivBg, choose){
            // The lambda falls back to the default config's background image.
            ivBg.setImageResource(config.backgroundColor.resId)
        }
    }
}
