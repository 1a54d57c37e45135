package unnamed

/** 充电动画声音开关变化 */
class VoiceStateEvent(val voiceOn: Boolean)
