package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CalendarCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.BaseWidgetPresenter
import unnamed.ImageWidgetHelper
import unnamed.TextColorApplier
import unnamed.WidgetInfo

/**
 * 常规日历小组件编辑：背景色、透明度、文字颜色
 */
class CalendarRegularEditProvider(d: WidgetInfo) : BaseWidgetPresenter(d) {

    private val configLazy: Lazy<CalendarCustomConfig> = lazy {
        widgetSettings.getConfig(CalendarCustomConfig::class.java) ?:
        CalendarCustomConfig.fromJson(d.group)
    }
    private val customConfig: CalendarCustomConfig = CalendarCustomConfig.fromJson(d.group)

    private val textViews = mutableListOf<TextView>()

    private val lazyConfig: CalendarCustomConfig get() = configLazy.value

    override val widgetTypeCode: String
        get() = GsonUtils.toJson(lazyConfig)

    override fun getLayoutIdForType(type: String): Int {
        return if (widgetSettings.code == WidgetType.Calendar_Regular_2.code) {
            R.layout.layout_widget_cute_clouds_22
        } else if (widgetSettings.code == WidgetType.Calendar_Regular_1.code) {
            R.layout.layout_widget_non_mainstream_red_22
        } else {
            R.layout.layout_widget_cute_clouds_22
        }
    }

    override fun onContextReady(context: Context) {
        textViews.clear()

        ImageWidgetHelper.collectTextViews(rootView, textViews)
        setBackgroundChoice(lazyConfig.backgroundColor)
        applyColor(lazyConfig.textColor)
        setRowCount(lazyConfig.alpha)

        val text = ImageWidgetHelper.getWeekdayName()
        rootView.findViewById<TextView>(R.id.textClock2).text = text
        rootView.findViewById<TextView>(R.id.textClock4).text = MyAppWidgetHelper.getChineseDate()

    }

    override fun applyColor(color: ColorBean) {
        lazyConfig.textColor = color
        textViews.forEach {
            TextColorApplier.applyTextColor(
                view = it,
                colorBean = color,
                fallbackColor = { it.setTextColor(customConfig.textColor.color) }
            )
        }
    }

    override fun setRowCount(rowCount: Int) {
        super.setRowCount(rowCount)
        lazyConfig.alpha = rowCount
        val view = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
        view?.let { AlphaApplier.applyAlpha(it, rowCount) }
    }

    override val editConfigs: List<EditConfig>
        get() = listOf(
            EditConfig.BackgroundColor(lazyConfig.backgroundColor),
            EditConfig.Alpha(lazyConfig.alpha),
            EditConfig.TextColor(lazyConfig.textColor),
        )

    override fun setBackgroundChoice(color: BackgroundColorChoose) {
        lazyConfig.backgroundColor = color
        val context = rootView.context
        val ivBg = rootView.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg) ?: return
        BackgroundColorApplier.applyBackground(
            context, imageView = ivBg, backgroundColorChoose = color,
            fallbackResource = {
                ivBg.setImageResource(customConfig.backgroundColor.resId)
            },
        )
    }
}
