/*
 * Renders a worker calendar home-screen widget. It inflates an ordinary view, styles it through
 * CalendarWorkerViewLogic, draws it into a bitmap and puts that bitmap into RemoteViews. onUpdate
 * picks the _42 or _22 render path from the widget code, and an EventBus handler reruns the same
 * path when a device status change arrives. The last inflated view is kept in widgetView. Its
 * context is the only Context the event handler can reach, so the handler does nothing until a
 * render has run.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WorkerCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarWorkerViewLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarWorkerWidget(appWidgetId: Int, widgetConfig: WidgetInfo) :
    WidgetAdapter(appWidgetId, widgetConfig) {
    /**
     * Each render replaces this field; onDeviceStatusChangeMsg reads its context and returns early
     * while it is still null.
     */
    private var widgetView: View? = null
    private val calendarLogic = CalendarWorkerViewLogic()

    /**
     * A disabled ColorBean falls back to Color.BLACK whatever its stored color; otherwise the
     * stored color is used as is, e.g. disable=false with color 0xFFFF0000 gives red.
     */
    private fun resolveTextColor(bean: ColorBean): Int {
        return if (bean.disable) {
            Color.BLACK
        } else {
            bean.color
        }
    }

    private fun renderCalendar42(context: Context, manager: AppWidgetManager, widgetConfig: WidgetInfo) {
        // The view is inflated without a parent because it is never attached to a window; it is
        // only drawn into a bitmap below.
        val renderedView = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_worker_calendar_42, null)
        // The text views are collected from the fresh view before any coloring call, so the later
        // logic calls work on this inflation and not an older one.
        calendarLogic.collectTextViews(renderedView)
        // A missing stored config falls back to the default one, so the render always has colors
        // to apply.
        val calendarConfig = data.getConfig(WorkerCalendarConfig::class.java) ?: WorkerCalendarConfig.createDefault()
        calendarLogic.updateWorkayVisibility(context, renderedView)
        // Both the stored text color and the default config's text color are passed, the latter
        // from a fresh createDefault call.
        calendarLogic.applyTextColors(renderedView, data, calendarConfig.textColor, WorkerCalendarConfig.createDefault().textColor)
        widgetView = renderedView

        val rv = createRemoteViews(context, R.layout.layout_widget_worker_calendar_42)
        // The first two entries of the resolved size become the bitmap's width and height.
        val size = ImageWidgetHelper.resolveWidgetSize(context, widgetConfig)
        val bitmap = ImageWidgetHelper.getRoundedViewBitmap(renderedView, size[0], size[1])
        rv.setImageViewBitmap(R.id.ivBg, bitmap)
        // Tapping anywhere on the widget root fires the pending intent built for this widget id.
        rv.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, appWidgetId))
        manager.updateAppWidget(appWidgetId, rv)
    }

    private fun renderCalendar22(context: Context, manager: AppWidgetManager, widgetConfig: WidgetInfo) {
        val renderedView = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_worker_calendar_22, null)
        calendarLogic.collectTextViews(renderedView)
        val calendarConfig = data.getConfig(WorkerCalendarConfig::class.java) ?: WorkerCalendarConfig.createDefault()
        calendarLogic.applyBgByDayOfWeek(context, renderedView)
        calendarLogic.applyTextColors(renderedView, data, calendarConfig.textColor, WorkerCalendarConfig.createDefault().textColor)
        widgetView = renderedView

        val rv = createRemoteViews(context, R.layout.layout_widget_worker_calendar_22)
        val size = ImageWidgetHelper.resolveWidgetSize(context, widgetConfig)
        val bitmap = ImageWidgetHelper.getRoundedViewBitmap(renderedView, size[0], size[1])
        // The two clocks live in the RemoteViews layout, not in the bitmap, so they are tinted
        // here with the same resolved color.
        val textColor = resolveTextColor(calendarConfig.textColor)
        rv.setTextColor(R.id.textClock1, textColor)
        rv.setTextColor(R.id.textClock2, textColor)
        rv.setImageViewBitmap(R.id.ivBg, bitmap)
        rv.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, appWidgetId))
        manager.updateAppWidget(appWidgetId, rv)
    }

    override fun onUpdate(
        context: Context,
        manager: AppWidgetManager,
        entity: WidgetEntity,
        widgetConfig: WidgetInfo
    ) {
        // Any code other than Calendar_Worker_42 takes the _22 path.
        if (widgetConfig.code == WidgetType.Calendar_Worker_42.code) {
            renderCalendar42(context, manager, widgetConfig)
        } else {
            renderCalendar22(context, manager, widgetConfig)
        }
    }

    /**
     * 设备状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(m: ChangeListHolder) {
        // Re-renders only when the change list contains the key returned by StringCrypto.decode.
        if (m.changeList.contains(StringCrypto.decode(""))) {
            val context = widgetView?.context ?: return
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // 更新Widget
            if (data.widgetCode == WidgetType.Calendar_Worker_42.code) {
                renderCalendar42(context, appWidgetManager, data)
            } else {
                renderCalendar22(context, appWidgetManager, data)
            }
        }
    }
}
