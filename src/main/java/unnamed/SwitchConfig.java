/*
 * Contract the host app implements to give the SDK its context and application, account and user
 * ids, app and SDK identity, channel and product, device-id options, mode and switch values, debug
 * and user-agent settings, and an event whitelist. trackEvent passes events back to the host with
 * their JSON data.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * 接入方提供的 SDK 运行配置（经 {@link ServiceLocator} 找到）：账号、渠道、版本、设备标识方式与各开关。
 */
public interface SwitchConfig {
    Context getContext();

    Application getApplication();

    String getAccountId();

    String getAccount();

    String getAppId();

    String getAppVersion();

    String getDeviceId();

    String getUserId();

    String getUserTag();

    List<String> getEventWhitelist();

    int getMode();

    int getSwitchValue();

    boolean isDisabled();

    boolean isDebug();

    /** 设备标识方式：0、2、3 各取一种标识 */
    int getIdType();

    boolean isFixedId();

    boolean isImeiDisabled();

    String getChannel();

    String getChannelId();

    String getProductId();

    String getRegionCode();

    String getCustomData();

    String getConfigValue();

    String getCustomUserAgent();

    String getDebugAgentSource();

    String getSdkPlatform();

    String getSdkVersion();

    String getSdkBuild();

    String getSdkExtra();

    int getSDKVersionCode();

    boolean isEnabled();

    /** 交给接入方的统计 */
    void trackEvent(String eventName, org.json.JSONObject data);
}
