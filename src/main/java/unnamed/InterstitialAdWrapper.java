/*
 * Interstitial ad that passes all constructor arguments unchanged to BaseInterstitialAd, and whose
 * showAd hands the given Activity to the inherited presentAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class InterstitialAdWrapper extends BaseInterstitialAd {
    
    public InterstitialAdWrapper(Context context, AdProvider5 adProvider, PositionConfigBean.PositionConfigItem config, AdListener5 adConfig, AdContainer container, String posId) {
        super(context, adProvider, config, adConfig, container, posId);
    }
    
    @Override
    public void showAd(Activity activity) {
        presentAd(activity);
    }
}
