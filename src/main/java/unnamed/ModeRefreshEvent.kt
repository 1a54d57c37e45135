package unnamed

/**
 * 某一种设置记录（mode）有变，该列表重新加载
 */
class ModeRefreshEvent(val mode: Int)
