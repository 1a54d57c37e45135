/*
 * Backs the edit preview for the fan creativity widgets. The saved CreativityConfig is parsed on
 * first use, or built from the widget code when parsing returns null. Each edit changes that one
 * object, and getWidgetTypeCode returns it as JSON. onContextReady picks the three fan images by
 * type code, then replays the stored background and alpha through setBackgroundChoice and
 * setRowCount so the preview opens in its saved state. onResume restarts the layout animation of
 * the fan frame.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.StringCrypto
import unnamed.WidgetInfo

class CreativityFanEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {

    // 使用 lazy 代理加载配置
    private val configLazy = lazy {
        // Evaluated once, on the first read of lazyConfig; a null from parseConfig falls back to
        // the type's defaults, so the setters always have an object to change.
        widgetSettings.parseConfig(CreativityConfig::class.java)
            ?: CreativityConfig.fromWidgetCode(widgetSettings.code)
    }
    // 按类型生成的默认配置
    private val config: CreativityConfig = CreativityConfig.fromWidgetCode(widgetSettings.code)
    // 访问 configLazy 的属性
    private val lazyConfig get() = configLazy.value

    /**
     * Returns the live config as JSON, so it carries every change made by setBackgroundChoice and
     * setRowCount.
     */
    override fun getWidgetTypeCode(): String = GsonUtils.toJson(lazyConfig)

    override fun setRowCount(rows: Int) {
        // The rows value is used as the background alpha: it is stored first, then applied to the
        // ivBg image.
        lazyConfig.alpha = rows
        rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg).also { AlphaApplier.applyAlpha(it, rows) }
    }

    override fun getDefaultTitle(): String = StringCrypto.decrypt("")

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.BackgroundColor(lazyConfig.backgroundColor),
        EditConfig.Alpha(lazyConfig.alpha)
    )

    override fun onContextReady(context: Context) {
        val fan1 = rootView.findViewById<ImageView>(R.id.ivFanBase)
        val fan2 = rootView.findViewById<ImageView>(R.id.ivFan)
        val fan3 = rootView.findViewById<ImageView>(R.id.ivFanLayer)
        val type = widgetSettings.getTypeCode()
        // Any code other than Fan3_22 or Fan2_22 lands in else and gets the fan1 images.
        when ( type) {
            WidgetType.Creativity_Fan3_22.code -> {
                fan1.setImageResource(R.mipmap.img_widget_creativity_fan3_22_4)
                fan2.setImageResource(R.mipmap.img_widget_creativity_fan3_22_3)
                fan3.setImageResource(R.mipmap.img_widget_creativity_fan3_22_2)
            }
            WidgetType.Creativity_Fan2_22.code -> {
                fan1.setImageResource(R.mipmap.img_widget_creativity_fan2_22_4)
                fan2.setImageResource(R.mipmap.img_widget_creativity_fan2_22_3)
                fan3.setImageResource(R.mipmap.img_widget_creativity_fan2_22_2)
            }

            else -> {
                fan1.setImageResource(R.mipmap.img_widget_creativity_fan1_22_4)
                fan2.setImageResource(R.mipmap.img_widget_creativity_fan1_22_3)
                fan3.setImageResource(R.mipmap.img_widget_creativity_fan1_22_2)
            }
        }
        // 初始化背景颜色
        setBackgroundChoice(lazyConfig.backgroundColor)

        // 初始化背景透明度
        setRowCount(lazyConfig.alpha)
    }

    override fun getLayoutIdForType( type: String): Int {
        // Only Fan3_22 gets the second layout; every other code, Fan2_22 included, uses the first,
        // and onContextReady looks up the three fan views in both.
        return when ( type) {
            WidgetType.Creativity_Fan3_22.code -> R.layout.layout_widget_creativity_fan_22_2_preview
            else -> R.layout.layout_widget_creativity_fan_22_1_preview
        }
    }

    override fun setBackgroundChoice(choice: BackgroundColorChoose) {
        // 更新背景choice
        lazyConfig.backgroundColor = choice
        // 更新背景图片
        val background = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
        BackgroundColorApplier.applyBackground(
            rootView.context,
            background,
            choice
        ) {
            // This lambda sets the background from config, the per-type default, rather than from
            // the choice just stored.
            background.setImageResource(config.backgroundColor.resId)
        }
    }

    override fun onResume() {
        // The ?. makes this a no-op when the layout has no fanFrameLayout.
        rootView.findViewById<FrameLayout>(R.id.fanFrameLayout)?.scheduleLayoutAnimation()
    }
}
