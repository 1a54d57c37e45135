/*
 * Renders an app widget by inflating an ordinary layout off-screen, filling it from the widget's
 * saved XPanelSmartConfig and the shared device status, turning it into a bitmap and pushing that
 * bitmap into a RemoteViews template. onUpdate stores the Context and triggers the first render.
 * Later, main-thread EventBus messages re-render whenever a listed change key matches one of the
 * watched keys. Both paths go through refreshWidget, which does nothing until onUpdate has
 * supplied a Context.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelSmartConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.XPanelSmartView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.WidgetAdapter
import unnamed.ImageWidgetHelper
import unnamed.ChangeListHolder
import unnamed.WidgetInfo
import unnamed.WidgetEntity

class XPanelSmartAdapter(
    appWidgetId: Int,
    config: WidgetInfo,
) : WidgetAdapter(appWidgetId, config) {

    /**
     * Kept from onUpdate so that event-driven refreshes, which carry no Context, can still render;
     * it stays null until the first update.
     */
    private var context: Context? = null

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: WidgetEntity,
        widgetConfig: WidgetInfo
    ) {
        // Must be set before refreshWidget runs, because refreshWidget silently returns while
        // context is null.
        this.context = context
        refreshWidget()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(m: ChangeListHolder) {
        // Each matching entry triggers its own full re-render, so a list holding three matching
        // keys redraws the widget three times.
        m.changeList.forEach {
            when (it) {
                unnamed.StringDecoder.decode("") -> refreshWidget()
                unnamed.StringDecoder.decode("") -> refreshWidget()
                unnamed.StringDecoder.decode("") -> refreshWidget()
            }
        }
    }

    /**
     * Rebuilds the whole widget from scratch on every call; no view or bitmap is cached between
     * refreshes.
     */
    private fun refreshWidget() {
        context?.let { ctx ->
            val widgetView = LayoutInflater.from(ctx)
                .inflate(R.layout.view_widget_xpanel_smart_42_1, null).apply {

                    // Falls back to defaults when data holds no saved config of this type;
                    // defaultConfig is built separately to supply fallbacks for single fields
                    // below.
                    val config = data.getConfig(XPanelSmartConfig::class.java)
                        ?: XPanelSmartConfig.createDefault()
                    val defaultConfig = XPanelSmartConfig.createDefault()
                    // bg
                    val bg = findViewById<ImageView>(com.prirara.mfmmbz.R.id.bg)
                    // The trailing lambda sets the default config's background resource;
                    // BackgroundColorApplier decides when it is invoked.
                    BackgroundColorApplier.applyBackground(ctx, bg, config.backgroundColor) {
                        bg.setImageResource(defaultConfig.backgroundColor.resId)
                    }
                    // alpha
                    AlphaApplier.applyAlpha(bg, config.alpha)

                    // 应用
                    val smartView = findViewById<XPanelSmartView>(R.id.smartView)
                    val deviceStatus = NewAppWidgetManager.getDeviceStatus()
                    smartView.setAvatar(config.avatar.customAvatarBean)
                    smartView.setBattery(deviceStatus.gridColumns)
                    smartView.setText(config.text.text)
                    // When the text color is disabled, the user's choice is ignored and the
                    // default color is drawn instead.
                    if (config.textColor.disable) {
                        smartView.setTextColor(defaultConfig.textColor.color)
                    } else {
                        smartView.setTextColor(config.textColor.color)
                    }
                }

            // The launcher receives only this template; the inflated view reaches it only as a
            // bitmap drawn into the bg image.
            val widgetRemoteView =
                createRemoteViews(ctx, R.layout.layout_widget_custom_remote_temple_42)
            widgetRemoteView.setImageViewBitmap(
                com.prirara.mfmmbz.R.id.bg, ImageWidgetHelper.getViewBitmapForWidget(
                    widgetView,
                    data
                )
            )// 创建Bitmap
            // A tap anywhere on rootView fires the adapter's pending intent for this appWidgetId.
            widgetRemoteView.setOnClickPendingIntent(
                com.prirara.mfmmbz.R.id.rootView,
                createPendingIntent(ctx, appWidgetId)
            )
            // Replaces the widget's entire view, so each refresh overwrites the previous bitmap.
            AppWidgetManager.getInstance(ctx).updateAppWidget(appWidgetId, widgetRemoteView)
        }
    }
}
