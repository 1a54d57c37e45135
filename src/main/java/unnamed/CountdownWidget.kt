/*
 * Shows the number of days left in the year on a home-screen widget. It inflates an ordinary view,
 * draws it into a bitmap sized for this widget, and sends that bitmap through RemoteViews.
 * onUpdate must run first, because it stores the context that every later redraw uses. The
 * EventBus subscriber then redraws the widget on the main thread whenever a matching change entry
 * arrives.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CountdownWidget(id: Int, data: WidgetInfo) : WidgetAdapter(id, data) {
    /**
     * Stays null until onUpdate sets it, so refreshView does nothing before the first update.
     */
    private var context: Context? = null

    private fun refreshView() {
        context?.let { ctx ->
            val mView = LayoutInflater.from(ctx)
                .inflate(R.layout.view_super_widget_weiniwu_46_1, null)
            val mTvLeftDay: TextView = mView.findViewById(R.id.tvLeftDay)
            mTvLeftDay.text = MyAppWidgetHelper.instance.getDaysLeftInYear().toString()
            val remoteView = createRemoteViews(ctx, R.layout.layout_super_widget_weiniwu_46_1)
            val helper = ImageWidgetHelper
            val size = helper.resolveWidgetSize(ctx, data)
            // The inflated view is measured and drawn at the size resolved for this widget's data,
            // so the bitmap fits the widget.
            val bitmap = helper.measureAndDrawView(mView,
                size[0],
                size[1]
                )
            remoteView.setImageViewBitmap(R.id.ivBg, bitmap)
            remoteView.setOnClickPendingIntent(
                R.id.rootView,
                PendingIntent.getActivity(
                    ctx,
                    appWidgetId + 1000,
                    helper.createWidgetIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            )
            val appWidgetManager = AppWidgetManager.getInstance(ctx)
            appWidgetManager.updateAppWidget(appWidgetId, remoteView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: ChangeListHolder) {
        // Each matching entry triggers a full redraw, so a list with two matches renders the
        // widget twice.
        for (change in event.changeList) {
            if (change == StringDecoder.decode("")) {
                refreshView()
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetEntity: WidgetEntity,
        data: WidgetInfo
    ) {
        this.context = context
        refreshView()
    }
}
