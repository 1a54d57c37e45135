/*
 * Loads and shows a single draw-style video ad through the KsAdSDK. requestPlatformAd hands
 * requestDrawAd to runWhenSdkReady. requestDrawAd asks the SDK's load manager for ads; in the
 * callback it keeps the first ad in drawAd, builds interactionListener and reports onAdLoaded, or
 * it sends an empty result or an error to handleNoAd and reportFailure. showAd later attaches the
 * ad's view to the container, so it does nothing until a load has succeeded. The static helpers
 * read and write a given wrapper's fields and base-class hooks for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * adPositionId, adContainer, adListener, logTag, buildScene, runWhenSdkReady, applyExtras,
 * handleNoAd and reportFailure are all inherited from the base class; none is declared here.
 */
public class DrawAdWrapper extends AbstractKsBiddingAd {

    /**
     * Null until onDrawAdLoad receives a usable list. showAd and getAdInfo both read it, and each
     * successful load replaces it.
     */
    private KsDrawAd drawAd;
    /**
     * Built anew on each successful load. It is set on the ad once right after loading and again
     * by showAd just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base class; this class keeps no copies of its own.
     */
    public DrawAdWrapper(Context context, AdProvider2 adSourceConfig,
            PositionConfigBean.PositionConfigItem adUnit, AdListener5 adReporter,
            AdContainer AdContainerHolder, String adPositionId) {
        super(context, adSourceConfig, adUnit, adReporter, AdContainerHolder, adPositionId);
    }

