package unnamed

// 我的小组件有变化, ratio: 组件的尺寸, 同尺寸的列表刷新
data class WidgetRefreshEvent(val ratio: String)
