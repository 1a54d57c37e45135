/*
 * Persists a one-time flag in app prefs; isReady reads false until markDone stores true.
 */
package unnamed

/**
 * 启动页的会员引导是否已经展示过（展示过后的启动改为展示开屏广告）。
 */
object StartupState {

    private const val KEY_LAUNCH_VIP_SHOWN = "launch_vip_page_shown"

    fun isReady(): Boolean = AppPrefs.prefs().getBoolean(KEY_LAUNCH_VIP_SHOWN, false)

    fun markDone() {
        AppPrefs.prefs().put(KEY_LAUNCH_VIP_SHOWN, true)
    }
}
