/*
 * Loads and shows a splash ad through the ad SDK's SplashAd as one bidding source. loadAd builds
 * screen-sized request parameters, creates a SplashAd with a listener and starts loading. The SDK
 * callbacks forward events to adListener, pass price data to the bidding logic on cache success,
 * and record an error and end loading on failure. splashAd is the state shared by load, show,
 * destroy and the reflection lookup. showAd uses splashAd directly, so loadAd runs first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度开屏
 */
public class BaiduSplashSource extends BiddingAdLoader {
    /**
     * Null until loadAd runs; each loadAd call replaces it with a new instance.
     */
    private SplashAd splashAd;

    /**
     * Hands every argument to BiddingAdLoader unchanged; nothing is requested from the SDK here.
     */
    public BaiduSplashSource(Context context, AdProvider2 provider,
                             PositionConfigBean.PositionConfigItem item,
                             AdListener5 listener, AdContainer container, String displayId) {
        super(context, provider, item, listener, container, displayId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void loadAd() {
        // Width and height are the current configuration's size in dp, so a 360x800 dp screen
        // gives setWidth(360) and setHeight(800).
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringCrypto.decode(""), StringCrypto.decode(""))
                .addExtra(StringCrypto.decode(""), StringCrypto.decode(""))
                .addExtra(StringCrypto.decode(""), StringCrypto.decode(""));


        // Passes the application context rather than the caller's context to the SDK.
        splashAd = new SplashAd(context.getApplicationContext(),
                adPositionId,
                builder.build(),
                new SplashInteractionListener() {

                    // Left empty; adListener hears onAdLoaded only from onAdCacheSuccess.
                    @Override
                    public void onADLoaded() {
                    }

                    @Override
                    public void onAdPresent() {  // 广告成功展示
                        AdLogger.logInfo(logTag,
                                StringCrypto.decode(""));
                        // adListener may be null, so each forwarding callback checks it first.
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        AdLogger.logInfo(logTag,
                                StringCrypto.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        AdLogger.logInfo(logTag,
                                StringCrypto.decode(""));
                    }

                    @Override
                    public void onAdDismissed() {
                        AdLogger.logInfo(logTag,
                                StringCrypto.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onLpClosed() {
                        AdLogger.logInfo(logTag,
                                StringCrypto.decode(""));
                    }

                    @Override
                    public void onAdFailed(String message) {
                        AdLogger.logError(logTag,
                                StringCrypto.decode("") + message);
                        // The message is stored before finishLoad so it is already set when
                        // loading is marked finished.
                        setErrorMessage(message);
                        finishLoad();
                    }

                    // Cache failure has no handling here; only onAdFailed ends loading with an
                    // error.
                    @Override
                    public void onAdCacheFailed() {
                    }

                    @Override
                    public void onAdCacheSuccess() {
                        AdLogger.logInfo(logTag,
                                StringCrypto.decode(""));
                        // Price and level are read after the creative is cached and go to the
                        // bidding logic before adListener is told the ad loaded.
                        handleBidResult(splashAd.getPECPM(),
                                splashAd.getECPMLevel());
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        AdLogger.logInfo(logTag,
                                StringCrypto.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                });
        // Set before load() so the request is made with it.
        splashAd.setAppSid(SdkCore.getConfig().buildDeviceInfo());
        splashAd.load();
    }

    @Override
    public boolean isEnabled() {
        // Adds nothing to the base class check.
        return super.isEnabled();
    }

    @Override
    public void showAd(Activity activity) {
        // Without a container view the show is abandoned: the error is logged and recorded, and
        // the SDK is not called.
        if (adContainer.getContainer() == null) {
            String message = StringCrypto.decode("");
            AdLogger.logError(logTag, message);
            recordLoadError(message);
            return;
        }
        splashAd.show(adContainer.getContainer());
    }

    @Override
    public Object getAdObject() {
        return splashAd;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the null check covers destroy before any loadAd.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a non-public field of splashAd, then a field of that object; a failed lookup
        // surfaces as a Throwable to the caller.
        Object container = ReflectUtils.reflect(splashAd).field(StringCrypto.decode("")).get();
        return ReflectUtils.reflect(container).field(StringCrypto.decode("")).get();
    }
}
