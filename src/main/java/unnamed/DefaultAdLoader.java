/*
 * A TtExpressBannerAd variant that only fixes the express ad height to 45.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 默认广告加载器
 */
public class DefaultAdLoader extends TtExpressBannerAd {

    public DefaultAdLoader(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem config,
            AdListener5 adListener, AdContainer container, String placement) {

        super(context, provider, config, adListener, container, placement);
        // This is assigned after super runs, so it overwrites any height the parent constructor
        // set.
        expressHeight = 45;

    }
}
