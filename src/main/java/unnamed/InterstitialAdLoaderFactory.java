/*
 * Chooses a loader for an interstitial position. When the provider's source name matches the
 * single configured name, ignoring case, construction is delegated to AdLoaderDispatcher; any
 * other source gets null. Each decision is logged under a tag built from strategyTaskId.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 插屏广告加载工厂实现
 */
public class InterstitialAdLoaderFactory implements
        AdLoaderFactory {

    private static final String emptyString =
            StringCrypto.decode("");

    @Override
    public AdLoader createLoader(Context context, AdProvider2 adProvider,
                                 PositionConfigBean.PositionConfigItem adPosItem, AdListener5 adListener,
                                 AdContainer adContainer, String strategyTaskId) {
        long startTime = System.currentTimeMillis();

        // A null provider or position is replaced by a default, so the comparison below cannot
        // throw; adType -1 appears only in log text.
        String sourceName =
                adProvider != null ? adProvider.getSourceName() : "";
        int adType =
                adPosItem != null ? adPosItem.getAdType() : -1;
        String tag = StringCrypto.decode("") + strategyTaskId
                + StringCrypto.decode("");
        AdLogger.info(tag, StringCrypto.decode("") + sourceName
                + StringCrypto.decode("") + adType);

        // The match ignores letter case.
        if (sourceName.equalsIgnoreCase(StringCrypto.decode(""))) {
            AdLoader loader = AdLoaderDispatcher.createLoader(context, adProvider,
                    adPosItem, adListener, adContainer, strategyTaskId);
            // The dispatcher may return null; that case is logged at debug level with adType and
            // passed back unchanged.
            if (loader != null) {
                AdLogger.info(tag, StringCrypto.decode("")
                        + loader.getClass().getSimpleName());
            } else {
                AdLogger.debug(tag, StringCrypto.decode("") + adType
                        + StringCrypto.decode(""));
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1742549529851L) {
                System.out.println(endTime - startTime);
            }
            return loader;
        } else {
            // A non-matching source is logged as a warning, and the caller receives null.
            AdLogger.warn(tag, StringCrypto.decode("") + sourceName
                    + StringCrypto.decode(""));

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1742549529851L) {
                System.out.println(endTime - startTime);
            }
            return null;
        }
    }
}
