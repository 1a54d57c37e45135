/*
 * Drives the editor preview for dial-clock widgets: it picks a preview layout per widget type
 * code, lists the edit controls that type offers, and redraws the preview through DialViewLogic. A
 * single config object is created lazily from the widget's stored config or a default. The color,
 * background and row-count setters each call super, write into that config, then ask DialViewLogic
 * to redraw. onContextReady applies the initial styling, onResume restarts layout animations, and
 * onPause reports location settings for the weather dials.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DialViewLogic
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

class DialEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {
    /**
     * Holds the rendering steps; every update call receives the root view, a context,
     * widgetSettings and the shared config.
     */
    private val viewLogic = DialViewLogic()

    /**
     * Evaluated on first access of config: Vintage and Broken Screen codes get a
     * ClockWeatherConfig, and every other code gets a ClockCustomConfig. Each falls back to a
     * fresh default or the preset for widgetSettings.code when widgetInfo stores none.
     */
    private val configLazy = lazy {
        val typeCode = widgetSettings.getTypeCode()
        if (typeCode == WidgetType.XPanel_Dial_Vintage.code || typeCode == WidgetType.XPanel_Dial_Broken_Screen.code)
            widgetInfo.getConfig(ClockWeatherConfig::class.java) ?: ClockWeatherConfig()
        else
            widgetInfo.getConfig(ClockCustomConfig::class.java) ?: ClockCustomConfig.fromWidgetCode(widgetSettings.code)
    }

    /**
     * Delegating to the lazy keeps one instance that the setters mutate and getWidgetTypeCode
     * serializes. A weather config is typed here as ClockCustomConfig, so later code recovers it
     * with as? casts.
     */
    private val config: ClockCustomConfig by configLazy

    /**
     * Only the Taikongren, Macaron and Simple dial codes are reported as supported.
     */
    override fun isSupportedType(type: String): Boolean {
        return type == WidgetType.XPanel_Dial_Taikongren.code || type == WidgetType.XPanel_Dial_Macaron.code
                || type == WidgetType.Clock_Dial_Simple.code
    }

    override fun getWidgetTypeCode(): String {
        val typeCode = widgetSettings.getTypeCode()
        // For these three codes the result is the current config as JSON, so any edits already
        // made through the setters are included. Other codes get a decrypted constant.
        return if (typeCode == WidgetType.XPanel_Dial_Vintage.code || typeCode == WidgetType.XPanel_Dial_Broken_Screen.code
                || typeCode == WidgetType.Clock_Dial_Simple.code) {
            GsonUtils.toJson(config)
        } else {
            StringCrypto.decrypt("")
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        val typeCode = widgetSettings.getTypeCode()
        
        // The Simple dial offers text color, background and alpha controls, in that order.
        if (typeCode == WidgetType.Clock_Dial_Simple.code) {
            return listOf(
                    EditConfig.TextColor(config.textColor),
                    EditConfig.BackgroundColor(config.backgroundColor),
                    EditConfig.Alpha(config.alpha)
            )
        }
        
        if (typeCode == WidgetType.XPanel_Dial_Vintage.code || typeCode == WidgetType.XPanel_Dial_Broken_Screen.code) {
            // If the lazy path built a ClockWeatherConfig, the list starts with its customArea
            // entry; otherwise only the background and alpha controls are offered.
            val weatherConfig = config as? ClockWeatherConfig
            if (weatherConfig != null) {
                return listOf(
                        weatherConfig.customArea, 
                        EditConfig.BackgroundColor(config.backgroundColor),
                        EditConfig.Alpha(config.alpha)
                )
            } else {
                return listOf(
                        EditConfig.BackgroundColor(config.backgroundColor),
                        EditConfig.Alpha(config.alpha)
                )
            }
        }
        
        // Taikongren, Macaron and any unknown code offer no edit controls.
        return emptyList()
    }

    override fun getLayoutResId(): Int {
        val typeCode = widgetSettings.getTypeCode()
        if (typeCode == WidgetType.XPanel_Dial_Vintage.code || typeCode == WidgetType.XPanel_Dial_Broken_Screen.code) {
            val weatherConfig = config as? ClockWeatherConfig
            if (weatherConfig != null) {
                // For weather dials the layout id comes from customArea.dailyNum instead of the
                // base class.
                return weatherConfig.customArea.dailyNum
            }
        }
        return super.getLayoutResId()
    }

    override fun onContextReady(context: Context) {
        // Dial info is refreshed for every type first. The styling that follows mirrors
        // getEditConfigs: Simple gets text color, background and alpha; the weather dials get only
        // background and alpha.
        viewLogic.updateDialInfo(rootView, context, widgetSettings)

        val typeCode = widgetSettings.getTypeCode()
        if (typeCode == WidgetType.Clock_Dial_Simple.code) {
            viewLogic.updateTextColor(rootView, context, widgetSettings, config)
            viewLogic.updateBackground(rootView, context, widgetSettings, config)
            viewLogic.updateAlpha(rootView, context, widgetSettings, config)
        } else if (typeCode == WidgetType.XPanel_Dial_Vintage.code || typeCode == WidgetType.XPanel_Dial_Broken_Screen.code) {
            viewLogic.updateBackground(rootView, context, widgetSettings, config)
            viewLogic.updateAlpha(rootView, context, widgetSettings, config)
        }
    }

    override fun getLayoutIdForType(typeCode: String): Int {
        // Any code not matched below, including Macaron, falls through to the macaron preview
        // layout.
        return when (typeCode) {
            WidgetType.XPanel_Dial_Taikongren.code -> R.layout.layout_widget_dial_taikongren_22_1_preview
            WidgetType.Clock_Dial_Simple.code -> R.layout.layout_widget_dial_simple_22_1_preview
            WidgetType.XPanel_Dial_Vintage.code -> R.layout.layout_widget_xpanel_vintage_clock_44_1_preview
            WidgetType.XPanel_Dial_Broken_Screen.code -> R.layout.layout_widget_xpanel_broken_screen_clock_22_1_preview
            else -> R.layout.layout_widget_dial_macaron_22_1_preview
        }
    }

    override fun onWeatherFetched(weatherHolder: WeatherFetcher.WeatherResult?) {
        // The weather result may be null and is passed on unchanged, together with the current
        // config.
        viewLogic.updateWeather(rootView, rootView.context, widgetSettings, config, weatherHolder)
    }

    override fun onResume() {
        val typeCode = widgetSettings.getTypeCode()
        if (typeCode == WidgetType.XPanel_Dial_Macaron.code || typeCode == WidgetType.XPanel_Dial_Vintage.code || typeCode == WidgetType.XPanel_Dial_Broken_Screen.code) {
            // The lookups are nullable and use ?., so a layout without a given frame is skipped
            // instead of failing. Taikongren restarts four frames; the other animated dials
            // restart only the second-hand frame.
            val flSecond = rootView.findViewById<FrameLayout?>(R.id.flSecond)
            flSecond?.scheduleLayoutAnimation()
        } else if (typeCode == WidgetType.XPanel_Dial_Taikongren.code) {
            rootView.findViewById<FrameLayout?>(R.id.flSecond)?.scheduleLayoutAnimation()
            rootView.findViewById<FrameLayout?>(R.id.flTranslate1)?.scheduleLayoutAnimation()
            rootView.findViewById<FrameLayout?>(R.id.flTranslate2)?.scheduleLayoutAnimation()
            rootView.findViewById<FrameLayout?>(R.id.flTranslateLight)?.scheduleLayoutAnimation()
        }
    }


    override fun onPause() {
        // The base pause runs before the report.
        super.onPause()
        val typeCode = widgetSettings.getTypeCode()
        if (typeCode == WidgetType.XPanel_Dial_Vintage.code || typeCode == WidgetType.XPanel_Dial_Broken_Screen.code) {
            val weatherConfig = config as? ClockWeatherConfig
            // The event is sent only when the config really is a ClockWeatherConfig. lockFrom and
            // themeStyle fall back to empty text when the launcher has no state or its activity
            // reference has been cleared.
            if (weatherConfig != null) {
                // Reports the weather clock's location settings when the editor is left
                EventTracker.track(
                    eventName = StringCrypto.decrypt(""),
                    eventData = EventTracker.createEvent(
                        pageId = StringCrypto.decrypt(""),
                        demandSource = StringCrypto.decrypt(""),
                        demandPage = StringCrypto.decrypt(""),
                        targetPage = StringCrypto.decrypt(""),
                        cityId = weatherConfig.customArea.locationBean.city,
                        lockFrom = WidgetDetailAct.launcher.state?.unlockWay ?: "",
                        themeStyle = WidgetDetailAct.launcher.state?.activityRef?.get()?.resolveTag() ?: "",
                        locationType = when(weatherConfig.customArea.locationBean.source) {
                            // locationType is chosen from locationBean.source: 1, 2 and 3 each
                            // have their own label, and any other value gets the fallback label.
                            1 -> StringCrypto.decrypt("")
                            2 -> StringCrypto.decrypt("")
                            3 -> StringCrypto.decrypt("")
                            else -> StringCrypto.decrypt("")
                        },
                        prop = widgetSettings.getTypeCode(),
                    )
                )
            }
        }
    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        // The base handling runs first. The choice is then stored in config, so getWidgetTypeCode
        // serializes it, and the background is redrawn from the updated config.
        super.setBackgroundChoice(choose)
        config.backgroundColor = choose
        viewLogic.updateBackground(rootView, rootView.context, widgetSettings, config)
    }

    override fun applyColor(bean: ColorBean) {
        super.applyColor(bean)
        // The chosen color becomes the config's text color before the text is redrawn.
        config.textColor = bean
        viewLogic.updateTextColor(rootView, rootView.context, widgetSettings, config)
    }

    override fun setRowCount(rowCount: Int) {
        super.setRowCount(rowCount)
        // The row count is stored as the config's alpha. For example, setRowCount(5) sets
        // config.alpha to 5, and updateAlpha redraws using that value.
        config.alpha = rowCount
        viewLogic.updateAlpha(rootView, rootView.context, widgetSettings, config)
    }

}
