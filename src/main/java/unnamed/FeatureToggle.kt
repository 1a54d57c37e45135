package unnamed

/**
 * 账号与隐私同意的状态（由 SDK 的 LoginManager 记录）。
 */
object FeatureToggle {

    /** 启动时读回上次保存的状态 */
    fun initFeatures() {
        LoginManager.getInstance().restoreState()
    }

    /** 已登录 */
    fun isEnabled(): Boolean = LoginManager.getInstance().isLoggedIn()

    /** 用户已同意隐私政策 */
    fun isSessionValid(): Boolean = LoginManager.getInstance().hasConsent()

    /** 同意隐私政策后才上报数据 */
    fun isUploadEnabled(): Boolean = isSessionValid()
}
