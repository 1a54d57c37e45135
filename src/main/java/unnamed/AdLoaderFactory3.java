package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createLoader(Context context, AdProvider2 adProvider,
                                        PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdContainer adContainer, String key) {
        String sourceName = adProvider != null ? adProvider.getSourceName() : "";
        int adType = configItem != null ? configItem.getAdType() : -1;
        if (sourceName.equals(StringCrypto.decode(""))) {
            switch (adType) {
                case 18:
                    return new BaiduSplashSource(context, adProvider, configItem, listener, adContainer, key);
                case 2:
                    return new FullScreenVideoAdapter2(context, adProvider, configItem, listener, adContainer, key);
                case 3:
                    return new BaiduFeedAd(context, adProvider, configItem, listener, adContainer, key);
                case 4:
                    return new RewardVideoAdSource(context, adProvider, configItem, listener, adContainer, key);
                case 5:
                    return new BaiduExpressFeedAd(context, adProvider, configItem, listener, adContainer, key);
                case 6:
                    return new BaiduFeedAd2(context, adProvider, configItem, listener, adContainer, key);
                case 7:
                    return new ExpressInterstitialLoader(context, adProvider, configItem, listener, adContainer, key);
                case 8:
                    return new BaiduFeedAd3(context, adProvider, configItem, listener, adContainer, key);
                case 9:
                    return new BaiduFeedAd4(context, adProvider, configItem, listener, adContainer, key);
                case 10:
                    return new BaiduFeedAd5(context, adProvider, configItem, listener, adContainer, key);
                case 11:
                    return new BaiduFeedAd(context, adProvider, configItem, listener, adContainer, key);
                case 12:
                    return new BaiduFeedAd(context, adProvider, configItem, listener, adContainer, key);
                case 13:
                    return new BaiduFeedAd(context, adProvider, configItem, listener, adContainer, key);
                case 14:
                    return new BaiduFeedAd(context, adProvider, configItem, listener, adContainer, key);
                case 15:
                    return new BaiduFeedAd(context, adProvider, configItem, listener, adContainer, key);
                default:
                    return null;
            }
        }
        return null;
    }
}
