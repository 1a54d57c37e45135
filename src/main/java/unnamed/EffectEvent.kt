package unnamed

// 预览特效
data class EffectEvent(val effectValue: String)
