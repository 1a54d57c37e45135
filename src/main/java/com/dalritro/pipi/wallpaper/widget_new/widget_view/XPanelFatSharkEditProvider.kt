/*
 * Runs the editing preview for a fat shark XPanel widget, using the three preview layouts chosen
 * by widget type code. The config is parsed lazily from widgetSettings or taken from the per-type
 * default, and it is the single place edits are kept. onContextReady lets XPanelFatSharkLogic
 * collect and populate the views before it pushes the saved color, background and alpha through
 * the overrides. Every override stores its value in config and then restyles rootView, which keeps
 * the serialized config and the edit list in step.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelFatSharkLogic
import unnamed.BaseWidgetPresenter
import unnamed.WidgetInfo

class XPanelFatSharkEditProvider(info: WidgetInfo) : BaseWidgetPresenter(info) {
    /**
     * A null parse result, such as when nothing is saved yet, falls back to the default for
     * widgetSettings.code. Later edits mutate this one instance.
     */
    private val config: XPanelConfig by lazy {
        widgetSettings.parseConfig(XPanelConfig::class.java)
            ?: XPanelConfig.forWidgetType(widgetSettings.code)
    }

    private val logic = XPanelFatSharkLogic()

    override fun getWidgetTypeCode(): String = GsonUtils.toJson(config)
    override fun isSupportedType(type: String): Boolean {
        return true
    }

    override fun getLayoutIdForType(type: String): Int {
        return when (type) {
            // Unmatched codes fall through to the 22 preview layout.
            WidgetType.XPanel_Fat_Shark_42.code -> R.layout.view_widget_xpanel_fat_shark_42_1_preview
            WidgetType.XPanel_Fat_Shark_44.code -> R.layout.view_widget_xpanel_fat_shark_44_1_preview
            else -> R.layout.view_widget_xpanel_fat_shark_22_1_preview
        }
    }

    override fun onContextReady(context: Context) {
        logic.collectTextViews(rootView)
        logic.updateViews(rootView, widgetSettings)
        applyColor(config.textColor)
        setBackgroundChoice(config.backgroundColor)
        setRowCount(config.alpha)
    }

    override fun applyColor(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColors(bean, widgetSettings)
    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        logic.updateBackgroundColor(rootView, choose, widgetSettings)
    }

    override fun setRowCount(alpha: Int) {
        // The base class sees the alpha first. The config then records it, and the logic applies
        // it to the background of rootView.
        super.setRowCount(alpha)
        config.alpha = alpha
        logic.setBackgroundAlpha(rootView, alpha)
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.TextColor(config.textColor),
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha)
    )
}
