package unnamed

/**
 * 用户同意隐私政策后初始化 SDK 的网络部分。
 */
object AppInitializer {

    fun init() {
        SdkCore.initWithFlags(SdkCore.getAppContext(), AppConfig.isDebug())
    }
}
