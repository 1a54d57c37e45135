package unnamed

import androidx.annotation.Keep

/**
 * 旧版小组件 (AppWidget1..9) 中已添加到桌面的种类, 存在 SP 中
 */
@Keep
class WidgetConfig {
    private val widgetIds: MutableSet<Int> = LinkedHashSet()

    fun getWidgetIds(): MutableSet<Int> = widgetIds
}
