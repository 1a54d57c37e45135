package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手广告源第 9 类广告的加载器：工厂按广告形式建它，没有向平台请求广告的代码，加载时答无广告，流程接着走下一个加载器。
 */
public class KsAdType9Loader extends AbstractKsBiddingAd {

    public KsAdType9Loader(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem positionConfigItem,
                AdListener5 adListener, AdContainer adContainer, String positionId) {
        super(context, adProvider, positionConfigItem, adListener, adContainer, positionId);
    }

    /** 快手加载器在 requestPlatformAd 里请求广告 */
    @Override
    public void requestPlatformAd() {
        recordLoadError(StringCrypto.decode(""));
        finishLoad();
    }

    @Override
    public void showAd(Activity activity) {
    }
}
