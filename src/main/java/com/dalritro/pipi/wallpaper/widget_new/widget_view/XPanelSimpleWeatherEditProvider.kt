/*
 * Backs the edit preview of the simple weather widget. It picks one of two preview layouts by type
 * code and loads the saved config once. Each edit (background, alpha, text color) is written into
 * that config and drawn onto the root view through XPanelSimpleWeatherLogic. onContextReady must
 * run after the root view exists, because it collects the text views and then replays the stored
 * choices through the same setters the editor calls. The config is serialized to JSON, and onPause
 * reports a tracking event built from the chosen location.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSimpleWeatherConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelSimpleWeatherLogic
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

class XPanelSimpleWeatherEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {

    /**
     * Parsed on first access, not at construction. If the stored settings do not parse, a fresh
     * config is built from the settings' code. Every later read and write goes to this one
     * instance, so edits accumulate until it is serialized.
     */
    private val configLazy = lazy {
        getWidgetSettings().parseConfig(XPanelSimpleWeatherConfig::class.java)
            ?: XPanelSimpleWeatherConfig.createForCode(getWidgetSettings().code)
    }
    private val config by configLazy
    private val logic = XPanelSimpleWeatherLogic()

    override fun getLayoutIdForType(widgetType: String): Int {
        // Only the exact XPanel_Simple_Weather_42 code gets the 42 layout; any other code,
        // including unknown ones, falls back to the 22 layout.
        return if (widgetType == WidgetType.XPanel_Simple_Weather_42.code) {
            R.layout.layout_widget_simple_weather_42_1_preview
        } else {
            R.layout.layout_widget_simple_weather_22_1_preview
        }
    }

    override fun onContextReady(context: Context) {
        // Text views are collected first because the setters below and later weather binding
        // update them through the logic object.
        logic.collectTextViews(getRootView())

        // Replays the saved choices through the overriding setters, so the base presenter and the
        // views end up in the same state as after a user edit; each setter writes back the value
        // it just read.
        setBackgroundChoice(config.backgroundColor)
        setRowCount(config.alpha)
        applyColor(config.textColor)
    }

    override fun onWeatherFetched(weatherHolder: WeatherFetcher.WeatherResult?) {
        super.onWeatherFetched(weatherHolder)
        // Base handling runs first, then the logic fills the views; a null result is passed
        // through unchanged.
        logic.bindWeather(getRootView(), getWidgetSettings(), weatherHolder)
    }

    override fun getWidgetTypeCode(): String {
        // Serializes the whole current config with Gson, including edits not yet saved elsewhere.
        return GsonUtils.toJson(config)
    }

    override fun getLayoutResId(): Int {
        return config.customArea.dailyNum
    }

    override fun getEditConfigs(): List<EditConfig> {
        // The custom area entry is passed as the config's own object rather than wrapped; the
        // other three are new EditConfig values built from the current fields.
        return listOf(
            config.customArea,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor),
        )
    }

    override fun applyColor(choose: ColorBean) {
        super.applyColor(choose)
        // Stored before the views are updated, so a later serialization already carries the new
        // color.
        config.textColor = choose
        logic.updateTextColor(choose, getWidgetSettings())
    }

    override fun setBackgroundChoice(backgroundColorChoose: BackgroundColorChoose) {
        super.setBackgroundChoice(backgroundColorChoose)
        // 保存配置
        config.backgroundColor = backgroundColorChoose
        logic.updateBackgroundColor(getRootView(), backgroundColorChoose, getWidgetSettings())
    }

    override fun setRowCount(rowCount: Int) {
        super.setRowCount(rowCount)
        // The value arrives as rowCount but is kept as the config's alpha and applied to the
        // background.
        config.alpha = rowCount

        logic.updateBackground(getRootView(), rowCount)
    }

    override fun onPause() {
        super.onPause()
        // Source values 1, 2 and 3 each select their own label; any other value takes the else
        // branch.
        val area = when (config.customArea.locationBean.source) {
            1 -> StringCrypto.decrypt("")
            2 -> StringCrypto.decrypt("")
            3 -> StringCrypto.decrypt("")
            else -> StringCrypto.decrypt("")
        }
        val eventName = StringCrypto.decrypt("")
        val city = config.customArea.locationBean.city
        // Both fall back to an empty string when no detail screen state, activity or label is
        // present; the activity is held through a weak reference, so it may already be gone.
        val label = WidgetDetailAct.currentState?.unlockWay ?: ""
        val trackContent = WidgetDetailAct.currentState?.weakAct?.get()?.getTipText() ?: ""
        val typeCode = getWidgetSettings().getTypeCode()
        // 上报埋点
        EventTracker.track(
            eventName,
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                city,
                label,
                source = trackContent,
                content = area,
                widgetCode = typeCode
            )
        )
    }
}
