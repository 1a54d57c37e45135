/*
 * Loads and shows one interstitial ad through the ad SDK and forwards its lifecycle events to the
 * host's adListener from the base class. requestPlatformAd defers requestInterstitialAd through
 * runWhenSdkReady. On failure, the load callback calls resetAdReference and then handleLoadError.
 * On success, it stores the first ad, applies its media extras, attaches an interaction listener
 * and signals onAdLoaded. showAd later displays the stored ad with a play config shaped by the
 * position's mute setting. ksInterstitialAd and interactionListener are set only in the load
 * callback, so showAd and getAdInfo depend on a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialPresenter extends AbstractKsBiddingAd {
    /**
     * Stays null until a load returns a non-empty list, and showAd skips display while it is null.
     */
    private KsInterstitialAd ksInterstitialAd;

    public KsInterstitialPresenter(Context context, AdProvider2 adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                                   AdListener5 adData, AdContainer divider, String placementId) {
        super(context, adConfig, positionConfigItem, adData, divider, placementId);
    }

    /**
     * Prepended to the log messages of the load and interaction callbacks.
     */
    public String logPrefix = StringDecoder.decode("");
    /**
     * Built anew on each successful load and attached again in showAd just before display.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Requests interstitials for the scene built by buildScene, and the outcome is reported only
     * through the callbacks below.
     */
    private void requestInterstitialAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int code, String msg) {
                Logger.error(logTag, logPrefix + StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // resetAdReference runs before handleLoadError, the same order used for an empty
                // result below.
                resetAdReference();
                handleLoadError(code + StringDecoder.decode("") + msg);
            }


            @Override
            public void onRequestResult(int adNumber) {
                // Only logs the reported ad count, and success or failure is decided in
                // onInterstitialAdLoad.
                Logger.info(logTag, logPrefix + StringDecoder.decode("") + adNumber);
            }


            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                Logger.info(logTag, logPrefix + StringDecoder.decode("") + list);

                // A null or empty list counts as a failed load and is handled the same way as
                // onError.
                if (list == null || list.size() == 0) {
                    resetAdReference();
                    handleLoadError(StringDecoder.decode(""));
                    return;
                }

                // Only the first ad is kept, and any further entries in the list are ignored.
                ksInterstitialAd = list.get(0);
                applyExtras(ksInterstitialAd.getMediaExtraInfo());

                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    // Only logged, and the host's close notification is sent from onPageDismiss
                    // instead.
                    @Override
                    public void onAdClosed() {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(""));
                    }

                    @Override
                    public void onPageDismiss() {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    // Video errors, start and end are only logged and never reach adListener.
                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        Logger.info(logTag, logPrefix + StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(""));
                    }

                    @Override
                    public void onSkippedAd() {
                        Logger.info(logTag, logPrefix + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                ksInterstitialAd.setAdInteractionListener(interactionListener);

                // onAdLoaded fires only after the ad and its listener are in place, so a host can
                // call showAd from inside it.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    /**
     * Always reports valid, whether or not an ad has loaded, and showAd does its own null check.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if no ad has loaded or if the activity is null.
        if (ksInterstitialAd != null && activity != null) {
            Logger.debug(logTag, StringDecoder.decode("") + bidPrice);
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            ksInterstitialAd.setAdInteractionListener(interactionListener);
            // 0 keeps the SDK default; 1 turns the video sound off
            if (positionConfigItem.getMuted() != 0) {
                // A mute value of 1 gives setVideoSoundEnable(false), and any other non-zero
                // value, for example 2, gives true.
                config.setVideoSoundEnable(positionConfigItem.getMuted() != 1);
            }
            ksInterstitialAd.showInterstitialAd(activity, config);
        }
    }

    @Override
    public void requestPlatformAd() {
        // Hands the load to runWhenSdkReady, which decides when requestInterstitialAd runs.
        runWhenSdkReady(
                () -> requestInterstitialAd()
        );
    }

    /**
     * ksInterstitialAd must be non-null, so call this only after a successful load.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps its ad template in a private field; read it reflectively
        Field field = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Needed because the field is private, and a missing field makes getDeclaredField throw
        // NoSuchFieldException, which the throws clause passes on.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(ksInterstitialAd);
        // Returns the first entry of adInfoList, or null when the template is null or the list is
        // empty.
        return adTemplate != null ?
                adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null : null;
    }

}
