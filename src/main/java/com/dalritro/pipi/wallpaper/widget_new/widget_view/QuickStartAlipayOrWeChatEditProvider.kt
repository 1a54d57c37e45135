/*
 * Drives the edit preview of a quick-start widget: it picks a layout by type code, binds a
 * view-logic helper to the root view, and pushes text colour, alpha and background from a
 * QuickStartCustomConfig into that helper. The config is read from the widget settings, or built
 * from the settings code when nothing is saved. Every setter both mutates the config and redraws
 * through the helper, so getWidgetTypeCode serialises the latest choices. A separate config built
 * from the widget's code supplies the fallback background.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.QuickStartAlipayOrWeChatViewLogic
import unnamed.BaseWidgetPresenter
import unnamed.WidgetInfo

class QuickStartAlipayOrWeChatEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {
    
    // 懒加载配置：优先使用已保存的配置，否则按组件类型生成
    private val configLazy = lazy {
        // Evaluated once, on the first access of config, and then reused, so later setter changes
        // stay in that same instance.
        widgetSettings.getConfig(QuickStartCustomConfig::class.java)
            ?: QuickStartCustomConfig.createConfig(widgetSettings.code)
    }
    private val config: QuickStartCustomConfig
        get() = configLazy.value

    /**
     * Only read here, as the fallback background passed to updateBackground.
     */
    private val defaultConfig = QuickStartCustomConfig.createConfig(widgetInfo.code)

    private val viewLogic = QuickStartAlipayOrWeChatViewLogic()

    override fun getLayoutIdForType(widgetType: String): Int {
        return when (widgetType) {
            // Both _42 codes share one layout and both _44 codes share another; every other code,
            // unknown ones included, gets the _22 layout.
            WidgetType.Quick_Start_Alipay_42.code, WidgetType.Quick_Start_WeChat_42.code -> {
                R.layout.view_widget_quick_start_alipay_or_wechat_42
            }
            WidgetType.Quick_Start_Alipay_44.code, WidgetType.Quick_Start_WeChat_44.code -> {
                R.layout.view_widget_quick_start_alipay_or_wechat_44
            }
            else -> {
                R.layout.view_widget_quick_start_alipay_or_wechat_22
            }
        }
    }

    override fun onContextReady(context: Context) {
        // Binding must come first, since the three calls below redraw through viewLogic on
        // rootView; they also write each config value back to itself, leaving it unchanged.
        viewLogic.bindWidget(context, rootView, widgetSettings)
        
        // 应用配置
        applyColor(config.textColor)
        setRowCount(config.alpha)
        setBackgroundChoice(config.backgroundColor)
    }

    override fun setBackgroundChoice(bean: BackgroundColorChoose) {
        config.backgroundColor = bean
        viewLogic.updateBackground(rootView, bean, defaultConfig.backgroundColor)
    }

    override fun applyColor(color: ColorBean) {
        config.textColor = color
        viewLogic.updateTextColor(rootView, color)
    }

    override fun setRowCount(value: Int) {
        super.setRowCount(value)
        // The base row-count hook carries the alpha value here: the int is stored as config.alpha
        // and applied as view alpha.
        config.alpha = value
        viewLogic.updateAlpha(rootView, value)
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha),
        EditConfig.TextColor(config.textColor)
    )

    /**
     * Returns the whole current config serialised to JSON by Gson, not just a type code.
     */
    override fun getWidgetTypeCode(): String = GsonUtils.toJson(config)
}
