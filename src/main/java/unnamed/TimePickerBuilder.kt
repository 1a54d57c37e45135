/*
 * Builds a dialog time picker. An optional custom layout sits on top, and below it is a row of six
 * NumberPicker wheels for year, month, day, hour, minute and second. The builder only collects
 * settings; build() inflates the custom layout, hands it to the caller's listener and creates
 * TimePickerView. That view copies the start Calendar, sets each wheel from it, keeps the day
 * wheel's maximum in step with the chosen year and month, and writes the wheels back into the copy
 * when returnData() is called.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar
import java.util.Date

/**
 * 时间选择器: 布局 (layoutRes, 其中的确定等按钮由调用方接管) 之下是年、月、日、时、分、秒几列滚轮,
 * setType 决定显示哪几列, setDate 是起始时间; build() 得到弹窗 TimePickerView,
 * 它的 returnData() 把选中的时间交给 onTimeSelect。
 */
class TimePickerBuilder(private val context: Context, private val onTimeSelect: (Date, View?) -> Unit) {
    private var layoutRes = 0
    private var customListener: ((View) -> Unit)? = null
    /**
     * Flags in the same order as TimePickerView.fields. The default shows only the date columns.
     */
    private var type = booleanArrayOf(true, true, true, false, false, false)
    private var date: Calendar = Calendar.getInstance()
    private var outSideCancelable = true
    private var cyclic = false

    fun setLayoutRes(res: Int, customListener: (View) -> Unit): TimePickerBuilder {
        layoutRes = res
        this.customListener = customListener
        return this
    }

    /** 年、月、日、时、分、秒各列是否显示 */
    fun setType(type: BooleanArray): TimePickerBuilder {
        this.type = type
        return this
    }

    fun setDate(date: Calendar): TimePickerBuilder {
        this.date = date
        return this
    }

    fun setOutSideCancelable(cancelable: Boolean): TimePickerBuilder {
        outSideCancelable = cancelable
        return this
    }

    /** 单位标签只画在选中行 (这里的滚轮不画单位, 无需设置) */
    fun isCenterLabel(centerLabel: Boolean): TimePickerBuilder = this

    /** 滚到头后是否从另一头接着滚 */
    fun isCyclic(cyclic: Boolean): TimePickerBuilder {
        this.cyclic = cyclic
        return this
    }

    /** 以弹窗显示 (这里总是弹窗) */
    fun isDialog(isDialog: Boolean): TimePickerBuilder = this

    fun build(): TimePickerView {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A value of 0 means no custom layout. The layout is inflated with root as parent but not
        // attached, so it gets LinearLayout params, and it is then added before the wheel row.
        // That puts it above the wheels, and the caller can wire its buttons (for example to
        // returnData and dismiss) inside customListener.
        if (layoutRes != 0) {
            val custom = LayoutInflater.from(context).inflate(layoutRes, root, false)
            root.addView(custom)
            customListener?.invoke(custom)
        }
        return TimePickerView(context, root, type, date, cyclic, outSideCancelable, onTimeSelect)
    }
}

class TimePickerView(
    context: Context,
    private val root: LinearLayout,
    type: BooleanArray,
    start: Calendar,
    cyclic: Boolean,
    outSideCancelable: Boolean,
    private val onTimeSelect: (Date, View?) -> Unit
) {
    /**
     * The index here matches the index in type and in wheels, and updateDays and returnData rely
     * on wheels[0], [1] and [2] being year, month and day.
     */
    private val fields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )
    /**
     * This is a copy, so the set calls in returnData never change the Calendar the caller passed
     * to setDate.
     */
    private val calendar = start.clone() as Calendar
    private val wheels = ArrayList<NumberPicker>()
    private val dialog = Dialog(context)

    init {
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        fields.forEachIndexed { index, field ->
            val wheel = NumberPicker(context)
            // Ranges are: year 1900 to 2100, month and day from 1, and hour, minute and second
            // from 0.
            wheel.minValue = if (field == Calendar.YEAR) 1900 else if (field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH) 1 else 0
            wheel.maxValue = when (field) {
                Calendar.YEAR -> 2100
                Calendar.MONTH -> 12
                // The first day maximum comes from the start date's own month; for example, a
                // start in February 2023 gives 28.
                Calendar.DAY_OF_MONTH -> calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                Calendar.HOUR_OF_DAY -> 23
                else -> 59
            }
            // Calendar.MONTH counts from 0, so the wheel shows it plus one; for example, March is
            // stored as 2 and shown as 3.
            wheel.value = calendar.get(field) + if (field == Calendar.MONTH) 1 else 0
            wheel.wrapSelectorWheel = cyclic
            // Flags missing past the end of type count as hidden. Hidden wheels still hold the
            // start values, and those values go into returnData.
            wheel.visibility = if (type.getOrElse(index) { false }) View.VISIBLE else View.GONE
            // Only year and month changes can change the number of days, so only they recompute
            // the day wheel.
            wheel.setOnValueChangedListener { _, _, _ -> if (field == Calendar.YEAR || field == Calendar.MONTH) updateDays() }
            wheels.add(wheel)
            row.addView(wheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(row)
        dialog.setContentView(root)
        dialog.setCanceledOnTouchOutside(outSideCancelable)
    }

    // 年或月变了: 日这一列的最大值跟着这个月的天数
    private fun updateDays() {
        // Clearing the Calendar and setting day 1 makes getActualMaximum depend only on the
        // wheel's year and month. For example, year 2024 with month wheel 2 gives February 2024,
        // which has 29 days. When NumberPicker lowers maxValue below the current value, it pulls
        // the value down to the new maximum.
        val month = Calendar.getInstance().apply {
            clear()
            set(wheels[0].value, wheels[1].value - 1, 1)
        }
        wheels[2].maxValue = month.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Searches root, so it finds views in the custom layout given to setLayoutRes.
     */
    fun <T : View> findViewById(id: Int): T = root.findViewById(id)

    /** 把滚轮上选中的时间交给 onTimeSelect */
    fun returnData() {
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // All six fields are written, including hidden columns. The month wheel minus one goes
        // back to Calendar's zero-based month, and milliseconds stay as they were in the start
        // Calendar.
        fields.forEachIndexed { index, field ->
            calendar.set(field, wheels[index].value - if (field == Calendar.MONTH) 1 else 0)
        }
        // The second argument is null here.
        onTimeSelect(calendar.time, null)
    }

    fun getDialog(): Dialog = dialog

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
