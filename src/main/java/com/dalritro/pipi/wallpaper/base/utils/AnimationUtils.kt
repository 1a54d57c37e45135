/*
 * Fades a view out, then removes it from the layout.
 */
package com.dalritro.pipi.wallpaper.base.utils

import android.view.View

/**
 * 视图渐隐动画（预览图渐隐，露出下面的动态预览）
 */
object AnimationUtils {

    enum class AnimationState {
        STATE_HIDDEN
    }

    fun animate(view: View, state: AnimationState, duration: Long) {
        // Cancelling first stops an earlier fade from finishing, so its end action never runs
        // after this call.
        view.animate().cancel()
        if (state == AnimationState.STATE_HIDDEN) {
            view.animate().alpha(0f).setDuration(duration).withEndAction {
                view.visibility = View.GONE
                // Alpha goes back to 1 so the view is fully opaque when it is next shown.
                view.alpha = 1f
            }.start()
        }
    }
}
