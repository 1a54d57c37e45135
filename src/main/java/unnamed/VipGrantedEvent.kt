package unnamed

/** 开通会员成功 */
class VipGrantedEvent
