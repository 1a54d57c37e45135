package unnamed

/** 会员状态需要刷新 */
class VipUpdateEvent
