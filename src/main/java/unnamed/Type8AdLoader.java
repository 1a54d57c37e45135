/*
 * Adds nothing to InterstitialAdLoader and passes all six constructor arguments straight to it, so
 * loading behaves as that class does.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 百度广告源第 8 类广告的加载器：没有向平台请求广告的代码，同 {@link InterstitialAdLoader}，加载时答无广告。
 */
public class Type8AdLoader extends InterstitialAdLoader {

    public Type8AdLoader(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem positionConfigItem,
                AdListener5 adListener, AdContainer adContainer, String positionId) {
        super(context, adProvider, positionConfigItem, adListener, adContainer, positionId);
    }
}
