package unnamed

/**
 * 通知界面重新请求广告
 */
class AdRefreshEvent(val isRefresh: Boolean = true)
