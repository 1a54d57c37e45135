/*
 * Applies a ColorBean to a TextView's text color, or calls the fallback instead when the bean is
 * disabled.
 */
package unnamed

import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

/**
 * 小组件文字颜色: 颜色不可用 (disable) 时交给 fallback (组件默认颜色)
 */
object TextColorApplier {
    /** applyTextColor 的其他叫法 */
    fun apply(view: TextView, bean: ColorBean, fallback: (TextView) -> Unit = {}) = applyTextColor(view, bean, fallback)

    /**
     * Same behavior as apply and applyTextColor; the default fallback does nothing, so a disabled
     * bean leaves the current color.
     */
    fun applyColor(view: TextView, bean: ColorBean, fallback: (TextView) -> Unit = {}) =
        applyTextColor(view, bean, fallback)

    fun applyTextColor(view: TextView, bean: ColorBean, fallback: (TextView) -> Unit = {}) {
        if (bean.disable) fallback(view) else view.setTextColor(bean.color)
    }
}
