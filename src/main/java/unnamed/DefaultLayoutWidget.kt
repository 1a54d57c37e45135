/*
 * Fills a widget with a default layout chosen by its data key, falling back to the 2_2 layout.
 * Tapping the widget opens AppWidgetSelectAct with this widget's id and key.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.act.AppWidgetSelectAct

class DefaultLayoutWidget(i: Int, widgetInfo: WidgetInfo) : WidgetAdapter(i, widgetInfo,false) {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetEntity: WidgetEntity,
        data: WidgetInfo
    ) {
        // Keys are checked in order and the first equal one wins; any key that matches none of
        // them gets the else layout.
        val layoutId = when (data.key) {
            StringDecoder.decode("") -> R.layout.new_widget_default_1_2
            StringDecoder.decode("") -> R.layout.new_widget_default_2_1
            StringDecoder.decode("") -> R.layout.new_widget_default_4_2
            StringDecoder.decode("") -> R.layout.new_widget_default_4_4
            StringDecoder.decode("") -> R.layout.new_widget_default_4_6

            else -> R.layout.new_widget_default_2_2
        }

        val remoteView = createRemoteViews(context, layoutId)


        val intent = AppWidgetSelectAct.newIntent(
            context,
            appWidgetId,
            data.key
        )

        // The request code is appWidgetId + 1000, which keeps each widget's pending intent
        // separate under FLAG_UPDATE_CURRENT.
        remoteView.setOnClickPendingIntent(
            R.id.rootView,
            PendingIntent.getActivity(
                context,
                appWidgetId + 1000,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        )

        updateWidget(context, remoteView)
    }

}
