/*
 * Callback for one loaded widget of the user and for changes of a status code.
 */
package unnamed

// 读取单个我的小组件
interface SingleWidgetListener {
    fun onSingleLoaded(info: WidgetInfo)

    fun onStatusChanged(status: Int)
}
