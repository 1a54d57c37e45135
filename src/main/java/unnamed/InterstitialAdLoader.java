package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 第 1 类广告的加载器：工厂按广告形式建它，没有向平台请求广告的代码，加载时答无广告，流程接着走下一个加载器。
 */
public class InterstitialAdLoader extends AdLoader {

    public InterstitialAdLoader(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem positionConfigItem,
                AdListener5 adListener, AdContainer adContainer, String positionId) {
        super(context, adProvider, positionConfigItem, adListener, adContainer, positionId);
    }

    @Override
    public void loadAd() {
        recordLoadError(StringCrypto.decode(""));
        finishLoad();
    }

    @Override
    public void showAd(Activity activity) {
    }
}
