package unnamed

import android.content.Context

/** dp to pixels by the context's display density. */
object DensityUtils {
    fun dp2px(dp: Int, context: Context): Int = (dpFloat(dp, context) + 0.5f).toInt()

    fun dpFloat(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density
}
