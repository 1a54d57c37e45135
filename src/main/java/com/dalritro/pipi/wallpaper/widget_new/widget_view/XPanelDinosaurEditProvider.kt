/*
 * Drives the editing preview of a dinosaur XPanel widget. It reads the saved XPanelConfig from
 * widgetSettings and picks one of three layouts by widget type code. Once the context is ready,
 * the logic object gathers and fills rootView first. The stored text color, background choice and
 * alpha are then replayed through the same overrides the editor calls. Each override writes its
 * value into config before restyling the view, so getWidgetTypeCode and getEditConfigs report what
 * the preview shows.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelDinosaurLogic
import unnamed.BaseWidgetPresenter
import unnamed.WidgetInfo

class XPanelDinosaurEditProvider(info: WidgetInfo) : BaseWidgetPresenter(info) {
    /**
     * Built on first access and then changed in place by the overrides. If parsing yields null, it
     * falls back to the default for widgetSettings.code.
     */
    private val config: XPanelConfig by lazy {
        widgetSettings.parseConfig(XPanelConfig::class.java)
            ?: XPanelConfig.forWidgetType(widgetSettings.code)
    }

    private val logic = XPanelDinosaurLogic()

    /**
     * The reported type code is the whole config as JSON, so it carries the current color,
     * background and alpha.
     */
    override fun getWidgetTypeCode(): String = GsonUtils.toJson(config)
    override fun isSupportedType(type: String): Boolean {
        return true
    }

    override fun getLayoutIdForType(type: String): Int {
        return when (type) {
            // Any code other than the 42 and 44 dinosaur types, including unknown ones, gets the
            // 22 layout.
            WidgetType.XPanel_Dinosaur_42.code -> R.layout.view_widget_xpanel_dinosaur_42_1
            WidgetType.XPanel_Dinosaur_44.code -> R.layout.view_widget_xpanel_dinosaur_44_1
            else -> R.layout.view_widget_xpanel_dinosaur_22_1
        }
    }

    override fun onContextReady(context: Context) {
        logic.collectTextViews(rootView)
        logic.updateView(rootView, widgetSettings)
        applyColor(config.textColor)
        setBackgroundChoice(config.backgroundColor)
        setRowCount(config.alpha)
    }

    override fun applyColor(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColor(bean, widgetSettings)
    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        logic.updateBackgroundColor(rootView, choose, widgetSettings)
    }

    override fun setRowCount(alpha: Int) {
        super.setRowCount(alpha)
        config.alpha = alpha
        logic.setBackgroundColor(rootView, alpha)
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.TextColor(config.textColor),
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha)
    )
}
