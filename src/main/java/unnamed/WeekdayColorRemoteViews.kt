/*
 * Builds a calendar widget that shows the year, the month and day, and the time. It colors the
 * seven weekday labels and marks the current day. BaseRemoteViews supplies the context and the
 * remoteViews, and it calls the overridden hooks. loadData attaches the click intent to the
 * settings image, and bindContent fills the text and colors from CalendarSettings.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

class WeekdayColorRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {
    override fun buildRemoteViews(): RemoteViews =
        RemoteViews(context.packageName, R.layout.layout_widget_katongdae_42_1)

    override fun getWidgetHeight(): Int = 2

    override fun getWidgetWidth(): Int = 4

    override fun loadData() {
        // The intent is keyed by widget type and width, so those overrides decide where a click
        // leads.
        val pendingIntent = createPendingIntent(getWidgetType(), getWidgetWidth())
        remoteViews.setOnClickPendingIntent(R.id.imgSet, pendingIntent)
    }


    public override fun getWidgetType(): Int = 2

    override fun bindContent() {
        // Refreshes before any field is read so that every value comes from one snapshot.
        CalendarSettings.refresh()

        remoteViews.setTextViewText(R.id.years, CalendarSettings.year)
        // Month and day are joined with a dot, for example 12.25.
        remoteViews.setTextViewText(R.id.month,"${CalendarSettings.month}.${CalendarSettings.day}")
        remoteViews.setTextViewText(
            R.id.hms, "${CalendarSettings.hour}" +
                    ":" +
                    "${CalendarSettings.minute}" +
                    ":" +
                    "${CalendarSettings.second}"
        )

        // Runs after the text is set and recolors only the weekday labels.
        setWeekdayColors()
    }

    /**
     * Every label gets the first color so that the day marked on an earlier refresh is cleared.
     * The when then recolors only the current day's label.
     */
    private fun setWeekdayColors() {
        remoteViews.setTextColor(R.id.monday, Color.parseColor("".decode()))
        remoteViews.setTextColor(R.id.tuesday, Color.parseColor("".decode()))
        remoteViews.setTextColor(R.id.wednesday, Color.parseColor("".decode()))
        remoteViews.setTextColor(R.id.thursday, Color.parseColor("".decode()))
        remoteViews.setTextColor(R.id.friday, Color.parseColor("".decode()))
        remoteViews.setTextColor(R.id.saturday, Color.parseColor("".decode()))
        remoteViews.setTextColor(R.id.sunday, Color.parseColor("".decode()))

        // Value 1 maps to the Sunday label and 7 to Saturday. Any value outside 1 to 7 leaves all
        // labels with the first color.
        when (CalendarSettings.weekday) {
            1 -> remoteViews.setTextColor(R.id.sunday, Color.parseColor("".decode()))
            2 -> remoteViews.setTextColor(R.id.monday, Color.parseColor("".decode()))
            3 -> remoteViews.setTextColor(R.id.tuesday, Color.parseColor("".decode()))
            4 -> remoteViews.setTextColor(R.id.wednesday, Color.parseColor("".decode()))
            5 -> remoteViews.setTextColor(R.id.thursday, Color.parseColor("".decode()))
            6 -> remoteViews.setTextColor(R.id.friday, Color.parseColor("".decode()))
            7 -> remoteViews.setTextColor(R.id.saturday, Color.parseColor("".decode()))
        }
    }
}
