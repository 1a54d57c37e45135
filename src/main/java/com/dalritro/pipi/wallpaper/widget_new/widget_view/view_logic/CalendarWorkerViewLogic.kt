/*
 * Shows day-of-week content in a calendar widget view, based on the device's current date.
 * updateWorkayVisibility switches between the weekday and weekend layouts and fills in weekday
 * dates, an icon and a countdown text. applyBgByDayOfWeek picks a background image, title margins
 * and title text for the day. Resources whose names are built at runtime are looked up with
 * getIdentifier. textViews is shared state: collectTextViews must run before applyTextColors,
 * which recolors only the views from the last collection and, for the 42 variant, gives five
 * numbered views a separately derived color.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import java.util.Calendar
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetInfo

/**
 * Its only per-view state is textViews, and each collectTextViews call replaces it.
 */
class CalendarWorkerViewLogic {
    
    /**
     * Filled by collectTextViews and read by applyTextColors; while it is empty, applyTextColors
     * recolors nothing from it.
     */
    private val textViews = mutableListOf<TextView>()
    /**
     * Six titles indexed by weekNumber - 1 in applyBgByDayOfWeek: entries 0 to 4 are Monday to
     * Friday and entry 5 is the weekend.
     */
    private val weekNames = listOf(
        StringCrypto.decode(""),
        StringCrypto.decode(""),
        StringCrypto.decode(""),
        StringCrypto.decode(""),
        StringCrypto.decode(""),
        StringCrypto.decode("")
    )
    
