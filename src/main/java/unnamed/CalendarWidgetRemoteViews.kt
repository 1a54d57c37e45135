/*
 * Builds and fills a home-screen widget from a fixed layout. loadData tints the three text views
 * with the bean's color, loads the cover image and sets a click intent on it. bindContent writes
 * date, time and weekday text read from CalendarSettings.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

class CalendarWidgetRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {

    override fun bindContent() {
        val calendarHelper = CalendarSettings
        // Refresh first, so that the fields read below are current for this bind.
        calendarHelper.refresh()
        // Joined as year.month.day; any padding comes from CalendarSettings.
        remoteViews.setTextViewText(
            R.id.ymd,
            "${calendarHelper.year}.${calendarHelper.month}.${calendarHelper.day}"
        )
        remoteViews.setTextViewText(
            R.id.hms,
            "${calendarHelper.hour}:${calendarHelper.minute}"
        )
        remoteViews.setTextViewText(R.id.week, calendarHelper.week)
    }

    override fun buildRemoteViews(): RemoteViews =
        RemoteViews(context.packageName, R.layout.layout_widget_katongtiankongren_42_1)

    override fun loadData() {
        applyTextColor(R.id.ymd, widgetBean.textColor)
        applyTextColor(R.id.hms, widgetBean.textColor)
        applyTextColor(R.id.week, widgetBean.textColor)
        loadImage(widgetBean.coverUrl, R.id.imgSet)
        // The intent is built from this class's type and width values, so changing either override
        // changes the click target.
        val intent: PendingIntent = createPendingIntent(getWidgetType(), getWidgetWidth())
        remoteViews.setOnClickPendingIntent(R.id.imgSet, intent)
    }


    override fun getWidgetWidth(): Int = 4

    override fun getWidgetHeight(): Int = 5

    override fun getWidgetType(): Int = 2
}
