/*
 * Gives a ConstraintLayout an endless pulse: startPulse scales the whole layout up by 5% and back
 * in a loop, and detaching the view from its window cancels the loop.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads

class BoomConstraintLayout @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    
    var anim: ValueAnimator? = null
    
    fun startPulse() {
        // Cancelling the old pulse first keeps repeated calls from leaving two animators writing
        // the scale.
        anim?.cancel()
        
        anim = ValueAnimator.ofFloat(100f, 105f, 100f).apply {
            addUpdateListener { animator ->
                val scale = (animator?.animatedValue as Float) / 100f
                scaleX = scale
                scaleY = scale
            }
            duration = 1500L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        anim?.cancel()
    }
}
