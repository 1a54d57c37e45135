/*
 * Draws the fan widget in two layers. An off-screen inflated view holds the fan base image and the
 * configured background, and it is rendered to a rounded bitmap at the resolved widget size. The
 * fan and overlay images are set as resources on a RemoteViews whose layout depends on the fan
 * type code. That RemoteViews is nested in an animation-container RemoteViews, and the container
 * is what goes to AppWidgetManager. Unknown type codes get the Fan1 images.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo

class CreativityFanAdapter(appWidgetId: Int, widgetInfo: WidgetInfo) :
    WidgetAdapter(appWidgetId, widgetInfo, false) {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widget: WidgetEntity,
        data: WidgetInfo
    ) {
        // Inflated with a null parent, so the XML root's layout params are not applied; the render
        // size comes from resolveWidgetSize instead.
        val layoutRoot = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_creativity_fan_22_1, null)

        // A nullable lookup, so the base image step is skipped if the layout has no ivFanBase.
        layoutRoot.findViewById<ImageView?>(R.id.ivFanBase)?.run {
            setImageResource(
                when {
                    data.typeCode == WidgetType.Creativity_Fan3_22.code -> R.mipmap.img_widget_creativity_fan3_22_4
                    data.typeCode == WidgetType.Creativity_Fan2_22.code -> R.mipmap.img_widget_creativity_fan2_22_4
                    else -> R.mipmap.img_widget_creativity_fan1_22_4
                }
            )
        }
        // A missing saved config falls back to the default for this code. The default is also
        // built on its own for the background fallback.
        val config = data.getConfig(CreativityConfig::class.java)
            ?: CreativityConfig.fromWidgetCode(data.code)
        val defaultConfig = CreativityConfig.fromWidgetCode(data.code)

        // 背景（颜色 + alpha）
        val bgView = layoutRoot.findViewById<ImageView>(com.prirara.mfmmbz.R.id.ivBg)
        BackgroundColorApplier.apply(context, bgView, config.backgroundColor)
        { bgView.setImageResource(defaultConfig.backgroundColor.resId) }
        // Alpha is set on the background view before rendering, so it is baked into the bitmap
        // rather than passed to the renderer.
        AlphaApplier.apply(bgView, config.alpha)

        // 渲染背景位图
        val widgetSize = ImageWidgetHelper.resolveWidgetSize(context, data)
        val bitmap = ImageWidgetHelper.getRoundedViewBitmap(
            view = layoutRoot,
            width = widgetSize[0],
            height = widgetSize[1]
        )
        // Only Fan3 gets the _22_2 layout; Fan2 and any other code share _22_1.
        val rv = createRemoteViews(
            context, when {
                data.typeCode == WidgetType.Creativity_Fan3_22.code
                -> R.layout.layout_widget_creativity_fan_22_2
                else -> R.layout.layout_widget_creativity_fan_22_1
            }
        )
        rv.setImageViewBitmap(com.prirara.mfmmbz.R.id.bg, bitmap)
        // Each branch sets a matching _3 fan image and _2 overlay image for the same type code
        // that chose the base image above; any other code uses the Fan1 pair.
        when {
            data.typeCode == WidgetType.Creativity_Fan3_22.code -> {
                rv.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan3_22_3)
                rv.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan3_22_2)
            }

            data.typeCode == WidgetType.Creativity_Fan2_22.code -> {
                rv.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan2_22_3)
                rv.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan2_22_2)
            }

            else -> {
                rv.setImageViewResource(R.id.ivFan, R.mipmap.img_widget_creativity_fan1_22_3)
                rv.setImageViewResource(R.id.ivFanLayer, R.mipmap.img_widget_creativity_fan1_22_2)
            }
        }
        val rvAnimContainer = createRemoteViews(
            context,
            R.layout.layout_widget_anim_container_22
        )
        // Clearing before addView leaves rv as the container's only child.
        rvAnimContainer.removeAllViews(R.id.flAnimationContainer)
        rvAnimContainer.addView(R.id.flAnimationContainer, rv)
        // The clicked root view belongs to the inner layout, so the intent is set on rv rather
        // than on the container.
        rv.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, createPendingIntent(context, appWidgetId))
        // Only the container is pushed; rv reaches the widget as its nested child.
        appWidgetManager.updateAppWidget(appWidgetId, rvAnimContainer)

    }
}
