/*
 * Loads one native feed ad through BaiduNativeManager and turns it into a showable ad for the
 * bidding loader base class. loadAd builds the request, sets the app SID from the SDK config and
 * calls loadFeedAd, and every outcome comes back through the listener's callbacks. Those callbacks
 * act on this instance through the static helpers further down, which read or write its fields. A
 * successful load stores the first NativeResponse, passes its price fields to handleBidResult,
 * wraps it as adObject and tells adListener. The failure paths record an error string and call
 * notifyFailed, and showAd uses adObject only if a load has set it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd3 extends BiddingAdLoader {

    /**
     * Created once in the constructor, so every loadAd call on this instance reuses the same
     * manager and ad position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First response of the latest successful load; null until onNativeLoad succeeds. getAdObject,
     * fetchAdObject and the BaiduNativeAd wrapper all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem item, AdListener5 adSource, AdContainer container, String positionId) {
        super(context, provider, item, adSource, container, positionId);
        // The manager is bound to the inherited adPositionId as it stands once super has returned.
        nativeManager = new BaiduNativeManager(context, this.adPositionId);
    }

    @Override
    public void loadAd() {
        final long startTime = System.currentTimeMillis();
        // buildRequestParameters comes from the base class; build() produces the finished
        // parameters before the request goes out.
        RequestParameters requestParameters = buildRequestParameters().build();
        // 设置 APPSID
        nativeManager.setAppSid(SdkCore.getConfig().buildDeviceInfo());
        // loadAd reports nothing itself. Success, failure and no-ad results reach this loader only
        // through these callbacks.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                final long startTime = System.currentTimeMillis();
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533163L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            @Override
            public void onNativeFail(int reasonCode, String message, NativeResponse nativeResponse) {
                final long startTime = System.currentTimeMillis();
                // The message is reasonCode, then a decoded string, then the SDK text. For
                // example, code 3001 with text "x" gives "3001" plus the decoded string plus "x".
                String mergedMessage = reasonCode + StringCrypto.decode("") + message;
                // getSlotKey returns adPositionId, so the error is logged under the ad position.
                AdLogger.logError(getSlotKey(BaiduFeedAd3.this), StringCrypto.decode("") + mergedMessage);
                // The error is recorded through recordLoadError before notifyFailed runs in the
                // next line; both helpers act on this same instance.
                reportFailure(BaiduFeedAd3.this, mergedMessage);
                notifyAdFailed(BaiduFeedAd3.this);
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533163L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> resourceList) {
                final long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getAdUnitCode(BaiduFeedAd3.this), StringCrypto.decode(""));
                // A null list and an empty list both count as failure. The method returns without
                // touching nativeResponse or adObject, so both keep whatever an earlier load left
                // in them.
                if (resourceList == null
                        || resourceList.size() == 0) {
                    notifyLoadFailed(BaiduFeedAd3.this, StringCrypto.decode(""));
                    notifyEmptyListFailed(BaiduFeedAd3.this);
                    final long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1742549533163L) {
                        System.out.println((endTime - startTime) + "");
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                setNativeResponse(BaiduFeedAd3.this, resourceList.get(0));
                // The eCPM price and level are read from the response just stored and handed to
                // the base class bidding hook.
                handleBidResult(getNativeResponse(BaiduFeedAd3.this).getPECPM(), getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                // The wrapper gets the loader's context, the stored response and adListener.
                setShowableAd(BaiduFeedAd3.this, new BaiduNativeAd(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this),
                        getAdSourceForReward(BaiduFeedAd3.this)));
                // getAdSourceForListener and getAdSource both return adListener, so onAdLoaded is
                // sent only when that field is non-null.
                if (getAdSourceForListener(BaiduFeedAd3.this) != null) {
                    getAdSource(BaiduFeedAd3.this).onAdLoaded();
                }
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533163L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            @Override
            public void onNoAd(int reasonCode, String message, NativeResponse nativeResponse) {
                final long startTime = System.currentTimeMillis();
                String mergedMessage = reasonCode + StringCrypto.decode("") + message;
                AdLogger.logError(getSlotId(BaiduFeedAd3.this), StringCrypto.decode("") + mergedMessage);
                reportNoAd(BaiduFeedAd3.this, mergedMessage);
                notifyNoAdFailed(BaiduFeedAd3.this);
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533163L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                final long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getAdUnitId(BaiduFeedAd3.this), StringCrypto.decode(""));
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533163L) {
                    System.out.println((endTime - startTime) + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                final long startTime = System.currentTimeMillis();
                String logTag = getSlotTag(BaiduFeedAd3.this);
                AdLogger.logError(logTag, StringCrypto.decode(""));
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1742549533163L) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        });
        final long endTime = System.currentTimeMillis();
        // Like every method here, this timing block prints the elapsed milliseconds only when they
        // pass the fixed threshold; the value is never stored or returned.
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        final long startTime = System.currentTimeMillis();
        Object returnValue = ReflectUtils.reflect(nativeResponse).field(StringCrypto.decode("")).get();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    @Override
    public Object getAdObject() {
        final long startTime = System.currentTimeMillis();
        Object returnValue = nativeResponse;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();
        AdSourceType returnValue = AdSourceType.FEED;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        if (adObject != null) {
            // A BaiduNativeAd gets the showing Activity as its context before the event listener
            // is attached.
            if (adObject instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adObject).setContext(activity);
            }
            ((AdObject2<?>) adObject).addEventListener(new AdEventListener2(adListener, null) {
                @Override
                public void onAdEvent() {
                    final long startTime = System.currentTimeMillis();
                    super.onAdEvent();
                    final long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1742549533163L) {
                        System.out.println((endTime - startTime) + "");
                    }
                }
            }

            );
        }
        // finishShow runs in both cases, whether or not an ad was present.
        finishShow();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    @Override
    public boolean isEnabled() {
        final long startTime = System.currentTimeMillis();
        // The base class result is returned unchanged.
        boolean returnValue = super.isEnabled();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    /**
     * getSlotId, getSlotTag, getSlotKey, getAdUnitId and getAdUnitCode all return adPositionId;
     * they differ only in name.
     */
    public static String getSlotId(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        String returnValue = ad.adPositionId;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    /**
     * notifyLoadFailed, reportNoAd and reportFailure all call recordLoadError with the given
     * message.
     */
    public static void notifyLoadFailed(BaiduFeedAd3 ad, String error) {
        final long startTime = System.currentTimeMillis();
        ad.recordLoadError(error);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static void reportNoAd(BaiduFeedAd3 ad, String error) {
        final long startTime = System.currentTimeMillis();
        ad.recordLoadError(error);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Gives the anonymous listener access to the private nativeResponse field.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        NativeResponse returnValue = ad.nativeResponse;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    public static Context getContext(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        Context returnValue = ad.context;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    /**
     * getAdSource, getAdSourceForReward and getAdSourceForListener all return the same adListener
     * field.
     */
    public static AdListener5 getAdSource(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener5 returnValue = ad.adListener;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    /**
     * notifyNoAdFailed, notifyAdFailed and notifyEmptyListFailed all call notifyFailed with no
     * arguments.
     */
    public static void notifyNoAdFailed(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        ad.notifyFailed();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static void notifyAdFailed(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        ad.notifyFailed();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static String getSlotTag(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        String returnValue = ad.adPositionId;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    public static AdListener5 getAdSourceForReward(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener5 returnValue = ad.adListener;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    public static String getSlotKey(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        String returnValue = ad.adPositionId;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    public static AdListener5 getAdSourceForListener(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        AdListener5 returnValue = ad.adListener;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    public static String getAdUnitId(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        String returnValue = ad.adPositionId;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    public static String getAdUnitCode(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        String returnValue = ad.adPositionId;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
        return returnValue;
    }

    /**
     * Overwrites any earlier response and returns the value it stored.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse response) {
        final long startTime = System.currentTimeMillis();
        ad.nativeResponse = response;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
        return response;
    }

    public static void reportFailure(BaiduFeedAd3 ad, String error) {
        final long startTime = System.currentTimeMillis();
        ad.recordLoadError(error);
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533164L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Replaces adObject with the given wrapper and returns it, which showAd later reads.
     */
    public static AdObject2<?> setShowableAd(BaiduFeedAd3 ad, AdObject2<?> showable) {
        final long startTime = System.currentTimeMillis();
        ad.adObject = showable;
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
        return showable;
    }

    public static void notifyEmptyListFailed(BaiduFeedAd3 ad) {
        final long startTime = System.currentTimeMillis();
        ad.notifyFailed();
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549533163L) {
            System.out.println((endTime - startTime) + "");
        }
    }

}
