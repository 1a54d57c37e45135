/*
 * Edits a classic white panel widget. A lazily read XPanelConfig holds text color, background and
 * alpha. Each setter stores its value there and pushes it to XPanelClassicWhiteLogic, and
 * onContextReady binds the view and replays the saved values.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelClassicWhiteLogic

/**
 * 经典白面板 (XPanel_Classic 22/42/44) 的编辑：文字颜色、背景、透明度
 */
class ClassicEditProvider(info: WidgetInfo) : BaseWidgetPresenter(info) {
    private val logic = XPanelClassicWhiteLogic(info)
    /**
     * Falls back to the default config for the widget's code when no config is saved.
     */
    private val config: XPanelConfig by lazy {
        widgetSettings.getConfig(XPanelConfig::class.java) ?: XPanelConfig.forWidgetType(widgetSettings.code)
    }

    /**
     * Returns the config as JSON, so edits made through the setters show up in it.
     */
    override fun getWidgetTypeCode(): String = GsonUtils.toJson(config)

    /**
     * Codes 42 and 44 get their own layouts; every other code, including 22, gets the 22 layout.
     */
    override fun getLayoutIdForType(code: String): Int {
        return when (code) {
            WidgetType.XPanel_Classic_42.code -> R.layout.view_xpanel_classic_white_42_1
            WidgetType.XPanel_Classic_44.code -> R.layout.view_xpanel_classic_white_44_1
            else -> R.layout.view_xpanel_classic_white_22_1
        }
    }

    override fun onContextReady(context: Context) {
        // The config must be set on the logic before bind. The three setters then push the saved
        // values to the freshly bound view.
        logic.config = config
        logic.bind(getRootView(), widgetSettings)
        applyColor(config.textColor)
        setBackgroundChoice(config.backgroundColor)
        setRowCount(config.alpha)
    }

    override fun applyColor(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColor(bean)
    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        logic.updateBackgroundColor(choose)
    }

    /**
     * Here setRowCount carries the background alpha, and super still receives it first.
     */
    override fun setRowCount(alpha: Int) {
        super.setRowCount(alpha)
        config.alpha = alpha
        logic.updateBackgroundAlpha(alpha)
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.TextColor(config.textColor),
        EditConfig.BackgroundColor(config.backgroundColor),
        EditConfig.Alpha(config.alpha)
    )
}
