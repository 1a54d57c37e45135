/*
 * Builds an ad loader from a sequence config and a position config. It returns an
 * InterstitialAdLoader only when the config's source name equals a decoded constant and the
 * position's ad type is 1; every other combination returns null. A null sequence config is treated
 * as an empty source name, and a null position config as ad type -1, which always yields null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    public static AdLoader createLoader(Context context, AdProvider2 sequenceConfig, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 strategyListener, AdContainer adContainer, String gdtMaxVideoDuration) {
        long startTime = System.currentTimeMillis();
        AdLoader loader;
        String sourceName;
        if (sequenceConfig != null) {
            sourceName = sequenceConfig.getSourceName();
        } else {
            sourceName = "";
        }
        int adForm = positionConfig != null ? positionConfig.getAdType() : -1;
        if (sourceName.equals(StringCrypto.decode("")) && adForm == 1) {
            loader = new InterstitialAdLoader(context, sequenceConfig, positionConfig, strategyListener, adContainer, gdtMaxVideoDuration);
        } else {
            loader = null;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529105L) {
            System.out.println(costTime + "");
        }
        return loader;
    }
}
