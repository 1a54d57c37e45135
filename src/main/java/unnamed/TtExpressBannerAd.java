/*
 * Loads and shows one express banner ad through the ByteDance open ad SDK, on top of a bidding
 * loader base class. requestPlatformAd builds an AdSlot sized to the host container's inner width
 * and asks the SDK for one banner. It keeps only the first non-empty load, then renders it, and
 * forwards click, show, render and failure events to the shared adListener. attachToContainer
 * needs a loaded expressAd and adds its view to the holder's container. getBidUrlsJson and
 * getBidData expose a bidding token and the loaded ad as JSON, and destroyAd releases the SDK
 * object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class TtExpressBannerAd extends BidAdLoader {

    /**
     * The single loaded ad, set by the first usable load callback and cleared in destroyAd; while
     * it is null, attachToContainer does nothing.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Built in the load callback and set again in attachToContainer, so the same callbacks stay on
     * the ad when its view is added.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Requested express height in dp, passed unchanged to setExpressViewAcceptedSize; with the
     * default of 0, no height is set by this class.
     */
    public int expressHeight = 0;
    /**
     * Counts load callbacks that carry at least one ad; only the one that brings the count to 1 is
     * used, and later ones are ignored.
     */
    private final AtomicInteger loadCount = new AtomicInteger(0);
    /**
     * Counts show callbacks; only the first forwards onAdShow, so a repeated show is reported to
     * the listener once.
     */
    private final AtomicInteger showCount = new AtomicInteger(0);

    public TtExpressBannerAd(Context context, AdProvider2 providerFactory,
                                  PositionConfigBean.PositionConfigItem positionConfig,
                                  AdListener5 listener,
                                  AdContainer adContainerHolder, String providerType) {
        super(context, providerFactory, positionConfig, listener, adContainerHolder, providerType);
    }

    /**
     * The width is the container width minus its start and end padding, converted from px to dp.
     * For example, a 1080 px container with 24 px padding on each side gives 1032 px before
     * conversion. The default of 320 dp is kept when there is no container or its inner width is 0
     * or less, as before layout.
     */
    private AdSlot createAdSlot() {
        int widthDp = 320;
        if (adContainerHolder != null && adContainerHolder.getContainer() != null) {
            ViewGroup container = adContainerHolder.getContainer();
            int widthPx = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (widthPx > 0) {
                widthDp = DensityUtil.pxToDp(widthPx);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, expressHeight)
                .setImageAcceptedSize(640, 320);

        // When bidAdm holds bid markup, the slot carries it with withBid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // Lets the base class add its own slot settings before the slot is built.
        applySlotParams(builder);
        return builder.build();
    }

    public JSONObject buildBidJson() throws Throwable {
        return convertToJson(expressAd);
    }

    @Override
    public void attachToContainer(Activity activity) {
        // Returns early when nothing is loaded or the view already has a parent, so a second call
        // cannot add the same view twice.
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null) {
            return;
        }
        if (adContainerHolder == null || adContainerHolder.getContainer() == null) {
            return;
        }

        expressAd.setDownloadListener(new AdDownloadListener(this));
        expressAd.setExpressInteractionListener(interactionListener);
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
                AdLogger.log(logTag, StringCrypto.decode(""));
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                AdLogger.log(logTag, StringCrypto.decode(""));
                // A dislike choice removes the banner view and is reported to the listener as a
                // close.
                if (expressAd != null) {
                    ViewUtils.removeFromParent(expressAd.getExpressAdView());
                }
                if (adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onShow() {
                AdLogger.log(logTag, StringCrypto.decode(""));
            }
        });

        adContainerHolder.getContainer().addView(expressAd.getExpressAdView());
    }

    @Override
    protected void requestPlatformAd() {
        AdSlot adSlot = createAdSlot();

        getAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                AdLogger.log(logTag,
                        StringCrypto.decode("") + code + StringCrypto.decode("") + message);
                setLoadError(code + StringCrypto.decode("") + message);
                handleAdFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }

                int currentLoad = loadCount.incrementAndGet();
                AdLogger.log(logTag,
                        StringCrypto.decode("") + currentLoad);

                // Stops later load callbacks from replacing the ad and its listeners.
                if (currentLoad > 1) {
                    return;
                }

                expressAd = ads.get(0);
                saveExtraParams(expressAd.getMediaExtraInfo());

                // The configured slide interval is treated as seconds and converted to
                // milliseconds; for example, 30 becomes 30000.
                if (SdkCore.getConfig() != null && SdkCore.getConfig().getSlideInterval() > 0) {
                    int interval = SdkCore.getConfig().getSlideInterval();
                    AdLogger.log(logTag,
                            StringCrypto.decode("") + interval);
                    if (interval > 0) {
                        expressAd.setSlideIntervalTime(interval * 1000);
                    }
                }

                expressAd.setDownloadListener(new AdDownloadListener(TtExpressBannerAd.this));

                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) adListener.onAdClicked();
                        AdLogger.log(logTag, StringCrypto.decode(""));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        int currentShow = showCount.incrementAndGet();
                        AdLogger.log(logTag,
                                StringCrypto.decode("") + currentShow);

                        if (currentShow > 1) {
                            return;
                        }

                        // On the first show only, the base class's renderReady and adShown flags
                        // are reset.
                        renderReady = false;
                        adShown = false;
                        if (adListener != null) adListener.onAdShow();
                        AdLogger.log(logTag, StringCrypto.decode(""));
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // A render failure goes through the same failure path as a load error.
                        handleAdFailure();
                        AdLogger.logError(logTag, StringCrypto.decode(""));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // onAdLoaded is reported only after rendering succeeds, not when the load
                        // callback arrives.
                        if (adListener != null) adListener.onAdLoaded();
                        AdLogger.log(logTag, StringCrypto.decode(""));
                    }
                };

                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
            }
        });
    }

    @Override
    public String getBidUrlsJson() {
        // The token is built from the same kind of slot as a real load, so its width and bid
        // markup match what a load would request.
        AdSlot adSlot = createAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 1);
    }

    @Override
    public Object getBidData() throws Throwable {
        return buildBidJson();
    }

    @Override
    public void destroyAd() {
        // The base cleanup runs first; clearing expressAd afterwards makes a later
        // attachToContainer call return without doing anything.
        super.destroyAd();
        AdLogger.log(logTag, StringCrypto.decode(""));
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
