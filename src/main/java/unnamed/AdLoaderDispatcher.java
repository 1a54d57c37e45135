/*
 * Turns the ad type number of one position config item into a freshly built loader, passing all
 * six arguments unchanged to its constructor. A null item, or a number outside the four handled
 * cases, gives null, which the caller must check before use. No loader is cached or reused between
 * calls.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 穿山甲广告源按广告形式分派加载器。形式编号与快手、百度的表（AdLoaderCreator、AdLoaderFactory3）相同：
 * 1 开屏、2 全屏视频、4 激励视频、7 插屏，各对应声明了该形式（getAdSourceType）的穿山甲加载器；其他形式没有加载器（null），
 * {@link InterstitialAdLoaderFactory} 记下“无对应加载器”，流程走其他广告源。
 */
public class AdLoaderDispatcher {

    public static AdLoader createLoader(Context context, AdProvider2 adProvider,
                                        PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener,
                                        AdContainer adContainer, String positionId) {
        // A null item becomes -1 so it lands in the default branch and returns null instead of
        // throwing; adType 3, for example, also ends there.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        switch (adType) {
            case 1:
                return new CsjSplashAdapter(context, adProvider, positionConfigItem, adListener, adContainer, positionId);
            case 2:
                return new FullScreenVideoAd2(context, adProvider, positionConfigItem, adListener, adContainer, positionId);
            case 4:
                return new RewardVideoAd2(context, adProvider, positionConfigItem, adListener, adContainer, positionId);
            case 7:
                return new FullScreenVideoAdapter(context, adProvider, positionConfigItem, adListener, adContainer, positionId);
            default:
                return null;
        }
    }
}
