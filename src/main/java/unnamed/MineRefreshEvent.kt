package unnamed

/**
 * “我的”页要刷新
 */
class MineRefreshEvent
