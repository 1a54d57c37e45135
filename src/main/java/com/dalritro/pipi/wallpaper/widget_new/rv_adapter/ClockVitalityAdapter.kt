/*
 * Renders the vitality clock widget into RemoteViews on each update. The user's clock config is
 * merged with the default for this widget code. The _42 layout is chosen when the type code
 * matches Clock_Vitality_42, and the _22 layout otherwise. The clock texts are coloured, a weekday
 * image is looked up by name, and a decoded format string goes to the second clock. The background
 * is drawn on an off-screen view, rendered to a rounded bitmap and pushed with the rest through
 * AppWidgetManager.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.appcompat.widget.AppCompatImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import java.util.Calendar
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo

class ClockVitalityAdapter(appWidgetId: Int, widgetInfo: WidgetInfo) :
    WidgetAdapter(appWidgetId, widgetInfo, false) {

    /**
     * Builds a fresh RemoteViews on each call and replaces the widget's view with it via
     * updateAppWidget, so anything not set here again is not shown after the update.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widget: WidgetEntity,
        data: WidgetInfo
    ) {
        // 优先读取用户自定义配置，缺失则用默认配置补齐
        val config = data.getConfig(ClockCustomConfig::class.java)
            ?: ClockCustomConfig.fromWidgetCode(data.code)
        // 获取默认配置
        val defaultConfig = ClockCustomConfig.fromWidgetCode(data.code)
        // 加载组件布局
        val rv: RemoteViews = createRemoteViews(
            context, if (data.typeCode == WidgetType.Clock_Vitality_42.code)
                R.layout.layout_widget_clock_vitality_42_1 else R.layout.layout_widget_clock_vitality_22_1
        )

        // A disabled user text colour falls back to the default config's colour; only the resolved
        // colour int is used.
        val textColor =
            (if (config.textColor.disable) defaultConfig.textColor else config.textColor).color
        rv.setTextColor(R.id.textClock1, textColor)
        rv.setTextColor(R.id.textClock2, textColor)
        rv.setTextColor(R.id.textClock3, textColor)
        if (data.typeCode == WidgetType.Clock_Vitality_22.code) {
            rv.setTextColor(R.id.textClock3, textColor)
        }

        // 设置星期
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and that number is appended to a
        // decoded name prefix to find a resource by name.
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        val dayResId = context.resources.getIdentifier("${StringCrypto.decode("")}$day", StringCrypto.decode(""), context.packageName)
        // getIdentifier returns 0 when no resource has that name, so the weekday image is left as
        // the layout defines it.
        if (dayResId != 0) {
            rv.setImageViewResource(R.id.ivWeekDay, dayResId)
        }

        // 设置时钟格式
        val formatString = when (data.code == WidgetType.Clock_Vitality_22.code) {
            // In each branch the 24-hour flag picks one of two encoded strings; the chosen one is
            // decoded once, after the when.
            true -> if (config.is24HourFormat) "" else ""
            else -> if (config.is24HourFormat) "" else ""
        }.let { StringCrypto.decode(it) }

        rv.setCharSequence(R.id.textClock2, StringCrypto.decode(""), formatString)
        rv.setCharSequence(R.id.textClock2, StringCrypto.decode(""), formatString)

        // 应用背景（颜色 + alpha）
        val layoutParams = ImageWidgetHelper.createWidgetLayoutParams(context, data)
        // RemoteViews cannot carry a live view, so this ImageView, sized by the widget layout
        // params, is only drawn off-screen and turned into a bitmap below.
        val bgView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setLayoutParams(layoutParams)
        }
        // The lambda is the fallback path and loads the default config's background resource
        // instead of the user colour.
        BackgroundColorApplier.apply(context, bgView, config.backgroundColor) {
            bgView.setImageResource(defaultConfig.backgroundColor.resId)
        }
        // The user alpha is passed as opacity to the renderer rather than set on bgView, and the
        // bitmap takes the layout params' width and height.
        val bitmap = ImageWidgetHelper.getRoundedViewBitmap(
            view = bgView,
            width = layoutParams.width,
            height = layoutParams.height,
            opacity = config.alpha
        )
        rv.setImageViewBitmap(com.prirara.mfmmbz.R.id.ivBg, bitmap)
        // A tap on the root view fires the intent createPendingIntent builds for this widget id.
        rv.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, createPendingIntent(context, appWidgetId))
        appWidgetManager.updateAppWidget(appWidgetId, rv)

    }
}
