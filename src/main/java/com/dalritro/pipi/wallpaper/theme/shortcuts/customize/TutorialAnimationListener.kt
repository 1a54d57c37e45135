/*
 * Hides the guide-end animation view when the animation it listens to finishes.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import com.dalritro.pipi.wallpaper.R

/**
 * 引导结束动画播完后收起动画
 */
class TutorialAnimationListener(private val context: Activity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // If the activity has no view with that id, nothing happens.
        context.findViewById<View>(R.id.guideEndAnimation)?.visibility = View.GONE
    }
}
