/*
 * Edit-time preview for a record-style creativity widget. It inflates one fixed layout, stacks
 * three record images and lets the editor change the background colour and alpha. Both setters
 * write into lazyConfig and then redraw ivBg, so getWidgetTypeCode serializes what the preview
 * shows.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.StringCrypto
import unnamed.WidgetInfo

class CreativityRecordEditProvider(widgetInfo: WidgetInfo) : BaseWidgetPresenter(widgetInfo) {
    // 初始配置
    private val config: CreativityConfig = CreativityConfig.fromWidgetCode(widgetSettings.code)

    // 当前配置
    private val lazyConfig: CreativityConfig by lazy {
        // Saved settings come first; without them the same default as config is built. Edits
        // mutate this object in place.
        widgetSettings.getConfig(CreativityConfig::class.java)
            ?: CreativityConfig.fromWidgetCode(widgetSettings.code)
    }

    override fun setRowCount(count: Int) {
        // This row-count hook carries alpha for this widget.
        lazyConfig.alpha = count
        val ivBg: ImageView = rootView.findViewById(com.prirara.mfmmbz.R.id.ivBg)

        AlphaApplier.applyAlpha(ivBg, count)
    }

    override fun getDefaultTitle(): String {
        return StringCrypto.decrypt("")
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.BackgroundColor(lazyConfig.backgroundColor),
            EditConfig.Alpha(lazyConfig.alpha)
        )
    }

    override fun onContextReady(context: Context) {
        val ivRecordBase = rootView.findViewById<ImageView>(R.id.ivRecordBase)
        val ivRecord = rootView.findViewById<ImageView>(R.id.ivRecord)
        val ivRecordLayer = rootView.findViewById<ImageView>(R.id.ivRecordLayer)
        ivRecordBase.setImageResource(R.mipmap.img_widget_creativity_record1_22_2)
        ivRecord.setImageResource(R.mipmap.img_widget_creativity_record1_22_3)
        ivRecordLayer.setImageResource(R.mipmap.img_widget_creativity_record1_22_4)
       // 使用懒加载的配置初始化UI
        setBackgroundChoice(lazyConfig.backgroundColor) // 显式调用（触发视图更新）
        // Both calls also write back into lazyConfig the values it already holds.
        setRowCount(lazyConfig.alpha)
    }
    override fun setBackgroundChoice(choose: BackgroundColorChoose) {
        lazyConfig.backgroundColor = choose
        val previewImageView=rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
        BackgroundColorApplier.applyBackground(
            context = rootView.context,
            view = previewImageView,
            choose = choose,
            fallback = { previewImageView.setImageResource(config.backgroundColor.resId) }
        )
    }

    override fun onResume() {
        // The safe call skips the animation when the layout has no fanFrameLayout.
        rootView.findViewById<FrameLayout>(R.id.fanFrameLayout)?.scheduleLayoutAnimation()
    }

    override fun getLayoutIdForType(type: String): Int {
        // The type is ignored: every variant gets the same layout.
        return R.layout.layout_widget_creativity_record_22_1_preview
    }

    override fun getWidgetTypeCode(): String {
        // Returns the edited config; the first call here may trigger the lazy load.
        return GsonUtils.toJson(lazyConfig)
    }
}
