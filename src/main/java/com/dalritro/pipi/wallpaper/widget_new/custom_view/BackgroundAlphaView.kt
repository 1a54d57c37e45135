/*
 * Shows a seek bar for background transparency, echoes each progress value as a percentage label,
 * and passes changes to an OnAlphaChangeListener. applyAlphaConfig sets the bar from an
 * EditConfig.Alpha while raising outCall, so the progress callback it causes updates the label but
 * is not reported back to the listener. Releasing the bar sends a tracking event with the final
 * progress plus the current detail page's tip text and unlock way.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.EventTracker
import unnamed.StringCrypto

class BackgroundAlphaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var listener: OnAlphaChangeListener? = null
    /**
     * When true, the next onProgressChanged skips the listener and clears the flag, so a value set
     * in code is not reported as an edit.
     */
    var outCall = false

    /**
     * The layout must be inflated before initSeekBar, because the seek bar and label are looked up
     * from it.
     */
    init {
        inflateLayout()
        initSeekBar()
    }

    private fun initSeekBar() {
        findViewById<SeekBar>(R.id.progress).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                findViewById<TextView>(R.id.progressDisplay).text = "$progress%"
                // Example: applyAlphaConfig with alpha 40 shows "40%", does not call the listener,
                // and leaves outCall false for the next change.
                if (!outCall) {
                    listener?.onAlphaChanged(progress)
                } else {
                    outCall = false
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 埋点
                val pageTitle = WidgetDetailAct.currentState?.weakAct?.get()?.getTipText() ?: ""
                val source = WidgetDetailAct.currentState?.unlockWay ?: ""
                EventTracker.track(
                    StringCrypto.decrypt(""),
                    EventTracker.buildParams(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        progress = seekBar?.progress ?: 0,
                        pageTitle = pageTitle,
                        source = source
                    )
                )
            }
        })
    }

    private fun inflateLayout() {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_customization_background_transparent, this)
    }

    /**
     * Height comes from a fixed dimension resource, not from the measured view.
     */
    fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_50)
    }

    fun setListeners(listener: OnAlphaChangeListener) {
        this.listener = listener
    }

    fun applyAlphaConfig(alpha: EditConfig.Alpha) {
        outCall = true
        // Assigning progress here runs onProgressChanged, which consumes the outCall flag set just
        // above.
        findViewById<SeekBar>(R.id.progress).progress = alpha.alpha
    }

    /**
     * 透明度改变模块
     */
    interface OnAlphaChangeListener {
        fun onAlphaChanged(alpha: Int)
    }

}
