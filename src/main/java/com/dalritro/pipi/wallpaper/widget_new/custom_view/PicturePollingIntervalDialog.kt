/*
 * Center popup that lists the photo widget's carousel intervals, one tappable row per
 * PollingIntervalEnum constant; tapping a row reports the chosen constant, then closes the popup.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

/**
 * 相册小组件：选择图片轮播的间隔
 */
@SuppressLint("ViewConstructor")
class PicturePollingIntervalDialog(
    context: Context,
    private val callback: (PollingIntervalEnum) -> Unit
) : BaseCenterPopupView(context) {

    enum class PollingIntervalEnum(val time: Long, val enumName: String) {
        /**
         * time is in milliseconds, so FiveSecond is 5000 ms and OneMinute is 60000 ms; enumName is
         * the visible label.
         */
        ThreeSecond(3000L, "3秒"),
        FiveSecond(5000L, "5秒"),
        TenSecond(10000L, "10秒"),
        ThirtySecond(30000L, "30秒"),
        OneMinute(60000L, "1分钟")
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_polling_interval

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<LinearLayout>(R.id.intervalList)
        // values() keeps declaration order, so the rows run from the shortest interval to the
        // longest.
        PollingIntervalEnum.values().forEach { item ->
            list.addView(TextView(context).apply {
                text = item.enumName
                gravity = Gravity.CENTER
                // Padding is in pixels, 24 above and 24 below each row.
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    callback(item)
                    dismiss()
                }
            })
        }
    }
}
