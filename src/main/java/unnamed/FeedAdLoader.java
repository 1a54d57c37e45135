/*
 * Loads one feed ad through KsAdSDK and mounts its view in the shared ad container.
 * requestPlatformAd sizes a scene from the container width and, once the SDK is ready, loadFeedAd
 * sends the request. A successful callback stores the first returned ad, mutes it, attaches a
 * listener that forwards click, show and dislike events to adListener, and then reports
 * onAdLoaded. An error or an empty result instead ends the load and records an error message.
 * showAd later adds the stored ad's view to the container, and the many static methods are
 * one-line accessors that the anonymous callbacks use to read or write the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * positionId, adListener, adContainer, adTag, finishLoad, recordLoadError, buildScene,
 * runWhenSdkReady and applyExtras come from AbstractKsBiddingAd; this subclass supplies only the
 * feed-specific request, show and ad-info steps.
 */
public class FeedAdLoader extends AbstractKsBiddingAd {

    /**
     * Set only in the success branch of onFeedAdLoad, so it stays null after an error or an empty
     * result; showAd checks for this, while getAdInfo throws if it is called first.
     */
    private KsFeedAd feedAd;
    /**
     * Created once per successful load and attached to feedAd twice: right after loading, and
     * again in showAd before the view is added.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public FeedAdLoader(Context activity, AdProvider2 provider, PositionConfigBean.PositionConfigItem code, AdListener5 adSlot, AdContainer container, String adSource) {
        super(activity, provider, code, adSlot, container, adSource);
    }

    /**
     * Returns the inherited adListener; readSlot, peekSlot, obtainSlot, currentSlot, pickSlot,
     * fetchSlot and getSlotForLoad read the same field, so every callback sees the same listener
     * whichever accessor it calls.
     */
    public static AdListener5 getSlot(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = feedAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    /**
     * Stores the interaction listener and returns the same instance; loadFeedAd ignores the return
     * value.
     */
    public static com.kwad.sdk.api.KsFeedAd.AdInteractionListener setAdListener(FeedAdLoader feedAdLoader, com.kwad.sdk.api.KsFeedAd.AdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        feedAdLoader.interactionListener = listener;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return listener;
    }

    public static AdListener5 readSlot(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = feedAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    public static com.kwad.sdk.api.KsFeedAd.AdInteractionListener getAdListener(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        com.kwad.sdk.api.KsFeedAd.AdInteractionListener result = feedAdLoader.interactionListener;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    /**
     * Returns the inherited positionId that is used as the log key; positionIdOf, readPositionId,
     * fetchPositionId and lookupPositionId return the same field.
     */
    public static String getPositionId(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = feedAdLoader.positionId;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    /**
     * Writes feedAd and returns the ad it was given; it is called only from the success branch of
     * onFeedAdLoad.
     */
    public static com.kwad.sdk.api.KsFeedAd setFeedAd(FeedAdLoader feedAdLoader, com.kwad.sdk.api.KsFeedAd ad) {
        long startTime = System.currentTimeMillis();
        feedAdLoader.feedAd = ad;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return ad;
    }

    public static AdListener5 peekSlot(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = feedAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    /**
     * Records an error through recordLoadError; onLoadEmpty does the same, and the two differ only
     * in which callback path calls them.
     */
    public static void failLoad(FeedAdLoader feedAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        feedAdLoader.recordLoadError(message);
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
    }

    public static AdListener5 obtainSlot(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = feedAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    public static void onLoadEmpty(FeedAdLoader feedAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        feedAdLoader.recordLoadError(message);
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
    }

    public static String positionIdOf(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = feedAdLoader.positionId;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    public static AdListener5 currentSlot(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = feedAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    public static String readPositionId(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = feedAdLoader.positionId;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    public static AdListener5 pickSlot(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = feedAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    public static com.kwad.sdk.api.KsFeedAd getFeedAd(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        com.kwad.sdk.api.KsFeedAd result = feedAdLoader.feedAd;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    /**
     * Ends the load through finishLoad, as onLoadComplete does; both failure paths call it before
     * the error is recorded.
     */
    public static void onLoadFailed(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        feedAdLoader.finishLoad();
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
    }

    public static String fetchPositionId(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = feedAdLoader.positionId;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    public static AdListener5 fetchSlot(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = feedAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    public static String lookupPositionId(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = feedAdLoader.positionId;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    /**
     * Hands the built scene to the SDK load manager and returns before any result arrives, so all
     * handling of the outcome happens in the two callbacks below.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {

            @Override
            public void onError(int code, String msg) {
                long innerStartTime = System.currentTimeMillis();
                AdLogger.log(FeedAdLoader.fetchPositionId(FeedAdLoader.this), StringCrypto.decode("") + code + StringCrypto.decode("") + msg);
                // The load is finished first and the error recorded second, the same order the
                // empty-result branch uses.
                FeedAdLoader.onLoadComplete(FeedAdLoader.this);
                // The recorded message is the numeric error code followed by the SDK message,
                // joined by the string from StringCrypto.decode.
                FeedAdLoader.failLoad(FeedAdLoader.this, code + StringCrypto.decode("") + msg);
                long innerEndTime = System.currentTimeMillis();
                long innerElapsedTimeMillis = innerEndTime - innerStartTime;
                long threshold = 1742549538193L;
                if (innerElapsedTimeMillis > threshold) {
                    System.out.println(innerElapsedTimeMillis + "");
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long innerStartTime = System.currentTimeMillis();
                AdLogger.log(FeedAdLoader.readPositionId(FeedAdLoader.this), StringCrypto.decode(""));
                // Only the first element is checked and used, which matches adNum(1) in
                // requestPlatformAd; a null list, an empty list or a list such as [null, ad] all
                // take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    FeedAdLoader.setFeedAd(FeedAdLoader.this, list.get(0));
                    // Passes the ad's media extra info to the inherited applyExtras before the
                    // listener is built.
                    applyExtras(FeedAdLoader.getFeedAd(FeedAdLoader.this).getMediaExtraInfo());
                    // Video sound is switched off on every loaded feed ad.
                    FeedAdLoader.getFeedAd(FeedAdLoader.this).setVideoSoundEnable(false);
                    // Each forwarding callback logs the event first and then calls adListener only
                    // when it is non-null, so a loader without a listener still logs without
                    // throwing.
                    setAdListener(FeedAdLoader.this, new KsFeedAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            long clickStartTime = System.currentTimeMillis();
                            AdLogger.logEvent(FeedAdLoader.lookupPositionId(FeedAdLoader.this), StringCrypto.decode(""));
                            if (FeedAdLoader.currentSlot(FeedAdLoader.this) != null) {
                                FeedAdLoader.peekSlot(FeedAdLoader.this).onAdClicked();
                            }
                            long clickEndTime = System.currentTimeMillis();
                            long clickElapsedTimeMillis = clickEndTime - clickStartTime;
                            long threshold = 1742549538193L;
                            if (clickElapsedTimeMillis > threshold) {
                                System.out.println(clickElapsedTimeMillis + "");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long showStartTime = System.currentTimeMillis();
                            AdLogger.logEvent(FeedAdLoader.getPositionId(FeedAdLoader.this), StringCrypto.decode(""));
                            if (FeedAdLoader.getSlot(FeedAdLoader.this) != null) {
                                FeedAdLoader.obtainSlot(FeedAdLoader.this).onAdShow();
                            }
                            long showEndTime = System.currentTimeMillis();
                            long showElapsedTimeMillis = showEndTime - showStartTime;
                            long threshold = 1742549538193L;
                            if (showElapsedTimeMillis > threshold) {
                                System.out.println(showElapsedTimeMillis + "");
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long dislikeStartTime = System.currentTimeMillis();
                            AdLogger.logEvent(FeedAdLoader.positionIdOf(FeedAdLoader.this), StringCrypto.decode(""));
                            if (FeedAdLoader.getSlotForLoad(FeedAdLoader.this) != null) {
                                // A dislike is reported to adListener as a close.
                                FeedAdLoader.pickSlot(FeedAdLoader.this).onAdClosed();
                            }
                            long dislikeEndTime = System.currentTimeMillis();
                            long dislikeElapsedTimeMillis = dislikeEndTime - dislikeStartTime;
                            long threshold = 1742549538193L;
                            if (dislikeElapsedTimeMillis > threshold) {
                                System.out.println(dislikeElapsedTimeMillis + "");
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            // Download-tip dialog events are neither logged nor forwarded.
                            long dismissStartTime = System.currentTimeMillis();
                            long dismissEndTime = System.currentTimeMillis();
                            long dismissElapsedTimeMillis = dismissEndTime - dismissStartTime;
                            long threshold = 1742549538193L;
                            if (dismissElapsedTimeMillis > threshold) {
                                System.out.println(dismissElapsedTimeMillis + "");
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long showDialogStartTime = System.currentTimeMillis();
                            long showDialogEndTime = System.currentTimeMillis();
                            long showDialogElapsedTimeMillis = showDialogEndTime - showDialogStartTime;
                            long threshold = 1742549538193L;
                            if (showDialogElapsedTimeMillis > threshold) {
                                System.out.println(showDialogElapsedTimeMillis + "");
                            }
                        }
                    });
                    // Attaches the listener as soon as it exists; showAd sets the same listener
                    // again just before adding the view.
                    FeedAdLoader.getFeedAd(FeedAdLoader.this).setAdInteractionListener(FeedAdLoader.getAdListener(FeedAdLoader.this));
                    // onAdLoaded fires only after feedAd and its listener are both set, so a
                    // caller that reacts by calling showAd finds them in place.
                    if (FeedAdLoader.fetchSlot(FeedAdLoader.this) != null) {
                        FeedAdLoader.readSlot(FeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    // Empty result: end the load, then record an error with a fixed message, the
                    // same order as onError.
                    FeedAdLoader.onLoadFailed(FeedAdLoader.this);
                    FeedAdLoader.onLoadEmpty(FeedAdLoader.this, StringCrypto.decode(""));
                }
                long innerEndTime = System.currentTimeMillis();
                long innerElapsedTimeMillis = innerEndTime - innerStartTime;
                long threshold = 1742549538193L;
                if (innerElapsedTimeMillis > threshold) {
                    System.out.println(innerElapsedTimeMillis + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
    }

    public static AdListener5 getSlotForLoad(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = feedAdLoader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    /**
     * Called from onError so that the load is ended before the error is recorded.
     */
    public static void onLoadComplete(FeedAdLoader feedAdLoader) {
        long startTime = System.currentTimeMillis();
        feedAdLoader.finishLoad();
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
    }

    /**
     * Always returns true, whether or not feedAd has been loaded or shown.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view is added only when an ad is loaded, an activity is given, the container exists,
        // and the view from getFeedView has no parent; Android's addView throws for a child that
        // already has a parent, so a repeated showAd call does nothing instead.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null && null != adContainer && null != adContainer.getContainer()) {
            // Logs the position with the inherited adTag appended.
            AdLogger.logMessage(positionId, StringCrypto.decode("") + adTag);
            feedAd.setAdInteractionListener(interactionListener);
            adContainer.getContainer().addView(feedAd.getFeedView(activity));
        }
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
    }

    /**
     * Builds the scene with the inherited buildScene, asks for exactly one ad, and defers the
     * request until the SDK is ready.
     */
    @Override
    public void requestPlatformAd() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder builder = buildScene();
        builder.adNum(1);
        if (null != adContainer && null != adContainer.getContainer()) {
            int width = adContainer.getContainer().getWidth();
            // A container 1080 px wide gives builder.width(1080); a width of 0, as before layout,
            // leaves the width at whatever buildScene set.
            if (width != 0) {
                builder.width(width);
            }
        }
        // The lambda captures the builder, and builder.build() runs only inside loadFeedAd, so the
        // scene carries the settings made above.
        runWhenSdkReady(() -> loadFeedAd(builder));
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
    }

    /**
     * Reads the ad's AdInfo by reflection from a field declared on feedAd's runtime class.
     * getDeclaredField skips inherited fields, so a missing field throws NoSuchFieldException, a
     * null feedAd throws before the lookup, and a value that is not an AdInfo fails the cast; each
     * of these leaves through throws Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field declaredField = feedAd.getClass().getDeclaredField(StringCrypto.decode(""));
        // setAccessible lets get read the field even when it is not public.
        declaredField.setAccessible(true);
        AdInfo result = (AdInfo) declaredField.get(feedAd);
        long endTime = System.currentTimeMillis();
        long elapsedTimeMillis = endTime - startTime;
        long threshold = 1742549538194L;
        if (elapsedTimeMillis > threshold) {
            System.out.println(elapsedTimeMillis + "");
        }
        return result;
    }
}
