/*
 * Loads and shows a splash-screen ad through the KsAdSDK library. requestPlatformAd defers
 * requestSplashAd through runWhenSdkReady. The load callback stores the ad, applies its media
 * extras and calls onAdLoaded; a failure or a null ad calls notifyAdFailed and records an error
 * text. showAd builds the ad view with a listener that turns SDK events into adListener calls, and
 * getAdInfo reads the ad's AdTemplate by reflection. The static accessors let the anonymous
 * callbacks reach this instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAd extends AbstractKsBiddingAd {
    /**
     * Written only by the load callback through setSplashAd and null until a load succeeds; showAd
     * checks it, but getAdInfo dereferences it directly, so call that only after a successful
     * load.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAd(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem config,
                      AdListener5 callback, AdContainer container, String tag) {
        super(context, provider, config, callback, container, tag);
    }

    /**
     * Builds the request from the base class's scene builder; every callback reaches this instance
     * through the static accessors below rather than through the fields directly.
     */
    private void requestSplashAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(),
                new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Logs code and message, marks the load failed, then records the same code
                        // and message as the load error text.
                        String tag = KsSplashAd.getTemplateId(KsSplashAd.this);
                        String logMsg = StringCrypto.decode("") + code +
                                StringCrypto.decode("") + message;
                        AdLogger.logError(tag, logMsg);
                        KsSplashAd.handleAdFailure(KsSplashAd.this);
                        KsSplashAd.reportErrorMessage(KsSplashAd.this, code + StringCrypto.decode("") + message);
                    }

                    // The intermediate request result is ignored; only the load and error
                    // callbacks change state.
                    @Override
                    public void onRequestResult(int result) {
                    }

                    @Override
                    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                        String tag = KsSplashAd.getSlotId(KsSplashAd.this);
                        String logMsg = StringCrypto.decode("") + ad;
                        AdLogger.logInfo(tag, logMsg);
                        // A null ad is handled as a failure, with notifyAdFailed followed by an
                        // error record, and onAdLoaded is not called.
                        if (ad == null) {
                            KsSplashAd.clearAdState(KsSplashAd.this);
                            KsSplashAd.reportError(KsSplashAd.this, StringCrypto.decode(""));
                            return;
                        }
                        // Stores the ad first, because the next line reads it back through
                        // getSplashAd, and showAd needs it later.
                        KsSplashAd.setSplashAd(KsSplashAd.this, ad);
                        KsSplashAd.this.applyExtras(KsSplashAd.getSplashAd(KsSplashAd.this).getMediaExtraInfo());
                        // The null check and the call both read the same adListener field, just
                        // through accessors with different names.
                        if (KsSplashAd.getAdCallback(KsSplashAd.this) != null) {
                            KsSplashAd.getAdListener(KsSplashAd.this).onAdLoaded();
                        }
                    }
                });
    }

    /**
     * Reports valid unconditionally, whether or not a splash ad has loaded.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently when no ad has loaded or there is no container view; the listener
        // receives no callback in that case.
        if (this.splashAd == null || this.adContainer == null || this.adContainer.getContainer() == null) {
            return;
        }
        String tag = this.positionId;
        String logMsg = StringCrypto.decode("") + this.adPositionId;
        AdLogger.logDebug(tag, logMsg);
        showSplashAd(activity, this.adContainer.getContainer());
    }

    private void showSplashAd(Activity activity, ViewGroup container) {
        // Maps SDK events onto adListener: a click calls onAdClicked, show start calls onAdShown,
        // and both a natural end and a skip call onAdClosed; each null check reads the same field
        // as the call it guards.
        View splashView = this.splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                String tag = KsSplashAd.getPageId(KsSplashAd.this);
                String logMsg = StringCrypto.decode("");
                AdLogger.logInfo(tag, logMsg);
                if (KsSplashAd.getTipsListener(KsSplashAd.this) != null) {
                    KsSplashAd.getErrorListener(KsSplashAd.this).onAdClicked();
                }
            }

            @Override
            public void onAdShowEnd() {
                String tag = KsSplashAd.getSourceId(KsSplashAd.this);
                String logMsg = StringCrypto.decode("");
                AdLogger.logInfo(tag, logMsg);
                if (KsSplashAd.getClickListener(KsSplashAd.this) != null) {
                    KsSplashAd.getSplashListener(KsSplashAd.this).onAdClosed();
                }
            }

            // Show errors are only logged, and no adListener callback fires for them.
            @Override
            public void onAdShowError(int code, String message) {
                String tag = KsSplashAd.getShowTag(KsSplashAd.this);
                String logMsg = StringCrypto.decode("") + code +
                        StringCrypto.decode("") + message;
                AdLogger.logInfo(tag, logMsg);
            }

            @Override
            public void onAdShowStart() {
                String tag = KsSplashAd.getSceneId(KsSplashAd.this);
                String logMsg = StringCrypto.decode("");
                AdLogger.logInfo(tag, logMsg);
                if (KsSplashAd.getSkipListener(KsSplashAd.this) != null) {
                    KsSplashAd.getShowListener(KsSplashAd.this).onAdShown();
                }
            }

            // A skip closes the ad through the same onAdClosed call as onAdShowEnd, so the
            // listener cannot tell a skip from a natural end.
            @Override
            public void onSkippedAd() {
                String tag = KsSplashAd.getPositionId(KsSplashAd.this);
                String logMsg = StringCrypto.decode("");
                AdLogger.logInfo(tag, logMsg);
                if (KsSplashAd.getLoadListener(KsSplashAd.this) != null) {
                    KsSplashAd.getCloseListener(KsSplashAd.this).onAdClosed();
                }
            }

            // The three download-tips dialog events are ignored.
            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }
        });
        // If getView returns null, nothing is added to the container and no callback reports it.
        if (splashView != null) {
            container.addView(splashView);
        }
    }

    @Override
    public void requestPlatformAd() {
        // The load is issued through runWhenSdkReady rather than directly, so it waits on the base
        // class's SDK readiness handling.
        runWhenSdkReady(() -> requestSplashAd());
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a non-public field of the SDK ad object by reflection; a missing field or a value
        // of another type throws, and the throws clause passes that to the caller.
        Field adTemplateField = this.splashAd.getClass().getDeclaredField(StringCrypto.decode(""));
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(this.splashAd);
        AdInfo adInfo = null;
        // Takes only the first AdInfo and returns null when the template is null or its list is
        // empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    /**
     * Every String accessor here returns positionId and every AdListener5 accessor returns
     * adListener, whatever its name suggests.
     */
    public static String getShowTag(KsSplashAd ks) {
        return ks.positionId;
    }

    public static AdListener5 getClickListener(KsSplashAd ks) {
        return ks.adListener;
    }

    public static KsSplashScreenAd getSplashAd(KsSplashAd ks) {
        return ks.splashAd;
    }

    /**
     * clearAdState and handleAdFailure both do the same thing: they call notifyAdFailed.
     */
    public static void clearAdState(KsSplashAd ks) {
        ks.notifyAdFailed();
    }

    public static AdListener5 getCloseListener(KsSplashAd ks) {
        return ks.adListener;
    }

    public static AdListener5 getTipsListener(KsSplashAd ks) {
        return ks.adListener;
    }

    public static String getSceneId(KsSplashAd ks) {
        return ks.positionId;
    }

    public static String getSlotId(KsSplashAd ks) {
        return ks.positionId;
    }

    public static AdListener5 getLoadListener(KsSplashAd ks) {
        return ks.adListener;
    }

    /**
     * reportError and reportErrorMessage both forward the message unchanged to recordLoadError.
     */
    public static void reportError(KsSplashAd ks, String message) {
        ks.recordLoadError(message);
    }

    public static AdListener5 getAdListener(KsSplashAd ks) {
        return ks.adListener;
    }

    public static String getSourceId(KsSplashAd ks) {
        return ks.positionId;
    }

    public static void reportErrorMessage(KsSplashAd ks, String message) {
        ks.recordLoadError(message);
    }

    /**
     * Returns the ad it stored, so the call can be used as an expression.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAd ks, KsSplashScreenAd ad) {
        ks.splashAd = ad;
        return ad;
    }

    public static String getTemplateId(KsSplashAd ks) {
        return ks.positionId;
    }

    public static String getPageId(KsSplashAd ks) {
        return ks.positionId;
    }

    public static AdListener5 getErrorListener(KsSplashAd ks) {
        return ks.adListener;
    }

    public static AdListener5 getSplashListener(KsSplashAd ks) {
        return ks.adListener;
    }

    public static AdListener5 getShowListener(KsSplashAd ks) {
        return ks.adListener;
    }

    public static AdListener5 getAdCallback(KsSplashAd ks) {
        return ks.adListener;
    }

    public static void handleAdFailure(KsSplashAd ks) {
        ks.notifyAdFailed();
    }

    public static String getPositionId(KsSplashAd ks) {
        return ks.positionId;
    }

    public static AdListener5 getSkipListener(KsSplashAd ks) {
        return ks.adListener;
    }
}
