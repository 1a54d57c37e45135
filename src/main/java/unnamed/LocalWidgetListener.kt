package unnamed

// 我的小组件列表
interface LocalWidgetListener {
    fun showWidgets(data: ArrayList<WidgetInfo>)
}
