package unnamed

/**
 * 任务实验分组：A 原有任务，B 原有任务 + 现金任务，C 原有任务 + 新人任务（取自设备信息）。
 */
object AbTestManager {

    private var taskAb: Int = 0

    fun setTaskAb(value: Int?) {
        taskAb = value ?: 0
    }
}
