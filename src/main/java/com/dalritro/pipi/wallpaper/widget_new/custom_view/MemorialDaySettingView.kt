/*
 * A settings panel for one memorial day that lets the user pick its date and its repeat cycle,
 * writing both into the bound EditConfig.MemorialDaySetting and then notifying listener. bind
 * stores the setting, syncs the radio group to its cycleTime and refreshes the time text. A radio
 * change maps the checked id to a cycleTime code, and tapping the time row opens a bottom picker
 * dialog whose result replaces setting.time. setting and selectedCycleId are the shared state, and
 * before bind every edit to setting is dropped.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import java.util.Calendar
import unnamed.StringCrypto
import unnamed.TimePickerBuilder

class MemorialDaySettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Lazy so the lookup runs only after init has inflated the layout into this view.
     */
    private val tvTime: TextView by lazy {
        findViewById(com.prirara.mfmmbz.R.id.tvTime)
    }

    private val rgCycleTime by lazy {
        /** 根据id查找缓存view 防止多次 findViewById 提高性能*/
        findViewById<RadioGroup>(R.id.rgCycleTime)
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_custom_memorial_day_setting, this)

        // Skips -1, which clearCheck in bind produces, and skips the id already recorded. Because
        // bind sets selectedCycleId before calling check, binding never fires onChanged.
        rgCycleTime.setOnCheckedChangeListener { group, _ ->
            val groupCheckedId = group.checkedRadioButtonId
            if (groupCheckedId != -1 && groupCheckedId != selectedCycleId) {
                selectedCycleId = groupCheckedId
                // Year maps to 1, month to 2 and week to 3, and any other id, including
                // rbNoRepeating, maps to 0. This is the inverse of the mapping in bind.
                setting?.cycleTime = when (groupCheckedId) {
                    R.id.rbPreYear -> {
                        1
                    }
                    R.id.rbPreMonth -> {
                        2
                    }
                    R.id.rbPreWeek -> {
                        3
                    }
                    else -> 0
                }
                updateTimeText()
                listener?.onChanged()
            }
        }

        findViewById<ConstraintLayout>(R.id.clTime).setOnClickListener {

            // The picker callback stores the chosen date as epoch millis, then refreshes the text
            // and notifies the listener.
            val pvTime = TimePickerBuilder(context) { date, v ->
                this.setting?.time = date.time
                updateTimeText()
                listener?.onChanged()
            }.setLayoutRes(R.layout.dialog_widget_custom_memorial_day_setting
            ) {
            }
                .setType(
                    when (selectedCycleId) {
                        // The flag array passed to setType depends on the current cycle id.
                        // rbPreYear clears the first flag, while every other id keeps the first
                        // three flags set.
                        R.id.rbNoRepeating -> booleanArrayOf(true, true, true, false, false, false)
                        R.id.rbPreYear -> booleanArrayOf(false, true, true, false, false, false)
                        else -> booleanArrayOf(true, true, true, false, false, false)
                    }
                )
                .setDate(Calendar.getInstance()
                    .apply {
                        // The picker opens at the stored time, or at the current time when no
                        // setting is bound.
                        timeInMillis = setting?.time ?: System.currentTimeMillis()
                    }
                )
                .setOutSideCancelable(true)
                .isCenterLabel(true)
                .isCyclic(false)
                .isDialog(true)
                .build().apply {

                    // The confirm view comes from the custom layout and is wired after build. It
                    // calls returnData and only then dismiss.
                    findViewById<View>(com.prirara.mfmmbz.R.id.tvConfirm)
                        .setOnClickListener {
                            returnData()
                            dismiss()
                        }
                }

            pvTime.findViewById<View>(com.prirara.mfmmbz.R.id.bg)
                .setOnClickListener {

                }

            pvTime.getDialog().apply {
                //修改动画样式
                window?.setWindowAnimations(R.style.picker_view_slide_anim)
                //改成Bottom,底部显示
                window?.setGravity(Gravity.BOTTOM)
                // The width is set to the screen width so the dialog spans the full bottom edge.
                window?.attributes?.width = ScreenUtils.getScreenWidth()
            }

            pvTime.show()
        }
    }

    /**
     * Stays null until bind is called, and every write goes through ?., so a change made before
     * binding is not stored.
     */
    private var setting: EditConfig.MemorialDaySetting? = null

    /**
     * Holds a radio button id, not a cycleTime code.
     */
    private var selectedCycleId = R.id.rbNoRepeating

    fun bind(setting: EditConfig.MemorialDaySetting) {
        this.setting = setting
        rgCycleTime.clearCheck()
        // Codes outside 1 to 3 fall back to rbNoRepeating.
        selectedCycleId = when (setting.cycleTime) {
            1 -> R.id.rbPreYear
            2 -> R.id.rbPreMonth
            3 -> R.id.rbPreWeek
            else -> R.id.rbNoRepeating
        }
        rgCycleTime.check(selectedCycleId)
        updateTimeText()
    }

    private fun updateTimeText() {
        // Returns without touching the text when unbound; otherwise the pattern passed to
        // millis2String is chosen by cycleTime.
        val setting = setting ?: return
        tvTime.text =
            TimeUtils.millis2String(
                setting.time, when (setting.cycleTime) {
                    1 -> StringCrypto.decode("")
                    2 -> StringCrypto.decode("")
                    3 -> StringCrypto.decode("")
                    else -> StringCrypto.decode("")
                }
            )
    }

    /**
     * Called after each user change of the cycle or the date, but never from bind.
     */
    var listener: OnChangedListener? = null

    interface OnChangedListener {
        fun onChanged()
    }

}
