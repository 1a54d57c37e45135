/*
 * Edits an X panel widget by keeping an XPanelConfig in step with XPanelCoolViewLogic. The config
 * starts as the default for the widget code. onContextReady binds the view logic, refreshes it,
 * swaps in the stored config if one exists, and then replays its text color, background and alpha
 * through the setters. Each setter writes the config first and then updates the view.
 * getEditConfigs exposes the current values, and getWidgetTypeCode returns the config as JSON.
 */
package unnamed

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelCoolViewLogic

/**
 * X pro面板超酷
 */
class XPanelCoolWidget(data: WidgetInfo) : BaseWidgetPresenter(data) {
    /**
     * Every type string is accepted.
     */
    override fun isSupportedType(type: String): Boolean {
        return true
    }

    /**
     * Codes other than the 42 and 44 variants fall back to the 22 preview layout.
     */
    override fun getLayoutIdForType(type: String): Int {
        return when (type) {
            //XPanel超酷风格
            WidgetType.XPanel_Cool_42.code -> {
                R.layout.layout_widget_xpanel_cool_42_1_preview
            }
            WidgetType.XPanel_Cool_44.code -> {
                R.layout.layout_widget_xpanel_cool_44_1_preview
            }

            else -> {
                R.layout.layout_widget_xpanel_cool_22_1_preview
            }
        }
    }

    private val viewLogic = XPanelCoolViewLogic(data)

    override fun getWidgetTypeCode(): String {
        // Returns the whole current config serialized by GsonUtils, so later edits through the
        // setters appear in the result.
        return GsonUtils.toJson(config)
    }

    private var config = XPanelConfig.forWidgetType(data.code)

    override fun onContextReady(context: Context) {
        viewLogic.bind(rootView, widgetSettings)
        viewLogic.refresh()
        // The default config stays in place unless a stored one is found.
        widgetSettings.getConfig(XPanelConfig::class.java)?.let {
            config = it
        }
        val color = config.textColor
        // The values are replayed through the override setters so that the config and the view
        // both show the loaded values.
        applyColor(color)
        val backgroundColor = config.backgroundColor
        setBackgroundChoice(backgroundColor)
        // The alpha value travels through setRowCount, which stores it as config.alpha.
        setRowCount(config.alpha)

    }

    override fun applyColor(bean: ColorBean) {
        config.textColor = bean
        viewLogic.updateTextColor(bean)


    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        viewLogic.updateBackgroundColor(choose)
    }

    override fun setRowCount(mNowRowCount: Int) {
        // The base handling runs before the value is stored in the config and applied as
        // background alpha.
        super.setRowCount(mNowRowCount)
        config.alpha = mNowRowCount
        viewLogic.updateBackgroundAlpha(mNowRowCount)
    }

    override fun getEditConfigs(): List<EditConfig> {
        // Each entry carries the current config value, so the editor opens on the loaded or most
        // recently set choices.
        return listOf(
            EditConfig.TextColor(config.textColor),
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha)
        )
    }
}
