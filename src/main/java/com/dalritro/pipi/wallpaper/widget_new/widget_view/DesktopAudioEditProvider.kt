/*
 * Drives the edit screen for a desktop audio widget. A lazily loaded DesktopAudioConfig is the
 * shared state. Each edit override changes one field of it and then has DesktopAudioViewLogic
 * redraw only that part of the root view. onContextReady applies the avatar, background, text
 * colour and alpha in one pass. The config doubles as the JSON type code, and on pause its audio,
 * avatar and text settings are reported to EventTracker.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DesktopAudioViewLogic
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

/**
 * 桌面音频组件编辑界面Provider
 */
class DesktopAudioEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {

    /**
     * A single instance serves every redraw call made by this presenter.
     */
    private val viewLogic = DesktopAudioViewLogic()

    /**
     * 获取桌面音频配置
     */
    private val config: DesktopAudioConfig by lazy {
        // If no saved config can be read, the defaults for this widget's code are used, so config
        // is never null. It is built on first access and then reused, so later edits accumulate on
        // the same object.
        getWidgetSettings().getConfig(DesktopAudioConfig::class.java)
            ?: DesktopAudioConfig.forWidgetCode(getWidgetSettings().code)
    }
    
    /**
     * 将当前配置序列化为JSON
     */
    override fun getWidgetTypeCode(): String = GsonUtils.toJson(config)
    
    /**
     * 应用颜色到组件
     */
    override fun applyColor(colorBean: ColorBean) {
        config.textColor = colorBean
        viewLogic.updateTextColor(getRootView(), getRootView().context, config)
    }
    
    /**
     * 设置透明度
     */
    override fun setRowCount(count: Int) {
        // The incoming count is stored as the background alpha, and only the alpha is redrawn.
        config.alpha = count
        viewLogic.updateBackgroundAlpha(getRootView(), getRootView().context, config)
    }
    
    /**
     * 根据当前配置刷新头像
     */
    override fun resetAll() {
        viewLogic.updateAvatar(getRootView(), config)
    }
    
    /**
     * 获取编辑配置列表
     */
    override fun getEditConfigs(): List<EditConfig> {
        // The audio settings come first, followed by background colour, alpha and text colour,
        // each wrapping the config's current value.
        return listOf(
            config.desktopAudio,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor)
        )
    }
    
    /**
     * 使用当前配置初始化视图
     */
    override fun onContextReady(context: Context) {
        // A fresh default config for the same code is built here so that updateBackground receives
        // both the defaults and the edited config.
        val originalConfig = DesktopAudioConfig.forWidgetCode(getWidgetSettings().code)
        
        // 使用视图逻辑初始化
        viewLogic.updateAvatar(getRootView(), config)
        viewLogic.updateBackground(getRootView(), context, config, originalConfig)
        viewLogic.updateTextColor(getRootView(), context, config)
        viewLogic.updateBackgroundAlpha(getRootView(), context, config)
    }
    
    /**
     * 获取布局ID
     * @param widgetTypeCode 组件类型代码
     * @return 布局资源ID
     */
    override fun getLayoutIdForType(widgetTypeCode: String): Int {
        // Only the 42 type code selects the wide layout; any other code, including an unknown one,
        // gets the 22 layout.
        return if (widgetTypeCode == WidgetType.Creativity_DesktopAudio_42.code) {
            // 42格式布局
            R.layout.view_widget_desktop_audio_42_1
        } else {
            // 22格式布局
            R.layout.view_widget_desktop_audio_22_1
        }
    }
    
    /**
     * 上报统计事件
     */
    override fun onPause() {
        super.onPause()
        
        val audioConfig = config.desktopAudio
        // A local voice is reported under a fixed label; otherwise the voice name is used, or an
        // empty string when it is null.
        val voiceType = if (audioConfig.voice.localVoice) StringCrypto.decrypt("") else audioConfig.voice.voiceName ?: ""
        // itemType -1, 0 and 1 each map to their own label, and any other value maps to a shared
        // fallback.
        val animationName = when (audioConfig.avatar.itemType) {
            -1 -> StringCrypto.decrypt("")
            0 -> StringCrypto.decrypt("")
            1 -> StringCrypto.decrypt("")
            else -> StringCrypto.decrypt("")
        }
        val componentText = "${audioConfig.componentText}${StringCrypto.decrypt("")}${audioConfig.messageText}"
        // The tip text is read only while the current detail activity's weak reference still
        // holds; otherwise the function name is empty.
        val activityName = WidgetDetailAct.currentState?.weakAct?.get()?.let { it.getTipText() }
            ?: ""
        
        // Besides the audio details, the event carries the full settings JSON.
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildEvent(
                itemId = StringCrypto.decrypt(""),
                itemTheme = StringCrypto.decrypt(""),
                itemType = StringCrypto.decrypt(""),
                itemName = StringCrypto.decrypt(""),
                voiceName = voiceType,
                animationName = animationName,
                functionName = activityName,
                itemDetailInfo = componentText,
                data = getWidgetSettings().getSettingsJson()
            )
        )
    }

    /**
     * 设置背景选择
     */
    override fun setBackgroundChoice(choice: BackgroundColorChoose) {
        config.backgroundColor = choice
        // The defaults are rebuilt on every background change rather than cached.
        val originalConfig = DesktopAudioConfig.forWidgetCode(getWidgetSettings().code)
        viewLogic.updateBackground(getRootView(), getRootView().context, config, originalConfig)
    }
}
