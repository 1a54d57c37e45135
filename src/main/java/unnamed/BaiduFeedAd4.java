/*
 * Loads and shows one Baidu native feed ad inside the bidding ad-loader framework. loadAd builds a
 * request sized to the screen width, and the SDK callbacks then store the first returned
 * NativeResponse in nativeResponse. They report its price through handleBidResult, wrap it in a
 * BaiduNativeAd kept as adObject, and tell the listener. showAd later binds that adObject to the
 * caller's Activity and container and renders it. Failures on load or show go through
 * setErrorMessage then notifyFailed. The static helpers let the anonymous callback reach instance
 * state and each one wraps a single field read or call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度Feed(信息流)广告加载器
 */
public class BaiduFeedAd4 extends BiddingAdLoader {

    /**
     * Created once per loader in the constructor, so every loadAd call reuses the same SDK manager
     * for this position.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Set only by a successful onNativeLoad with the first item of the list, and null until then;
     * getAdObject and fetchAdObject read it directly.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd4(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdContainer adContainer, String adUnitId) {
        super(context, provider, positionConfigItem, listener, adContainer, adUnitId);
        // positionId comes from the superclass, so the super constructor must run first to fill it
        // before the manager is built.
        this.baiduNativeManager = new BaiduNativeManager(context, positionId, true);
    }

    /**
     * Starts an asynchronous request and returns at once; the outcome arrives later through
     * exactly the FeedAdListener callbacks below, not through a return value.
     */
    @Override
    public void loadAd() {
        // The timing around this method measures only how long it takes to send the request, not
        // the time until the callbacks fire.
        long startTime = System.currentTimeMillis();
        // 固定宽度为屏幕宽度
        int widthPx = ScreenUtils.getAppScreenWidth();
        // 固定模板高度
        int heightPx = (int) (widthPx / (16f / 9f));
        // Height is width divided by 16/9, a 16:9 box, so a 1080 px wide screen asks for 1080 /
        // 1.7777778 ≈ 607.5, truncated by the int cast to 607 px.
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(widthPx).setHeight(heightPx).build();
        // The app id is set again from the SDK config on every load, before loadFeedAd, so the
        // request always carries the current configured value.
        baiduNativeManager.setAppSid(SdkCore.getConfig().buildDeviceInfo());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            // The success path, where a non-empty list is required; on an empty or null list the
            // load is treated as failed and no response is stored.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAd4.getSlotId(BaiduFeedAd4.this), StringCrypto.decode(""));
                // A null and an empty list are handled the same way, with the error message set
                // before dispatchFailed so listeners see the reason when notified.
                if (list == null || list.size() == 0) {
                    String errorMsg = StringCrypto.decode("");
                    BaiduFeedAd4.setErrorMessage(BaiduFeedAd4.this, errorMsg);
                    BaiduFeedAd4.dispatchFailed(BaiduFeedAd4.this);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1742549533166L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                // Only the first response is kept and any further items are ignored; it must be
                // stored before the next lines because they read it back through
                // fetchNativeResponse.
                BaiduFeedAd4.setNativeResponse(BaiduFeedAd4.this, list.get(0));
                // The bid result is reported from this response's price and price level before the
                // ad object is built or the listener is told the ad loaded.
                handleBidResult(BaiduFeedAd4.fetchNativeResponse(BaiduFeedAd4.this).getPECPM(),
                        BaiduFeedAd4.fetchNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                // adObject is assigned before onAdLoaded below, so a listener that calls showAd
                // from that callback finds a ready object.
                BaiduFeedAd4.setAdObject(BaiduFeedAd4.this,
                        new BaiduNativeAd(BaiduFeedAd4.getContext(BaiduFeedAd4.this),
                                BaiduFeedAd4.fetchNativeResponse(BaiduFeedAd4.this),
                                BaiduFeedAd4.getListenerForAd(BaiduFeedAd4.this)));
                ((XAdNativeResponse) BaiduFeedAd4.fetchNativeResponse(BaiduFeedAd4.this)).preloadVideoMaterial();
                // Both accessors return the same adListener field, so the null check guards the
                // call on the next line.
                if (BaiduFeedAd4.getListener(BaiduFeedAd4.this) != null) {
                    BaiduFeedAd4.getListenerCallback(BaiduFeedAd4.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1742549533166L) {
                    System.out.println(elapsed + "");
                }
            }

            // Only logs the video material download result against the ad unit id and does not
            // change load state.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAd4.getVideoSlotId(BaiduFeedAd4.this), StringCrypto.decode(""));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1742549533166L) {
                    System.out.println(elapsed + "");
                }
            }

            // A failed video download is only logged; the already loaded ad stays in place and no
            // failure is reported.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAd4.getVideoFailSlotId(BaiduFeedAd4.this), StringCrypto.decode(""));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1742549533166L) {
                    System.out.println(elapsed + "");
                }
            }

            // The error text is built as the code, a separator, then the SDK message, stored as
            // the error message and then reported through notifyFailed, the same handling as
            // onNativeFail.
            @Override
            public void onNoAd(int errCode, String message, NativeResponse response) {
                long startTime = System.currentTimeMillis();
                String errorMsg = errCode + StringCrypto.decode("") + message;
                AdLogger.logError(BaiduFeedAd4.getAdUnitId(BaiduFeedAd4.this), StringCrypto.decode("") + errorMsg);
                BaiduFeedAd4.recordNoAdError(BaiduFeedAd4.this, errorMsg);
                BaiduFeedAd4.notifyNoAd(BaiduFeedAd4.this);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1742549533166L) {
                    System.out.println(elapsed + "");
                }
            }

            // Ends the same way as onNoAd, with setErrorMessage followed by notifyFailed, so
            // callers cannot tell the two SDK failure callbacks apart except by the message text.
            @Override
            public void onNativeFail(int errCode, String message, NativeResponse response) {
                long startTime = System.currentTimeMillis();
                String errorMsg = errCode + StringCrypto.decode("") + message;
                AdLogger.logError(BaiduFeedAd4.getFailSlotId(BaiduFeedAd4.this), StringCrypto.decode("") + errorMsg);
                BaiduFeedAd4.recordError(BaiduFeedAd4.this, errorMsg);
                BaiduFeedAd4.notifyLoadFailed(BaiduFeedAd4.this);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1742549533166L) {
                    System.out.println(elapsed + "");
                }
            }

            // Only writes a log entry against the ad unit id.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(BaiduFeedAd4.getLoadFailSlotId(BaiduFeedAd4.this), StringCrypto.decode(""));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1742549533166L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // The same elapsed-time pattern closes every method here: it prints the elapsed
        // milliseconds only when they exceed the large constant, which ordinary in-method
        // durations do not reach, so in normal runs nothing is printed.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads a field of the stored NativeResponse by reflection and returns its value; any
     * reflection failure surfaces as the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object object = ReflectUtils.reflect(nativeResponse).field(StringCrypto.decode("")).get();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * Returns the raw SDK response rather than the wrapping BaiduNativeAd, and null until a load
     * has succeeded.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        Object object = nativeResponse;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * Returns true whether or not a load has finished, so callers must rely on the load callbacks
     * rather than this check to know an ad exists.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Adds nothing beyond the superclass result.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = super.isEnabled();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Needs a container whose view is present, checked before anything else, and fails through the
     * listener without rendering when either is missing.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Both a null adContainer and a null inner container end here, with the message set before
        // notifyFailed.
        if (adContainer == null || adContainer.getContainer() == null) {
            String errorMsg = StringCrypto.decode("");
            AdLogger.logError(logTag, errorMsg);
            setErrorMessage(errorMsg);
            notifyFailed();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1742549533167L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The Activity context and event listener are attached only when a load produced adObject;
        // renderAd still runs when it is null.
        if (adObject != null) {
            if (adObject instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adObject).setContext(activity);
            }
            ((AdObject2<?>) adObject).setEventListener(new BaseAdEventListener(adListener, null) {
                // Forwards each event unchanged to the base listener.
                @Override
                public void onEvent() {
                    long startTime = System.currentTimeMillis();
                    super.onEvent();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1742549533166L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }

        // Runs after the context and listener are attached, so the rendered ad reports its events
        // through the listener set just above.
        renderAd();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always reports the feed ad type, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType feed = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return feed;
    }

    /**
     * Used by onNoAd as the log tag.
     */
    public static String getAdUnitId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Supplies the loader's context to the BaiduNativeAd built on a successful load.
     */
    public static Context getContext(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd4.context;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return context;
    }

    /**
     * Returns adUnitId, as do the other slot-id accessors below, so all callback logs share one
     * tag.
     */
    public static String getFailSlotId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns the same adListener field as getListenerCallback and getListenerForAd.
     */
    public static AdListener5 getListener(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener5 baseAdListener = baiduFeedAd4.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return baseAdListener;
    }

    /**
     * Called only after getListener has been checked for null in onNativeLoad.
     */
    public static AdListener5 getListenerCallback(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener5 baseAdListener = baiduFeedAd4.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return baseAdListener;
    }

    /**
     * Returns null until onNativeLoad has stored a response.
     */
    public static NativeResponse fetchNativeResponse(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse2 = baiduFeedAd4.nativeResponse;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return nativeResponse2;
    }

    /**
     * Hands the loader's listener to the BaiduNativeAd so the ad object can report to it directly.
     */
    public static AdListener5 getListenerForAd(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        AdListener5 baseAdListener = baiduFeedAd4.adListener;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return baseAdListener;
    }

    /**
     * Used as the log tag in onLpClosed.
     */
    public static String getLoadFailSlotId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String str = baiduFeedAd4.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Used as the log tag when onNativeLoad starts.
     */
    public static String getSlotId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd4.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    /**
     * Used as the log tag when a video download fails.
     */
    public static String getVideoFailSlotId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd4.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    /**
     * Used as the log tag when a video download succeeds.
     */
    public static String getVideoSlotId(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        String slotId = baiduFeedAd4.adUnitId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return slotId;
    }

    /**
     * Reports the empty-list case from onNativeLoad through the shared notifyFailed path.
     */
    public static void dispatchFailed(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.notifyFailed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports onNativeFail through the same notifyFailed used by every failure path.
     */
    public static void notifyLoadFailed(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.notifyFailed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports onNoAd; no separate no-fill signal exists, so it reaches listeners as a plain
     * failure.
     */
    public static void notifyNoAd(BaiduFeedAd4 baiduFeedAd4) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.notifyFailed();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the onNativeFail message and must run before notifyLoadFailed so the reason is set
     * when listeners are called.
     */
    public static void recordError(BaiduFeedAd4 baiduFeedAd4, String errorMessage) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setErrorMessage(errorMessage);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the onNoAd message ahead of notifyNoAd.
     */
    public static void recordNoAdError(BaiduFeedAd4 baiduFeedAd4, String errorMessage) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setErrorMessage(errorMessage);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used by onNativeLoad for the empty-list case and forwards to the instance setter.
     */
    public static void setErrorMessage(BaiduFeedAd4 baiduFeedAd4, String errorMessage) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.setErrorMessage(errorMessage);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Replaces any earlier response, so a second successful load overwrites the first; returns its
     * argument unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 baiduFeedAd4, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.nativeResponse = response;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return response;
    }

    /**
     * Sets the adObject that showAd later binds and renders, and returns its argument.
     */
    public static AdObject2 setAdObject(BaiduFeedAd4 baiduFeedAd4, AdObject2 adObject) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd4.adObject = adObject;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1742549533167L) {
            System.out.println(elapsed + "");
        }
        return adObject;
    }
}