    // Lowers saturation and raises brightness by 0.2 each
    private fun darkenColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Example: HSV (200, 0.8, 0.5) becomes (200, 0.6, 0.7).
        hsv[1] -= 0.2f
        hsv[2] += 0.2f
        return Color.HSVToColor(hsv)
    }
    
    // Dates of the current week, starting with Sunday
    private fun getWeekDates(): List<String> {
        val calendar = Calendar.getInstance()
        // Setting the first day of the week before moving to Sunday makes the jump land on the
        // Sunday that starts this week, whatever the locale's week start is.
        calendar.firstDayOfWeek = Calendar.SUNDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        
        val dates = mutableListOf<String>()
        // Seven entries, from index 0 Sunday to index 6 Saturday; the month is made 1-based and
        // joined to the day with no separator, so March 5 gives "35".
        repeat(7) {
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            dates.add("$month$day")
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }
    
    fun updateWorkayVisibility(context: Context, view: View) {
        val today = Calendar.getInstance()
        val dayOfWeek = today.get(Calendar.DAY_OF_WEEK)
        
        val clWorkDay = view.findViewById<ConstraintLayout>(R.id.clWorkDay)
        val clWeekends = view.findViewById<ConstraintLayout>(R.id.clWeekends)
        
        // Only Saturday and Sunday show the weekend layout; every other day shows the work-day
        // layout.
        val isWeekend = dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY
        
        if (isWeekend) {
            clWorkDay.visibility = View.GONE
            clWeekends.visibility = View.VISIBLE
        } else {
            clWorkDay.visibility = View.VISIBLE
            clWeekends.visibility = View.GONE
            
            val weekDates = getWeekDates()
            // Indexes 1 to 5 of weekDates are Monday to Friday, so each numbered view gets its own
            // weekday's date; getIdentifier returns 0 for a missing resource, and that view is
            // skipped.
            for (i in 1..5) {
                val dayId = context.resources.getIdentifier(
                    StringCrypto.decode("") + i,
                    StringCrypto.decode(""),
                    context.packageName
                )
                if (dayId != 0) {
                    val textView = view.findViewById<TextView>(dayId)
                    textView?.text = weekDates[i]
                }
            }
            
            // Maps Monday to Friday onto 1 to 5; the number picks both the icon resource and the
            // countdown below.
            val currentDayOfWeek = when(dayOfWeek) {
                Calendar.MONDAY -> 1
                Calendar.TUESDAY -> 2
                Calendar.WEDNESDAY -> 3
                Calendar.THURSDAY -> 4
                Calendar.FRIDAY -> 5
                else -> 1
            }
            
            val mondayIconId = context.resources.getIdentifier(
                StringCrypto.decode("") + currentDayOfWeek,
                StringCrypto.decode(""),
                context.packageName
            )
            val ivImage = view.findViewById<ImageView>(R.id.ivImage)
            ivImage?.setImageResource(mondayIconId)
            
            // Days left until Friday: Monday gives 4, Thursday 1 and Friday 0, and 0 gets its own
            // text.
            val remainingDays = 5 - currentDayOfWeek
            val tvUntilFriday = view.findViewById<TextView>(R.id.tvUntilFriday)
            tvUntilFriday?.let {
                if (remainingDays == 0) {
                    it.text = StringCrypto.decode("")
                } else {
                    it.text = StringCrypto.decode("") + remainingDays + ""
                }
            }
        }
    }
    
    /**
     * Works on the list from the last collectTextViews call; codes other than the two
     * Calendar_Worker variants change nothing. Each view is passed to TextColorApplier with the
     * temporary bean and a lambda that sets the dark bean's color.
     */
    fun applyTextColors(view: View, widgetInfo: WidgetInfo, tempColorBean: ColorBean, darkColorBean: ColorBean) {
        if (widgetInfo.code == com.dalritro.pipi.wallpaper.widget_new.WidgetType.Calendar_Worker_22.code) {
            textViews.forEach { textView ->
                TextColorApplier.applyColor(textView, tempColorBean) {
                    textView.setTextColor(darkColorBean.color)
                }
            }
        } else if (widgetInfo.code == com.dalritro.pipi.wallpaper.widget_new.WidgetType.Calendar_Worker_42.code) {
            val context = view.context
            // The five numbered views are resolved by name, left out of the general recolor below,
            // and then given a color derived from the temporary one.
            val colorViewIds = (1..5).map { num ->
                context.resources.getIdentifier(
                    StringCrypto.decode("") + num,
                    StringCrypto.decode(""),
                    context.packageName
                )
            }
            val allTextViews = textViews.filter { !colorViewIds.contains(it.id) }
            allTextViews.forEach { textView ->
                TextColorApplier.applyColor(textView, tempColorBean) {
                    textView.setTextColor(darkColorBean.color)
                }
            }

            // Keeps the temporary bean's disable flag, so only the color differs from what the
            // other views receive.
            val darkerColor = ColorBean(darkenColor(tempColorBean.color), tempColorBean.disable)
            colorViewIds.forEach { viewId ->
                view.findViewById<TextView>(viewId)?.let { textView ->
                    TextColorApplier.applyColor(textView, darkerColor) {
                        textView.setTextColor(Color.parseColor(StringCrypto.decode("")))
                    }
                }
            }
        }
    }
    
    fun collectTextViews(view: View) {
        // Clearing first keeps views from an earlier tree from being recolored again or added
        // twice.
        textViews.clear()
        ImageWidgetHelper.collectTextViews(view, textViews)
    }
    
    fun applyBgByDayOfWeek(context: Context, view: View) {
        val today = Calendar.getInstance()
        val dayOfWeek = today.get(Calendar.DAY_OF_WEEK)
        
        // Weekdays map to 1 to 5 and Saturday and Sunday share 6; this number picks the background
        // resource, the title margins and the weekNames entry.
        val weekNumber = when(dayOfWeek) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            else -> 6
        }
        
        val bgResId = context.resources.getIdentifier(
            StringCrypto.decode("") + weekNumber,
            StringCrypto.decode(""),
            context.packageName
        )
        
        val ivBg = view.findViewById<ImageView>(R.id.ivViewBg)
        ivBg?.setImageResource(bgResId)

        val clProgressView = view.findViewById<ConstraintLayout>(R.id.clRootView)
        clProgressView?.let {
            val tvTitle = view.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvTitle)
            tvTitle?.let { textView ->
                val leftValue: Int
                val topValue: Int
                val rightValue: Int
                val bottomValue: Int

                // Title position depends on the background image of the day
                when(weekNumber) {
                    1 -> {
                        leftValue = context.getDimenPixelSize(R.dimen.pipi_dp_70)
                        topValue = context.getDimenPixelSize(R.dimen.pipi_dp_59)
                        rightValue = context.getDimenPixelSize(R.dimen.pipi_dp_26)
                        bottomValue = context.getDimenPixelSize(R.dimen.pipi_dp_70)
                    }
                    2 -> {
                        leftValue = context.getDimenPixelSize(R.dimen.pipi_dp_81)
                        topValue = context.getDimenPixelSize(R.dimen.pipi_dp_76)
                        rightValue = context.getDimenPixelSize(R.dimen.pipi_dp_9)
                        bottomValue = context.getDimenPixelSize(R.dimen.pipi_dp_44)
                    }
                    3, 4, 5 -> {
                        leftValue = context.getDimenPixelSize(R.dimen.pipi_dp_14)
                        topValue = context.getDimenPixelSize(R.dimen.pipi_dp_75)
                        rightValue = context.getDimenPixelSize(R.dimen.pipi_dp_76)
                        bottomValue = context.getDimenPixelSize(R.dimen.pipi_dp_45)
                    }
                    else -> {
                        leftValue = context.getDimenPixelSize(R.dimen.pipi_dp_39)
                        topValue = context.getDimenPixelSize(R.dimen.pipi_dp_63)
                        rightValue = context.getDimenPixelSize(R.dimen.pipi_dp_57)
                        bottomValue = context.getDimenPixelSize(R.dimen.pipi_dp_66)
                    }
                }

                // Cloning copies the root layout's current constraints, so only the title's four
                // margins change; applyTo writes them back and must come after all the setMargin
                // calls.
                val constraintSet = ConstraintSet()
                constraintSet.clone(clProgressView)
                constraintSet.setMargin(com.prirara.mfmmbz.R.id.tvTitle, ConstraintSet.START, leftValue)
                constraintSet.setMargin(com.prirara.mfmmbz.R.id.tvTitle, ConstraintSet.TOP, topValue)
                constraintSet.setMargin(com.prirara.mfmmbz.R.id.tvTitle, ConstraintSet.END, rightValue)
                constraintSet.setMargin(com.prirara.mfmmbz.R.id.tvTitle, ConstraintSet.BOTTOM, bottomValue)
                constraintSet.applyTo(clProgressView)

                // weekNumber 1 to 6 gives indexes 0 to 5, which match the six names.
                textView.text = weekNames[weekNumber - 1]
                textView.requestLayout()
            }
        }
    }
}
