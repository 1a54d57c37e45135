/*
 * Bottom popup that lists every ExemptDisturbTime, in declaration order, as a 48 dp row. Tapping a
 * row passes its value to the callback and then dismisses the popup.
 */
package com.dalritro.pipi.wallpaper.lock.parameter

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

/**
 * 免打扰时间：解锁后多久内再次打开被锁应用不再锁定
 */
class TextLockExemptDisturbTimeDialog(
    activity: Activity,
    val callback: (ExemptDisturbTime) -> Unit
) : BaseBottomPopupView(activity) {

    /**
     * time is in milliseconds. For example, FIVE_MINUTES is 5 * 60 * 1000 = 300000, and
     * IMMEDIATELY is one second, not zero.
     */
    enum class ExemptDisturbTime(val enumName: String, val time: Long) {
        IMMEDIATELY("立即锁定", 1000L),
        ONE_MINUTE("1分钟", 60 * 1000L),
        FIVE_MINUTES("5分钟", 5 * 60 * 1000L),
        THIRTY_MINUTES("30分钟", 30 * 60 * 1000L)
    }

    override fun getImplLayoutId() = R.layout.dialog_text_lock_exempt_disturb_time

    override fun onCreate() {
        super.onCreate()
        val container = findViewById<LinearLayout>(R.id.llExemptDisturbTime)!!
        // One row per enum constant, so adding a constant adds a row. Each click runs the callback
        // before dismiss.
        ExemptDisturbTime.values().forEach { item ->
            container.addView(TextView(context).apply {
                text = item.enumName
                textSize = 16f
                setTextColor(Color.parseColor("#FF333333"))
                gravity = Gravity.CENTER
                setOnClickListener {
                    callback(item)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(-1, ConvertUtils.dp2px(48f)))
        }
    }
}
