/*
 * Interstitial adapter that reports itself as a SPLASH source and, when a container is supplied,
 * renders into a SplashView. It keeps at most one SplashView, destroying the old one on each
 * createView and releasing it in destroy after the base cleanup.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdAdapter2 extends BaseInterstitialAd {

    private SplashView splashView;

    public SplashAdAdapter2(Context context, AdProvider2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdContainer adContainerHolder, String sdkAdInfo) {
        super(context, adSource, positionConfigItem, adListener, adContainerHolder, sdkAdInfo);
    }

    @Override
    public AdViewDelegate createView(AdViewDelegate orgView) {
        // A missing holder, or a holder without a container, falls back to the base view.
        ViewGroup container = AdContainerHolder == null ? null : AdContainerHolder.getContainer();
        if (container == null) {
            return super.createView(orgView);
        } else {
            SplashView view = new SplashView(context, container);
            // The previous SplashView is destroyed before it is replaced, so only the newest one
            // stays alive.
            if(splashView != null){
                splashView.destroy();
            }
            splashView = view;
            return splashView;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashView != null){
            splashView.destroy();
            // Clearing the field after destroy makes a second destroy call skip this block.
            splashView = null;
        }
    }
}
