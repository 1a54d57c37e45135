package unnamed

/** 关闭试用 VIP 弹窗的事件 */
class CloseOnTrialVipEvent
