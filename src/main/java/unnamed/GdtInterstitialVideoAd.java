/*
 * Adapts the com.qq.e SDK's unified full-screen interstitial ad into the bidding reward-video
 * source framework. requestPlatformAd builds the SDK ad, starts loading it and installs a listener
 * whose callbacks store price and extras, mark the source loaded and forward load, show, click,
 * finish, close and failure events to adListener. After bidding, loadAd reports a win with
 * bidPrice and onLoseResult reports a loss to the SDK; showAd then presents the ad on an Activity.
 * The interstitialAd field is the shared state: it is null until requestPlatformAd builds the SDK
 * ad, and showAd, loadAd, onLoseResult, destroy and applyVideoOption skip their SDK work while it
 * is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtInterstitialVideoAd extends BiddingRewardVideoSource {

    /**
     * Hands every argument to the base source unchanged; no SDK object exists until
     * requestPlatformAd runs.
     */
    public GdtInterstitialVideoAd(Context context, AdProvider2 adBean, PositionConfigBean.PositionConfigItem item, AdListener5 adListener, AdContainer adContainer, String logTag) {
        super(context, adBean, item, adListener, adContainer, logTag);
    }

    /**
     * Assigned in requestPlatformAd and never set back to null, so after destroy it still refers
     * to the destroyed SDK ad.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Reports the ad as valid in every case, without looking at loaded, the SDK ad or any expiry.
     */
    @Override
    public boolean isValid() {
        long time = System.currentTimeMillis();
        long time2;
        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");
        return true;
    }

    /**
     * Shows the ad full screen on the given Activity; if requestPlatformAd never built the SDK ad,
     * the call does nothing and no listener event fires.
     */
    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        long time2;

        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");
    }

    /**
     * Builds the ad description by handing the SDK ad to the inherited parseJsonResult, so its
     * content depends on that helper; any Throwable it raises reaches the caller.
     */
    public JSONObject getAdInfo() throws Throwable {
        long time = System.currentTimeMillis();
        long time2;

        JSONObject result = parseJsonResult(interstitialAd);
        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");

        return result;
    }

    /**
     * Starts one SDK load for this source. Without an Activity it fails at once: it logs,
     * releases, records the load error and, in debug mode only, shows a toast with the source
     * name, then returns before any SDK ad is built. Otherwise the listener is built first, the
     * SDK ad is constructed with it, video options are applied and loadFullScreenAD begins;
     * results arrive later through the listener.
     */
    @Override
    public void requestPlatformAd() {
        long time = System.currentTimeMillis();
        long time2;

        if (getActivity() == null) {
            final String errorMsg = StringDecoder.decode("");
            AdLogger.log(logTag, errorMsg);
            // Release comes before the error is recorded, the same order onNoAD uses for a failed
            // SDK load.
            release();
            recordLoadError(errorMsg);
            if (SdkCore.getConfig().isDebugMode()) {
                Toast.makeText(context, StringDecoder.decode("") + getSourceName() + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            time2 = System.currentTimeMillis() - time;
            if (time2 > 1742549543304L) System.out.println(time2 + "");
            return;
        }
        // The SDK calls these after loadFullScreenAD; they reach interstitialAd through the field,
        // which is already assigned by then because construction comes before the load call.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long time = System.currentTimeMillis();
                long time2;

                AdLogger.log(null, StringDecoder.decode(""));
                // Price and extras are stored before loaded is set and onAdLoaded fires, so code
                // reacting to the load already sees the bid values.
                updatePrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                setLocalExtras(interstitialAd.getExtraInfo());
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // A new media listener is attached on each successful receive; of its callbacks
                // only onVideoComplete affects the caller, by firing onAdFinish, while the others
                // only log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long time = System.currentTimeMillis();
                        long time2;

                        AdLogger.log(null, StringDecoder.decode(""));
                        time2 = System.currentTimeMillis() - time;
                        if (time2 > 1742549543303L) System.out.println(time2 + "");
                    }

                    @Override
                    public void onVideoLoading() {
                        long time = System.currentTimeMillis();
                        long time2;

                        AdLogger.log(null, StringDecoder.decode(""));
                        time2 = System.currentTimeMillis() - time;
                        if (time2 > 1742549543303L) System.out.println(time2 + "");
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long time = System.currentTimeMillis();
                        long time2;

                        AdLogger.log(null, StringDecoder.decode("") + l);
                        time2 = System.currentTimeMillis() - time;
                        if (time2 > 1742549543303L) System.out.println(time2 + "");
                    }

                    @Override
                    public void onVideoStart() {
                        long time = System.currentTimeMillis();
                        long time2;

                        AdLogger.log(null, StringDecoder.decode(""));
                        time2 = System.currentTimeMillis() - time;
                        if (time2 > 1742549543303L) System.out.println(time2 + "");
                    }

                    @Override
                    public void onVideoPause() {
                        long time = System.currentTimeMillis();
                        long time2;

                        AdLogger.log(null, StringDecoder.decode(""));
                        time2 = System.currentTimeMillis() - time;
                        if (time2 > 1742549543303L) System.out.println(time2 + "");
                    }

                    @Override
                    public void onVideoComplete() {
                        long time = System.currentTimeMillis();
                        long time2;

                        AdLogger.log(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdFinish();
                        }
                        time2 = System.currentTimeMillis() - time;
                        if (time2 > 1742549543303L) System.out.println(time2 + "");
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long time = System.currentTimeMillis();
                        long time2;

                        // Error message and code are appended only when adError is non-null; a
                        // null error logs the prefix alone.
                        AdLogger.log(null, StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : ""));
                        time2 = System.currentTimeMillis() - time;
                        if (time2 > 1742549543303L) System.out.println(time2 + "");
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long time = System.currentTimeMillis();
                        long time2;

                        AdLogger.log(null, StringDecoder.decode(""));
                        time2 = System.currentTimeMillis() - time;
                        if (time2 > 1742549543303L) System.out.println(time2 + "");
                    }

                    @Override
                    public void onVideoPageClose() {
                        long time = System.currentTimeMillis();
                        long time2;

                        AdLogger.log(null, StringDecoder.decode(""));
                        time2 = System.currentTimeMillis() - time;
                        if (time2 > 1742549543303L) System.out.println(time2 + "");
                    }
                });
                time2 = System.currentTimeMillis() - time;
                if (time2 > 1742549543303L) System.out.println(time2 + "");
            }

            @Override
            public void onADExposure() {
                long time = System.currentTimeMillis();
                long time2;

                // Exposure, not onADOpened, is what the caller receives as onAdShown.
                AdLogger.log(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShown();
                }
                time2 = System.currentTimeMillis() - time;
                if (time2 > 1742549543303L) System.out.println(time2 + "");
            }

            @Override
            public void onADClicked() {
                long time = System.currentTimeMillis();
                long time2;

                AdLogger.log(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                time2 = System.currentTimeMillis() - time;
                if (time2 > 1742549543303L) System.out.println(time2 + "");
            }

            @Override
            public void onADLeftApplication() {
                long time = System.currentTimeMillis();
                long time2;

                // Leaving the app is neither logged nor forwarded.
                time2 = System.currentTimeMillis() - time;
                if (time2 > 1742549543303L) System.out.println(time2 + "");
            }

            @Override
            public void onADOpened() {
                long time = System.currentTimeMillis();
                long time2;

                AdLogger.log(null, StringDecoder.decode(""));
                time2 = System.currentTimeMillis() - time;
                if (time2 > 1742549543303L) System.out.println(time2 + "");
            }

            @Override
            public void onADClosed() {
                long time = System.currentTimeMillis();
                long time2;

                AdLogger.log(null, StringDecoder.decode(""));
                if (adListener != null) {
                    // The reward is reported before the close, and on every close, whether or not
                    // the video completed, since no completion state is checked here.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                time2 = System.currentTimeMillis() - time;
                if (time2 > 1742549543303L) System.out.println(time2 + "");
            }

            @Override
            public void onRenderSuccess() {
                long time = System.currentTimeMillis();
                long time2;

                // Render success and failure are ignored; a failed load reaches the caller only
                // through onNoAD.
                time2 = System.currentTimeMillis() - time;
                if (time2 > 1742549543303L) System.out.println(time2 + "");
            }

            @Override
            public void onRenderFail() {
                long time = System.currentTimeMillis();
                long time2;

                time2 = System.currentTimeMillis() - time;
                if (time2 > 1742549543303L) System.out.println(time2 + "");
            }

            @Override
            public void onNoAD(AdError adError) {
                long time = System.currentTimeMillis();
                long time2;

                // A failed load first reports a bid result with an empty winner and zero price,
                // then logs, releases and records the SDK error code and message as the load
                // error.
                sendBidResult("", 0, 3);
                AdLogger.log(null, StringDecoder.decode("") + adError.getErrorMsg());
                release();
                recordLoadError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                time2 = System.currentTimeMillis() - time;
                if (time2 > 1742549543303L) System.out.println(time2 + "");
            }

            @Override
            public void onVideoCached() {
                long time = System.currentTimeMillis();
                long time2;

                AdLogger.log(null, StringDecoder.decode(""));
                time2 = System.currentTimeMillis() - time;
                if (time2 > 1742549543303L) System.out.println(time2 + "");
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats a null and a zero-length id alike, so without a request id the
        // plain constructor is used; with one, the id is passed along with a null fourth argument.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, adPositionId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, adPositionId, interstitialListener, null, requestId);
        }
        // Must follow construction because applyVideoOption returns early while interstitialAd is
        // null, so calling it earlier would silently drop the mute setting; it also runs before
        // loadFullScreenAD starts the load.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");
    }

    /**
     * Tells the SDK this source lost the auction to winnerSource at winnerPrice, logging both with
     * the position id; skipped if no SDK ad was built.
     */
    @Override
    public void onLoseResult(String winnerSource, int winnerPrice) {
        long time = System.currentTimeMillis();
        long time2;

        if (interstitialAd != null) {
            AdLogger.logInfo(logTag, StringDecoder.decode("") + getAdSource().getSourceName() + StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + winnerSource + StringDecoder.decode("") + winnerPrice);
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerSource);
        }
        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");
    }

    /**
     * Always returns REWARD_VIDEO, so the framework handles this interstitial as a reward-video
     * source.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        long time2;

        AdSourceType result = AdSourceType.REWARD_VIDEO;
        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");

        return result;
    }

    /**
     * Always true, so this source always takes part in bidding.
     */
    @Override
    public boolean isBiddingEnabled() {
        long time = System.currentTimeMillis();
        long time2;

        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");
        return true;
    }

    /**
     * Returns getAdInfo's JSON object typed as Object, passing through anything it throws.
     */
    public Object getAdInfoAsObject() throws Throwable {
        long time = System.currentTimeMillis();
        long time2;

        Object result = getAdInfo();
        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");

        return result;
    }

    /**
     * Loads nothing itself: the SDK load began in requestPlatformAd, and here only a win
     * notification with the stored bidPrice is sent, when an SDK ad exists.
     */
    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        long time2;

        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidPrice);
        }
        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");
    }

    /**
     * Base cleanup runs first, then the SDK ad is destroyed; the field is not cleared, so a second
     * destroy call reaches the same SDK ad again.
     */
    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        long time2;

        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");
    }

    // Mode 0 keeps the SDK's default video option; mode 1 mutes, any other mode unmutes.
    private void applyVideoOption() {
        long time = System.currentTimeMillis();
        long time2;

        // A missing position config counts as mode 0, so SDK defaults are kept. Example:
        // getMuted() returning 2 gives muted false, so autoplay and the detail page both play with
        // sound.
        int videoOptionMode = positionConfig != null ? positionConfig.getMuted() : 0;
        if (interstitialAd == null || videoOptionMode == 0) {
            time2 = System.currentTimeMillis() - time;
            if (time2 > 1742549543304L) System.out.println(time2 + "");
            return;
        }
        // One flag drives both autoplay and the detail page, so they cannot be muted
        // independently.
        boolean muted = videoOptionMode == 1;
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(muted)
                .setDetailPageMuted(muted)
                .build();
        interstitialAd.setVideoOption(option);
        time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549543304L) System.out.println(time2 + "");
    }
}
