/*
 * Clamps the percentage to 0..100 before dividing, so 150 sets alpha 1.0 and 40 sets 0.4.
 */
package unnamed

import android.view.View

/**
 * 小组件背景透明度
 */
object AlphaApplier {
    /** applyAlpha 的其他叫法 */
    fun apply(view: View, alpha: Int) = applyAlpha(view, alpha)

    // alpha: 不透明度百分比 0-100
    fun applyAlpha(view: View, alpha: Int) {
        view.alpha = alpha.coerceIn(0, 100) / 100f
    }
}
