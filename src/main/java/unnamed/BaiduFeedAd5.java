/*
 * Loads one Baidu feed ad for a bidding slot and wraps it for display. The constructor builds a
 * BaiduNativeManager for the position id, and each loadAd call reuses it: it sizes the request to
 * the container width, sets the app sid from SdkCore config and requests feed ads. On success the
 * listener keeps the first response, reports its price through handleBidResult, wraps it as
 * adObject and calls onAdLoaded. Every failure path records an error and calls finishLoad. showAd
 * attaches an event listener to adObject when one exists, then calls notifyShown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduFeedAd5 extends BiddingAdLoader {
    /**
     * Holds the first response of the latest successful load; it stays null until then, so
     * getAdObject returns null before any load succeeds.
     */
    private NativeResponse nativeResponse;
    private BaiduNativeManager nativeManager;
    
    public BaiduFeedAd5(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem config, AdListener5 adConfig, AdContainer container, String posId) {
        super(context, adProvider, config, adConfig, container, posId);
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
        RequestParameters.Builder builder = buildRequestParameters();
        
        // Width stays 0 when there is no container or view, or when the view is not laid out yet.
        // In that case the builder's width is left untouched; a 1080 px container gives
        // setWidth(1080).
        int containerWidth = 0;
        ViewGroup group;
        if (adContainer != null && (group = adContainer.getContainer()) != null) {
            containerWidth = group.getWidth();
        }
        
        if (containerWidth > 0) {
            builder.setWidth(containerWidth);
        }
        
        // 设置百度 AppSid
        nativeManager.setAppSid(SdkCore.getConfig().getBaiduAppSid());
        
        // 请求广告
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                AdLogger.info(logTag, StringDecoder.decode(""));
                // A null or empty list takes the same path as onNoAd: record an error, then
                // finishLoad.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    recordLoadError(StringDecoder.decode(""));
                    finishLoad();
                    return;
                }
                
                // Only the first response is used; any others are ignored.
                nativeResponse = nativeResponses.get(0);
                // The bid price is reported from the raw response before it is wrapped.
                handleBidResult(nativeResponse.getPECPM(), nativeResponse.getECPMLevel());
                
                // Style type 37 gets the BaiduNativeAd wrapper and starts video preloading, which
                // requires the response to be an XAdNativeResponse. Any other style is wrapped as
                // an ImageFeedAd.
                if (nativeResponse.getStyleType() == 37) {
                    AdLogger.info(logTag, StringDecoder.decode(""));
                    adObject = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AdLogger.info(logTag, StringDecoder.decode(""));
                    adObject = new ImageFeedAd(nativeResponse, adListener);
                }
                
                // adListener may be null, in which case the success is not signalled to anyone.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
            
            @Override
            public void onNativeFail(int errorCode, String message, NativeResponse nativeResponse) {
                // Code and message are joined around a decoded separator, so code 403 with message
                // m yields "403", the separator, then "m".
                String fullCode = errorCode + StringDecoder.decode("") + message;
                AdLogger.error(logTag, StringDecoder.decode("") + fullCode);
                recordLoadError(fullCode);
                finishLoad();
            }
            
            // Landing-page close and video download results are only logged and do not change load
            // state.
            @Override
            public void onLpClosed() {
                AdLogger.info(logTag, StringDecoder.decode(""));
            }
            
            @Override
            public void onNoAd(int errorCode, String message, NativeResponse nativeResponse) {
                String fullCode = errorCode + StringDecoder.decode("") + message;
                AdLogger.error(logTag, StringDecoder.decode("") + fullCode);
                recordLoadError(fullCode);
                finishLoad();
            }
            
            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.info(logTag, StringDecoder.decode(""));
            }
            
            @Override
            public void onVideoDownloadFailed() {
                AdLogger.info(logTag, StringDecoder.decode(""));
            }
        });
    }
    
    @Override
    public Object getAdObject() {
        // Returns the raw SDK response, not the adObject wrapper.
        return nativeResponse;
    }
    
    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads an inner field of the SDK response via reflection
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }
    
    @Override
    public void showAd(Activity activity) {
        if (adObject != null) {
            // Only the BaiduNativeAd wrapper takes the showing Activity as its context.
            if (adObject instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adObject).setContext(activity);
            }
            
            ((AdObject2<?>) adObject).addListener(new AdEventListener5(adListener, null) {
                @Override
                public void onAdEvent() {
                    super.onAdEvent();
                }
            });
        }
        
        // Runs even when adObject is null.
        notifyShown();
    }
}
