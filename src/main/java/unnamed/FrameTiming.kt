package unnamed

/** 4D 预览的刷新间隔（毫秒） */
enum class FrameTiming(val frameCost: Long) {
    DEFAULT(16L)
}
