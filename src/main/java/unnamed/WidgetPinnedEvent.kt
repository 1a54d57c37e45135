package unnamed

// 小组件已添加到桌面: 我的小组件 id, 桌面上的 appWidgetId
data class WidgetPinnedEvent(
    val widgetId: Int,
    val appWidgetId: Int
)
