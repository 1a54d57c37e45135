/*
 * Maps a source name and an ad-type code to a concrete loader. When the model's source name equals
 * a decoded constant, the item's ad type picks one of eleven loader classes, and each is built
 * with the same six arguments. A null model or item, any other source, or an unlisted type returns
 * null. The elapsed time is measured and printed only if it exceeds the threshold held in j.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类，负责根据广告源和广告类型创建对应的加载器实例。
 */
public class AdLoaderCreator {
    public static AdLoader createLoader(Context context, AdProvider2 dbAdModel,
            PositionConfigBean.PositionConfigItem item, AdListener5 adListener, AdContainer container, String uuid) {
        long j = 1742549538199L;
        long startTime = System.currentTimeMillis();
        // A null model becomes an empty name, so the equals call below never receives null.
        String sourceName =
            dbAdModel != null  ? dbAdModel.getSourceName() : "";
        // A missing item yields -1, which matches no case below and leaves loader null.
        int adType = item == null?-1:item.getAdType();
        // Declared as the base type shared by all eleven loaders; it stays null unless both the
        // source and a listed type match.
        AbstractKsBiddingAd loader = null;
        if (sourceName.equals(StringCrypto.decode(""))) {
                // Types 6 and 8 have no case, so adType 8, for example, falls through the switch
                // and returns null.
                switch (adType) {
                    case 1:
                        loader = new KsSplashAd(context, dbAdModel, item, adListener, container, uuid);
                        break;
                    case 2:
                        loader = new KsFullScreenVideoAdapter(context, dbAdModel, item, adListener, container, uuid);
                        break;
                    case 3:
                        loader = new FeedAdLoader(context, dbAdModel, item, adListener, container, uuid);
                        break;
                    case 4:
                        loader = new RewardVideoAdapter(context, dbAdModel, item, adListener, container, uuid);
                        break;
                    case 5:
                        loader = new DrawAdWrapper(context, dbAdModel, item, adListener, container, uuid);
                        break;
                    case 7:
                        loader = new KsInterstitialPresenter(context, dbAdModel, item, adListener, container, uuid);
                        break;
                    case 9:
                        loader = new KsAdType9Loader(context, dbAdModel, item, adListener, container, uuid);
                        break;
                    case 10:
                        loader = new KsAdType10Loader(context, dbAdModel, item, adListener, container, uuid);
                        break;
                    case 11:
                        loader = new KsAdType11Loader(context, dbAdModel, item, adListener, container, uuid);
                        break;
                    case 12:
                        loader = new KsAdType12Loader(context, dbAdModel, item, adListener, container, uuid);
                        break;
                    case 13:
                        loader = new KsAdType13Loader(context, dbAdModel, item, adListener, container, uuid);
                        break;
                }
        }
        long endTime = System.currentTimeMillis();
        // 计算耗时（以毫秒为单位）
        long duration = endTime - startTime;
            // 判断耗时是否超过阈值，并打印到控制台
        if (duration > j) {
            System.out.println(((Object) duration) + "");
        }
        return loader;
    }
}
