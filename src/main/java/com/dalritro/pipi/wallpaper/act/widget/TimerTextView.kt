/*
 * A timer widget that shows a millisecond duration as two-digit hour, minute and second fields.
 * Init reads a style string from XML attributes and posts inflation of one of two timer layouts
 * into this RelativeLayout. setTime posts showTime, so a call made after construction is queued
 * behind that inflation. Child TextViews are found through a per-instance id-to-view cache.
 */
package com.dalritro.pipi.wallpaper.act.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import unnamed.StringCrypto

class TimerTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    init {
        val typeArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TimerText)
        val style = typeArray.getString(0) ?: (StringCrypto.decode(""))
        // Inflation runs later on the view's message queue, not inside the constructor.
        post { inflateLayout(style) }
    }

    private fun inflateLayout(style: String) {
        // With no else branch, a style matching neither value inflates nothing, and the later
        // TextView lookups find no views.
        when (style) {
            (StringCrypto.decode("")) -> {
                LayoutInflater.from(context).inflate(R.layout.layout_timer_count, this)
            }
            (StringCrypto.decode("")) -> {
                LayoutInflater.from(context).inflate(R.layout.layout_timer_count_style_1, this)
            }
        }
    }

    private fun showTime(time: Long) {
        // Negative durations are clamped to zero.
        val mTime = if (time < 0) 0L else time
        // 计算时分秒
        // 计算时分秒，然后赋值textView
        val hour: Long = mTime / (1000 * 3600)
        (findCachedView(R.id.tvHour) as TextView).text =
            if (hour >= 10) hour.toString() else StringCrypto.decode("") + hour

        // Example: 3,725,000 ms gives hour 1 and remainder 125,000 ms, so minute 2 and second 5;
        // values below 10 get a prefix, and hours are not capped at 24.
        val minute: Long = (mTime % (1000 * 3600)) / (1000 * 60)
        (findCachedView(R.id.tvMinute) as TextView).text =
            if (minute >= 10) minute.toString() else StringCrypto.decode("") + minute

        val second = (mTime % (1000 * 3600) % (1000 * 60)) / 1000
        (findCachedView(R.id.tvSecond) as TextView).text =
            if (second >= 10) second.toString() else StringCrypto.decode("") + second


    }

    fun setTime(time: Long) {
        post { showTime(time) }

    }

    // 子布局缓存管理器
    private val cachedViews = mutableMapOf<Int, View>()

    // 清除视图缓存
    fun clearViewCache() {
        cachedViews.clear()
    }

    // 缓存findViewById结果
    fun findCachedView(viewId: Int): View? {
        // If the id is not found, the non-local return gives null and stores nothing, so a later
        // call searches again.
        return cachedViews.getOrPut(viewId) {
            this.findViewById(viewId) ?: return null
        }
    }
}
