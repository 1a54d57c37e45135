package unnamed

// 小组件已添加到桌面 (PinAppWidgetReceiver 发出的 WidgetPinnedEvent)
typealias WidgetPinSuccessEvent = WidgetPinnedEvent
