/*
 * Loads a Baidu feed (native) ad for a bidding loader and passes the first response it returns to
 * the rest of the ad pipeline. loadAd must run first. Its callback stores the response, reports
 * the response's price for bidding, wraps it in a BaiduNativeAd as adObject and tells the
 * listener. Empty results and failures record an error and end the load. showAd later binds the
 * wrapper to the showing activity, attaches an event listener and marks the loader shown.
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

public class BaiduFeedAd2 extends BiddingAdLoader{
    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 listener, AdContainer adContainer, String slotId) {
        super(context, adProvider, positionConfig, listener, adContainer, slotId);
        // adPositionId is inherited from the superclass, and every loadAd call on this loader
        // reuses this one manager.
        nativeManager = new BaiduNativeManager(context, adPositionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app id is set again before each request, from device info built by the shared SDK
        // config.
        nativeManager.setAppSid(SdkCore.getConfig().buildDeviceInfo());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AdLogger.info(logTag, StringDecoder.decode(""));
                // A null or empty list counts as no fill: the error is recorded and finishLoad
                // ends the attempt without calling onAdLoaded.
                if (list == null || list.size() == 0) {
                    // 没有广告填充
                    recordLoadError(StringDecoder.decode(""));
                    finishLoad();
                    return;
                }
                // Only the first response is used; any further ones are ignored.
                nativeResponse = list.get(0);
                // The bid price and level are handled before the wrapper is built, so bidding sees
                // them even when adListener is null.
                handleBidResult(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                adObject = new BaiduNativeAd(context, nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.info(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.error(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onNativeFail(int errCode, String msg, NativeResponse nativeResponse) {
                // The recorded error text joins the error code and the SDK's message.
                String failMsg = errCode + StringDecoder.decode("") + msg;
                AdLogger.error(logTag, StringDecoder.decode("") + failMsg);
                recordLoadError(failMsg);
                finishLoad();
            }

            @Override
            public void onNoAd(int errCode, String msg, NativeResponse nativeResponse) {
                // A no-ad result takes the same path as a failed load.
                String failMsg = errCode + StringDecoder.decode("") + msg;
                AdLogger.error(logTag, StringDecoder.decode("") + failMsg);
                recordLoadError(failMsg);
                finishLoad();
            }

            @Override
            public void onLpClosed() {
                // Closing the ad's landing page is reported to the listener as the ad being
                // closed.
                AdLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // This reads a field of the stored response by reflection, so it needs a response stored
        // by a successful load.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void showAd(Activity activity) {
        if (adObject != null) {
            // The wrapper is given the showing activity in place of the context it was built with.
            if (adObject instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adObject).setContext(activity);
            }
            ((AdObject2<?>) adObject).addEventListener(new AdEventListener2(adListener, null) {
                @Override
                public void onEvent() {
                    super.onEvent();
                }
            });
        }
        // shown state
        state = 2;
        // This runs after the state is set, even when no adObject was loaded.
        fetchAdObject0();
    }

    @Override
    public Object getAdObject() {
        // Returns the raw SDK response, not the adObject wrapper, and it stays null until a load
        // succeeds.
        return nativeResponse;
    }
}
