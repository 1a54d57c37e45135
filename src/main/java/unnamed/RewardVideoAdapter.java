/*
 * Adapts a loaded KsRewardVideoAd to the app's AdListener5 callbacks and to the shared
 * RewardShowRegistry. requestPlatformAd defers loading until the SDK is ready; the load callback
 * stores the first returned ad and reports onAdLoaded, or clears state and posts a message when
 * nothing usable came back. showAd then installs an interaction listener, records the show in the
 * registry under this instance's requestKey, and starts playback. Play start or a play error
 * removes that same registry entry, so recordShow must run before showRewardVideoAd for the later
 * removeCache calls to find it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：快手激励视频广告适配。</p>
 */
public class RewardVideoAdapter extends AbstractKsBiddingAd {

    /**
     * Null until onRewardVideoAdLoad stores the first ad of a successful load; showAd does nothing
     * and getAdInfo throws while it is still null.
     */
    private KsRewardVideoAd rewardVideoAd;

    /**
     * Key shared by recordShow in showAd and removeCache in the play-start and play-error
     * callbacks, so those calls refer to this adapter's show.
     */
    private String requestKey;
    /**
     * Holds exactly one tag, added in the constructor, and is passed with requestKey to
     * recordShow.
     */
    private ArrayList<String> eventTags;

    public RewardVideoAdapter(Context context, AdProvider2 config,
                              PositionConfigBean.PositionConfigItem positionConfig,
                              AdListener5 callbackStep,
                              AdContainer extraData,
                              String slotKey) {
        super(context, config, positionConfig, callbackStep, extraData, slotKey);
        // Made from a decoded prefix, the position type and this object's identity hash, so two
        // adapters for the same position type normally get different keys.
        this.requestKey = StringCrypto.decode("") + positionConfig.getAdPositionType() + hashCode();
        eventTags = new ArrayList<>();
        eventTags.add(StringCrypto.decode(""));
    }

    /**
     * Always reports true; readiness for display is checked in showAd instead.
     */
    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        boolean result = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549538187L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Does nothing unless an ad was loaded, the SDK still reports it enabled and an activity was
     * given; in that case no callback fires at all.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The listener must be set before showRewardVideoAd so that the play-start and dismiss
            // events of this show reach it.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                // Before forwarding, copies the registry's optional flag onto the tracker, so the
                // flag in effect at click time is reported with the click.
                @Override
                public void onAdClicked() {
                    long startMid = System.currentTimeMillis();
                    AdLogger.debug(logTag, StringCrypto.decode(""));
                    if (adListener != null) {
                        tracker.setOptionalFlag(((RewardShowRegistry.getInstance()).getOptionalFlag()));
                        adListener.onAdClicked();
                    }
                    long costMid = System.currentTimeMillis() - startMid;
                    if (costMid > 1742549538186L) {
                        System.out.println(costMid + "");
                    }
                }

                // A dismiss is reported to the listener as two calls, onDismiss followed by
                // onAdClosed, after the same optional-flag copy that clicks use.
                @Override
                public void onPageDismiss() {
                    long startMid = System.currentTimeMillis();
                    AdLogger.debug(logTag, StringCrypto.decode(""));
                    if (adListener != null) {
                        tracker.setOptionalFlag(((RewardShowRegistry.getInstance()).getOptionalFlag()));
                        adListener.onDismiss();
                        adListener.onAdClosed();
                    }
                    long costMid = System.currentTimeMillis() - startMid;
                    if (costMid > 1742549538186L) {
                        System.out.println(costMid + "");
                    }
                }

