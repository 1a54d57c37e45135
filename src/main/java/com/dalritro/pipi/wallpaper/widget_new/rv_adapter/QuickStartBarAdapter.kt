/*
 * Builds a quick-start bar widget that holds up to four app shortcuts, in size variants chosen by
 * the widget's type code. An offscreen view is inflated and filled with each configured app's icon
 * and preset image ids. Variants other than 12 and 21 also get a painted background. The view is
 * then captured as a rounded bitmap and set as the image of the remote layout. The remote layout
 * separately receives a launch PendingIntent for each app slot, an optional text colour for its
 * textClock views, and a widget-wide click intent before being pushed to AppWidgetManager. The
 * offscreen and remote layouts are picked by two parallel when blocks, so each type needs a
 * matching pair.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartBarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.QuickStartAppBar
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo

class QuickStartBarAdapter(
    appWidgetId: Int,
    info: WidgetInfo
) : WidgetAdapter(appWidgetId, info, false) {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        entity: WidgetEntity,
        info: WidgetInfo
    ) {
        // 构建布局
        val layoutInflater = LayoutInflater.from(context)
        // Example: a Quick_Start_Bar_42 widget inflates view_widget_quick_start_bar_42_1 here and
        // later uses layout_widget_quick_start_bar_42_1; any code not listed falls to the _22_1
        // layouts in both places.
        val layoutRes = when (info.typeCode()) {
            WidgetType.Quick_Start_Bar_12.code -> R.layout.view_widget_quick_start_bar_12_1
            WidgetType.Quick_Start_Bar_21.code -> R.layout.view_widget_quick_start_bar_21_1
            WidgetType.Quick_Start_Bar_42.code -> R.layout.view_widget_quick_start_bar_42_1
            WidgetType.Quick_Start_Bar_44.code -> R.layout.view_widget_quick_start_bar_44_1
            else -> R.layout.view_widget_quick_start_bar_22_1
        }
        val rootView = layoutInflater.inflate(layoutRes, null)
        val config = info.getConfig(QuickStartBarConfig::class.java) ?: QuickStartBarConfig.createConfig(info.code)
        //region 设置appBar

        val appBar1 = rootView.findViewById<QuickStartAppBar?>(R.id.appBar1)
        // Lookups are nullable because a variant's layout may lack some slots; a missing slot
        // turns its bind below into a no-op.
        val appBar2 = rootView.findViewById<QuickStartAppBar?>(R.id.appBar2)
        val appBar3 = rootView.findViewById<QuickStartAppBar?>(R.id.appBar3)
        val appBar4 = rootView.findViewById<QuickStartAppBar?>(R.id.appBar4)

        val defaultBarWidgetList = QuickStartWidgetHelper.getDefaultBarWidgetList()
        // Items map to slots by position. With three items, appBar1 to appBar3 are bound and
        // appBar4 keeps its layout defaults; items past index 3 are skipped here and in the click
        // loop.
        config.barItems.forEachIndexed { index, qsAppBean ->
            val appDbBean = defaultBarWidgetList.firstOrNull { it.appPackName == qsAppBean.appPackName }
            // The package name picks the first matching default entry for the preset image ids,
            // and no match gives 0 for all three. The icon is decoded only when the file at path
            // exists, otherwise it is null.
            val appBar = QuickStartAppBean(
                qsAppBean.appPackName,
                qsAppBean.appName,
                if (FileUtils.isFileExists(qsAppBean.path)) {
                    BitmapFactory.decodeFile(qsAppBean.path)
                } else {
                    null
                },
                qsAppBean.fileUrl,
                appDbBean?.resId ?: 0,
                appDbBean?.horizontalResId ?: 0,
                appDbBean?.verticalResId ?: 0
            )
            when (index) {
                0 -> {
                    appBar1?.bindQuickStartAppBean(appBar)
                }

                1 -> {
                    appBar2?.bindQuickStartAppBean(appBar)
                }

                2 -> {
                    appBar3?.bindQuickStartAppBean(appBar)
                }

                3 -> {
                    appBar4?.bindQuickStartAppBean(appBar)
                }
            }
        }

        //endregion

        //region 设置背景
        if (info.typeCode() != WidgetType.Quick_Start_Bar_12.code && info.typeCode() != WidgetType.Quick_Start_Bar_21.code) {
            // When the layout has no ivBg, nothing is painted; otherwise the background is
            // applied, with the fallback lambda painting it white, and then the config alpha is
            // set.
            rootView.findViewById<ImageView?>(com.prirara.mfmmbz.R.id.ivBg)?.let { bg ->
                BackgroundColorApplier.applyBackgroundDecorations(
                    context = rootView.context,
                    view = bg,
                    choose = config.backgroundColor,
                    fallback = {
                        bg.setBackgroundColor(Color.WHITE)
                    }
                )
                AlphaApplier.applyAlpha(bg, config.alpha)
            }
        }
        //endregion

        //将最终布局设置到远程桌面
        val rv21Layout = when (info.typeCode()) {
            WidgetType.Quick_Start_Bar_12.code -> R.layout.layout_widget_quick_start_bar_12_1
            WidgetType.Quick_Start_Bar_21.code -> R.layout.layout_widget_quick_start_bar_21_1
            WidgetType.Quick_Start_Bar_42.code -> R.layout.layout_widget_quick_start_bar_42_1
            WidgetType.Quick_Start_Bar_44.code -> R.layout.layout_widget_quick_start_bar_44_1
            else -> R.layout.layout_widget_quick_start_bar_22_1
        }
        val remoteViews = createRemoteViews(context, rv21Layout)
        config.barItems.forEachIndexed { index, qsAppBean ->
            val appLaunchIntent = ImageWidgetHelper.createLaunchIntent(qsAppBean.appPackName)
            // When createLaunchIntent returns null, that slot gets no click handler.
            appLaunchIntent?.let { intent ->
                val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                when (index) {
                    0 -> {
                        remoteViews.setOnClickPendingIntent(R.id.click1, pendingIntent)
                    }

                    1 -> {
                        remoteViews.setOnClickPendingIntent(R.id.click2, pendingIntent)
                    }

                    2 -> {
                        remoteViews.setOnClickPendingIntent(R.id.click3, pendingIntent)
                    }

                    3 -> {
                        remoteViews.setOnClickPendingIntent(R.id.click4, pendingIntent)
                    }
                }
            }
        }
        //region 设置字体颜色
        if (info.typeCode() != WidgetType.Quick_Start_Bar_12.code
            && info.typeCode() != WidgetType.Quick_Start_Bar_21.code
            && info.typeCode() != WidgetType.Quick_Start_Bar_42.code
            && !config.textColor.disable
        ) {
            // Colour applies only to variants other than 12, 21 and 42, and only when textColor is
            // not disabled; all four textClock views get the same colour.
            remoteViews.setTextColor(R.id.textClock1, config.textColor.color)
            remoteViews.setTextColor(R.id.textClock2, config.textColor.color)
            remoteViews.setTextColor(R.id.textClock3, config.textColor.color)
            remoteViews.setTextColor(R.id.textClock4, config.textColor.color)
        }
        //endregion
        //截图转换为bitmap
        val widgetSize = ImageWidgetHelper.resolveWidgetSize(context, info)
        // Captured after binding and background so the snapshot includes them; the first two
        // entries of the resolved size are passed as the bitmap's dimensions.
        val bitmap = ImageWidgetHelper.getRoundedViewBitmap(rootView, widgetSize[0], widgetSize[1])
        remoteViews.setImageViewBitmap(com.prirara.mfmmbz.R.id.bg, bitmap)
        //region 添加点击事件
        val clickIntent = createPendingIntent(context, appWidgetId)
        // The widget-wide click is attached to rootView in addition to the slot click intents set
        // above.
        remoteViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.rootView, clickIntent)
        //endregion
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
