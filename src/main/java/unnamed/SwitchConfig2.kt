/*
 * Looks up an experiment group by numeric id and holds one settable listener.
 */
package unnamed

/**
 * 实验分组开关：按实验编号取所在分组（取自实验配置 ExperimentConfigManager），未分组时为空串。
 */
object SwitchConfig2 {

    private var listener: SwitchListener? = null

    fun setCallback(listener: SwitchListener) {
        this.listener = listener
    }

    /**
     * The id is turned into its decimal string, so 12 is looked up as "12".
     */
    fun getSwitchValue(id: Int): String = ExperimentConfigManager.getGroup(id.toString())
}
