/*
 * Loads and shows one rewarded video through the openadsdk ad SDK. requestPlatformAd asks the SDK
 * for the ad; on success it stores the ad, saves its media extra info, attaches a download
 * listener and a freshly built interaction listener, then reports onAdLoaded. That interaction
 * listener forwards playback, click, close, error and reward events to adListener, AdTracker and
 * the shared tracker. showAd only plays after a load has succeeded, and it records the show in
 * RewardShowRegistry first. getBidUrlsJson and getAdInfo serve bidding by taking a token for the
 * same slot and serialising the loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频广告控制
 */
public class RewardVideoAdController extends BidAdLoader {

    /**
     * Makes onRewardFinish fire at most once per controller, even if onRewardArrived runs more
     * than once; it is never reset.
     */
    private final AtomicBoolean rewardRequested = new AtomicBoolean(false);
    /**
     * Built from the position type plus this object's hashCode, so controllers for the same
     * position type get different keys; showAd records it, onAdShow and onVideoError remove it.
     */
    private String cacheKey;
    /**
     * Handed to recordShow together with cacheKey; the constructor gives it a single entry.
     */
    private ArrayList<String> cacheKeys;
    private TTRewardVideoAd rewardVideoAd;

    /**
     * Null until a load succeeds; kept so that showAd can attach it again before playing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    public RewardVideoAdController(Context appContext, AdProvider2 provider, PositionConfigBean.PositionConfigItem config, AdListener5 callback, AdContainer adContainer, String adTag) {
        super(appContext, provider, config, callback, adContainer, adTag);
        this.cacheKey = StringCrypto.decode("") + config.getAdPositionType() + hashCode();
        this.cacheKeys = new ArrayList<>();
        cacheKeys.add(StringCrypto.decode(""));
    }

    @Override
    public void requestPlatformAd() {
        // The SDK answers asynchronously through exactly one of onError or onRewardVideoAdLoad for
        // this request.
        getAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.logError(logTag,
                        RewardVideoAdController.this.getClass().getSimpleName() + StringCrypto.decode("") + positionId + StringCrypto.decode("") + codeId + StringCrypto.decode("") + code + StringCrypto.decode("") + message);
                resetState();
                // The code and the message are joined into one string for the failure record.
                recordLoadError(code + StringCrypto.decode("") + message);
            }

            @Override
            public void onRewardVideoCached() {
                // 激励视频缓存成功
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                // 缓存成功
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                AdLogger.logInfo(logTag,
                        RewardVideoAdController.this.getClass().getSimpleName() + StringCrypto.decode("") + positionId + StringCrypto.decode("") + codeId);
                // showAd, buildBidJson and the expiry check in onVideoError all read this stored
                // ad.
                RewardVideoAdController.this.rewardVideoAd = rewardVideoAd;
                saveExtraParams(RewardVideoAdController.this.rewardVideoAd.getMediaExtraInfo());
                RewardVideoAdController.this.rewardVideoAd.setDownloadListener(new AdDownloadListener(
                        RewardVideoAdController.this));
                // Rebuilt on every successful load, so a later load replaces the listener that
                // showAd attaches.
                rewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    /**
                     * 视频播放完成
                     * */
                    @Override
                    public void onVideoComplete() {
                        AdLogger.logInfo(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringCrypto.decode(""));
                        if (adListener != null) {
                            adListener.onAdFinish();
                        }
                        // Completion is tracked even when no adListener is set.
                        AdTracker.getInstance(context).trackComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLogger.logInfo(logTag, StringCrypto.decode("") + positionId + StringCrypto.decode("") + codeId);
                        // Whatever removing cacheKey returns is copied into tracker.setExpanded,
                        // and this relies on showAd having recorded the key before playback.
                        boolean optCached = RewardShowRegistry.getInstance().removeCache(cacheKey);
                        tracker.setExpanded(optCached);
                        boolean enforcedFlag = RewardShowRegistry.getInstance().checkConfig(StringCrypto.decode(""), tracker.getLegacyId());
                        tracker.setFlagged(enforcedFlag);
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        AdTracker.getInstance(context).trackShow(adContainer != null ? adContainer.getTag() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.logInfo(logTag, StringCrypto.decode(""));
                        if (adListener != null) {
                            // The optional flag is copied to the tracker only when a listener
                            // exists.
                            tracker.setOptionalFlag(RewardShowRegistry.getInstance().getOptionalFlag());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AdLogger.logInfo(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringCrypto.decode(""));
                        if (adListener != null) {
                            // onAdClose runs before the flag is copied and onAdClosed runs after
                            // it, so onAdClosed sees the updated tracker.
                            adListener.onAdClose();
                            tracker.setOptionalFlag(RewardShowRegistry.getInstance().getOptionalFlag());
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        // Removes the show entry so a failed playback does not leave its key
                        // registered.
                        RewardShowRegistry.getInstance().removeCache(cacheKey);
                        AdLogger.logInfo(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringCrypto.decode("") + positionId + StringCrypto.decode("") + codeId);
                        AdTracker.getInstance(context).trackComplete();
                        // True only when an ad is loaded and the current time is past its
                        // expiration; for example, an expiration of 1000 and a current time of
                        // 1500 give true, which adds the extra suffix to the recorded error.
                        boolean shouldDrop = RewardVideoAdController.this.rewardVideoAd != null && System.currentTimeMillis() > RewardVideoAdController.this.rewardVideoAd.getExpirationTimestamp();
                        recordLoadError(StringCrypto.decode("") + (shouldDrop ? StringCrypto.decode("") : ""));
                        // Reports the fixed code -500 through notifyCallbackError, so the listener
                        // type decides how the failure arrives.
                        notifyCallbackError(-500, StringCrypto.decode(""));
                    }

                    @Deprecated
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int errorCode, String errorMsg) {
                        // Only logged; rewards are delivered through onRewardArrived.
                        AdLogger.logDebug(logTag, StringCrypto.decode("") + rewardVerify);
                    }

                    @Override
                    public void onRewardArrived(boolean rewardValid, int rewardType, Bundle bundle) {
                        RewardBundleReader reader = new RewardBundleReader(bundle);
                        AdLogger.logInfo(logTag, StringCrypto.decode("") + rewardValid
                                + StringCrypto.decode("") + rewardType
                                + StringCrypto.decode("") + reader.getRewardName()
                                + StringCrypto.decode("") + reader.getRewardAmount()
                                + StringCrypto.decode("") + reader.getExtraInfo());
                        // Both reward-type branches give onRewardFinish under the same once-only
                        // guard; type 0 only adds a debug log.
                        if (rewardValid) {
                            if (rewardType == 0) {
                                AdLogger.logDebug(logTag,
                                        StringCrypto.decode("") + reader.getRewardName() + StringCrypto.decode("") + reader.getRewardAmount());
                                if (adListener != null && rewardRequested.compareAndSet(false, true)) {
                                    adListener.onRewardFinish();
                                }
                            } else {
                                if (adListener != null && rewardRequested.compareAndSet(false, true)) {
                                    adListener.onRewardFinish();
                                }
                            }
                        } else {
                            // An invalid reward goes to onAdError with the bundle's code and
                            // message, and it does not pass through rewardRequested, so it can be
                            // reported more than once.
                            AdLogger.logWarn(logTag, StringCrypto.decode("") + reader.getCode() + StringCrypto.decode("") + reader.getMessage());
                            if (adListener != null) {
                                adListener.onAdError(new AdTagInfo(reader.getCode(), reader.getMessage()));
                            }
                        }
                    }
                };
                // The listener is attached before onAdLoaded, so a show that starts right after
                // the load callback already has its events wired.
                RewardVideoAdController.this.rewardVideoAd.setRewardAdInteractionListener(rewardListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean isBidSupported() {
        return true;
    }

    @Override
    public String getBidUrlsJson() {
        // The token is requested for a slot built the same way as in requestPlatformAd.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }


    @Override
    public Object getAdInfo() throws Throwable {
        // Passes on any Throwable from convertToJson.
        return buildBidJson();
    }

    /**
     * 展示激励视频广告
     */
    @Override
    public void showAd(Activity activity) {
        // With no loaded ad or a null activity, nothing happens and no callback fires.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            // The show is recorded before playback so that onAdShow can find cacheKey in the
            // registry.
            RewardShowRegistry.getInstance().recordShow(cacheKey, cacheKeys);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    private void notifyCallbackError(int code, String message) {
        AdListener5 listener = adListener;
        if (listener != null) {
            // AdCache listeners receive the code and message; any other listener only gets
            // onAdShowFailed, with no details.
            if (listener instanceof AdCache) {
                ((AdCache) listener).onAdError(new AdTagInfo(code, message));
            } else {
                listener.onAdShowFailed();
            }
        }
    }

    public JSONObject buildBidJson() throws Throwable {
        // Before any successful load this converts a null rewardVideoAd.
        return convertToJson(rewardVideoAd);
    }
}