    /**
     * Reports valid unconditionally, whether or not an ad has loaded, so callers cannot use it to
     * tell a loaded wrapper from an empty one.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return true;
    }

    /**
     * Attaches the loaded ad's view to the view group held by adContainer. Nothing happens in any
     * of these cases: no ad has loaded, activity is null, the view returned for this activity
     * already has a parent, adContainer is null, or its container is null.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The parent check keeps a view that is already shown somewhere from being added to a
        // second parent, which Android would reject with an exception.
        if (this.drawAd != null && activity != null && this.drawAd.getDrawView(activity).getParent() == null) {
            if (adContainer != null && adContainer.getContainer() != null) {
                AdLogger.logRender(adPositionId,
                        StringCrypto.decode("") + this.logTag);
                // Sets the listener again before the view is added, so callbacks raised once the
                // view is displayed reach the handler built at load time.
                this.drawAd.setAdInteractionListener(this.interactionListener);
                View drawView = this.drawAd.getDrawView(activity);
                adContainer.getContainer().addView(drawView);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Does not load directly. It hands requestDrawAd to runWhenSdkReady, which decides when that
     * request runs.
     */
    @Override
    public void requestPlatformAd() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(this::requestDrawAd);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Builds the scene from the base class's buildScene builder and starts a load. The outcome
     * arrives only through the listener's onDrawAdLoad or onError, not as a return value.
     */
    private void requestDrawAd() {
        long startTime = System.currentTimeMillis();
        KsScene ksScene = buildScene().build();
        KsAdSDK.getLoadManager().loadDrawAd(ksScene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long loadStartTime = System.currentTimeMillis();
                AdLogger.logDebug(getAdPositionId3(DrawAdWrapper.this), StringCrypto.decode(""));
                // Only the first element is used. A null list, an empty list and a list whose
                // first element is null all take the no-ad branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Stores the ad first, so getDrawAd in the following lines and a later showAd
                    // both see it.
                    setDrawAd(DrawAdWrapper.this, list.get(0));
                    // Hands the new ad's media extra info to the base class before the listener is
                    // built or adListener is told of the load.
                    applyExtras(getDrawAd(DrawAdWrapper.this).getMediaExtraInfo());

                    // Each callback logs its event against the position id. Only click and show
                    // are passed on to adListener, and only when it is non-null.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logEvent(getAdPositionId5(DrawAdWrapper.this),
                                    StringCrypto.decode(""));
                            // The null check and the call use different static getters, but both
                            // read the same adListener field.
                            if (getAdReporter3(DrawAdWrapper.this) != null) {
                                getAdReporter6(DrawAdWrapper.this).onAdClicked();
                            }
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1742549538195L) {
                                System.out.println(elapsedTime + "");
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logEvent(getAdPositionId7(DrawAdWrapper.this),
                                    StringCrypto.decode(""));
                            // Same pattern as onAdClicked: getAdReporter5 and getAdReporter both
                            // return adListener.
                            if (getAdReporter5(DrawAdWrapper.this) != null) {
                                getAdReporter(DrawAdWrapper.this).onAdShow();
                            }
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1742549538195L) {
                                System.out.println(elapsedTime + "");
                            }
                        }

                        // The five video callbacks (end, error, pause, resume, start) only log;
                        // none of them reaches adListener.
                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logEvent(getAdPositionId6(DrawAdWrapper.this),
                                    StringCrypto.decode(""));
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1742549538195L) {
                                System.out.println(elapsedTime + "");
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logEvent(getAdPositionId(DrawAdWrapper.this),
                                    StringCrypto.decode(""));
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1742549538195L) {
                                System.out.println(elapsedTime + "");
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logEvent(getAdPositionId2(DrawAdWrapper.this),
                                    StringCrypto.decode(""));
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1742549538195L) {
                                System.out.println(elapsedTime + "");
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logEvent(getAdPositionId9(DrawAdWrapper.this),
                                    StringCrypto.decode(""));
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1742549538195L) {
                                System.out.println(elapsedTime + "");
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            AdLogger.logEvent(getAdPositionId4(DrawAdWrapper.this),
                                    StringCrypto.decode(""));
                            long elapsedTime = System.currentTimeMillis() - startTime;
                            if (elapsedTime > 1742549538195L) {
                                System.out.println(elapsedTime + "");
                            }
                        }
                    };

                    // Registers the listener right away; showAd sets it once more before display.
                    getDrawAd(DrawAdWrapper.this).setAdInteractionListener(
                            getInteractionListener(DrawAdWrapper.this));
                    // adListener hears onAdLoaded only after drawAd and the listener are both in
                    // place, so a showAd call made from that callback finds a ready ad.
                    if (getAdReporter4(DrawAdWrapper.this) != null) {
                        getAdReporter2(DrawAdWrapper.this).onAdLoaded();
                    }
                } else {
                    // An unusable result runs handleNoAd and then reports a failure with a fixed
                    // message; drawAd keeps whatever a previous load left in it.
                    notifyNoAd(DrawAdWrapper.this);
                    reportLoadFailure(DrawAdWrapper.this,
                            StringCrypto.decode(""));
                }
                long loadElapsedTime = System.currentTimeMillis() - loadStartTime;
                if (loadElapsedTime > 1742549538195L) {
                    System.out.println(loadElapsedTime + "");
                }
            }

            // Takes the same handleNoAd path as an empty result. notifyLoadError and notifyNoAd
            // both call handleNoAd.
            @Override
            public void onError(int i, String s) {
                long errorStartTime = System.currentTimeMillis();
                // The debug line holds the error code and message, joined by decoded separator
                // text.
                AdLogger.logDebug(getAdPositionId8(DrawAdWrapper.this), StringCrypto.decode("") + i + StringCrypto.decode("") + s);
                notifyLoadError(DrawAdWrapper.this);
                // The failure detail is the code, a separator string, then the message. For
                // example, code 40003 with message "timeout" gives "40003", the separator, then
                // "timeout".
                reportLoadError(DrawAdWrapper.this, i + StringCrypto.decode("") + s);
                long errorElapsedTime = System.currentTimeMillis() - errorStartTime;
                if (errorElapsedTime > 1742549538195L) {
                    System.out.println(errorElapsedTime + "");
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Returns the first AdInfo held inside the SDK's ad object, or null when the template is null
     * or its list is empty. It dereferences drawAd directly, so a load must have succeeded first.
     * Reflection errors propagate through the declared Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of drawAd, not its superclasses. The
        // field must be declared directly on that class, or NoSuchFieldException is thrown.
        Field field = drawAd.getClass().getDeclaredField(StringCrypto.decode(""));
        // Lets field.get read the field even if it is private; without this call, a non-public
        // field would make field.get throw IllegalAccessException.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdTemplate.
        // A null field value passes through as null.
        AdTemplate template = (AdTemplate) field.get(drawAd);
        AdInfo adInfo = null;
        // adInfoList itself is expected to be non-null. Only its first entry is returned; any
        // later entries are ignored.
        if (template != null && template.adInfoList.size() > 0) {
            adInfo = template.adInfoList.get(0);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return adInfo;
    }

    /**
     * Reads adPositionId of the given wrapper. It and the other numbered getAdPositionId helpers
     * all return that same field and are used by different callbacks.
     */
    public static String getAdPositionId(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        String result = AdWrapper.adPositionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Writes drawAd on the given wrapper and returns the value it stored, so the call can also be
     * used as an expression.
     */
    public static KsDrawAd setDrawAd(DrawAdWrapper AdWrapper, KsDrawAd value) {
        long startTime = System.currentTimeMillis();
        AdWrapper.drawAd = value;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return value;
    }

    /**
     * Returns adListener of the given wrapper, which may be null. Each caller checks it through
     * one getter and uses it through another.
     */
    public static AdListener5 getAdReporter(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = AdWrapper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538196L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Returns drawAd, which is null before the first successful load.
     */
    public static KsDrawAd getDrawAd(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        KsDrawAd result = AdWrapper.drawAd;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static String getAdPositionId2(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        String result = AdWrapper.adPositionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static String getAdPositionId3(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        String result = AdWrapper.adPositionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static String getAdPositionId4(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        String result = AdWrapper.adPositionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static String getAdPositionId5(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        String result = AdWrapper.adPositionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Writes interactionListener and returns the stored value, mirroring setDrawAd.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(DrawAdWrapper AdWrapper, KsDrawAd.AdInteractionListener value) {
        long startTime = System.currentTimeMillis();
        AdWrapper.interactionListener = value;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return value;
    }

    /**
     * Runs the base class's handleNoAd for the given wrapper. onDrawAdLoad calls it for an
     * unusable list.
     */
    public static void notifyNoAd(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        AdWrapper.handleNoAd();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538196L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static String getAdPositionId6(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        String result = AdWrapper.adPositionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static AdListener5 getAdReporter2(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = AdWrapper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538196L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static AdListener5 getAdReporter3(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = AdWrapper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Forwards the detail to the base class's reportFailure. onError uses it with the
     * code-and-message text.
     */
    public static void reportLoadError(DrawAdWrapper AdWrapper, String detail) {
        long startTime = System.currentTimeMillis();
        AdWrapper.reportFailure(detail);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static String getAdPositionId7(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        String result = AdWrapper.adPositionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Does the same as reportLoadError; onDrawAdLoad uses it for an unusable result.
     */
    public static void reportLoadFailure(DrawAdWrapper AdWrapper, String detail) {
        long startTime = System.currentTimeMillis();
        AdWrapper.reportFailure(detail);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538196L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static AdListener5 getAdReporter4(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = AdWrapper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538196L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static String getAdPositionId8(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        String result = AdWrapper.adPositionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static AdListener5 getAdReporter5(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = AdWrapper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Returns the listener built by the last successful load, or null if none has run.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener result = AdWrapper.interactionListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538196L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static String getAdPositionId9(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        String result = AdWrapper.adPositionId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public static AdListener5 getAdReporter6(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = AdWrapper.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Same body as notifyNoAd; onError calls it so that an error and an empty result both end in
     * handleNoAd.
     */
    public static void notifyLoadError(DrawAdWrapper AdWrapper) {
        long startTime = System.currentTimeMillis();
        AdWrapper.handleNoAd();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549538195L) {
            System.out.println(elapsedTime + "");
        }
    }
}
