/*
 * Builds the remote views of a home-screen widget showing the cover image, year, month.day, a
 * clock and a row of seven weekday labels. The base class supplies context, widgetBean and
 * remoteViews and drives the overrides. buildRemoteViews picks the layout, loadData sets the image
 * and its click intent, and bindContent writes the text. bindContent reads every calendar field
 * only after refreshing CalendarSettings, so setWeekdayColors highlights the day the text was
 * built from.
 */
package unnamed

import unnamed.StringCrypto as StringFog
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews

import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

/*
 * RemoteViews of a widget showing date, time and weekday
 */
class WeekdayWidgetRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {
    /**
     * Passed as the first argument of createPendingIntent in loadData, so the click intent
     * reflects this widget type.
     */
    public override fun getWidgetType(): Int {
        return 2
    }

    public override fun buildRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, com.prirara.mfmmbz.R.layout.layout_widget_katonglvgezi_42_1)
    }

    public override fun getWidgetWidth(): Int {
        return 4
    }

    public override fun getWidgetHeight(): Int {
        return 2
    }

    public override fun loadData() {
        loadImage(widgetBean.coverUrl, com.prirara.mfmmbz.R.id.imgSet)
        // The intent is keyed by type and width, here 2 and 4.
        val pendingIntent: PendingIntent = createPendingIntent(getWidgetType(), getWidgetWidth())
        // The click target is the same view that shows the cover image.
        remoteViews.setOnClickPendingIntent(com.prirara.mfmmbz.R.id.imgSet, pendingIntent)
    }

    /**
     * Runs refresh before any read so year, date, time and weekday all come from one snapshot.
     */
    public override fun bindContent() {
        val time = CalendarSettings
        time.refresh()
        remoteViews.setTextViewText(com.prirara.mfmmbz.R.id.years, time.year)
        // Month and day are joined with a dot and hour, minute and second with colons below, with
        // no padding added here, so the fields are shown in whatever form they hold.
        remoteViews.setTextViewText(com.prirara.mfmmbz.R.id.month, time.month + "." + time.day)
        remoteViews.setTextViewText(com.prirara.mfmmbz.R.id.hms, time.hour + ":" + time.minute + ":" + time.second)
        // Must come after refresh, because the highlighted label depends on
        // CalendarSettings.weekday.
        setWeekdayColors()
    }

    /**
     * First sets all seven labels to one shared text colour and background value, then restyles
     * only the current day, so exactly one label ends up highlighted.
     */
    private fun setWeekdayColors() {
        remoteViews.setTextColor(com.prirara.mfmmbz.R.id.monday, Color.parseColor(StringFog.decrypt("")))
        // setInt calls the view method named by the decoded string, passing the parsed colour as
        // its int argument.
        remoteViews.setInt(com.prirara.mfmmbz.R.id.monday, StringFog.decrypt(""), Color.parseColor(StringFog.decrypt("")))
        remoteViews.setTextColor(com.prirara.mfmmbz.R.id.tuesday, Color.parseColor(StringFog.decrypt("")))
        remoteViews.setInt(com.prirara.mfmmbz.R.id.tuesday, StringFog.decrypt(""), Color.parseColor(StringFog.decrypt("")))
        remoteViews.setTextColor(com.prirara.mfmmbz.R.id.wednesday, Color.parseColor(StringFog.decrypt("")))
        remoteViews.setInt(com.prirara.mfmmbz.R.id.wednesday, StringFog.decrypt(""), Color.parseColor(StringFog.decrypt("")))
        remoteViews.setTextColor(com.prirara.mfmmbz.R.id.thursday, Color.parseColor(StringFog.decrypt("")))
        remoteViews.setInt(com.prirara.mfmmbz.R.id.thursday, StringFog.decrypt(""), Color.parseColor(StringFog.decrypt("")))
        remoteViews.setTextColor(com.prirara.mfmmbz.R.id.friday, Color.parseColor(StringFog.decrypt("")))
        remoteViews.setInt(com.prirara.mfmmbz.R.id.friday, StringFog.decrypt(""), Color.parseColor(StringFog.decrypt("")))
        remoteViews.setTextColor(com.prirara.mfmmbz.R.id.saturday, Color.parseColor(StringFog.decrypt("")))
        remoteViews.setInt(com.prirara.mfmmbz.R.id.saturday, StringFog.decrypt(""), Color.parseColor(StringFog.decrypt("")))
        remoteViews.setTextColor(com.prirara.mfmmbz.R.id.sunday, Color.parseColor(StringFog.decrypt("")))
        remoteViews.setInt(com.prirara.mfmmbz.R.id.sunday, StringFog.decrypt(""), Color.parseColor(StringFog.decrypt("")))
        // highlight the current day (1 = Sunday ... 7 = Saturday)
        when (CalendarSettings.weekday) {
            // A weekday outside 1..7 matches no branch and leaves all seven labels in the reset
            // style.
            1 -> {
                remoteViews.setTextColor(com.prirara.mfmmbz.R.id.sunday, Color.parseColor(StringFog.decrypt("")))
                // Here the int argument is a drawable resource id, not a parsed colour value.
                remoteViews.setInt(com.prirara.mfmmbz.R.id.sunday, StringFog.decrypt(""), com.prirara.mfmmbz.R.drawable.bg_ff222222_c7)
            }
            2 -> {
                remoteViews.setTextColor(com.prirara.mfmmbz.R.id.monday, Color.parseColor(StringFog.decrypt("")))
                remoteViews.setInt(com.prirara.mfmmbz.R.id.monday, StringFog.decrypt(""), com.prirara.mfmmbz.R.drawable.bg_ff222222_c7)
            }
            3 -> {
                remoteViews.setTextColor(com.prirara.mfmmbz.R.id.tuesday, Color.parseColor(StringFog.decrypt("")))
                remoteViews.setInt(com.prirara.mfmmbz.R.id.tuesday, StringFog.decrypt(""), com.prirara.mfmmbz.R.drawable.bg_ff222222_c7)
            }
            4 -> {
                remoteViews.setTextColor(com.prirara.mfmmbz.R.id.wednesday, Color.parseColor(StringFog.decrypt("")))
                remoteViews.setInt(com.prirara.mfmmbz.R.id.wednesday, StringFog.decrypt(""), com.prirara.mfmmbz.R.drawable.bg_ff222222_c7)
            }
            5 -> {
                remoteViews.setTextColor(com.prirara.mfmmbz.R.id.thursday, Color.parseColor(StringFog.decrypt("")))
                remoteViews.setInt(com.prirara.mfmmbz.R.id.thursday, StringFog.decrypt(""), com.prirara.mfmmbz.R.drawable.bg_ff222222_c7)
            }
            6 -> {
                remoteViews.setTextColor(com.prirara.mfmmbz.R.id.friday, Color.parseColor(StringFog.decrypt("")))
                remoteViews.setInt(com.prirara.mfmmbz.R.id.friday, StringFog.decrypt(""), com.prirara.mfmmbz.R.drawable.bg_ff222222_c7)
            }
            7 -> {
                remoteViews.setTextColor(com.prirara.mfmmbz.R.id.saturday, Color.parseColor(StringFog.decrypt("")))
                remoteViews.setInt(com.prirara.mfmmbz.R.id.saturday, StringFog.decrypt(""), com.prirara.mfmmbz.R.drawable.bg_ff222222_c7)
            }
        }
    }
}
