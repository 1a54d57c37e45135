/*
 * Loads and shows one KsAdSDK full-screen video ad for a single position id, on top of the
 * bidding-ad base class. requestPlatformAd hands the work to runWhenSdkReady, and requestAd then
 * asks the SDK load manager for ads. On success the first returned ad goes into fullScreenAd and
 * the listener hears onAdLoaded; on failure state is reset and a load error recorded. showAd needs
 * that earlier load: it installs an interaction listener that logs each playback event and
 * forwards it to the shared adListener, then plays the ad in portrait. The anonymous SDK listeners
 * reach adListener, positionId and fullScreenAd through the static accessors further down.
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

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds at most one loaded ad at a time; a later successful load replaces the one stored before.
 */
public class FullScreenVideoAdLoader extends AbstractKsBiddingAd {

    /**
     * Null until a load succeeds, and written only through setFullScreenAd from the load callback;
     * showAd and getAdInfo both depend on it being set.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Every argument goes to the base class, which owns the positionId, adListener and priceValue
     * fields this class reads.
     */
    public FullScreenVideoAdLoader(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem config, AdListener5 callback, AdContainer container, String positionId) {
        super(context, provider, config, callback, container, positionId);
    }

    /**
     * Returns true whether or not an ad has loaded, so it cannot tell a ready loader from an empty
     * one; showAd makes its own check on fullScreenAd.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return true;
    }

    /**
     * Does nothing and fires no callback when no ad has loaded, when the SDK reports the ad as no
     * longer enabled, or when activity is null; all three must pass before anything is shown.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = fullScreenAd;
        if (ad != null && ad.isAdEnable() && activity != null) {
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // The show log line carries the inherited bid price appended to a prefix, so each
            // impression is recorded with its price before playback starts.
            AdLogger.logShow(positionId, StringCrypto.decode("") + priceValue);
            // The listener is attached just before the show call, so every event of this playback
            // reaches the handlers below. Each handler logs under the position id first, then
            // forwards to adListener only when that field is non-null.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logEvent(getUnitId(FullScreenVideoAdLoader.this), StringCrypto.decode(""));
                    if (getClickCheckCallback(FullScreenVideoAdLoader.this) != null) {
                        getClickCallback(FullScreenVideoAdLoader.this).onAdClicked();
                    }
                    long duration = System.currentTimeMillis() - startTime;

                    if (duration > 1742549538191L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logEvent(getPositionId(FullScreenVideoAdLoader.this), StringCrypto.decode(""));
                    if (getPageDismissCallback(FullScreenVideoAdLoader.this) != null) {
                        getRewardCallback(FullScreenVideoAdLoader.this).onRewardFinish();
                        getCloseCallback(FullScreenVideoAdLoader.this).onAdClosed();
                    }
                    long duration = System.currentTimeMillis() - startTime;

                    if (duration > 1742549538191L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logEvent(getSourceId(FullScreenVideoAdLoader.this), StringCrypto.decode(""));
                    if (getSkipVideoCallback(FullScreenVideoAdLoader.this) != null) {
                        getSkipCallback(FullScreenVideoAdLoader.this).onSkippedVideo();
                    }
                    long duration = System.currentTimeMillis() - startTime;

                    if (duration > 1742549538191L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logEvent(getCodeId(FullScreenVideoAdLoader.this), StringCrypto.decode(""));
                    if (getPlayEndCheckCallback(FullScreenVideoAdLoader.this) != null) {
                        getPlayEndCallback(FullScreenVideoAdLoader.this).onAdFinish();
                    }
                    long duration = System.currentTimeMillis() - startTime;

                    if (duration > 1742549538191L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logEvent(getPlacementId(FullScreenVideoAdLoader.this), StringCrypto.decode("") + code + StringCrypto.decode("") + extra);
                    long duration = System.currentTimeMillis() - startTime;

                    if (duration > 1742549538191L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    AdLogger.logEvent(getSlotId(FullScreenVideoAdLoader.this), StringCrypto.decode(""));
                    if (getStartCallback(FullScreenVideoAdLoader.this) != null) {
                        getPlayStartCallback(FullScreenVideoAdLoader.this).onAdShow();
                    }
                    long duration = System.currentTimeMillis() - startTime;

                    if (duration > 1742549538191L) {
                        System.out.println(duration + "");
                    }
                }
            });

            // Plays the stored ad in the given activity with the portrait config built above; from
            // here on, events arrive only through the listener just set.
            fullScreenAd.showFullScreenVideoAd(activity, playConfig);
        }
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void requestPlatformAd() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            requestAd();
        });
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Sends one load request built from the inherited buildScene builder, with a single listener
     * covering error, loaded ad and result. Calling it again issues a fresh request, and a later
     * success overwrites fullScreenAd.
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                AdLogger.logLoad(getTagId(FullScreenVideoAdLoader.this), StringCrypto.decode("") + code + StringCrypto.decode("") + msg);
                resetAdState(FullScreenVideoAdLoader.this);
                notifyLoadFailure(FullScreenVideoAdLoader.this, "" + code + StringCrypto.decode("") + msg);
                long duration = System.currentTimeMillis() - startTime;

                if (duration > 1742549538190L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                AdLogger.logLoad(getPageId(FullScreenVideoAdLoader.this), StringCrypto.decode(""));

                // A null list, an empty list or a null first element all count as no fill. State
                // is reset and a load error recorded, and this branch leaves fullScreenAd
                // unchanged.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    handleEmptyAd(FullScreenVideoAdLoader.this);
                    notifyLoadError(FullScreenVideoAdLoader.this, StringCrypto.decode(""));
                } else {
                    // Only element 0 is kept; with a list of three ads, the other two are dropped.
                    setFullScreenAd(FullScreenVideoAdLoader.this, list.get(0));
                    // The ad's media extra info is passed to the inherited applyExtras before
                    // onAdLoaded fires, so that work is done by the time the listener hears of the
                    // load.
                    applyExtras(getFullScreenAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());
                    if (getLoadCallback(FullScreenVideoAdLoader.this) != null) {
                        getAdLoadedCallback(FullScreenVideoAdLoader.this).onAdLoaded();
                    }
                }
                long duration = System.currentTimeMillis() - startTime;

                if (duration > 1742549538190L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - startTime;

                if (duration > 1742549538190L) {
                    System.out.println(duration + "");
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Static setter that lets the anonymous load listener write the private field; it returns the
     * same ad it stored.
     */
    public static KsFullScreenVideoAd setFullScreenAd(FullScreenVideoAdLoader instance, KsFullScreenVideoAd newAd) {
        long startTime = System.currentTimeMillis();
        instance.fullScreenAd = newAd;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return newAd;
    }

