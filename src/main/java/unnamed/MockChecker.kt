package unnamed

/**
 * 运行环境检查：免检包（不做设备检测）与模拟运行。本构建两者都不开启。
 */
class MockChecker {
    companion object {
        /** 免检包：跳过设备 UA 等检测 */
        fun isFree(): Boolean = false

        /** 模拟运行：跳过预加载 */
        fun isEnabled(): Boolean = false
    }
}
