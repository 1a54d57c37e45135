package unnamed

/**
 * 九宫格中的一个格子：序号、列、行、圆心、半径、是否选中、文字
 */
class LockCell(
    val index: Int,
    val column: Int,
    val row: Int,
    val x: Float,
    val y: Float,
    val radius: Float,
    var isChecked: Boolean,
    var text: String
) {
    // 触点是否落在格子圆内
    fun contains(touchX: Float, touchY: Float): Boolean {
        val dx = touchX - x
        val dy = touchY - y
        return dx * dx + dy * dy <= radius * radius
    }
}
