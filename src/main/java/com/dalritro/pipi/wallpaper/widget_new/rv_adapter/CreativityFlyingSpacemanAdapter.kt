/*
 * Renders the flying spaceman widget by inflating a shared off-screen template. The configured
 * background colour and alpha are applied to its bg view, with the default config's resource as
 * the fallback. The template is then cropped to a bitmap for the widget. The bitmap and a click
 * intent go onto the spaceman layout's RemoteViews, which is pushed to AppWidgetManager. Only the
 * background comes from config here.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo

class CreativityFlyingSpacemanAdapter(appWidgetId: Int, widgetInfo: WidgetInfo) :
    WidgetAdapter(appWidgetId, widgetInfo, false) {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widget: WidgetEntity,
        data: WidgetInfo
    ) {
        val layoutRoot = LayoutInflater.from(context)
            .inflate(R.layout.layout_widget_custom_remote_temple_22, null)
        // A missing saved config falls back to the default for this code. The default is always
        // built again, since only it supplies the fallback background resource.
        val config = data.getConfig(CreativityConfig::class.java)
            ?: CreativityConfig.fromWidgetCode(data.code)
        val defaultConfig = CreativityConfig.fromWidgetCode(data.code)
        val bgView: ImageView = layoutRoot.findViewById(com.prirara.mfmmbz.R.id.bg)
        BackgroundColorApplier.apply(context, bgView, config.backgroundColor) {
            bgView.setImageResource(defaultConfig.backgroundColor.resId)
        }
        AlphaApplier.apply(bgView, config.alpha)
        val rv = createRemoteViews(context, R.layout.layout_widget_creativity_flying_spaceman_22_1)
        // The template is rendered only after colour and alpha were applied, so both appear in the
        // bitmap.
        rv.setImageViewBitmap(com.prirara.mfmmbz.R.id.bg, ImageWidgetHelper.getCroppedViewBitmap(layoutRoot, data))
        rv.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, createPendingIntent(context, appWidgetId))
        appWidgetManager.updateAppWidget(appWidgetId, rv)
    }
}
