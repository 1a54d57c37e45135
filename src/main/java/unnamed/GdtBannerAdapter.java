/*
 * Wraps a unified banner view as a bidding ad source. requestPlatformAd builds the banner with a
 * callback listener and starts loading it. The listener passes only the first receive and the
 * first exposure on to adListener, and records price and extra info from the banner. showAd later
 * attaches the loaded view to the container. loadAd and onLoseResult report the auction win or
 * loss back to the banner, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class GdtBannerAdapter extends BiddingRewardVideoSource {

    /**
     * Counts onADReceive calls and is never reset, so only the first receive during the adapter's
     * lifetime reaches the listener.
     */
    private final AtomicInteger receiveCount;
    private final AtomicInteger exposureCount;
    private UnifiedBannerView bannerView;
    /**
     * Set on the first onNoAD so that any later failure callbacks do not report again.
     */
    private boolean loadFailed;

    public GdtBannerAdapter(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem item,
                            AdListener5 listener, AdContainer container, String logTag) {
        super(context, provider, item, listener, container, logTag);
        this.receiveCount = new AtomicInteger(0);
        this.exposureCount = new AtomicInteger(0);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (bannerView != null && adContainer != null) {
            // The parent check keeps repeated showAd calls from adding the same view twice, which
            // Android's addView would reject.
            if (adContainer.getContainer() != null && bannerView.getParent() == null) {
                adContainer.getContainer().addView(bannerView);
                // Hands this::destroy to the helper as the callback for the attached view.
                AdViewHelper.attachView(adContainer.getContainer(), bannerView, this::destroy);
            }
        }
    }

    @Override
    public void requestPlatformAd() {
        // Without an activity the banner cannot be built, so the request fails at once: the view
        // is cleared, the error is reported, and a toast appears only in debug builds.
        if (getActivity() == null) {
            String errorMsg = StringCrypto.decode("");
            AdLogger.d(logTag, errorMsg);
            clearAdView();
            reportError(errorMsg);
            if (SdkCore.getConfig().isDebug()) {
                Toast.makeText(context, StringCrypto.decode("") + getSourceName() + " "
                        + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                // incrementAndGet returns 1 on the first callback and 2 on the second, so the
                // second and any later calls stop after logging.
                int count = receiveCount.incrementAndGet();
                AdLogger.d(logTag, StringCrypto.decode("") + count
                        + StringCrypto.decode("") + bannerView.getECPM()
                        + StringCrypto.decode("") + bannerView.getECPMLevel());
                // Only the first callback is forwarded to the listener.
                if (count > 1) {
                    return;
                }
                // Price and extras are stored before onAdLoaded is called, so the listener already
                // sees them when it is notified.
                updatePrice(bannerView.getECPM(), bannerView.getECPMLevel());
                setLocalExtras(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                AdLogger.d(logTag, StringCrypto.decode("") + adError.getErrorCode());
                if (!loadFailed) {
                    // Reports a bid result for the failed load before clearing the view and
                    // raising the error.
                    sendBidResult("", 0, 3);
                    clearAdView();
                    reportError(adError.getErrorCode() + StringCrypto.decode("") + adError.getErrorMsg());
                    loadFailed = true;
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                AdLogger.d(logTag, StringCrypto.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                // Uses the same first-only rule as receive, with its own counter, so onAdShown
                // fires at most once.
                int count = exposureCount.incrementAndGet();
                AdLogger.d(logTag, StringCrypto.decode("") + count);
                // Only the first callback is forwarded to the listener.
                if (count > 1) {
                    return;
                }
                if (adListener != null) {
                    adListener.onAdShown();
                }
            }

            @Override
            public void onADClicked() {
                AdLogger.d(logTag, StringCrypto.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        };

        Activity activity = getActivity();
        // A missing or empty requestId selects the constructor without one; otherwise the request
        // id is passed with a null fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            this.bannerView = new UnifiedBannerView(activity, adPositionId, bannerListener);
        } else {
            this.bannerView = new UnifiedBannerView(activity, adPositionId, bannerListener, null, requestId);
        }
        if (SdkCore.getConfig() != null) {
            int refreshInterval = SdkCore.getConfig().getRefreshInterval();
            AdLogger.d(logTag, StringCrypto.decode("") + refreshInterval);
            // Negative intervals are clamped, so -5 becomes 0, the same value used when there is
            // no config.
            bannerView.setRefresh(Math.max(refreshInterval, 0));
        } else {
            bannerView.setRefresh(0);
        }
        bannerView.loadAD();
    }

    @Override
    public void onLoseResult(String reason, int price) {
        if (bannerView != null) {
            AdLogger.i(logTag, StringCrypto.decode("")
                    + getAdSource().getSourceName() + StringCrypto.decode("")
                    + adPositionId + StringCrypto.decode("")
                    + reason + StringCrypto.decode("") + price);
            bannerView.sendLossNotification(price, 1, reason);
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return buildExtraInfo();
    }

    @Override
    public void loadAd() {
        // Despite its name, this only sends a win notification with bidPrice, and only once
        // requestPlatformAd has created the banner.
        if (bannerView != null) {
            bannerView.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void destroy() {
        // Runs the parent teardown first, then releases the banner view.
        super.destroy();
        AdLogger.d(null, StringCrypto.decode(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    public JSONObject buildExtraInfo() throws Throwable {
        return parseJsonResult(bannerView);
    }
}
