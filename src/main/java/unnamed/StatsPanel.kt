/*
 * Fills a widget's stats view with today's step count, the days left in the month with a matching
 * progress bar, and a date line from the current calendar. Values are read on each call, so the
 * view updates only when this runs again.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar
import java.util.Calendar

class StatsPanel {

    /**
     * 绑定统计数据视图
     */
    fun bindStatsView(widgetView: View) {
        // 今日步数
        widgetView.findViewById<TextView>(R.id.tvTodayStep).text = StepCounter.getTodaySteps().toString()
        // 月末
        val monthLast = widgetView.findViewById<TextView>(R.id.tvMonthLast)
        val monthPb = widgetView.findViewById<SimpleHorizontalProgressBar>(R.id.pbMonthLast)
        monthLast.text = "${StringCrypto.decode("")}${ImageWidgetHelper.getDaysRemainingInMonth()}"
        // The date text below adds 1 to Calendar.MONTH, which is zero-based, so March (2) becomes
        // 3.
        monthPb.setProgress(ImageWidgetHelper.getMonthProgress())
        // 日期
        widgetView.findViewById<TextView>(R.id.tvDate).text = "${
            ImageWidgetHelper.getMonthName(TimeUtils.getValueByCalendarField(Calendar.MONTH) + 1)
        }${StringCrypto.decode("")}${
            ImageWidgetHelper.getMonthName(TimeUtils.getValueByCalendarField(Calendar.DATE))
        }"
    }
}
