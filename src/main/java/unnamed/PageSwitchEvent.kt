package unnamed

/** 让主页切换到第 position 页，并回到主页 */
class PageSwitchEvent(private val position: Int) {
    fun getPosition(): Int = position
}
