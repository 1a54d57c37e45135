/*
 * Initializes KsAdSDK from an SdkInitConfig and adapts it to the AdProvider2 contract. doLoad
 * resolves an app id, then builds an SdkConfig whose custom controller decides which device data
 * the SDK may read. After that it starts the SDK and calls onInitialized. No ad position is ever
 * reported as available, and positions 1 and 2 are skipped. Consent changes go both to the base
 * class and to the SDK's personal-recommendation switch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdSource extends AdProvider2 {

    @Override
    public void doLoad(Context context,final SdkInitConfig config) {
        // Init
        String adSourceName = StringCrypto.decode("");
        // The data JSON is used as the app id first; only when it is empty does the first id
        // listed for this source name take its place.
        String appId = config.getDataJson();
        final String key = config.getAppKey();
        final String webKey = config.getAppWebKey();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = config.getAppIds(adSourceName);
            appId = appIds != null && appIds.size() > 0 ? appIds.get(0) : null;
        }
        // With no app id the method logs an error and returns, so neither KsAdSDK init and start
        // nor onInitialized runs.
        if (TextUtils.isEmpty(appId)) {
            AdLogger.logError(null, StringCrypto.decode(""));
            return;
        }
        // A null key or web key is passed as an empty string, while the app name and debug flag
        // come straight from the config.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getAppName())
                .showNotification(true)
                .debug(config.isDebug())
                .appKey(key == null ? "" : key)
                .appWebKey(webKey == null ? "" : webKey)
                .customController(new KsCustomController() {
                    @Override
                    public boolean canReadLocation() {
                        // Location and network-state access are allowed only while
                        // SdkCore.isFlagEnabled() is false, and each check is logged with its
                        // result.
                        final boolean result = !SdkCore.isFlagEnabled();
                        AdLogger.logDebug(null,StringCrypto.decode("") + result);
                        return result;
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        final boolean result = !SdkCore.isFlagEnabled();
                        AdLogger.logDebug(null,StringCrypto.decode("") + result);
                        return result;
                    }

                    // Installed packages, phone state and OAID use are always refused here, while
                    // the getters below still return the IMEI, OAID and Android id values.
                    @Override
                    public boolean canReadInstalledPackages() {
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getImei() {
                        return DeviceInfo3.getImei(context);
                    }

                    @Override
                    public boolean canUseOaid() {
                        return false;
                    }

                    @Override
                    public String getOaid() {
                        return SdkCore.getSharedStore().getOaid();
                    }

                    @Override
                    public String getAndroidId() {
                        return DeviceInfo3.getAndroidId(context);
                    }
                })
                .build());
        // start is called only after init has been given the config built above, and onInitialized
        // follows.
        KsAdSDK.start();
        onInitialized();
    }

    @Override
    public String getSourceName() {
        return StringCrypto.decode("");
    }

    @Override
    public boolean checkAvailable(int adPosition) {
        // Reports no position as available, whatever the argument.
        return false;
    }

    @Override
    public boolean shouldSkip(int adPosition) {
        // Positions 1 and 2 are skipped; every other position is not.
        return adPosition == 1 || adPosition == 2;
    }

    @Override
    public void reportStatus(boolean agree) {
        // Base handling runs before the consent value is forwarded to the SDK's personal
        // recommendation setting.
        super.reportStatus(agree);
        KsAdSDK.setPersonalRecommend(agree);
    }

}