    /**
     * Used on the SDK error path; it delegates to the inherited resetState.
     */
    public static void resetAdState(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        instance.resetState();
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Used on the no-fill path; it does exactly what resetAdState does.
     */
    public static void handleEmptyAd(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        instance.resetState();
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Records the no-fill message through the inherited recordLoadError; notifyLoadFailure does
     * the same for SDK errors.
     */
    public static void notifyLoadError(FullScreenVideoAdLoader instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.recordLoadError(message);
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538192L) {
            System.out.println(duration + "");
        }
    }

    /**
     * This and every other AdListener5 accessor below return the same adListener field with no
     * null handling, so callers must do the null check themselves before calling a method on the
     * result.
     */
    public static AdListener5 getLoadCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getAdLoadedCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getClickCheckCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getClickCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getSkipCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getPlayEndCheckCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getStartCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getPlayStartCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getPageDismissCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getRewardCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getCloseCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getSkipVideoCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    public static AdListener5 getPlayEndCallback(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        AdListener5 callback = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return callback;
    }

    /**
     * This and the other String accessors below all return the same positionId, so every log line
     * in the listeners is keyed by the one position id.
     */
    public static String getSlotId(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String slotId = instance.positionId;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return slotId;
    }

    public static String getTagId(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String tagId = instance.positionId;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return tagId;
    }

    public static String getPositionId(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String position = instance.positionId;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return position;
    }

    public static String getPageId(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String pageId = instance.positionId;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return pageId;
    }

    public static String getPlacementId(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String placement = instance.positionId;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return placement;
    }

    public static String getUnitId(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String unitId = instance.positionId;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return unitId;
    }

    public static String getCodeId(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String codeId = instance.positionId;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return codeId;
    }

    public static String getSourceId(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        String sourceId = instance.positionId;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return sourceId;
    }

    /**
     * Returns the stored ad as it stands, which is null before the first successful load.
     */
    public static KsFullScreenVideoAd getFullScreenAd(FullScreenVideoAdLoader instance) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = instance.fullScreenAd;
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return ad;
    }

    /**
     * Used on the SDK error path; it records the joined code and message through the inherited
     * recordLoadError.
     */
    public static void notifyLoadFailure(FullScreenVideoAdLoader instance, String error) {
        long startTime = System.currentTimeMillis();
        instance.recordLoadError(error);
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Always returns true and reads no state, so a loader counts as loadable even while a request
     * is still pending.
     */
    public boolean isLoadable() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the SDK's internal ad info field by reflection
        Field adInfoField = fullScreenAd.getClass().getDeclaredField(StringCrypto.decode(""));
        // Lets the read succeed even when the field is not public.
        adInfoField.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdInfo.
        AdInfo info = (AdInfo) adInfoField.get(fullScreenAd);
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1742549538191L) {
            System.out.println(duration + "");
        }

        return info;
    }
}
