package unnamed

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.AppUtils

/**
 * 应用级配置：应用上下文、接口配置（渠道、应用 key）、是否调试包，以及服务器环境（调试页 DebugAct 写入的 NET_MODE）。
 */
object AppConfig {

    /** 产品 id，与埋点公共属性中的一致 */
    private const val PRODUCT_ID = "163"

    lateinit var application: Application
        private set

    lateinit var config: NetworkConfig
        private set

    fun init(app: Application, config: NetworkConfig) {
        application = app
        this.config = config
    }

    fun appContext(): Context = application

    /** 调试包（清单中 android:debuggable） */
    fun isDebug(): Boolean = AppUtils.isAppDebug()

    fun getAppId(): String = config.appKey

    fun getChannel(): String = config.channel

    /** 本构建没有 product flavor */
    fun getFlavor(): String = ""

    fun getProductName(): String = AppUtils.getAppName()

    fun getPrdId(): String = PRODUCT_ID

    /** 服务器环境：0 测试服，1 正式服，2 预发布服 */
    val serverMode: Int
        get() = AppPrefs.prefs().getInt("NET_MODE", 1)

    fun currentEnvironment(): Int = serverMode
}
