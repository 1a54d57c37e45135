/*
 * Builds launch parameters from the SDK region and the app identity held by SwitchConfig. Each
 * parameter is wrapped in a fixed prefix and suffix and passed to LaunchHelper.launchFromJson. The
 * report methods share one pattern: read values through ServiceLocator, join them with fixed
 * separators, then launch. They differ only in which values go in and whether an ID replaces the
 * default string. openAppSettings instead opens the app's system settings page.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AdShareHelper {


    public static void reportAppVersion(Context context) {
        SwitchConfig cfg=ServiceLocator.get(SwitchConfig.class);
        String appId = cfg.getAppId(), appVersion = cfg.getAppVersion();
        // The parameter holds the region, the app ID and the app version, in that order.
        String parameter = DeviceInfoUtils.getSdkRegion() + StringCrypto.decode("") + appId + StringCrypto.decode("") + appVersion;
        LaunchHelper.launchFromJson(context, StringCrypto.decode("") + parameter + StringCrypto.decode(""));

    }


    public static void reportBasicInfo(Context context) {
        String parameter = DeviceInfoUtils.getSdkRegion() + StringCrypto.decode("");
        LaunchHelper.launchFromJson(context, StringCrypto.decode("") + parameter + StringCrypto.decode(""));

    }


    public static void reportWithDeviceId(Context context) {
        SwitchConfig switchConfig=ServiceLocator.get(SwitchConfig.class);
        String appId = switchConfig.getAppId(), deviceId = "";
        // An empty device ID leaves its slot empty instead of being encoded. An encoding failure
        // is rethrown unchecked, so no launch happens.
        if (!TextUtils.isEmpty(switchConfig.getDeviceId())) {
            try{
                deviceId = Base64Codec.encode(switchConfig.getDeviceId());
            } catch (Exception e){
                throw new RuntimeException(e);
            }
        }
        String parameter = DeviceInfoUtils.getSdkRegion() + StringCrypto.decode("") + appId + StringCrypto.decode("") + deviceId;
        LaunchHelper.launchFromJson(context, StringCrypto.decode("") + parameter + StringCrypto.decode(""));

    }


    public static void reportMinimal(Context context) {
        // Sends only the region and needs no SwitchConfig lookup.
        LaunchHelper.launchFromJson(context, StringCrypto.decode("") + DeviceInfoUtils.getSdkRegion() + StringCrypto.decode(""));

    }

    public static void openAppSettings() {
        // Opens the system details page for this app through AndroidUtilCode.
        AppUtils.launchAppDetailsSettings();

    }

    public static void reportAppInfoDetailed(Context context) {
        SwitchConfig cfg=ServiceLocator.get(SwitchConfig.class);
        String appId = cfg.getAppId(), appVersion = cfg.getAppVersion();
        String parameter = DeviceInfoUtils.getSdkRegion() + StringCrypto.decode("") + appId + StringCrypto.decode("") + appVersion;
        LaunchHelper.launchFromJson(context, StringCrypto.decode("") + parameter + StringCrypto.decode(""));

    }


    public static void reportAppInfoFull(Context context) {
        SwitchConfig cfg=ServiceLocator.get(SwitchConfig.class);
        String appId = cfg.getAppId(), appVersion = cfg.getAppVersion();
        String parameter = DeviceInfoUtils.getSdkRegion() + StringCrypto.decode("") + appId + StringCrypto.decode("") + appVersion;
        LaunchHelper.launchFromJson(context, StringCrypto.decode("") + parameter + StringCrypto.decode(""));

    }

    public static void reportWithFallbackId(Context context) {
        SwitchConfig cfg=ServiceLocator.get(SwitchConfig.class);
        String appId = cfg.getAppId(), appVersion = cfg.getAppVersion(), accountId = cfg.getAccountId();
        String defaultValue = DeviceInfoUtils.getSdkRegion() + StringCrypto.decode("") + appId + StringCrypto.decode("") + appVersion;
        // A non-empty account ID replaces the whole default string, so region, app ID and version
        // are then not sent.
        String parameter = TextUtils.isEmpty(accountId) ? defaultValue : accountId;
        LaunchHelper.launchFromJson(context, StringCrypto.decode("") + parameter + StringCrypto.decode(""));

    }

    public static void reportWithOptionalId(Context context) {
        SwitchConfig cfg=ServiceLocator.get(SwitchConfig.class);
        String appId = cfg.getAppId(), appVersion = cfg.getAppVersion(), userId = cfg.getUserId();
        String defaultValue = DeviceInfoUtils.getSdkRegion() + StringCrypto.decode("") + appId + StringCrypto.decode("") + appVersion;
        // Same fallback as reportWithFallbackId, keyed on the user ID instead of the account ID.
        String parameter = TextUtils.isEmpty(userId) ? defaultValue : userId;
        LaunchHelper.launchFromJson(context, StringCrypto.decode("") + parameter + StringCrypto.decode(""));

    }

}
