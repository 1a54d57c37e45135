package unnamed

/** 列表组件 (DinosaurRemoteViewsFactory) 的一项: 显示的文字 */
class ListItem(val text: String)
