package unnamed

// 小组件已保存到我的小组件: 保存的那个小组件
typealias WidgetSavedEvent = WidgetInfo
