package unnamed

/** 九宫格颜色与线宽配置 */
data class LockerConfig(
    val normalColor: Int,
    val fillColor: Int,
    val hitColor: Int,
    val errorColor: Int,
    val lineWidth: Float
)
