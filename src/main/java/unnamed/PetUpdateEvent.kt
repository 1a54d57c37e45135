package unnamed

/** 已保存的宠物恢复到悬浮窗后发出（粘性事件） */
class PetUpdateEvent
