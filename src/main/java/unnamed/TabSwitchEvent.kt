/*
 * Immutable action and type pair whose toString shows both, as TabSwitchEvent(action, type).
 */
package unnamed

/** 插屏广告的状态变化（粘性事件），主页据此决定何时展示插屏 */
class TabSwitchEvent(private val action: String, private val type: Int) {
    fun getAction(): String = action
    fun getType(): Int = type

    override fun toString(): String = "TabSwitchEvent($action, $type)"
}
