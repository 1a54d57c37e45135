/*
 * Draws the creativity record widget by inflating an ordinary view, tinting and fading its
 * background from the saved config (or the widget type's default), and capturing it as a rounded
 * bitmap sized to the widget. That bitmap and three fixed record images are set on a RemoteViews,
 * which is then nested inside an animation container layout before the whole tree is pushed to the
 * widget. A tap on the root view fires the base class's pending intent for this widget id.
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

class CreativityRecordAdapter(
    appWidgetId: Int,
    widgetInfo: WidgetInfo
) : WidgetAdapter(appWidgetId, widgetInfo, false) {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        entity: WidgetEntity,
        data: WidgetInfo
    ) {
        val viewLayout = R.layout.view_widget_creativity_record_22_1
        // The view is inflated without a parent because it is only drawn into a bitmap, never
        // attached to a window.
        val view = LayoutInflater.from(context).inflate(viewLayout, null)

        view.findViewById<ImageView?>(R.id.ivFanBase)?.setImageResource(R.mipmap.img_widget_creativity_record1_22_4)

        // Fall back to the default config of this widget type when none is saved
        var config = data.getConfig(CreativityConfig::class.java)
        if (config == null) {
            config = CreativityConfig.fromWidgetCode(data.code)
        }

        // This is always the type's default config, even when a saved one exists; its background
        // resource is what the fallback lambda below draws.
        val widgetConfig = CreativityConfig.fromWidgetCode(data.code)
        val ivBg = view.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
        BackgroundColorApplier.apply(context, ivBg, config.backgroundColor) {
            ivBg.setImageResource(widgetConfig.backgroundColor.resId)
        }
        AlphaApplier.apply(ivBg, config.alpha)

        // The first two entries become the bitmap's dimensions, so the captured view matches the
        // space the widget occupies.
        val widgetSize = ImageWidgetHelper.resolveWidgetSize(context, data)
        val bitmap = ImageWidgetHelper.getRoundedViewBitmap(
            view,
            widgetSize[0],
            widgetSize[1]
        )
        val views = createRemoteViews(context, R.layout.layout_widget_creativity_record_22_1)
        views.setImageViewBitmap(com.prirara.mfmmbz.R.id.bg, bitmap)
        views.setImageViewResource(R.id.ivRecordBase, R.mipmap.img_widget_creativity_record1_22_2)
        views.setImageViewResource(R.id.ivRecord, R.mipmap.img_widget_creativity_record1_22_3)
        views.setImageViewResource(R.id.ivRecordLayer, R.mipmap.img_widget_creativity_record1_22_4)

        val pendingIntent = createPendingIntent(context, appWidgetId)
        views.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, pendingIntent)

        val parentView = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        // Clearing first guarantees the container holds only the record views added next.
        parentView.removeAllViews(R.id.flAnimationContainer)
        parentView.addView(R.id.flAnimationContainer, views)

        // The container, not the record views, is the root that replaces the widget's whole
        // content.
        appWidgetManager.updateAppWidget(appWidgetId, parentView)
    }
}
