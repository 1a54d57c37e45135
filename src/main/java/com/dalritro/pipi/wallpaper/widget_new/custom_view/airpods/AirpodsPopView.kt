/*
 * Shows the AirpodsView card as a popup overlay that slides in on show() and slides out before
 * reporting dismissal. The init block inflates the layout, and every other member reaches the card
 * through airpodsView. Taps outside the card call dismiss(). Callers learn the popup is gone only
 * through onDismissListener, which fires either at once or after the exit animation ends.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.blankj.utilcode.util.ClickUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize
import unnamed.StringCrypto

class AirpodsPopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Looked up lazily because the card exists only after init inflates the layout; reading it
     * earlier would find no view and fail on the non-null type.
     */
    private val airpodsView: AirpodsView by lazy { findViewById<AirpodsView>(R.id.airpodsView) }

    /**
     * When null, dismissal still animates but nobody is notified.
     */
    var onDismissListener: OnDismissListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_airpods_pop, this)
        // Swallow clicks on the card so they don't reach the background dismiss handler
        airpodsView.setOnClickListener { }
        setOnClickListener { dismiss() }
    }

    /**
     * Replaces the empty listener set in init, so card taps reach this listener with quick repeats
     * filtered out, and still never reach the background dismiss.
     */
    fun setAirpodsViewClickListener(listener: OnClickListener) {
        ClickUtils.applySingleDebouncing(airpodsView, listener)
    }

    fun setAirpodsStyle(style: String) {
        airpodsView.setStyle(style)
    }

    fun show() {
        playEntranceAnimation()
    }

    fun updateBattery(battery: Int, charging: Boolean) {
        airpodsView.updateBattery(battery, charging)
    }

    fun setDeviceName(name: String) {
        airpodsView.setDeviceName(name)
    }

    fun dismiss(animation: Boolean = false) {
        dismissPopup(animation)
    }

    // When the flag is true the listener is notified at once; otherwise the card slides out first
    private fun dismissPopup(animation: Boolean) {
        if (animation) {
            onDismissListener?.onDismiss()
            return
        }
        // Moves the card from 0 to one dimension value over 300 ms after a 10 ms delay; for a 900
        // px dimension, that is 0 to 900.
        val exitAnimator = ObjectAnimator.ofFloat(
            airpodsView,
            StringCrypto.decrypt(""),
            0.0f,
            context.getDimenPixelSize(R.dimen.pipi_dp_360).toFloat()
        ).apply {
            duration = 300
            startDelay = 10
            interpolator = AccelerateDecelerateInterpolator()
        }
        exitAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {
            }

            // Animator also calls this after a cancel, so the listener is notified either way.
            override fun onAnimationEnd(animation: Animator?) {
                onDismissListener?.onDismiss()
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        exitAnimator.start()
    }

    private fun playEntranceAnimation() {
        // Starts at twice the exit's end value, for example 1800 px back to 0 for a 900 px
        // dimension, using the same decrypted property name as the exit.
        val entranceAnimator = ObjectAnimator.ofFloat(
            airpodsView,
            StringCrypto.decrypt(""),
            context.getDimenPixelSize(R.dimen.pipi_dp_360) * 2.0f,
            0.0f
        ).apply {
            duration = 300
            startDelay = 10
            interpolator = AccelerateDecelerateInterpolator()
        }
        entranceAnimator.start()
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
