/*
 * Backs the editing preview for iOS-style XPanel widgets, which covers the color panel and the
 * Apple Watch dial. The widget code decides both the layout and the config class: the dial uses
 * XPanelAppleWatchConfig, which adds an avatar setting. onContextReady fills rootView, then
 * refreshes the avatar for the dial, then replays background, alpha and text color through the
 * overrides. Each override calls the base class first and then records the value in config. On
 * pause, the dial reports an analytics event about the chosen avatar, and getEditConfigs adds the
 * avatar entry only for the dial.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelAppleWatchConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.AppWatchEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelIOSStyleLogic
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

class XPanelIOSStyleEditProvider(info: WidgetInfo) : BaseWidgetPresenter(info) {
    /**
     * The dial parses into the watch subclass, while other codes use XPanelConfig or the per-type
     * default. Either way the result is held as XPanelConfig.
     */
    private val config: XPanelConfig by lazy {
        if (widgetSettings.widgetCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            widgetSettings.parseConfig(XPanelAppleWatchConfig::class.java)
                ?: XPanelAppleWatchConfig()
        } else {
            widgetSettings.parseConfig(XPanelConfig::class.java)
                ?: XPanelConfig.forWidgetType(widgetSettings.code)
        }
    }

    private val logic = XPanelIOSStyleLogic()

    override fun getWidgetTypeCode(): String = GsonUtils.toJson(config)

    override fun getLayoutIdForType(type: String): Int {
        return when (type) {
            WidgetType.XPanel_Apple_Color_42.code -> R.layout.view_widget_xpanel_color_42_1
            WidgetType.XPanel_Dial_AppleWatch.code -> R.layout.view_widget_xpanel_applewatch_22_1_preview
            else -> R.layout.view_widget_xpanel_color_42_1
        }
    }

    override fun onContextReady(context: Context) {
        logic.collectTextViews(rootView)
        logic.refreshAll(rootView, widgetSettings)

        // clearSelection also redraws the avatar from config, so this shows the saved dial face.
        if (widgetSettings.widgetCode == WidgetType.XPanel_Dial_AppleWatch.code) {
            clearSelection()
        }

        setBackgroundChoice(config.backgroundColor)
        setRowCount(config.alpha)
        applyColor(config.textColor)
    }

    override fun applyColor(bean: ColorBean) {
        super.applyColor(bean)
        config.textColor = bean
        logic.updateTextColor(rootView, bean, widgetSettings)
    }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        super.setBackgroundChoice(choose)
        config.backgroundColor = choose
        logic.updateBackgroundColor(rootView, choose, widgetSettings)
    }

    override fun setRowCount(alpha: Int) {
        super.setRowCount(alpha)
        config.alpha = alpha
        logic.updateBackgroundAlpha(rootView, alpha)
    }

    override fun getCustomAvatars(): ArrayList<CustomAvatarBean> {
        // Two fixed entries come first, with item types -1 and 0. Every non-Default AppWatchEnum
        // value then adds one type-1 entry, so an enum of Default plus three faces yields five
        // entries.
        val list = arrayListOf(
            CustomAvatarBean("", "", 0, -1),
            CustomAvatarBean("", "", 0, 0)
        )

        // Add all non-default AppWatchEnum items
        for (item in AppWatchEnum.values()) {
            if (item != AppWatchEnum.Default) {
                list.add(CustomAvatarBean("", item.resName, item.resId, 1))
            }
        }

        return list
    }

    override fun clearSelection() {
        super.clearSelection()
        logic.updateAvatar(rootView, config, widgetSettings)
    }

    override fun onPause() {
        super.onPause()
        // Because config is a delegated property, the is-check cannot smart-cast it, hence the
        // explicit casts below.
        if (widgetSettings.widgetCode == WidgetType.XPanel_Dial_AppleWatch.code && config is XPanelAppleWatchConfig) {
            // Item types 0 and 1 each map to their own label. Type -1 from the first fixed entry,
            // and anything else, share the last label.
            val widgetType = when ((config as XPanelAppleWatchConfig).avatar.customAvatarBean.itemType) {
                0 -> StringCrypto.decrypt("")
                1 -> StringCrypto.decrypt("")
                else -> StringCrypto.decrypt("")
            }
            EventTracker.trackEvent(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    widgetType,
                    WidgetDetailAct.currentSession()?.unlockWay.orEmpty(),
                    0,
                    WidgetDetailAct.currentSession()?.activityRef?.get()?.let {
                        // The source name is used only while the session and its activity
                        // reference are still present; otherwise the value falls back through
                        // orEmpty.
                        it.sourceName()
                    }.orEmpty(),
                    null, null,
                    widgetSettings.widgetCode
                )
            )
        }
    }

    /**
     * The dial puts its avatar setting first, ahead of background, alpha and text color. Other
     * widgets list only those three.
     */
    override fun getEditConfigs(): List<EditConfig> = if (widgetSettings.widgetCode == WidgetType.XPanel_Dial_AppleWatch.code && config is XPanelAppleWatchConfig) {
        listOf(
            (config as XPanelAppleWatchConfig).avatar,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    } else {
        listOf(
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }
}
