package unnamed

/** 主页上的弹窗已关闭 */
class PopDismissEvent
