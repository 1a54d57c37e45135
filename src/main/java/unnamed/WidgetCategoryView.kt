/*
 * Receives a widget list on success, or an int code on failure.
 */
package unnamed

import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto

// 服务端的小组件列表
interface WidgetCategoryView {
    fun bindWidgetList(data: WidgetListDto)

    fun onLoadFailed(code: Int)
}
