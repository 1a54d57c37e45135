package unnamed

/** 新宠物已加到悬浮窗 */
class PetAddedEvent
