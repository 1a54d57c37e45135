package unnamed

/** 从某个页面（des 为页面标识）返回透明壁纸页 */
class TransparentPageEvent(val des: String)
