/*
 * Answers straight from AppConfig.isDebug(), so no value is cached here.
 */
package unnamed

/**
 * 是否调试包（调试包向测试环境的地址请求）
 */
object EnvironmentState {
    fun isEnabled(): Boolean = AppConfig.isDebug()
}
