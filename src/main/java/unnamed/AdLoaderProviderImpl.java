/*
 * Creates an ad loader for a slot only when the provider's source name matches one configured
 * source name, compared case-insensitively. Any other source is logged as an error and gets null.
 * Matching requests are handed to AdLoaderFactory3, and the outcome is logged under a tag built
 * around customId.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按广告源创建对应的AdLoader
 */
public class AdLoaderProviderImpl implements AdLoaderFactory {

    private static final String tag = StringCrypto.cipher("");

    @Override
    public AdLoader createLoader(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener5, AdContainer adContainer, String customId) {
        long t0 = System.currentTimeMillis();
        // A null provider or config item falls back to an empty name or -1, so the logging and the
        // comparison below never dereference null.
        String adSourceName = adProvider != null ? adProvider.getSourceName() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        String logCustomId = StringCrypto.cipher("") + customId + StringCrypto.cipher("");
        AdLogger.logInfo(logCustomId, StringCrypto.cipher("") + adSourceName + StringCrypto.cipher("") + adType);
        boolean isTargetSource = adSourceName.equalsIgnoreCase(StringCrypto.cipher(""));
        if (!isTargetSource) {
            // 仅为指定广告源创建加载器
            AdLogger.logError(logCustomId, StringCrypto.cipher("") + adSourceName + StringCrypto.cipher(""));
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549533173L) {
                System.out.println(t1 - t0 + "");
            }
            return null;
        }
        // The delegate may return null, which is logged as a warning with the ad type, so callers
        // get null both for a non-matching source and for a failed creation.
        AdLoader result = AdLoaderFactory3.createLoader(context, adProvider, configItem, adListener5, adContainer, customId);
        if (result != null) {
            AdLogger.logInfo(logCustomId, StringCrypto.cipher("") + result.getClass().getSimpleName());
        } else {
            AdLogger.logWarn(logCustomId, StringCrypto.cipher("") + adType + StringCrypto.cipher(""));
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549533173L) {
            System.out.println(t1 - t0 + "");
        }
        return result;
    }
}
