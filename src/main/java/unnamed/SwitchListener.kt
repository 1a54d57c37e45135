package unnamed

/** 开关配置变化：state 为状态码，info 为说明 */
interface SwitchListener {
    fun onChanged(state: Int, info: String?)
}
