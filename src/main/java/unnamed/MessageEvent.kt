package unnamed

/**
 * 广告开关变化的通知：adOpen 为新的开关状态
 */
class MessageEvent(val adOpen: Boolean)