                // Removes the registry entry first, so a failed show leaves no pending record,
                // then logs, records the load error and reports the failure through
                // notifyVideoError.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startMid = System.currentTimeMillis();
                    (RewardShowRegistry.getInstance()).removeCache(requestKey);
                    AdLogger.debug(logTag, StringCrypto.decode("") + (code) + StringCrypto.decode("") + (extra));
                    recordLoadError((code) + StringCrypto.decode("") + (extra));
                    notifyVideoError(code, StringCrypto.decode("") + (extra));
                    long costMid = System.currentTimeMillis() - startMid;
                    if (costMid > 1742549538186L) {
                        System.out.println(costMid + "");
                    }
                }

                // Skipping only reports onSkippedVideo; the reward path is driven separately by
                // onRewardVerify.
                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long startMid = System.currentTimeMillis();
                    AdLogger.debug(logTag, StringCrypto.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long costMid = System.currentTimeMillis() - startMid;
                    if (costMid > 1742549538186L) {
                        System.out.println(costMid + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startMid = System.currentTimeMillis();
                    AdLogger.debug(logTag, StringCrypto.decode(""));
                    // removeCache returns whether an entry for requestKey was still present; that
                    // result becomes the tracker's expanded flag, and the entry is gone
                    // afterwards, so a second removal for this key would find nothing.
                    boolean expanded = (RewardShowRegistry.getInstance()).removeCache(requestKey);
                    tracker.setExpanded(expanded);
                    // The registry's answer for this ad's statistics address is stored on
                    // adStatistics as its flagged state before onAdShown is sent.
                    boolean playable = (RewardShowRegistry.getInstance()).checkConfig(StringCrypto.decode(""), adStatistics.getAddress());
                    adStatistics.setFlagged(playable);
                    if (adListener != null) {
                        adListener.onAdShown();
                    }
                    long costMid = System.currentTimeMillis() - startMid;
                    if (costMid > 1742549538186L) {
                        System.out.println(costMid + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startMid = System.currentTimeMillis();
                    AdLogger.debug(logTag, StringCrypto.decode(""));
                    if (adListener != null) {
                        adListener.onAdFinish();
                    }
                    long costMid = System.currentTimeMillis() - startMid;
                    if (costMid > 1742549538186L) {
                        System.out.println(costMid + "");
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int index) {
                    long startMid = System.currentTimeMillis();
                    AdLogger.debug(logTag, StringCrypto.decode("") + index);
                    // Only type 1 dispatches a RewardEvent, and only when the listener is an
                    // AdCache; any other type is logged as a warning and ignored.
                    if (index == 1) {
                        if (adListener != null) {
                            if ((adListener) instanceof AdCache) {
                                ((AdCache) adListener).dispatch(new RewardEvent());
                            }
                        }
                    } else {
                        AdLogger.warn(logTag, StringCrypto.decode("") + index + StringCrypto.decode(""));
                    }
                    long costMid = System.currentTimeMillis() - startMid;
                    if (costMid > 1742549538187L) {
                        System.out.println(costMid + "");
                    }
                }

                // Step progress is not forwarded; the listener learns of the reward only through
                // onRewardVerify.
                @Override
                public void onRewardStepVerify(int index, int total) {
                    long startMid = System.currentTimeMillis();
                    long costMid = System.currentTimeMillis() - startMid;
                    if (costMid > 1742549538187L) {
                        System.out.println(costMid + "");
                    }
                }

                // The no-argument form is the one that signals onRewardFinish to the listener.
                @Override
                public void onRewardVerify() {
                    long startMid = System.currentTimeMillis();
                    AdLogger.debug(logTag, StringCrypto.decode(""));
                    if (adListener != null) {
                        adListener.onRewardFinish();
                    }
                    long costMid = System.currentTimeMillis() - startMid;
                    if (costMid > 1742549538186L) {
                        System.out.println(costMid + "");
                    }
                }

                // This overload only logs two values read from the map; it sends no callback, and
                // a null map would throw when get is called.
                @Override
                public void onRewardVerify(Map<String, Object> pError) {
                    long startMid = System.currentTimeMillis();
                    String message = StringCrypto.decode("") + pError.get(StringCrypto.decode("")) + StringCrypto.decode("") + pError.get(StringCrypto.decode("")) + StringCrypto.decode("");
                    AdLogger.debug(logTag, StringCrypto.decode("") + message);
                    long costMid = System.currentTimeMillis() - startMid;
                    if (costMid > 1742549538187L) {
                        System.out.println(costMid + "");
                    }
                }

            });
            AdLogger.info(logTag, StringCrypto.decode("") + priceValue);
            // Playback is always portrait; only sound is adjusted from the position config below.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // A muted value of 0 keeps the SDK's default sound setting; 1 turns sound off, and any
            // other non-zero value, for example 2, turns it on.
            if (positionConfigItem.getMuted() != 0) {
                config.setVideoSoundEnable(!(positionConfigItem.getMuted() == 1));
            }
            (RewardShowRegistry.getInstance()).recordShow(requestKey, eventTags);
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549538187L) {
            System.out.println(cost + "");
        }
    }

    /**
     * AdCache listeners get the code and message wrapped in an AdTagInfo; other listeners only get
     * onAdShowFailed, without the details. With no listener the error is dropped.
     */
    public void notifyVideoError(int code, String message) {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdCache) {
                ((AdCache) adListener).onAdError(new AdTagInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549538187L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Only queues the load: runWhenSdkReady decides when requestRewardVideoAd actually runs, so
     * the ad may not be requested yet when this returns.
     */
    @Override
    public void requestPlatformAd() {
        long start = System.currentTimeMillis();
        Runnable task = () -> {
            requestRewardVideoAd();
        };
        runWhenSdkReady(task);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549538187L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The result arrives asynchronously in the listener; success is reported through
     * onRewardVideoAdLoad, while onRewardVideoResult takes no action.
     */
    private void requestRewardVideoAd() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long startMid = System.currentTimeMillis();
                AdLogger.log(logTag, StringCrypto.decode("") + (code) + StringCrypto.decode("") + (message));
                // A load failure clears the reward state before the error text, code plus message,
                // is posted.
                clearRewardState();
                postMessage((code) + StringCrypto.decode("") + (message));
                long costMid = System.currentTimeMillis() - startMid;
                if (costMid > 1742549538186L) {
                    System.out.println(costMid + "");
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> rewardVideoAds) {
                long startMid = System.currentTimeMillis();
                long costMid = System.currentTimeMillis() - startMid;
                if (costMid > 1742549538186L) {
                    System.out.println(costMid + "");
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> rewardVideoAdList) {
                long startMid = System.currentTimeMillis();
                AdLogger.log(logTag, StringCrypto.decode(""));
                String message;
                // A null list, an empty list or a null first element are all treated as a failed
                // load; for example a list holding one null ad takes this branch.
                if (rewardVideoAdList == null || rewardVideoAdList.size() <= 0 || rewardVideoAdList.get(0) == null) {
                    clearRewardState();
                    message = StringCrypto.decode("");
                    postMessage(message);
                } else {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    rewardVideoAd = rewardVideoAdList.get(0);
                    // The media's extra info is applied before onAdLoaded so listeners see the
                    // updated state.
                    applyExtras(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long costMid = System.currentTimeMillis() - startMid;
                if (costMid > 1742549538186L) {
                    System.out.println(costMid + "");
                }
            }

        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549538187L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Always returns true, whether or not an ad has been loaded.
     */
    public boolean isAdAvailable() {
        long start = System.currentTimeMillis();
        boolean result = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549538187L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * 通过反射读取快手广告对象内部的 AdInfo。
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a private field of the loaded ad by name; if no ad is loaded the getClass call
        // throws NullPointerException, a missing field throws NoSuchFieldException, and a value of
        // another type fails the AdInfo cast with ClassCastException, all passed to the caller.
        Field adField = (rewardVideoAd).getClass().getDeclaredField(StringCrypto.decode(""));
        adField.setAccessible(true);
        Object result = (AdInfo) adField.get(rewardVideoAd);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549538187L) {
            System.out.println(cost + "");
        }
        return result;
    }


}
