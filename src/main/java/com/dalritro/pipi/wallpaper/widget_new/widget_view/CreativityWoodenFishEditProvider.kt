/*
 * Preview and editing bridge for the wooden-fish widgets. It picks one of four preview layouts by
 * type code, and the edit callbacks pass values to a WoodenFishPreview. The colour callbacks also
 * write the value into config, which getWidgetTypeCode serializes. Several calls give the preview
 * a fresh default built from widgetSettings.code alongside the edited value. onPause reports the
 * chosen effect, sound and auto-click mode as a tracking event.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish.WoodenFishPreview
import unnamed.BaseWidgetPresenter
import unnamed.EditListener
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WidgetInfo

// 木鱼小组件编辑预览
class CreativityWoodenFishEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {

    // ---------- 懒加载代理 ----------
    private val config by lazy {
        // Saved settings come first, otherwise a default for this widget code; the colour setters
        // mutate this instance.
        widgetSettings.getConfig(WoodenFishConfig::class.java) ?: WoodenFishConfig.forWidgetType(widgetSettings.code)
    }
    private val woodenFishPreview by lazy {
        // Looked up once, on first use, so rootView must already hold the inflated layout.
        rootView.findViewById<WoodenFishPreview>(R.id.woodenFishPreview)
    }

    override fun getWidgetTypeCode(): String = GsonUtils.toJson(config)

    override fun getLayoutIdForType(type: String): Int {
        // Only three codes have their own layout; any other code, unknown ones included, gets the
        // 22 wooden-fish preview.
        return when (type) {
            WidgetType.Creativity_WoodenFish2_22.code -> R.layout.view_widget_woodenfish2_preview_22
            WidgetType.Creativity_WoodenFish2_42.code -> R.layout.view_widget_woodenfish2_preview_42
            WidgetType.Creativity_WoodenFish_42.code -> R.layout.view_widget_woodenfish_preview_42
            else ->R.layout.view_widget_woodenfish_preview_22
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        // Background and text colour are wrapped in new EditConfig objects on each call; the other
        // four come straight from config.
        return listOf(
            config.clickText,
            config.specialEffects,
            config.sound,
            config.autoClick,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun applyConfig(listener: EditListener) {
    }

    override fun onContextReady(context: Context) {
        val srcConfig = WoodenFishConfig.forWidgetType(widgetSettings.code)
        woodenFishPreview.applyConfig(config,srcConfig)
    }

    override fun onPause() {
        val  event=StringCrypto.decrypt("")
        val code=StringCrypto.decrypt("")
        val codeId=StringCrypto.decrypt("")
        val type=StringCrypto.decrypt("")

        val config=config
        val prop = config.specialEffects.effectName
        val voice = config.sound.soundName
        val isAuto = config.autoClick.auto
        val autoRead = StringCrypto.decrypt(if (isAuto) "" else "")
        val currentState = WidgetDetailAct.currentState
        // The activity is held weakly; with no state or a collected activity, fromPage becomes an
        // empty string.
        val currentAct = currentState?.weakAct?.get()
        val codeOf=(currentAct?.let {
            it.getTipText()
        } ?:""   )
        EventTracker.track(
            event = event,
            properties = EventTracker.buildEvent(
                code = code,
                codeId = codeId,
                type = type,
                prop = prop,
                voice = voice,
                autoRead = autoRead,
                fromPage = codeOf,
                widgetCodeId  = widgetSettings.json
            )
        )
    }

    // ---------- 事件回调 ----------
    override fun setTitle(title: String) {
        // The title is passed to the preview as the sound to select; config is left unchanged.
        woodenFishPreview.selectSound(title)
    }

    override fun setShowBorder(show: Boolean) {
         // The preview's auto tapping follows config.autoClick.auto; show is not read.
         woodenFishPreview.setAutoTapping(config.autoClick.auto)
    }

    override fun applyColor(colorBean: ColorBean) {
        // Stored before the preview update, so getWidgetTypeCode includes the new colour.
        config.textColor=colorBean
        val srcConfig = WoodenFishConfig.forWidgetType(widgetSettings.code)
        woodenFishPreview.applyTextColors(colorBean,srcConfig.textColor)
     }

    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        config.backgroundColor=choose
        val srcConfig = WoodenFishConfig.forWidgetType(widgetSettings.code)
        woodenFishPreview.applyBackground(choose,srcConfig.backgroundColor)
    }
    override fun setRowCount(count: Int) {
    }
    /**
     * Pushes config's click text to the preview once editing ends.
     */
    override fun finishEditing() {
        // 更新预览
        woodenFishPreview.setText( config.clickText.text)
     }
}
