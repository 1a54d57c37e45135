package unnamed

import android.app.Application
import android.content.Context
import com.brimelor.wallpaper.base.DeviceInformation
import org.json.JSONObject

/**
 * The app's [SwitchConfig] for the SDK (found by [ServiceLocator] through META-INF/services/unnamed.SwitchConfig):
 * context, ids, channel and version from [AppConfig]; the SDK reads device data and sends its events only after the
 * user has agreed to the privacy policy. What the app sets nothing for is empty.
 */
class AppSwitchConfig : SwitchConfig {
    override fun getContext(): Context = AppConfig.application
    override fun getApplication(): Application = AppConfig.application
    override fun getAccountId(): String = ""
    override fun getAccount(): String = ""
    override fun getAppId(): String = AppConfig.getAppId()
    override fun getAppVersion(): String = AppVersion.getVersionName(AppConfig.application)
    override fun getDeviceId(): String = DeviceInformation.getDeviceId()
    override fun getUserId(): String? = SdkCore.getUserId()
    override fun getUserTag(): String = ""
    override fun getEventWhitelist(): List<String> = emptyList()
    override fun getMode(): Int = AppConfig.serverMode
    override fun getSwitchValue(): Int = 0
    override fun isDisabled(): Boolean = !FeatureToggle.isSessionValid()
    override fun isDebug(): Boolean = AppConfig.isDebug()
    override fun getIdType(): Int = 0
    override fun isFixedId(): Boolean = false
    override fun isImeiDisabled(): Boolean = true
    override fun getChannel(): String = AppConfig.getChannel()
    override fun getChannelId(): String = AppConfig.getChannel()
    override fun getProductId(): String = AppConfig.getPrdId()
    override fun getRegionCode(): String = ""
    override fun getCustomData(): String = ""
    override fun getConfigValue(): String = AppConfig.getConfigValue()
    override fun getCustomUserAgent(): String = ""
    override fun getDebugAgentSource(): String = ""
    override fun getSdkPlatform(): String = ""
    override fun getSdkVersion(): String = ""
    override fun getSdkBuild(): String = ""
    override fun getSdkExtra(): String = ""
    override fun getSDKVersionCode(): Int = 0
    override fun isEnabled(): Boolean = FeatureToggle.isSessionValid()
    override fun trackEvent(eventName: String, data: JSONObject) = EventTracker.track(eventName, data)
}
