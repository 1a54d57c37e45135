/*
 * Adapts a full-screen unified interstitial ad from the com.qq.e SDK to the app's bidding
 * ad-source base class. requestPlatformAd builds the SDK ad with an anonymous listener and starts
 * loading. The listener turns SDK events into AdListener5 calls, and on receipt it records price
 * and extras and marks the source loaded. Inner classes reach the inherited adListener and loaded
 * fields through the static accessors. After bidding, loadAd sends a win and onLoseResult sends a
 * loss, while showAd displays the ad and destroy releases it; these act only once
 * requestPlatformAd has created the ad.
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

import org.json.JSONObject;

public class GdtInterstitialAdapter extends BiddingRewardVideoSource {
    /**
     * SDK ad object, null until requestPlatformAd gets past its activity check; setVideoOptions,
     * showAd, onLoseResult, loadAd and destroy skip their work while it is null.
     */
    private UnifiedInterstitialAD ad;

    /**
     * All request state (provider, position config, listener, container) is handed to the base
     * class; this class adds only the SDK ad.
     */
    public GdtInterstitialAdapter(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdContainer container, String str){
        super(context, provider, config, listener, container, str);
    }

    // Accessors used by the SDK callbacks below
    public static AdListener5 listenerForClickCheck(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    public static void notifyErrorOf(GdtInterstitialAdapter interstitialAdapter, String str){
        interstitialAdapter.notifyError(str);
    }

    public static AdListener5 listenerForClick(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    public static void notifyNoAdOf(GdtInterstitialAdapter interstitialAdapter){
        interstitialAdapter.notifyNoAd();
    }

    public static UnifiedInterstitialAD adOf(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.ad;
    }

    public static AdListener5 listenerForCloseCheck(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    public static AdListener5 listenerForClose(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    public static AdListener5 listenerForAdClosed(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    public static AdListener5 listenerForExposureCheck(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    public static AdListener5 listenerForExposure(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    public static AdListener5 listenerForLoaded(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    public static AdListener5 listenerForVideoComplete(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    public static AdListener5 listenerForLoadedCheck(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    /**
     * Writes the inherited loaded flag and returns the same value, so a callback can set it in one
     * expression; onADReceive sets it to true.
     */
    public static boolean setLoaded(GdtInterstitialAdapter interstitialAdapter, boolean loaded){
        interstitialAdapter.loaded = loaded;
        return loaded;
    }

    public static AdListener5 listenerForVideoCompleteCheck(GdtInterstitialAdapter interstitialAdapter){
        return interstitialAdapter.adListener;
    }

    /**
     * Requests muted autoplay and a muted detail page; applied before the first load and again in
     * loadAd.
     */
    private void setVideoOptions() {
        if (this.ad != null) {
            this.ad.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build());
        }
    }

    /**
     * Reports validity as true whatever the loaded state.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (this.ad != null) {
            this.ad.showFullScreenAD(activity);
        }
    }

    /**
     * Serializes the SDK ad through the inherited parseJsonResult; getAdInfo returns this result.
     */
    public JSONObject getRequestJson() throws Throwable {
        return parseJsonResult(this.ad);
    }

    @Override
    public void requestPlatformAd() {
        // The SDK ad is built from an activity, so without one this path reports no-ad and then an
        // error with the same message, shows a toast only in debug builds, and returns with ad
        // still null.
        Activity activity = getActivity();
        if (activity == null) {
            String str = StringDecoder.decode("");
            AdLogger.log(logTag, str);
            notifyNoAd();
            notifyError(str);
            if (SdkCore.getConfig().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + getSourceName() + " " + str, 0).show();
            }
            return;
        }
        // These callbacks arrive from the SDK after loadFullScreenAD; each forwarding callback
        // calls adListener only when it is non-null.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                AdLogger.log(null, StringDecoder.decode(""));
                if (GdtInterstitialAdapter.listenerForClickCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForClick(GdtInterstitialAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                AdLogger.log(null, StringDecoder.decode(""));
                // A single null check guards both close notifications, which are sent as onClose
                // then onAdClosed.
                if (GdtInterstitialAdapter.listenerForCloseCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForClose(GdtInterstitialAdapter.this).onClose();
                    GdtInterstitialAdapter.listenerForAdClosed(GdtInterstitialAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                AdLogger.log(null, StringDecoder.decode(""));
                if (GdtInterstitialAdapter.listenerForExposureCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForExposure(GdtInterstitialAdapter.this).onAdShown();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                AdLogger.log(null, StringDecoder.decode(""));
            }

            @Override
            public void onADReceive() {
                AdLogger.log(null, StringDecoder.decode(""));
                // Price (eCPM and its level) and extra info are taken from the received ad before
                // the loaded flag is set and onAdLoaded fires, so updatePrice runs before
                // listeners hear of the load.
                GdtInterstitialAdapter.this.updatePrice(GdtInterstitialAdapter.adOf(GdtInterstitialAdapter.this).getECPM(), GdtInterstitialAdapter.adOf(GdtInterstitialAdapter.this).getECPMLevel());
                GdtInterstitialAdapter.this.setLocalExtras(GdtInterstitialAdapter.adOf(GdtInterstitialAdapter.this).getExtraInfo());
                GdtInterstitialAdapter.setLoaded(GdtInterstitialAdapter.this, true);
                if (GdtInterstitialAdapter.listenerForLoadedCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.listenerForLoaded(GdtInterstitialAdapter.this).onAdLoaded();
                }
                // The media listener is attached only after an ad has arrived; video completion is
                // forwarded as onAdFinish, and the other video events are only logged.
                GdtInterstitialAdapter.adOf(GdtInterstitialAdapter.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        AdLogger.log(null, StringDecoder.decode(""));
                        if (GdtInterstitialAdapter.listenerForVideoCompleteCheck(GdtInterstitialAdapter.this) != null) {
                            GdtInterstitialAdapter.listenerForVideoComplete(GdtInterstitialAdapter.this).onAdFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        // The error may be null, in which case only the base message is logged
                        // without code or text.
                        AdLogger.log(null, StringDecoder.decode("") + (error != null ? StringDecoder.decode("") + error.getErrorMsg() + StringDecoder.decode("") + error.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoInit() {
                        AdLogger.log(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        AdLogger.log(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AdLogger.log(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AdLogger.log(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        AdLogger.log(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long j) {
                        AdLogger.log(null, StringDecoder.decode("") + j);
                    }

                    @Override
                    public void onVideoStart() {
                        AdLogger.log(null, StringDecoder.decode(""));
                    }
                });
            }

            @Override
            public void onNoAD(AdError error) {
                // A failed bid is reported through the base class before the no-ad and error
                // notifications; the error text joins the SDK error code and message.
                sendBidResult("", 0, 3);
                AdLogger.log(null, StringDecoder.decode("") + error.getErrorMsg());
                GdtInterstitialAdapter.notifyNoAdOf(GdtInterstitialAdapter.this);
                GdtInterstitialAdapter.notifyErrorOf(GdtInterstitialAdapter.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onVideoCached() {
                AdLogger.log(null, StringDecoder.decode(""));
            }
        };
        Activity activity2 = getActivity();
        // TextUtils.isEmpty treats null and empty alike, so only a non-empty requestId selects the
        // constructor that also takes it, with null as the fourth argument.
        if (TextUtils.isEmpty(this.requestId)) {
            this.ad = new UnifiedInterstitialAD(activity2, this.adPositionId, adListener);
        } else {
            this.ad = new UnifiedInterstitialAD(activity2, this.adPositionId, adListener, null, this.requestId);
        }
        // Options are set on the new ad before loadFullScreenAD so the load request carries them.
        setVideoOptions();
        this.ad.loadFullScreenAD();
    }

    @Override
    public void onLoseResult(String str, int i) {
        if (this.ad != null) {
            AdLogger.logError(this.logTag, StringDecoder.decode("") + getAdSource().getSourceName() + StringDecoder.decode("") + this.adPositionId + StringDecoder.decode("") + str + StringDecoder.decode("") + i);
            this.ad.sendLossNotification(i, 1, str);
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return getRequestJson();
    }

    @Override
    public void loadAd() {
        if (this.ad != null) {
            setVideoOptions();
            this.ad.sendWinNotification(this.bidPrice);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.ad != null) {
            this.ad.destroy();
        }
    }
}
