/*
 * Loads and shows an interstitial ad through the SDK's ExpressInterstitialAd, as a BiddingAdLoader
 * subclass. loadAd creates the SDK object and configures it, registers an anonymous listener, sets
 * the request parameters and then calls load; expressAd stays null until loadAd runs. The
 * listener's callbacks log under the inherited logTag and forward events to the inherited
 * adListener. onVideoDownloadSuccess records the bid through handleBidResult and then reports the
 * load. Failure and no-ad both go to handleLoadError and then resetLoadState. showAd shows the ad
 * only once the SDK object exists and reports isReady. The static accessors let the anonymous
 * listener reach the loader's inherited fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度动态插屏广告加载类
 */
public class ExpressInterstitialLoader
        extends BiddingAdLoader {

    /**
     * Only hands every argument to BiddingAdLoader; no SDK object is created here, so expressAd is
     * null until loadAd is called.
     */
    public ExpressInterstitialLoader(Context context, AdProvider2 adProvider,
                                     PositionConfigBean.PositionConfigItem adPosItem, AdListener5 adListener,
                                     AdContainer adContainer, String strategyTaskId) {
        super(context, adProvider, adPosItem, adListener, adContainer, strategyTaskId);
    }

    /**
     * Returns whatever expressAd holds at call time, which is null before loadAd.
     * onVideoDownloadSuccess dereferences it twice, so it relies on loadAd having assigned the
     * field before the SDK fires that callback.
     */
    public static ExpressInterstitialAd getExpressAd(ExpressInterstitialLoader loader) {
        // Every method except the constructor is wrapped in the same timing pattern: it reads the
        // clock before and after the real work and prints the difference only when it is above the
        // fixed threshold.
        long startTime = System.currentTimeMillis();

        ExpressInterstitialAd result = loader.expressAd;

        long endTime = System.currentTimeMillis();
        // The printed elapsed time is a side effect only; the returned value is the same whichever
        // branch runs.
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * All the slot-id getters, whatever the callback in their name, return the same inherited
     * logTag. Changing logTag therefore changes the tag of every callback's log line at once.
     */
    public static String getNoAdSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static String getLpClosedSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static String getExposedSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static String getFailedSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * All the listener getters, including the Check variants, return the same adListener field. In
     * the callbacks, the null check and the following call read that field separately.
     */
    public static AdListener5 getCloseListener(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = loader.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static String getCacheSuccessSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * Same value as getClickListenerCheck; used for the call after that null check passes.
     */
    public static AdListener5 getClickListener(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = loader.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static String getCacheFailedSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * Used only as the null guard in onVideoDownloadSuccess; the callback that follows goes
     * through getLoadedListener, which reads the same field.
     */
    public static AdListener5 getVideoSuccessListener(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = loader.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static AdListener5 getClickListenerCheck(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = loader.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * Passes code and message unchanged to handleLoadError; notifyNoAd does exactly the same, so
     * failures and no-fill are not told apart at this level.
     */
    public static void notifyFailed(ExpressInterstitialLoader loader, int code, String message) {
        long startTime = System.currentTimeMillis();

        loader.handleLoadError(code, message);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
    }

    public static String getLoadedSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * Calls resetLoadState on the loader. resetAfterNoAd is identical, and both run after the
     * error has been reported.
     */
    public static void resetAfterFailure(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        loader.resetLoadState();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * The no-ad counterpart of notifyFailed, with the same forwarding to handleLoadError.
     */
    public static void notifyNoAd(ExpressInterstitialLoader loader, int code, String message) {
        long startTime = System.currentTimeMillis();

        loader.handleLoadError(code, message);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
    }

    public static String getCloseSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static AdListener5 getLoadedListener(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = loader.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static AdListener5 getCloseListenerCheck(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = loader.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static String getClickSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static AdListener5 getExposedListenerCheck(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = loader.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static String getVideoFailedSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    public static String getVideoSuccessSlotId(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = loader.logTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * Used by onNoAd after notifyNoAd, in the same order as the failure path.
     */
    public static void resetAfterNoAd(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        loader.resetLoadState();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
    }

    public static AdListener5 getExposedListener(ExpressInterstitialLoader loader) {
        long startTime = System.currentTimeMillis();

        AdListener5 result = loader.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * The first reflective get returns an intermediate object, which is wrapped again so that the
     * second field can be read from it. The result is the inner object, not expressAd itself as in
     * getAdObject. Any reflection failure escapes through the declared Throwable, so callers must
     * catch it.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        // reads a nested field of the SDK ad object by reflection
        Object result = ReflectUtils.reflect((Object)
                ReflectUtils.reflect(this.expressAd)
                        .field(StringCrypto.decode(""))
                        .get())
                .field(StringCrypto.decode(""))
                .get();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * Always INTERACTION, whether or not an ad has been loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType result = AdSourceType.INTERACTION;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * The order matters: create the object, set the app sid, attach the listener, set the request
     * parameters and only then call load, so the listener is in place for every callback. Each
     * call replaces expressAd, and the static getters then see only the newest instance.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        // context and adPositionId are inherited from the superclass; the ad is bound to that
        // position id.
        this.expressAd = new ExpressInterstitialAd(this.context,
                this.adPositionId);
        // The app sid comes from the shared SdkCore configuration's buildDeviceInfo result.
        this.expressAd.setAppSid(SdkCore.getConfig().buildDeviceInfo());
        // The callbacks reach loader state only through the static accessors above, passing
        // ExpressInterstitialLoader.this.
        this.expressAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onADLoaded() {
                long startTime = System.currentTimeMillis();

                // Only logs. The loaded event is sent to adListener from onVideoDownloadSuccess,
                // not from here.
                AdLogger.info(getLoadedSlotId(ExpressInterstitialLoader.this),
                        StringCrypto.decode(""));

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onAdClose() {
                long startTime = System.currentTimeMillis();

                AdLogger.info(getCloseSlotId(ExpressInterstitialLoader.this),
                        StringCrypto.decode(""));
                // Skips the callback when no listener was supplied, so a null adListener only
                // loses the notification.
                if (getCloseListenerCheck(ExpressInterstitialLoader.this) != null) {
                    getCloseListener(ExpressInterstitialLoader.this).onAdClosed();
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();

                AdLogger.info(getClickSlotId(ExpressInterstitialLoader.this),
                        StringCrypto.decode(""));
                if (getClickListenerCheck(ExpressInterstitialLoader.this) != null) {
                    getClickListener(ExpressInterstitialLoader.this).onAdClicked();
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onAdFailed(int code, String message) {
                long startTime = System.currentTimeMillis();

                AdLogger.info(getFailedSlotId(ExpressInterstitialLoader.this),
                        StringCrypto.decode(""));
                // Reports the error before resetting, so handleLoadError runs while the load state
                // is still intact.
                notifyFailed(ExpressInterstitialLoader.this, code, message);
                resetAfterFailure(ExpressInterstitialLoader.this);

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long startTime = System.currentTimeMillis();

                AdLogger.info(getNoAdSlotId(ExpressInterstitialLoader.this),
                        StringCrypto.decode(""));
                // Same report-then-reset order as onAdFailed, with the SDK's code and message
                // passed through.
                notifyNoAd(ExpressInterstitialLoader.this, code, message);
                resetAfterNoAd(ExpressInterstitialLoader.this);

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();

                // The landing-page close is only logged and is not forwarded to adListener.
                AdLogger.info(getLpClosedSlotId(ExpressInterstitialLoader.this),
                        StringCrypto.decode(""));

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();

                // Feeds the SDK's getPECPM and getECPMLevel into handleBidResult before the loaded
                // notification, so the bid is recorded first. This runs even when no listener is
                // set.
                ExpressInterstitialLoader.this.handleBidResult(getExpressAd(ExpressInterstitialLoader.this).getPECPM(), getExpressAd(ExpressInterstitialLoader.this).getECPMLevel());
                // The guard reads the same field as getLoadedListener, so onAdLoaded is called
                // only on a non-null listener.
                if (getVideoSuccessListener(ExpressInterstitialLoader.this) != null) {
                    AdLogger.info(getVideoSuccessSlotId(ExpressInterstitialLoader.this),
                            StringCrypto.decode(""));
                    getLoadedListener(ExpressInterstitialLoader.this).onAdLoaded();
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();

                // Only logs. No error is reported and no reset happens, so the loader is not
                // marked failed from this callback.
                AdLogger.info(getVideoFailedSlotId(ExpressInterstitialLoader.this),
                        StringCrypto.decode(""));

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();

                AdLogger.info(getExposedSlotId(ExpressInterstitialLoader.this),
                        StringCrypto.decode(""));
                // Exposure is forwarded as onAdShown, guarded the same way as close and click.
                if (getExposedListenerCheck(ExpressInterstitialLoader.this) != null) {
                    getExposedListener(ExpressInterstitialLoader.this).onAdShown();
                }

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onADExposureFailed() {
                long startTime = System.currentTimeMillis();

                // Reports exposure failure through reportError with code -100, the same code that
                // showAd uses when the ad is not ready.
                reportError(-100, StringCrypto.decode(""));

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();

                // Cache success is only logged; the loaded notification does not depend on it.
                AdLogger.info(getCacheSuccessSlotId(ExpressInterstitialLoader.this),
                        StringCrypto.decode(""));

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onAdCacheFailed() {
                long startTime = System.currentTimeMillis();

                // Cache failure is only logged and does not trigger handleLoadError or a reset.
                AdLogger.info(getCacheFailedSlotId(ExpressInterstitialLoader.this),
                        StringCrypto.decode(""));

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533154L) {
                    System.out.println(endTime - startTime);
                }
            }
        });
        // buildRequestParameters comes from the superclass; its builder is built here, before
        // load, so the request uses these values.
        this.expressAd.setRequestParameters(buildRequestParameters().build());
        // Results arrive through the listener set above, not as a return value.
        this.expressAd.load();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
    }

    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();

        // Returns the SDK ad object itself, which is null before loadAd; fetchAdObject returns a
        // nested object instead.
        Object result = this.expressAd;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();

        // Adds nothing to the superclass decision apart from the timing wrapper.
        boolean result = super.isEnabled();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Both checks are needed: expressAd is null before loadAd, and isReady guards against
        // showing before the SDK can. Otherwise nothing is shown and the -100 error is reported
        // instead.
        if (this.expressAd != null && this.expressAd.isReady()) {
            this.expressAd.show(activity);
        } else {
            reportError(-100, StringCrypto.decode(""));
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533155L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * may be null
     */
    private ExpressInterstitialAd expressAd;
}
