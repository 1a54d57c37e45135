/*
 * Builds an AdLoader for one ad position by matching the requested source name against the
 * providers in the SdkCore config. createAdLoader picks a position loader or a feed loader.
 * createAdPair then asks the matched provider for a type-specific AdManager2, handing it the
 * AdContainer2 carrier that buildAdInfo fills, and both are bound to the loader. isHighestPriority
 * drives the loader choice and is also recorded in the carrier. When no provider yields a manager,
 * null is returned.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * AdLoader工厂类
 */
public class AdLoaderFactory4 {

    /**
     * 根据完整配置信息创建广告加载器
     */
    public static AdLoader createAdLoader(Context context, AdProvider2 adData,
            PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener, AdContainer container,
            String placement) {

        long t = System.currentTimeMillis();

        // A null or empty provider list skips the loop entirely and the method returns null.
        List<AdProvider> providerList = SdkCore.getConfig().getProviders();
        if (providerList != null && providerList.size() > 0) {
            for (AdProvider provider : providerList) {
                // Matching is by exact source name. If several providers share the name, each is
                // tried in order until one yields a manager.
                if (provider.getSourceName().equals(adData.getSourceName())) {
                    AdLoader loader;
                    // One object is held under two types so it can be returned as an AdLoader and
                    // also receive bindAd as an AdEventListener.
                    AdEventListener container2;
                    // Position loading is used only when the item's priority is exactly 0 and the
                    // provider supports it. For example, priority 2 always gives a FeedAdLoader2.
                    if (isHighestPriority(configItem) && provider.supportsPositionLoad()) {
                        AdPositionLoader adPositionLoader =
                                new AdPositionLoader(context, adData, configItem, adListener, container, placement);
                        loader = adPositionLoader;
                        container2 = adPositionLoader;
                    } else {
                        FeedAdLoader2 feedAdLoader =
                                new FeedAdLoader2(context, adData, configItem, adListener, container, placement);
                        loader = feedAdLoader;
                        container2 = feedAdLoader;
                    }
                    // The loader's getAdListener result goes into the carrier, not the caller's
                    // adListener.
                    Pair<AdManager2, AdContainer2> pair = createAdPair(context, provider, configItem,
                            loader.getAdListener(), container, placement, loader.getSourceName());
                    AdManager2 adManager = pair.first;
                    AdContainer2 adInfo = pair.second;
                    // A null manager comes from an unlisted position type or from the provider
                    // returning null. The loader built above is then dropped and the search moves
                    // to the next provider.
                    if (adManager == null) {
                        continue;
                    }
                    container2.bindAd(adManager, adInfo);
                    long j = System.currentTimeMillis() - t;
                    if (j > 1742549529137L) {
                        System.out.println(j + "ms)");
                    }
                    return loader;
                }
            }
        }

        long j2 = System.currentTimeMillis() - t;
        if (j2 > 1742549529137L) {
            System.out.println(j2 + "ms)");
        }
        // Reached when no provider matched or none produced a manager, so callers must handle
        // null.
        return null;
    }

    /**
     * 创建广告对管理器和信息容器
     */
    private static Pair<AdManager2, AdContainer2> createAdPair(Context context, AdProvider provider,
            PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener, AdContainer container,
            String placement, String sourceName) {
        long t = System.currentTimeMillis();
        AdManager2 adManager = null;
        // Position types 1, 2, 3, 4, 5, 6 and 8 map to provider creators. Any other value, such as
        // 7, leaves the manager null.
        int positionType = configItem.getAdPositionType();

        // 构建广告信息对象
        AdContainer2 adInfoCarrier = buildAdInfo(configItem, adListener, container, placement, sourceName);

        // 根据广告类型创建相应的管理器
        if (positionType == 6) {
            adManager = provider.createType6Ad(context, adInfoCarrier);
        } else if (positionType == 2) {
            adManager = provider.createType2Ad(context, adInfoCarrier);
        } else if (positionType == 1) {
            adManager = provider.createType1Ad(context, adInfoCarrier);
        } else if (positionType == 3) {
            adManager = provider.createType3Ad(context, adInfoCarrier);
        } else if (positionType == 4) {
            adManager = provider.createType4Ad(context, adInfoCarrier);
        } else if (positionType == 8) {
            adManager = provider.createType8Ad(context, adInfoCarrier);
        } else if (positionType == 5) {
            adManager = provider.createType5Ad(context, adInfoCarrier);
        }

        // The carrier is returned even when the manager is null; createAdLoader checks only the
        // first element.
        Pair<AdManager2, AdContainer2> pair = new Pair<>(adManager, adInfoCarrier);
        long j = System.currentTimeMillis() - t;
        if (j > 1742549529137L) {
            System.out.println(j + "ms)");
        }
        return pair;
    }

    /**
     * 判断是否为最高优先级广告
     */
    private static boolean isHighestPriority(PositionConfigBean.PositionConfigItem configItem) {
        long t = System.currentTimeMillis();
        // A null item counts as not highest, and only a priority of exactly 0 returns true, so 1
        // and -1 both give false.
        if (configItem == null || configItem.getPriorityS() != 0) {
            long j = System.currentTimeMillis() - t;
            if (j > 1742549529137L) {
                System.out.println(j + "ms)");
            }
            return false;
        }
        long j2 = System.currentTimeMillis() - t;
        if (j2 > 1742549529137L) {
            System.out.println(j2 + "ms)");
        }
        return true;
    }

    /**
     * 构建广告信息对象
     */
    private static AdContainer2 buildAdInfo(PositionConfigBean.PositionConfigItem configItem, AdListener5 listener,
            AdContainer container, String placement, String sourceName) {
        long t = System.currentTimeMillis();

        AdContainer2 adInfo = new AdContainer2();
        adInfo.setPlacement(placement);
        // The listener must implement AdCache, or this cast throws ClassCastException.
        adInfo.setListener((AdCache) listener);
        // A null container leaves the carrier's container null instead of failing.
        adInfo.setContainer(container != null ? container.getContainer() : null);
        // Unlike isHighestPriority, this needs a non-null configItem because its getters are
        // called directly.
        adInfo.setAdId(configItem.getAdId());
        adInfo.setHighestPriority(isHighestPriority(configItem));
        adInfo.setEcpmPrice(configItem.getEcpmPrice());
        adInfo.setSourceName(sourceName);

        long j = System.currentTimeMillis() - t;
        if (j > 1742549529137L) {
            System.out.println(j + "ms)");
        }
        return adInfo;
    }
}
