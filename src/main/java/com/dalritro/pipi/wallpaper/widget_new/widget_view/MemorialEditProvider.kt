/*
 * Backs the editor for a memorial-day widget. It holds one config, parsed from the widget's
 * settings or created from its code, and each edit callback writes its value into that config.
 * After each write it asks MemorialDayViewLogic to redraw only the matching part of the root view.
 * getWidgetTypeCode serializes the edited config to JSON, onContextReady draws every part once,
 * and onPause sends a tracking event.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.MemorialDayViewLogic
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

class MemorialEditProvider(d: WidgetInfo) : BaseWidgetPresenter(d) {
    /**
     * Lazy, so parsing happens once on first use. If parsing returns null, a default built from
     * the widget code is used. All setters change this one instance, so later JSON output includes
     * every edit.
     */
    private val config by lazy {
        widgetSettings.parseConfig(MemorialDayConfig::class.java)
            ?: MemorialDayConfig.createConfig(widgetSettings.code)
    }
    private val viewLogic: MemorialDayViewLogic = MemorialDayViewLogic()

    override fun getWidgetTypeCode(): String {
        return GsonUtils.toJson(config)
    }

    override fun applyColor(bean: ColorBean) {
        config.textColor = bean
        viewLogic.updateTextColor(rootView, rootView.context, config)
    }

    override fun setRowCount(num: Int) {
        // The given number is stored as the config's alpha and then redrawn.
        config.alpha = num
        viewLogic.updateAlpha(rootView, rootView.context, config)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            config.text,
            config.memorialSetting,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun onContextReady(context: Context) {
        // A new default config for the same code is built on each call. updateBackground gets it
        // together with the edited config.
        val temp = MemorialDayConfig.createConfig(widgetSettings.code)
        viewLogic.updateTexts(rootView, context, config)
        viewLogic.updateBackground(rootView, context, config, temp)
        viewLogic.updateTextColor(rootView, context, config)
        viewLogic.updateAlpha(rootView, context, config)
    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        val temp = MemorialDayConfig.createConfig(widgetSettings.code)
        viewLogic.updateBackground(rootView, rootView.context, config, temp)
    }

    override fun restoreDefaults() {
        viewLogic.updateTexts(rootView, rootView.context, config)
    }

    override fun getLayoutIdForType(code: String): Int {
        // The 42 types map to the 42 layout. The 22 types, and any code not listed, map to the 22
        // layout.
        return when (code) {
            WidgetType.Memorial_Cute_Rabbit_42.code,
            WidgetType.Memorial_Love_42.code,
            WidgetType.Memorial_Birthday_42.code -> R.layout.view_widget_memorial_day_custom_42_1

            WidgetType.Memorial_Cute_Rabbit_22.code,
            WidgetType.Memorial_Love_22.code -> R.layout.view_widget_memorial_day_custom_22_1

            else -> R.layout.view_widget_memorial_day_custom_22_1
        }
    }

    override fun finishEditing() {
        viewLogic.updateTexts(rootView, rootView.context, config)
    }

    override fun onPause() {
        // Picks a decoded label by cycleTime. Values 1, 2 and 3 each have their own label, and
        // every other value shares one.
        val failedReason = when (config.memorialSetting.cycleTime) {
            1 -> StringCrypto.decode("")
            2 -> StringCrypto.decode("")
            3 -> StringCrypto.decode("")
            else -> StringCrypto.decode("")
        }

        // Only cycleTime 0 gets a label, chosen by whether the view logic's remainingDays is above
        // zero. Any other cycle sends an empty value.
        val memorialType = if (config.memorialSetting.cycleTime == 0) {
            if (viewLogic.remainingDays > 0) {
                StringCrypto.decode("")
            } else {
                StringCrypto.decode("")
            }
        } else ""

        // data falls back to empty when there is no current detail activity or its reference has
        // been cleared.
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                failedReason,
                memorialType,
                data = WidgetDetailAct.current?.activityRef?.get()?.sourceName() ?: "",
                wallpaperId = widgetSettings.widgetCode()
            )
        )
    }
}
