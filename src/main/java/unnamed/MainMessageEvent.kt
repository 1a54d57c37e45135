package unnamed

/**
 * 设置壁纸成功后发给各页的消息（type 区分场景，0 为一般壁纸）
 */
class MainMessageEvent(val type: Int = 0)
