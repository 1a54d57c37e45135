/*
 * Builds the simple clock widget for its 42, 44 or other size layouts, colouring the text clocks
 * and setting the time format on textClock3. On layouts other than 42, it also writes the current
 * month and day into text2. As in the calendar adapter, onUpdate saves the context and refreshes,
 * and a main-thread EventBus ChangeListHolder message carrying a specific decoded key triggers the
 * same refresh later. refreshWidget reads the adapter's own data property and does nothing until a
 * context has been stored.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig

import java.util.Calendar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundColorApplier
import unnamed.ChangeListHolder
import unnamed.ImageWidgetHelper
import unnamed.LunarCalendar
import unnamed.StringCrypto
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo

class ClockSimpleAdapter(appWidgetId: Int, widgetInfo: WidgetInfo): WidgetAdapter(appWidgetId, widgetInfo, false) {

    /**
     * Stored by onUpdate so that event-driven refreshes, which receive no context, can rebuild the
     * views.
     */
    private var appContext : Context? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(m: ChangeListHolder) {
        // Other keys in the change list leave the widget untouched.
        if (m.changeList.contains(StringCrypto.decode(""))) {
            refreshWidget()
        }
    }

    private fun refreshWidget() {
        val entity = data
        // Returns silently if no onUpdate has run yet.
        val context = appContext ?: return

        // A missing stored config is replaced by the default for this widget code, so config is
        // never null.
        val config = entity.getConfig(ClockCustomConfig::class.java)
            ?: ClockCustomConfig.fromWidgetCode(entity.code)

        val defaultConfig = ClockCustomConfig.fromWidgetCode(entity.code)

        // Codes are matched in order; anything other than 42 or 44 uses the 22 layout.
        val layoutId = if (entity.code == WidgetType.Clock_Simple_42.code) {
            R.layout.layout_widget_clock_simple_42_1
        } else if (entity.code == WidgetType.Clock_Simple_44.code) {
            R.layout.layout_widget_clock_simple_44_1
        } else {
            R.layout.layout_widget_clock_simple_22_1
        }

        val remoteViews = createRemoteViews(context, layoutId)

        // A disabled text colour falls back to the default config's colour.
        val textColor = (if (config.textColor.disable) defaultConfig.textColor else config.textColor).color

        remoteViews.setTextColor(R.id.textClock1, textColor)
        remoteViews.setTextColor(R.id.textClock2, textColor)
        remoteViews.setTextColor(R.id.textClock3, textColor)
        remoteViews.setTextColor(R.id.textClock4, textColor)
        // The 42 layout skips text2; the 44 layout and every other layout get the coloured date
        // text.
        if (entity.code != WidgetType.Clock_Simple_42.code) {
            remoteViews.setTextColor(R.id.text2, textColor)
            // Calendar.MONTH is zero-based, so one is added; for example, March yields 2, which
            // becomes 3 before formatting.
            val month = LunarCalendar.formatNumber(Calendar.getInstance().get(Calendar.MONTH) + 1)
            val day = LunarCalendar.formatNumber(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
            // The month and day are joined with a decoded separator string.
            remoteViews.setTextViewText(R.id.text2, month + StringCrypto.decode("") + day + "")
        }

        // The 24-hour flag decides which encoded pattern is decoded and applied to textClock3.
        val format = StringCrypto.decode(if (config.is24HourFormat) "" else "")

        remoteViews.setCharSequence(R.id.textClock3, StringCrypto.decode(""), format)
        remoteViews.setCharSequence(R.id.textClock3, StringCrypto.decode(""), format)

        val helper = ImageWidgetHelper
        // These params fix both the offscreen view's size and the bitmap dimensions passed below.
        val paramsSmall = helper.createWidgetLayoutParams(context, entity)
        val drawableView = AppCompatImageView(context)
        drawableView.scaleType = ImageView.ScaleType.FIT_XY

        drawableView.layoutParams = paramsSmall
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
        // Fetches its own manager because event-driven calls have none passed in.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * The manager, entity and data arguments are not used; only the context is kept.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, entity: WidgetEntity, data: WidgetInfo) {
        this.appContext = context
        refreshWidget()
    }
}
