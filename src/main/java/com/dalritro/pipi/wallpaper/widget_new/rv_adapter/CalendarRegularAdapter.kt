/*
 * Builds the calendar widget's RemoteViews by choosing a layout from the widget code, filling in
 * the weekday and lunar date text and colouring the four text clocks. It then renders a rounded
 * background bitmap, attaches a click intent and pushes the result through AppWidgetManager.
 * onUpdate stores the context and runs the same refresh that an EventBus ChangeListHolder message
 * triggers on the main thread. Until the first onUpdate stores a context, refreshWidget returns
 * early, so events that arrive before then draw nothing.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CalendarCustomConfig

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorApplier
import unnamed.ChangeListHolder
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo

class CalendarRegularAdapter(appWidgetId: Int, widgetInfo: WidgetInfo): WidgetAdapter(appWidgetId, widgetInfo, false) {

    /**
     * Only onUpdate sets this; event-driven refreshes carry no context and depend on the one
     * stored here.
     */
    private var appContext: Context? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(m: ChangeListHolder) {
        // Only messages whose change list contains this decoded key cause a redraw; every other
        // change is ignored.
        if (m.changeList.contains(StringCrypto.decode(""))) {
            refreshWidget()
        }
    }

    private fun refreshWidget() {
        val entity = data
        val context = appContext ?: return

        // When the entity has no stored config, the default for its widget code is used, so config
        // is never null below.
        val config = entity.getConfig(CalendarCustomConfig::class.java)
            ?: CalendarCustomConfig.fromWidgetCode(entity.code)

        // Built separately so that individual fields of a stored config can fall back to defaults.
        val defaultConfig = CalendarCustomConfig.fromWidgetCode(entity.code)

        // Only Calendar_Regular_1 gets the red layout; every other code, including unknown ones,
        // gets the clouds layout.
        val layoutId = if (entity.code == WidgetType.Calendar_Regular_1.code) {
            R.layout.layout_widget_non_mainstream_red_22
        } else {
            R.layout.layout_widget_cute_clouds_22
        }

        val remoteViews = createRemoteViews(context, layoutId)

        val helper = ImageWidgetHelper
        val weekDayName = helper.getWeekdayName()
        val lunarDateName = MyAppWidgetHelper.getChineseDate()
        remoteViews.setTextViewText(R.id.textClock2, weekDayName)
        remoteViews.setTextViewText(R.id.textClock4, lunarDateName)

        // When the configured text colour is flagged disabled, the default config's colour is used
        // instead.
        val textColor = (if (config.textColor.disable) defaultConfig.textColor else config.textColor).color

        remoteViews.setTextColor(R.id.textClock1, textColor)
        remoteViews.setTextColor(R.id.textClock2, textColor)
        remoteViews.setTextColor(R.id.textClock3, textColor)
        remoteViews.setTextColor(R.id.textClock4, textColor)

        // These params size the offscreen image view and later supply the bitmap's width and
        // height.
        val paramsSmall = helper.createWidgetLayoutParams(context, entity)
        val drawableView = AppCompatImageView(context)
        drawableView.scaleType = ImageView.ScaleType.FIT_XY

        drawableView.layoutParams = paramsSmall
        // The lambda sets the default background resource; applyBackground decides whether and
        // when it runs.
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

        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Replaces the widget's whole view tree with the freshly built one.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * The manager, entity and data arguments are ignored; refreshWidget reads the adapter's own
     * data property and fetches the manager itself.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, entity: WidgetEntity, data: WidgetInfo) {
        this.appContext = context
        refreshWidget()
    }
}
