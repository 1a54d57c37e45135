/*
 * Picks the concrete AdLoader for one ad slot from the provider's source name and the configured
 * ad type, and passes the same six constructor arguments to whichever loader it builds. A null
 * result means the pair was not recognised, so callers must be ready to get no loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createLoader(Context context, AdProvider2 adProvider,
                                        PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdContainer adContainer, String key) {
        // A null provider or config item is turned into an empty source name or a type of -1
        // instead of throwing. Type -1 matches no case, so a null config item always ends in null.
        String sourceName = adProvider != null ? adProvider.getSourceName() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        // Only one source name is handled. Any other name skips the switch and falls through to
        // the final null.
        if (sourceName.equals(StringCrypto.decode(""))) {
            // Types 1, 16, 17 and anything outside 2..18 have no case and reach default. For
            // example, adType 7 builds an ExpressInterstitialLoader, while adType 16 returns null.
            switch (adType) {
                case 18:
                    return new Type18AdLoader(context, adProvider, configItem, listener, adContainer, key);
                case 2:
                    return new FullScreenVideoAdapter2(context, adProvider, configItem, listener, adContainer, key);
                case 3:
                    return new BaiduFeedAd(context, adProvider, configItem, listener, adContainer, key);
                case 4:
                    return new RewardVideoAdSource(context, adProvider, configItem, listener, adContainer, key);
                case 5:
                    return new Type5AdLoader(context, adProvider, configItem, listener, adContainer, key);
                case 6:
                    return new Type6AdLoader(context, adProvider, configItem, listener, adContainer, key);
                case 7:
                    return new ExpressInterstitialLoader(context, adProvider, configItem, listener, adContainer, key);
                case 8:
                    return new Type8AdLoader(context, adProvider, configItem, listener, adContainer, key);
                case 9:
                    return new Type9AdLoader(context, adProvider, configItem, listener, adContainer, key);
                case 10:
                    return new Type10AdLoader(context, adProvider, configItem, listener, adContainer, key);
                case 11:
                    return new Type11AdLoader(context, adProvider, configItem, listener, adContainer, key);
                case 12:
                    return new Type12AdLoader(context, adProvider, configItem, listener, adContainer, key);
                case 13:
                    return new Type13AdLoader(context, adProvider, configItem, listener, adContainer, key);
                case 14:
                    return new Type14AdLoader(context, adProvider, configItem, listener, adContainer, key);
                case 15:
                    return new Type15AdLoader(context, adProvider, configItem, listener, adContainer, key);
                default:
                    return null;
            }
        }
        // This is reached only when the source name did not match.
        return null;
    }
}
