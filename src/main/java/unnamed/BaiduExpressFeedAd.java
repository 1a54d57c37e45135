/*
 * Loads a Baidu template-style native feed ad through BaiduNativeManager, keeps the first returned
 * response and later puts its view into the host container. loadAd sets the app sid from SdkCore's
 * config and requests ads. When ads arrive, the first response is stored, its price is passed to
 * handleBidResult, an interaction listener is attached and render is called. adListener hears
 * onAdLoaded only after render succeeds, and showAd works only once that stored response exists.
 * Load and render failures record a message and call notifyAdFailed, while showAd failures go
 * through reportError with code -100.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * @desc 百度-模板信息流广告
 */
public class BaiduExpressFeedAd extends BiddingAdLoader {

    /**
     * Responses with this style type get a narrower layout in showAd, and every other style fills
     * the container width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Null until onNativeLoad receives a non-empty list, and read by showAd, getAdObject and
     * fetchAdObject.
     */
    private ExpressResponse expressResponse;
    /**
     * Built once per loader and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * The manager reads the inherited positionId, so it is created only after the super call.
     */
    public BaiduExpressFeedAd(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdContainer adContainer, String extra) {
        super(context, provider, positionConfigItem, adListener, adContainer, extra);
        // 初始化原生广告管理器
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Returns null before a successful load.
     */
    @Override
    public Object getAdObject() {
        // 返回已加载的广告对象
        return expressResponse;
    }

    /**
     * Adds no condition of its own to the parent's check.
     */
    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    /**
     * The activity is bound before the view is added to the container.
     */
    @Override
    public void showAd(Activity activity) {
        // 检查广告是否已加载且可用
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            // Returns before the container is touched, so an unloaded or expired ad adds nothing.
            reportError(-100,
                DefaultStringObtainer.obtainString(""));
            return;
        }

        // 获取广告视图
        View adView = expressResponse.getExpressAdView();
        // A missing container or ad view is reported with the same code as an unavailable ad.
        ViewGroup container = adContainer.getContainer();
        // 检查广告容器是否有效
        if (container == null || adView == null) {
            reportError(-100,
                DefaultStringObtainer.obtainString(""));
            return;
        }

        // 创建布局参数
        ViewGroup.LayoutParams layoutParams;
        // For this style the width is integer-truncated, e.g. a 1081 px screen gives 1081*3/4 =
        // 810 px.
        if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
            layoutParams = new ViewGroup.LayoutParams(
                    ScreenUtils.getScreenWidth() * 3 / 4,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        } else {
            // Every other style spans the container's full width.
            layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        // 调用 bindInteractionActivity 方法
        expressResponse.bindInteractionActivity(activity);
        // 将广告视图添加到容器中
        container.addView(adView, layoutParams);
    }

    /**
     * Reads a field of the response by reflection, and any failure propagates through the declared
     * Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {

        return ReflectUtils.reflect(expressResponse)
                .field(DefaultStringObtainer.obtainString("")).get();
    }

    @Override
    public void loadAd() {
        // 构建请求参数
        RequestParameters requestParameters = buildRequestParameters().build();
        // 加载广告
        nativeManager.setAppSid(SdkCore.getConfig().buildDeviceInfo());
        // Callbacks arrive asynchronously, and every failure path ends in notifyAdFailed.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNoAd(int reasonCode, String message, ExpressResponse expressResponse) {
                // The message is stored before notifyAdFailed so the failure carries the code and
                // text.
                String errorMsg = reasonCode + DefaultStringObtainer.obtainString("") + message;
                AdLogger.error(logTag,
                    DefaultStringObtainer.obtainString("") + errorMsg);
                setErrorMessage(errorMsg);
                notifyAdFailed();
            }

            @Override
            public void onNativeFail(int reasonCode, String message, ExpressResponse response) {
                // Handled the same way as onNoAd.
                String errorMsg = reasonCode + DefaultStringObtainer.obtainString("") + message;
                AdLogger.error(logTag,
                    DefaultStringObtainer.obtainString("") + errorMsg);
                setErrorMessage(errorMsg);
                notifyAdFailed();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AdLogger.info(logTag,
                    DefaultStringObtainer.obtainString(""));
                // A null or empty list counts as a failure even though the SDK called the load
                // callback.
                if (list == null || list.size() == 0) {
                    recordLoadError(StringDecoder.decode(""));
                    notifyAdFailed();
                    return;
                }
                // 取返回列表中的第一条广告
                ExpressResponse expressRes = list.get(0);
                // Only the first response is kept and any others are dropped. It is stored before
                // bidding so getAdObject can return it.
                BaiduExpressFeedAd.this.expressResponse = expressRes;
                // Bidding runs on load, before the ad has rendered.
                handleBidResult(expressRes.getPECPM(), expressRes.getECPMLevel());
                // The listener is attached before render so the render callbacks are not missed.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

                    @Override
                    public void onAdClick() {
                        AdLogger.error(logTag,
                            DefaultStringObtainer.obtainString(""));
                        // Clicks reach the host only when a listener was supplied.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        // Only logged, never forwarded to adListener.
                        AdLogger.error(logTag,
                            DefaultStringObtainer.obtainString(""));
                    }

                    @Override
                    public void onAdExposed() {
                        AdLogger.error(logTag,
                            DefaultStringObtainer.obtainString(""));
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        AdLogger.error(logTag,
                            DefaultStringObtainer.obtainString("")
                                + width
                                + DefaultStringObtainer.obtainString("")
                                + height);
                        // The host learns the ad is loaded only here, after rendering, not in
                        // onNativeLoad.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String reason, int code) {
                        String errorMsg = code + DefaultStringObtainer.obtainString("") + reason;
                        AdLogger.error(logTag,
                            DefaultStringObtainer.obtainString("") + errorMsg);
                        // A render failure still fails the load even though bidding already ran.
                        setErrorMessage(errorMsg);
                        notifyAdFailed();
                    }
                });

                // Leads to onAdRenderSuccess or onAdRenderFail above.
                expressResponse.render();
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download and landing-page events are only logged.
                AdLogger.info(logTag,
                    DefaultStringObtainer.obtainString(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.info(logTag,
                    DefaultStringObtainer.obtainString(""));
            }

            @Override
            public void onLpClosed() {
                AdLogger.info(logTag,
                    DefaultStringObtainer.obtainString(""));
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Reports this loader as the FEED source type.
        return AdSourceType.FEED;
    }

}
