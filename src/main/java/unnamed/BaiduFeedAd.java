/*
 * Loads one Baidu feed ad as a bidding source and shows it later. The constructor binds a
 * BaiduNativeManager to the inherited adPositionId. loadAd sends a feed request; on success the
 * first response is kept, its price and level go to handleBidResult, and it is wrapped as a
 * BaiduNativeAd (style 37, with video preload) or an ImageFeedAd before adListener.onAdLoaded
 * runs. Failures record the error and call finishLoad. showAd relies on the shared nativeResponse
 * and inherited adObject being set by an earlier successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * 百度 信息流
 */
public class BaiduFeedAd extends BiddingAdLoader {

    /**
     * Created once in the constructor and reused by every loadAd call on this instance.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Null until a load returns a non-empty list, and replaced on each later successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem ecpmPositionId, AdListener5 feedListener, AdContainer feedAdContainer, String tag) {
        super(context, adProvider, ecpmPositionId, feedListener, feedAdContainer, tag);
        // adPositionId is an inherited field, so the super constructor must have set it before
        // this line.
        nativeManager = new BaiduNativeManager(context, adPositionId);
    }


    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // The source type is always FEED, whatever the loaded response contains.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549533157L) {
            System.out.println(elapsed + "");
        }
        return type;
    }


    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // Delegates unchanged to the base class.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549533157L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The request builder comes from the base class, so any request options are set there.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is set again before every request, from whatever SdkCore's config builds at
        // that moment.
        nativeManager.setAppSid(SdkCore.getConfig().buildDeviceInfo());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> infoFlowAds) {
                long start = System.currentTimeMillis();
                AdLogger.info(logTag, StringDecoder.decode(""));
                // A null or empty list counts as a failure: the error is recorded and finishLoad
                // ends the load, no adObject is built and onAdLoaded is not called.
                if (infoFlowAds == null || infoFlowAds.size() == 0) {
                    recordLoadError(StringDecoder.decode(""));
                    finishLoad();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549533157L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = infoFlowAds.get(0);
                // The bid result is reported before wrapping, so the price reaches the bidding
                // logic even if the wrapping below throws.
                handleBidResult(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                if (nativeResponse.getStyleType() == 37) {
                    // 视频信息流处理
                    AdLogger.info(logTag, StringDecoder.decode(""));
                    // The context passed here is the constructor's context; showAd later replaces
                    // it with the showing activity.
                    adObject = new BaiduNativeAd(context, nativeResponse, adListener);
                    // 视频预加载
                    XAdNativeResponse nativeVideoResponse = (XAdNativeResponse) nativeResponse;
                    nativeVideoResponse.preloadVideoMaterial();
                } else {
                    AdLogger.info(logTag, StringDecoder.decode(""));
                    adObject = new ImageFeedAd(nativeResponse, adListener);
                }
                // adObject is assigned first, so a listener reacting to onAdLoaded can already
                // reach it.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549533157L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                // The video download and landing-page callbacks only log and change no state.
                AdLogger.info(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549533157L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AdLogger.info(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549533157L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                AdLogger.info(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549533157L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String msg, NativeResponse nativeResponse) {
                long start = System.currentTimeMillis();
                // Code and message are joined once, and the same text is both logged and recorded;
                // onNoAd below handles its failure the same way.
                String errorMsg = errorCode + StringDecoder.decode("") + msg;
                AdLogger.error(logTag, StringDecoder.decode("") + errorMsg);
                recordLoadError(errorMsg);
                finishLoad();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549533157L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAd(int errorCode, String msg, NativeResponse nativeResponse) {
                long start = System.currentTimeMillis();
                String errorMsg = errorCode + StringDecoder.decode("") + msg;
                AdLogger.error(logTag, StringDecoder.decode("") + errorMsg);
                recordLoadError(errorMsg);
                finishLoad();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549533157L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549533157L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of the stored SDK response by reflection, with the field name produced by
        // StringDecoder; nothing is caught here, so any reflection failure reaches the caller
        // through throws Throwable.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549533157L) {
            System.out.println(elapsed + "");
        }
        return adObject;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Without a loaded ad the listener setup is skipped, but state and afterShow below still
        // run.
        if (adObject != null) {
            if (adObject instanceof BaiduNativeAd) {
                BaiduNativeAd ba = (BaiduNativeAd) adObject;
                // Only the video wrapper gets the activity; ImageFeedAd keeps what it was built
                // with.
                ba.setContext(activity);
            }
            ((AdObject2<?>) adObject).addEventListener(new AdEventListener2(adListener, null) {
                @Override
                public void onEvent() {
                    long start = System.currentTimeMillis();
                    super.onEvent();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549533157L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        // State 2 is set whether or not an ad object exists.
        state = 2;
        afterShow();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549533157L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        // Returns the raw SDK response, not the wrapper held in adObject.
        NativeResponse response = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549533157L) {
            System.out.println(elapsed + "");
        }
        return response;
    }

}
