/*
 * Draws a week-calendar widget off-screen and pushes it to the home screen. Each redraw inflates a
 * layout and fills seven day labels with this week's dates. It moves an arrow under today's date,
 * shows the days left in the year, renders the view to a bitmap and sets it into RemoteViews.
 * onUpdate stores the context and redraws. EventBus status messages of a matching type redraw
 * again on the main thread, but only after onUpdate has supplied a context.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.RemoteViews
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SuperTaikongrenAdapter(appWidgetId: Int, widgetInfo: WidgetInfo) :
    WidgetAdapter(appWidgetId, widgetInfo) {

    /**
     * Set in onUpdate. Until then refreshWidget returns without drawing.
     */
    private var mContext: Context? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(changeListHolder: ChangeListHolder) {
        val changeList = changeListHolder.changeList
        // Throws if the change list is null. Each matching entry triggers its own redraw, so
        // duplicate entries redraw several times.
        for (type in changeList!!) {
            if (type == StringCrypto.decode("")) {
                refreshWidget()
            }
        }
    }

    private fun refreshWidget() {
        val context = mContext ?: return
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.view_super_widget_taikongren_46_1, null)

        CalendarSettings.refresh()
        val today = CalendarSettings.today()
        val weekDatas = CalendarSettings.weekDates()
        var i = 0
        // Throws if weekDates is null. Index 0 maps to Sunday, so the list is read as starting on
        // Sunday, and any entries past index 6 overwrite tvSunday.
        val length = weekDatas!!.size
        while (i < length) {
            val dateInt = weekDatas[i]
            val j = i + 1
            var textViewId: Int = when (i) {
                0 -> R.id.tvSunday
                1 -> R.id.tvMonday
                2 -> R.id.tvTuesday
                3 -> R.id.tvWednesday
                4 -> R.id.tvThursday
                5 -> R.id.tvFirday
                6 -> R.id.tvSaturday
                else -> R.id.tvSunday
            }
            val tvDate = inflate.findViewById<TextView>(textViewId)
            tvDate.text = dateInt.toString()
            // Matches only when today equals the same decimal text as the date number, for example
            // 5 and "5".
            if (dateInt.toString() .equals(today)) {
                // Anchor the arrow just below today's date view
                val viewId = inflate.context.resources.getIdentifier(
                    StringCrypto.decode("") + j,
                    StringCrypto.decode(""),
                    inflate.context.packageName
                )
                // Cloning the current constraints first keeps the rest of the layout intact when
                // the arrow's new anchors are applied.
                val constraintSet = ConstraintSet()
                // The cast requires the inflated layout's root to be a ConstraintLayout.
                constraintSet.clone(inflate as ConstraintLayout?)
                constraintSet.connect(R.id.ivArrow, ConstraintSet.START, viewId, ConstraintSet.START)
                constraintSet.connect(R.id.ivArrow, ConstraintSet.END, viewId, ConstraintSet.END)
                constraintSet.connect(R.id.ivArrow, ConstraintSet.TOP, viewId, ConstraintSet.BOTTOM)
                constraintSet.applyTo(inflate as ConstraintLayout?)
            }
            i = j
        }
        val tvLeftDay = inflate.findViewById<TextView>(R.id.tvLeftDay)
        tvLeftDay.text = MyAppWidgetHelper.getDaysLeftInYear().toString() + ""
        val remoteViews: RemoteViews = createRemoteViews(context, R.layout.layout_super_widget_taikongren_46_1)
        // sizes[0] is used as the width and sizes[1] as the height for measuring and drawing.
        // data!! throws when no widget data is set.
        val sizes = ImageWidgetHelper.resolveWidgetSize(context, data!!)
        val bitmap = ImageWidgetHelper.measureAndDrawView(inflate, sizes[0], sizes[1])
        remoteViews.setImageViewBitmap(R.id.ivBg, bitmap)
        // Offsetting the request code by the widget id keeps one PendingIntent per widget, so
        // FLAG_UPDATE_CURRENT does not replace another widget's click target. For example, widget
        // 42 uses 1042.
        val contentIntent =
            PendingIntent.getActivity(context, appWidgetId + 1000, ImageWidgetHelper.createWidgetIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews.setOnClickPendingIntent(R.id.rootView, contentIntent)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        widgetEntity: WidgetEntity, widgetInfo: WidgetInfo
    ) {
        // This must come before refreshWidget, which returns early while mContext is null.
        mContext = context
        refreshWidget()
    }

}
