/*
 * Loads and shows a full-screen video ad through KsAdSDK for the bidding ad layer.
 * requestPlatformAd waits until the SDK is ready, then requests an ad. The load callback keeps the
 * first ad, applies its extras and eCPM, and notifies adListener, or marks the load failed. showAd
 * relies on that loaded ad: it routes playback callbacks to adListener, builds a portrait play
 * config and starts playback. getAdInfo reads the same loaded ad by reflection, so ksVideoAd is
 * the state shared by all three paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏激励视频适配器
 */
public class KsFullScreenVideoAdapter extends AbstractKsBiddingAd {

    /**
     * Set only by a successful load callback; while it is null, showAd does nothing.
     */
    private KsFullScreenVideoAd ksVideoAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdapter(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem positionConfig,
                                    AdListener5 adListener, AdContainer adContainer, String sceneTag) {
        super(context, adProvider, positionConfig, adListener, adContainer, sceneTag);


    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reported as the reward-video source type, so callers group this full-screen ad with
        // reward videos.
        return AdSourceType.REWARD_VIDEO;
    }

    private void requestAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                AdLogger.log(logTag, StringCrypto.decode(""));
                // Only the first entry is used; a null list, an empty list or a null first entry
                // all take the failure path.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    ksVideoAd = list.get(0);
                    applyExtras(ksVideoAd.getMediaExtraInfo());
                    // The SDK eCPM is divided by 100, so 1500 becomes 15.0. A zero or negative
                    // value leaves the price unset.
                    if (ksVideoAd.getECPM() > 0) {
                        setEcpm(ksVideoAd.getECPM() / 100.0);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    markLoadFailed();
                    reportError(StringCrypto.decode(""));
                }
            }

            // Load outcomes are handled in onFullScreenVideoAdLoad; this callback does nothing.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onError(int code, String message) {
                AdLogger.log(logTag, StringCrypto.decode("") + code + StringCrypto.decode("") + message);
                // The load is marked failed before the error is reported, and the code and message
                // are joined into one string.
                markLoadFailed();
                reportError(code + StringCrypto.decode("") + message);
            }
        });

    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Needs a loaded ad that the SDK still reports as enabled and a non-null activity;
        // otherwise the call returns without any callback.
        if (ksVideoAd != null && ksVideoAd.isAdEnable() && activity != null) {
            ksVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogger.logEvent(logTag, StringCrypto.decode(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    AdLogger.logEvent(logTag, StringCrypto.decode(""));
                    if (adListener != null) {
                        // A dismissal fires page-dismissed and then closed, in that order.
                        adListener.onPageDismissed();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    AdLogger.logEvent(logTag, StringCrypto.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdLogger.logEvent(logTag, StringCrypto.decode(""));
                    if (adListener != null) {
                        adListener.onAdFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    // Playback errors are only logged and are not forwarded to adListener.
                    AdLogger.logEvent(logTag, StringCrypto.decode("") + what + StringCrypto.decode("") + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    AdLogger.logEvent(logTag, StringCrypto.decode(""));
                    if (adListener != null) {
                        // The start of playback is treated as the ad being shown.
                        adListener.onAdShown();
                    }
                }
            });

            // showLandscape(false) keeps playback in portrait.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 0 保持 SDK 默认声音，1 静音，其他值开启声音
            if (positionConfigItem.getMuted() != 0) {
                config.setVideoSoundEnable(positionConfigItem.getMuted() != 1);
            }

            AdLogger.logShow(logTag, StringCrypto.decode("") + logTag);
            // The interaction listener is set before playback starts, so early callbacks reach
            // adListener.
            ksVideoAd.showFullScreenVideoAd(activity, config);
        }
    }

    @Override
    public void requestPlatformAd() {
        // The request is deferred through runWhenSdkReady so it runs only once the SDK is ready.
        runWhenSdkReady(() -> {
            requestAd();
        });
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // 通过反射读取广告对象内部的 AdInfo
        Field field = ksVideoAd.getClass().getDeclaredField(StringCrypto.decode(""));
        // setAccessible lets the read bypass Java access checks. Call this only after a successful
        // load, and any lookup or cast failure propagates to the caller.
        field.setAccessible(true);
        return (AdInfo) field.get(ksVideoAd);
    }
}
