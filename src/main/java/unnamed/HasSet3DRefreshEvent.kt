package unnamed

/**
 * 设置过的 3D 壁纸记录有变
 */
class HasSet3DRefreshEvent
