/*
 * Builds one SdkInitConfig from AppConfig values and from the installed version name and code read
 * through AppUtils, then hands it to SdkCore.initFull together with the application.
 */
package unnamed

import com.blankj.utilcode.util.AppUtils

/**
 * 用户同意隐私政策后启动 SDK（广告与支付）：配置取自应用的 AppConfig 与清单中的版本。
 */
object AppInitializer {

    fun init() {
        val config = SdkInitConfig()
        config.setDebug(AppConfig.isDebug())
        config.setChannelValue(AppConfig.getChannel())
        config.setAppId(AppConfig.getAppId())
        config.setProductId(AppConfig.getPrdId())
        config.setAppName(AppConfig.getProductName())
        config.setVersionName(AppUtils.getAppVersionName())
        config.setVersionCode(AppUtils.getAppVersionCode())
        // Runs last, so the SDK sees every field set above.
        SdkCore.initFull(AppConfig.application, config)
    }
}
