/*
 * Singleton object that must get init with the Application and NetworkConfig before its context,
 * appContext or config-based getters are used. App id and channel come from that config, debug
 * state and app name come from AppUtils, and the flavor-based getters all return getFlavor.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import java.util.Locale

/**
 * 应用级配置：应用上下文、接口配置（渠道、应用 key）、是否调试包，以及服务器环境（调试页 DebugAct 写入的 NET_MODE）。
 */
object AppConfig {

    /** 产品 id，与埋点公共属性中的一致 */
    private const val PRODUCT_ID = "163"

    /**
     * lateinit: reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set

    lateinit var config: NetworkConfig
        private set

    fun init(app: Application, config: NetworkConfig) {
        application = app
        this.config = config
    }

    fun appContext(): Context = application

    val context: Context
        get() = application

    /** Java 式单例写法的调用方（AppConfig.instance.xxx）用 */
    val instance: AppConfig
        get() = this

    fun getLanguage(): String = Locale.getDefault().language

    /** 调试包（清单中 android:debuggable） */
    fun isDebug(): Boolean = AppUtils.isAppDebug()

    fun getAppId(): String = config.appKey

    fun getChannel(): String = config.channel

    /** 本构建没有 product flavor */
    fun getFlavor(): String = ""

    /** 应用的变体、类型、模式与配置值：都是构建的 flavor */
    fun getAppVariant(): String = getFlavor()

    fun getAppType(): String = getFlavor()

    fun getAppMode(): String = getFlavor()

    fun getConfigValue(): String = getFlavor()

    fun getProductName(): String = AppUtils.getAppName()

    fun getPrdId(): String = PRODUCT_ID

    /** 服务器环境：0 测试服，1 正式服，2 预发布服 */
    val serverMode: Int
        get() = AppPrefs.prefs().getInt("NET_MODE", 1)

    /**
     * Reads NET_MODE afresh on each call, defaulting to 1 when unset, so a value saved by the
     * debug page applies at the next call.
     */
    fun currentEnvironment(): Int = serverMode
}
