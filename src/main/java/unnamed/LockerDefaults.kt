package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue

/** 九宫格属性未设置时的默认值 */
object LockerDefaults {
    fun normalColor(): Int = Color.WHITE

    fun hitColor(): Int = Color.parseColor("#FF2E7BF6")

    fun errorColor(): Int = Color.parseColor("#FFF4511E")

    fun fillColor(): Int = Color.parseColor("#33FFFFFF")

    fun lineWidth(resources: Resources): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
}
