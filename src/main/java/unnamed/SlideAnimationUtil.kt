/*
 * Slides views in and out with TranslateAnimation offsets measured in multiples of the view's own
 * height. The two slide-out methods share the animating flag: their listener sets it on start and
 * clears it on end after hiding the view, and while it is set further slide-out calls do nothing.
 * The slide-in methods ignore that flag, make the view visible first and attach no listener.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object SlideAnimationUtil {
    /**
     * Written by setAnimating, which both slide-out listeners call at start and end.
     */
    private var animating = false

    @JvmStatic
    fun setAnimating(b: Boolean) {
        animating = b
    }

    fun slideOutUp(v: View, duration: Long) {
        // Runs only for a visible view while no slide-out is in progress; the view moves from 0 to
        // -1.0 of its height, fully above its own bounds.
        if (v.visibility == View.VISIBLE && !animating) {
            val a: TranslateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
            )
            a.setDuration(duration)
            // Any earlier animation is cleared before the new one is attached.
            v.clearAnimation()
            v.setAnimation(a)
            a.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    setAnimating(true)
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // GONE is set only after the slide ends, so the view stays drawn while it
                    // moves.
                    v.setVisibility(View.GONE)
                    setAnimating(false)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            }
            )
        }
    }

    fun slideOutDown(v: View, duration: Long) {
        // Same guard as slideOutUp; the end offset 1.3 moves the view down by 130% of its height.
        if (v.visibility == View.VISIBLE && !animating) {
            val a: TranslateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.3f
            )
            a.setDuration(duration)
            v.clearAnimation()
            v.setAnimation(a)
            a.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    setAnimating(true)
                }

                override fun onAnimationEnd(animation: Animation?) {
                    v.setVisibility(View.GONE)
                    setAnimating(false)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    TODO("Not yet implemented")
                }
            }
            )
        }
    }

    fun slideInUp(v: View, duration: Long) {
        // An already visible view is left alone; otherwise it becomes VISIBLE first so it is drawn
        // while moving in from 1.3 heights below.
        if (v.visibility == View.VISIBLE) return
        v.setVisibility(View.VISIBLE)
        val a: TranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1.3f, Animation.RELATIVE_TO_SELF, 0.0f
        )
        a.setDuration(duration)
        v.clearAnimation()
        v.setAnimation(a)
    }

    fun slideInDown(v: View, duration: Long) {
        if (v.visibility == View.VISIBLE) return
        v.setVisibility(View.VISIBLE)
        // Starts one full height above the normal position and ends at it.
        val a: TranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        )
        a.setDuration(duration)
        v.clearAnimation()
        v.setAnimation(a)
    }
}
