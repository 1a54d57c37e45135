/*
 * Backs the edit preview of the smart panel widget, whose single layout holds an XPanelSmartView
 * and a background image. The config is parsed lazily from stored settings or replaced by
 * defaults. Every setter records the choice in the config and pushes it to the view or the
 * background image. onContextReady must run once the root view exists: it looks up the view,
 * replays avatar and text, then text color, background and alpha, and passes device status to the
 * view. The avatar picker list, JSON serialization and an onPause tracking event complete the
 * editor hooks.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.CustomAvatarBean
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSmartConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.XPanelSmartView
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

class XPanelSmartEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {

    /**
     * Lazy, so settings are read only when the presenter first needs them. Settings that do not
     * parse yield the default config, which later edits then mutate.
     */
    private val configLazy = lazy {
        getWidgetSettings().parseConfig(XPanelSmartConfig::class.java) ?: XPanelSmartConfig.createDefault()
    }
    private val config by configLazy

    /**
     * Null until onContextReady or setView assigns it. Every view update uses a safe call, so
     * while it is null those updates are skipped but the config still changes.
     */
    private var view: XPanelSmartView? = null

    override fun getLayoutIdForType(widgetType: String): Int {
        // The same layout is returned for every type code.
        return R.layout.view_widget_xpanel_smart_42_1
    }

    override fun onContextReady(context: Context) {
        view = getRootView().findViewById(R.id.smartView)
        // clearSelection and finishEditing push the stored avatar and text into the view, so they
        // must come after the lookup above.
        clearSelection()
        finishEditing()
        applyColor(config.textColor)
        setBackgroundChoice(config.backgroundColor)
        setRowCount(config.alpha)
        val deviceStatus = NewAppWidgetManager.getDeviceStatus()
        view?.setBattery(deviceStatus.gridColumns)
    }

    override fun getWidgetTypeCode(): String {
        return GsonUtils.toJson(config)
    }

    override fun getCustomAvatars(): ArrayList<CustomAvatarBean> {
        // Two leading entries with itemType -1 and 0, then one itemType 1 entry per
        // CustomAvatarEnum value in declaration order; with n enum values the list holds n + 2
        // items.
        val avatars: Array<CustomAvatarBean> = arrayOf(
            CustomAvatarBean(itemType = -1),
            CustomAvatarBean(itemType = 0)
        )
        val list = ArrayList(avatars.asList())
        for (item in CustomAvatarEnum.values()) {
            list.add(CustomAvatarBean(resName = item.resName, resId = item.resId, itemType = 1))
        }
        return list
    }

    override fun getEditConfigs(): List<EditConfig> {
        // Avatar and text entries are the config's own objects; the remaining three wrap the
        // current values.
        return listOf(
            config.avatar,
            config.text,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor),
        )
    }

    override fun applyColor(choose: ColorBean) {
        super.applyColor(choose)
        config.textColor = choose
        // With a disabled choice, the view shows the default config's text color, while the config
        // still stores the disabled choice itself.
        val default = XPanelSmartConfig.createDefault()
        if (choose.disable) {
            view?.setTextColor(default.textColor.color)
        } else {
            view?.setTextColor(choose.color)
        }
    }

    override fun setBackgroundChoice(backgroundColorChoose: BackgroundColorChoose) {
        super.setBackgroundChoice(backgroundColorChoose)
        config.backgroundColor = backgroundColorChoose
        // The background image is looked up on each call rather than cached.
        val bg = getRootView().findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        val defaultConfig = XPanelSmartConfig.createDefault()
        // The trailing lambda sets the default config's background resource on the same image;
        // when it runs is decided by BackgroundColorApplier.
        BackgroundColorApplier.applyBackground(getRootView().context, bg, config.backgroundColor) {
            bg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }

    override fun setRowCount(rowCount: Int) {
        super.setRowCount(rowCount)
        // Stored as alpha and applied to the same background image that setBackgroundChoice draws
        // into.
        config.alpha = rowCount
        val bgImg = getRootView().findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        AlphaApplier.applyAlpha(bgImg, config.alpha)
    }

    /**
     * Lets a caller swap or detach the view; passing null turns later view updates into no-ops.
     */
    fun setView(view: XPanelSmartView?) {
        this.view = view
    }

    fun getSmartView(): XPanelSmartView? {
        return view
    }

    override fun clearSelection() {
        super.clearSelection()
        val customAvatarBean = config.avatar.customAvatarBean
        view?.setAvatar(customAvatarBean)
    }

    override fun onPause() {
        super.onPause()
        // Checked in order: a Default avatar name wins before itemType is looked at. itemType -1
        // and 0 each take their own label, and everything else, such as enum entries with itemType
        // 1, takes the last one.
        val area = if (config.avatar.customAvatarBean.resName == CustomAvatarEnum.Default.resName) {
            StringCrypto.decrypt("")
        } else if (config.avatar.customAvatarBean.itemType == -1) {
            StringCrypto.decrypt("")
        } else if (config.avatar.customAvatarBean.itemType == 0) {
            StringCrypto.decrypt("")
        } else {
            StringCrypto.decrypt("")
        }
        val text = config.text.text
        val eventName = StringCrypto.decrypt("")
        // Empty string when there is no detail screen state or the weakly held activity is gone.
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
                category = area,
                source = trackContent,
                content = text,
                widgetCode = typeCode
            )
        )
    }

    override fun finishEditing() {
        super.finishEditing()
        // Shows the config's current text, so the view matches what getWidgetTypeCode would
        // serialize.
        view?.setText(config.text.text)
    }
}
