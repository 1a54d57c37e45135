/*
 * Backs the edit preview for the flying spaceman creativity widget, using one layout for every
 * type. A CreativityConfig is parsed from the widget settings, or built from the widget code if
 * that parse returns null, and is kept as the single editable state. getEditConfigs exposes its
 * background and alpha, the two setters change it and redraw the bg image, and getWidgetTypeCode
 * returns it as JSON. onContextReady redraws both values from the config.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.WidgetInfo

class CreativityFlyingSpacemanEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {

    // 使用 lazy 代理加载配置
    private val configLazy = lazy {
        widgetSettings.parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.fromWidgetCode(widgetSettings.code)
    }
    // 按类型生成的默认配置
    private val config: CreativityConfig = CreativityConfig.fromWidgetCode(widgetSettings.code)
    // 访问 configLazy 的属性
    private val lazyConfig get() = configLazy.value

    /**
     * Serialized after edits, so the JSON holds whatever the setters last stored.
     */
    override fun getWidgetTypeCode(): String = GsonUtils.toJson(lazyConfig)

    override fun setRowCount(rows: Int) {
        lazyConfig.alpha = rows
        rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg).also { AlphaApplier.applyAlpha(it, rows) }
    }

    /**
     * Both entries read the lazily loaded config, which loads it here if nothing else has.
     */
    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.BackgroundColor(lazyConfig.backgroundColor),
        EditConfig.Alpha(lazyConfig.alpha)
    )

    override fun onContextReady(context: Context) {
        // 初始化背景颜色
        setBackgroundChoice(lazyConfig.backgroundColor)

        // 初始化背景透明度
        setRowCount(lazyConfig.alpha)
    }

    override fun getLayoutIdForType( type: String): Int {
        return R.layout.layout_widget_creativity_flying_spaceman_22_1
    }

    override fun setBackgroundChoice(choice: BackgroundColorChoose) {
        // 更新背景choice
        lazyConfig.backgroundColor = choice
        // 更新背景图片
        val background = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
        BackgroundColorApplier.applyBackground(
            rootView.context,
            background,
            choice
        ) {
            // Resets the image to the default config's background resource, independent of choice.
            background.setImageResource(config.backgroundColor.resId)
        }
    }
}
