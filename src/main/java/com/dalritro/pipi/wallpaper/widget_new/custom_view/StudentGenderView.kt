/*
 * A radio group lets the user pick gender and reports changes as 0 for rbBoy and 1 for the other
 * button. checkedId mirrors the last known checked button, so the listener fires only on real
 * changes. setGender updates checkedId before checking the button, so that change is not reported
 * back.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 选择学生的性别视图
 */
class StudentGenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val radioGroup by lazy {
        findViewById<RadioGroup>(R.id.radioGroup)
    }
    private var checkedId: Int = R.id.rbBoy
    var listener: OnGenderChangedListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_student_gender_select, this)
        radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            val checkedId: Int = radioGroup.checkedRadioButtonId
            // clearCheck in setGender triggers a callback with -1, which is ignored here.
            if (checkedId == -1 || checkedId == this.checkedId) return@setOnCheckedChangeListener
            this.checkedId = checkedId
            listener?.onGenderChanged(if(checkedId == R.id.rbBoy) 0 else 1)
        }
    }

    fun setGender(gender: EditConfig.StudentGender) {
        radioGroup.clearCheck()
        // Gender 0 maps to rbBoy; any other value maps to rbGril.
        checkedId = if(gender.gender == 0) R.id.rbBoy else R.id.rbGril
        // checkedId already matches, so the change callback returns early and the listener is not
        // notified.
        radioGroup.check(checkedId)
    }

    interface OnGenderChangedListener {
        fun onGenderChanged(gender: Int)
    }
}
