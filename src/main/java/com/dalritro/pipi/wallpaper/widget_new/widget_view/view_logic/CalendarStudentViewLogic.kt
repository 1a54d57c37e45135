/*
 * Fills a widget view according to the current weekday, a per-widget config and the widget's code.
 * updateBackground and updateTexts each read the system calendar on their own, so two calls made
 * on either side of midnight can show different days. The colour path needs clearTextViews to run
 * first: it refills the shared textViews list, and updateTextColor only touches what that list
 * holds. Text comes from three fixed tables with one row per weekday slot, and only the two
 * Calender_Student widget codes get any text.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.StudentCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import java.util.Calendar

import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.TextColorApplier
import unnamed.WidgetInfo

class CalendarStudentViewLogic {
    /**
     * Shared between clearTextViews, which rebuilds it, and updateTextColor, which reads it; it
     * stays empty until clearTextViews has run.
     */
    private val textViews: MutableList<TextView> = mutableListOf()
    /**
     * Six entries, one for each slot that updateTexts computes (0 for Monday to 4 for Friday, 5
     * for the weekend); used only for the Calender_Student_22 title.
     */
    private val weekdayTitles = listOf(
        StringCrypto.decode(""),
        StringCrypto.decode(""),
        StringCrypto.decode(""),
        StringCrypto.decode(""),
        StringCrypto.decode(""),
        StringCrypto.decode(""))
    /**
     * Six rows of four strings, indexed by the same slot as weekdayTitles; each row fills tvText1
     * to tvText4 of the Calender_Student_42 layout.
     */
    private val texts = listOf(
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")),
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")),
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")),
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")),
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")),
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")))
    /**
     * Same shape and indexing as texts, feeding tvPinyin1 to tvPinyin4 in the same layout.
     */
    private val pinyins = listOf(
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")),
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")),
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")),
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")),
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode("")),
        listOf(
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""),
            StringCrypto.decode(""))
    )

    /**
     * Clears before collecting, so repeated calls don't pile up views from earlier layouts;
     * afterwards the list holds whatever collectTextViews adds from this widgetView.
     */
    fun clearTextViews(widgetView: View) {
        textViews.clear()
        ImageWidgetHelper.collectTextViews(widgetView, textViews)
    }

    /**
     * Acts only on the views gathered by the last clearTextViews call. Each view is given a
     * fallback lambda that sets defaultColor.color, and TextColorApplier decides whether that
     * lambda runs.
     */
    fun updateTextColor(widgetView: View, textColor: ColorBean, defaultColor: ColorBean) {
        for (tv in textViews) {
            TextColorApplier.applyColor(tv, textColor) {
                tv.setTextColor(defaultColor.color)
            }
        }
    }

    /**
     * Looks up a resource by a name built from one of four decoded prefixes plus a weekday number
     * from 1 to 6, then shows it in ivViewBg.
     */
    fun updateBackground(context: Context, widgetView: View, calendarConfig: StudentCalendarConfig, widgetInfo: WidgetInfo) {
        val calendar: Calendar = Calendar.getInstance()
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so it is mapped rather than used
        // directly: Monday to Friday become 1 to 5 and both weekend days become 6, so Thursday
        // gives 4.
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        var index = 0
        when (week) {
            Calendar.MONDAY -> index = 1
            Calendar.TUESDAY -> index = 2
            Calendar.WEDNESDAY -> index = 3
            Calendar.THURSDAY -> index = 4
            Calendar.FRIDAY -> index = 5
            Calendar.SUNDAY -> index = 6
            else -> index = 6
        }
        // Prefixes are tried in this order: boy with the 42 code, boy with the 22 code, the 42
        // code otherwise, then any other case. On a Wednesday, a boy on the 22 widget gets the
        // second prefix followed by 3. getIdentifier returns 0 when no resource has that name.
        val bg = context.resources.getIdentifier(if(calendarConfig.isBoy && widgetInfo.widgetCode == WidgetType.Calender_Student_42.code) StringCrypto.decode("") + (index) else if(calendarConfig.isBoy && widgetInfo.widgetCode == WidgetType.Calender_Student_22.code) StringCrypto.decode("") + (index) else if (widgetInfo.widgetCode == WidgetType.Calender_Student_42.code) StringCrypto.decode("") + (index) else StringCrypto.decode("") + (index), StringCrypto.decode(""), context.getPackageName())
        // The ?. call skips the update when the layout has no ivViewBg.
        widgetView.findViewById<ImageView>(R.id.ivViewBg)?.setImageResource(bg)
    }


    fun updateTexts(widgetView: View, widgetInfo: WidgetInfo) {
        val calendar: Calendar = Calendar.getInstance()
        // Same weekday read as updateBackground, but zero-based for the six-row tables: Monday is
        // 0 through Friday 4, and Saturday and Sunday are 5. The same day therefore sits one lower
        // here than in the background name (Thursday is 3 here, 4 there).
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        var index = 0
        when (week) {
            Calendar.MONDAY -> index = 0
            Calendar.TUESDAY -> index = 1
            Calendar.WEDNESDAY -> index = 2
            Calendar.THURSDAY -> index = 3
            Calendar.FRIDAY -> index = 4
            else -> index = 5
        }
        // Any other widget code leaves all text unchanged.
        if (widgetInfo.widgetCode == WidgetType.Calender_Student_22.code) {
            val tvTitle = widgetView.findViewById<TextView>(com.prirara.mfmmbz.R.id.tvTitle)
            tvTitle?.text = weekdayTitles[index]
        } else if (widgetInfo.widgetCode == WidgetType.Calender_Student_42.code) {
            // Each row of texts has exactly four entries, matching the four views, so indexes 0 to
            // 3 stay in range for every slot.
            val tvText1 = widgetView.findViewById<TextView>(R.id.tvText1)
            tvText1?.text = texts[index][0]

            val tvText2 = widgetView.findViewById<TextView>(R.id.tvText2)
            tvText2?.text = texts[index][1]

            val tvText3 = widgetView.findViewById<TextView>(R.id.tvText3)
            tvText3?.text = texts[index][2]

            val tvText4 = widgetView.findViewById<TextView>(R.id.tvText4)
            tvText4?.text = texts[index][3]

            // 拼音
            val tvPinyin1 = widgetView.findViewById<TextView>(R.id.tvPinyin1)
            tvPinyin1?.text = pinyins[index][0]

            val tvPinyin2 = widgetView.findViewById<TextView>(R.id.tvPinyin2)
            tvPinyin2?.text = pinyins[index][1]

            val tvPinyin3 = widgetView.findViewById<TextView>(R.id.tvPinyin3)
            tvPinyin3?.text = pinyins[index][2]

            val tvPinyin4 = widgetView.findViewById<TextView>(R.id.tvPinyin4)
            tvPinyin4?.text = pinyins[index][3]
        }

    }

}
