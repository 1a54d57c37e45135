/*
 * Renders the Kulomi clock widget in a single pass inside onUpdate. It picks the 42 or 22 layout
 * from the widget code, applies the configured or default text colour and sets the clock format
 * pattern on textClock1. It then draws a rounded background bitmap and registers a click intent
 * before updating the widget. It keeps no context and subscribes to no events, so it redraws only
 * when onUpdate is called.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig

import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo

class ClockKulomiAdapter(appWidgetId: Int, widgetInfo: WidgetInfo): WidgetAdapter(appWidgetId, widgetInfo, false) {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, entity: WidgetEntity, data: WidgetInfo) {
        // Config is read from the data parameter here, not from the adapter's data property.
        val config = data.getConfig(ClockCustomConfig::class.java)
            ?: ClockCustomConfig.fromWidgetCode(data.code)

        val defaultConfig = ClockCustomConfig.fromWidgetCode(data.code)

        // Any code other than Clock_Kulomi_42 falls through to the 22 layout.
        val layoutId = if (data.code == WidgetType.Clock_Kulomi_42.code) {
            R.layout.layout_widget_clock_kulomi_42_1
        } else {
            R.layout.layout_widget_clock_kulomi_22_1
        }

        val remoteViews = createRemoteViews(context, layoutId)

        val textColor = (if (config.textColor.disable) defaultConfig.textColor else config.textColor).color

        remoteViews.setTextColor(R.id.textClock1, textColor)
        remoteViews.setTextColor(R.id.text1, textColor)
        remoteViews.setTextColor(R.id.text2, textColor)
        // Only the 42 layout colours these three extra views; the other layout skips them.
        if (data.code == WidgetType.Clock_Kulomi_42.code) {
            remoteViews.setTextColor(R.id.textClock2, textColor)
            remoteViews.setTextColor(R.id.textClock3, textColor)
            remoteViews.setTextColor(R.id.text3, textColor)
        }

        // The 24-hour flag selects which encoded pattern is decoded; the same pattern is passed to
        // both setters below.
        val format = StringCrypto.decode(if (config.is24HourFormat) "" else "")

        // Hands the pattern to the text clock through a setter whose name is decoded at runtime.
        remoteViews.setCharSequence(R.id.textClock1, StringCrypto.decode(""), format)
        remoteViews.setCharSequence(R.id.textClock1, StringCrypto.decode(""), format)

        val helper = ImageWidgetHelper
        val paramsSmall = helper.createWidgetLayoutParams(context, data)
        val drawableView = AppCompatImageView(context)
        drawableView.scaleType = ImageView.ScaleType.FIT_XY

        drawableView.layoutParams = paramsSmall
        // If the lambda runs, it shows the default background resource in place of the configured
        // colour.
        BackgroundColorApplier.applyBackground(context, drawableView, config.backgroundColor){
            drawableView.setImageResource(defaultConfig.backgroundColor.resId)
        }
        // 将背景视图渲染为位图后设置到小组件
        remoteViews.setImageViewBitmap(
            com.prirara.mfmmbz.R.id.ivBg,
            helper.getRoundedViewBitmap(
                drawableView,
                paramsSmall.width,
                paramsSmall.height,
                opacity = config.alpha
            )
        )

        remoteViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, createPendingIntent(context, appWidgetId))

        // Uses the manager passed in rather than looking one up.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
