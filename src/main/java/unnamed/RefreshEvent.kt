package unnamed

/**
 * 静态壁纸换过了，主题里的壁纸列表要刷新
 */
class RefreshEvent
