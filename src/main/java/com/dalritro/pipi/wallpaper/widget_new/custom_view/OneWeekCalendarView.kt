/*
 * Shows a one-week calendar strip inside this ConstraintLayout: XML attributes style the seven
 * date cells, their title cells and an arrow image, and refreshToday fills in the dates and moves
 * the arrow under today's cell. The styling setters look up views by id on every call, so they can
 * be called again after construction. refreshToday first resets every date cell to weekDayColor,
 * so repeated calls leave only the current match highlighted.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import java.util.Calendar
import kotlin.jvm.JvmOverloads

class OneWeekCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs){

    /**
     * Base color of the date cells; refreshToday reapplies it before highlighting, so it has to be
     * set before that call runs.
     */
    private var weekDayColor = Color.BLACK
    /**
     * When the attribute is absent this falls back to weekDayColor, and today then looks the same
     * as the other days.
     */
    private var todayTextColor = Color.BLACK

    init {
        LayoutInflater.from(context).inflate(R.layout.view_widget_calendar_one_week, this, true)

        // Without attrs, as in code construction, no styling is applied: the layout's own values
        // remain and both colors stay black.
        if(attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OneWeekCalendarView)
            val weekTitleTextColor = typedArray.getColor(6,Color.BLACK)
            weekDayColor = typedArray.getColor(4,Color.BLACK)
            todayTextColor = typedArray.getColor(3,weekDayColor)
            val weekDaySize = typedArray.getDimensionPixelSize(5,getDimenPixelSize(context,R.dimen.pipi_dp_11))
            val weekTitleTextSize = typedArray.getDimensionPixelSize(7,getDimenPixelSize(context,R.dimen.pipi_dp_12))
            val arrow = typedArray.getResourceId(0,R.mipmap.bg_super_widget_marquee_46_1_arrow)
            val arrowWidth = typedArray.getDimensionPixelSize(2,getDimenPixelSize(context,R.dimen.pipi_dp_30))
            val arrowHeight = typedArray.getDimensionPixelSize(1,getDimenPixelSize(context,R.dimen.pipi_dp_22))

            //设置
            val angle = findViewById<ImageView>(R.id.ivArrow)
            // The arrow is resized by editing its existing layout params and assigning them back,
            // so the new size is laid out.
            val params = angle.layoutParams
            params.width = arrowWidth
            params.height = arrowHeight
            angle.layoutParams = params
            setWeekDayTextColor(weekDayColor)
            setWeekDayTitleTextColor(weekTitleTextColor)
            setWeekDayTextSize(weekDaySize)
            setWeekDayTitleTextSize(weekTitleTextSize)
            setArrow(arrow)

            // Recycled only after every value has been read and applied.
            typedArray.recycle()
        }

        // Runs for both constructors, after the colors it relies on have been settled.
        refreshToday()

    }

    fun setArrow(@DrawableRes arrowTo: Int){
        findViewById<ImageView>(R.id.ivArrow).setImageResource(arrowTo)
    }

    fun setWeekDayTextColor(@ColorInt textColor : Int){
        findViewById<TextView>(R.id.tvMonday).setTextColor(textColor)
        findViewById<TextView>(R.id.tvTuesday).setTextColor(textColor)
        findViewById<TextView>(R.id.tvWednesday).setTextColor(textColor)
        findViewById<TextView>(R.id.tvThursday).setTextColor(textColor)
        findViewById<TextView>(R.id.tvFirday).setTextColor(textColor)
        findViewById<TextView>(R.id.tvSaturday).setTextColor(textColor)
        findViewById<TextView>(R.id.tvSunday).setTextColor(textColor)
    }

    fun setWeekDayTextSize(textSize : Int){
        findViewById<TextView>(R.id.tvMonday).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
        findViewById<TextView>(R.id.tvTuesday).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
        findViewById<TextView>(R.id.tvWednesday).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
        findViewById<TextView>(R.id.tvThursday).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
        findViewById<TextView>(R.id.tvFirday).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
        findViewById<TextView>(R.id.tvSaturday).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
        findViewById<TextView>(R.id.tvSunday).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())


    }

    fun setWeekDayTitleTextColor(@ColorInt textColor : Int){
        for(i in 1..7){
            // Each title cell's id is resolved by name at runtime: a decrypted prefix is joined
            // with 1 to 7 and looked up among this package's resources.
            findViewById<TextView>(context.resources.getIdentifier(StringCrypto.decrypt("") + i, StringCrypto.decrypt(""), context.packageName)).setTextColor(textColor)
        }
    }

    fun setWeekDayTitleTextSize(textSize : Int){
        for(i in 1..7){
            findViewById<TextView>(context.resources.getIdentifier(StringCrypto.decrypt("") + i, StringCrypto.decrypt(""), context.packageName)).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
        }
    }

    /**
     * 刷新今日
     */
    fun refreshToday(){

        // Holds the day of the month as a string, e.g. "9", for comparison with each date's
        // toString; only the day number is compared.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()

        //设置数据
        val days = ImageWidgetHelper.getWeekDates()

        // Resets all date cells, so a highlight left by an earlier call is cleared.
        setWeekDayTextColor(weekDayColor)

        // Index 0 maps to the Sunday cell and 6 to Saturday; any index past 6 falls back to Sunday
        // and overwrites it.
        days.forEachIndexed { index, _day ->
            val tv = findViewById<TextView>(when (index) {
                0 -> com.prirara.mfmmbz.R.id.tvSunday
                1 -> com.prirara.mfmmbz.R.id.tvMonday
                2 -> com.prirara.mfmmbz.R.id.tvTuesday
                3 -> com.prirara.mfmmbz.R.id.tvWednesday
                4 -> com.prirara.mfmmbz.R.id.tvThursday
                5 -> com.prirara.mfmmbz.R.id.tvFirday
                6 -> com.prirara.mfmmbz.R.id.tvSaturday
                else -> com.prirara.mfmmbz.R.id.tvSunday
            })
            tv.text = _day.toString()
            // Example: today is the 9th and index 3 holds 9, so the Wednesday cell gets
            // todayTextColor and the arrow is anchored to the title resolved with suffix 4.
            if(_day.toString() == today){
                tv.setTextColor(todayTextColor)
                // Title suffixes start at 1, so index + 1 picks the title in the same column as
                // this date cell.
                val day = context.resources.getIdentifier(StringCrypto.decrypt("") + (index + 1), StringCrypto.decrypt(""), context.packageName)
                // Cloning cl1's current constraints and applying them back changes only the
                // arrow's links and keeps every other constraint.
                val set = ConstraintSet()
                val cl1Layout = findViewById<ConstraintLayout>(com.prirara.mfmmbz.R.id.cl1)
                set.clone(cl1Layout)
                set.connect(com.prirara.mfmmbz.R.id.ivArrow,ConstraintSet.START,day,ConstraintSet.START)
                set.connect(com.prirara.mfmmbz.R.id.ivArrow,ConstraintSet.END,day,ConstraintSet.END)
                // With start and end tied to the title's edges, the arrow is centered horizontally
                // under the title, and its top sits at the title's bottom.
                set.connect(com.prirara.mfmmbz.R.id.ivArrow,ConstraintSet.TOP,day,ConstraintSet.BOTTOM)
                set.applyTo(cl1Layout)
            }
        }
    }
}
