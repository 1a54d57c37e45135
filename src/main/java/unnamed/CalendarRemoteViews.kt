/*
 * Builds a 4x5 home-screen widget of type 2 whose layout shows date, time and weekday text taken
 * from CalendarSettings, plus a cover image that fires a pending intent when tapped.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

class CalendarRemoteViews(context: Context, widgetBean: WidgetBean) : BaseRemoteViews(context, widgetBean) {

    override fun getWidgetWidth(): Int {

        return 4

    }

    override fun getWidgetHeight(): Int {

        return 5

    }

    override fun getWidgetType(): Int {

        return 2

    }

    override fun buildRemoteViews(): RemoteViews {

        return RemoteViews(context.packageName, R.layout.layout_rv_code_4211)

    }

    override fun bindContent() {

        val gv = CalendarSettings

        // refresh() runs before any field is read, so all three texts below come from the same
        // refresh.
        gv.refresh()

        remoteViews.setTextViewText(R.id.ymd, "${gv.year}/${gv.month}/${gv.day}")

        remoteViews.setTextViewText(R.id.hm, "${gv.hour}:${gv.minute}")

        remoteViews.setTextViewText(R.id.week, gv.week)

    }

    override fun loadData() {

        loadImage(widgetBean.coverUrl, R.id.imgSet)

        // The click target is built from this widget's own type and width overrides, so changing
        // either also changes where the tap leads.
        val intent = createPendingIntent(getWidgetType(), getWidgetWidth())

        remoteViews.setOnClickPendingIntent(R.id.imgSet, intent)

    }

}
