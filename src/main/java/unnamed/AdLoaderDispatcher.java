package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 穿山甲广告源按广告形式分派加载器。第一版里没有形式与加载器的对应表，这里不建加载器（返回 null），
 * {@link InterstitialAdLoaderFactory} 记下“无对应加载器”，流程走其他广告源。
 */
public class AdLoaderDispatcher {

    public static AdLoader createLoader(Context context, AdProvider2 adProvider,
                                        PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener,
                                        AdContainer adContainer, String positionId) {
        return null;
    }
}
