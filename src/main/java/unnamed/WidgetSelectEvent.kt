package unnamed

// 详情页等待添加到桌面超时: 来源文案, 组件 code
data class WidgetSelectEvent(
    val tip: String,
    val widgetCode: String
)
