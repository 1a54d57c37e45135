/*
 * Loads and shows a Pangle full-screen video ad that the wider ad system treats as a reward-video
 * source, with optional bidding. requestPlatformAd builds a slot and starts the load. On error it
 * destroys the loader and records the failure. On success it stores the ad, saves its media
 * extras, attaches a download listener and an interaction listener that forwards events to
 * adListener and AdTracker, and then calls onAdLoaded. showAd only works after that success,
 * because it needs fullScreenVideoAd and reuses the stored interactionListener; the static
 * accessors let the anonymous callbacks read the inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 激励视频广告加载器（全屏视频形式）
 * 说明：封装穿山甲全屏视频广告，包含加载及展示逻辑。
 */
public class RewardVideoAd2 extends BidAdLoader {

    // 全屏视频广告对象
    private TTFullScreenVideoAd fullScreenVideoAd;
    // 全屏视频交互监听器
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to BidAdLoader and does no setup of its own, so both ad fields stay
     * null until a load succeeds.
     */
    public RewardVideoAd2(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem configItem, AdListener5 adListener, AdContainer adContainer, String adId) {
        super(context, provider, configItem, adListener, adContainer, adId);
    }

    /**
     * Returns true unconditionally; no device or config check is made here.
     */
    public boolean isSupported() {
        return true;
    }

    /**
     * 发起广告请求
     */
    @Override
    public void requestPlatformAd() {
        // The slot is rebuilt on each request, so it picks up the current codeId and bidAdm
        // values.
        AdSlot adSlot = buildAdSlot5();
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error log uses adTag as its tag and joins placementName, codeId, the error
                // code and the message.
                AdLogger.logError(getAdKey(RewardVideoAd2.this), toString() + StringCrypto.decode("") + getAdTag(RewardVideoAd2.this) + StringCrypto.decode("") + getAdSubtitle(RewardVideoAd2.this) + StringCrypto.decode("") + code + StringCrypto.decode("") + message);
                // destroy runs before the failure is recorded, so the loader is already released
                // when recordLoadError sees the message.
                release(RewardVideoAd2.this);
                notifyLoadFailed(RewardVideoAd2.this, code + StringCrypto.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd videoAd) {
                AdLogger.logInfo(getAdName(RewardVideoAd2.this), toString() + StringCrypto.decode("") + getPlacementId(RewardVideoAd2.this) + StringCrypto.decode("") + getPosCodeId(RewardVideoAd2.this));
                // Stored on the instance so that showAd and getExtraJson can use it after this
                // callback returns.
                setFullScreenVideoAd(RewardVideoAd2.this, videoAd);
                // The media extra info from the loaded ad is handed to saveExtraParams before any
                // listener is attached.
                saveExtraParams(getFullScreenVideoAd(RewardVideoAd2.this).getMediaExtraInfo());
                getFullScreenVideoAd(RewardVideoAd2.this).setDownloadListener(new AdDownloadListener(RewardVideoAd2.this));
                // A new listener is built for each successful load and kept in
                // interactionListener, so showAd can attach the same instance again.
                setInteractionListener(RewardVideoAd2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLogger.logInfo(getShowLogTag(RewardVideoAd2.this), StringCrypto.decode("") + getPlacementLabel(RewardVideoAd2.this) + StringCrypto.decode("") + getAdUrl(RewardVideoAd2.this));
                        // getAdModel and getAdResponse both return adListener, so this check
                        // guards the onAdShow call against a null listener.
                        if (getAdModel(RewardVideoAd2.this) != null) {
                            getAdResponse(RewardVideoAd2.this).onAdShow();
                        }
                        // Show tracking always runs; it passes the container's tag, or an empty
                        // string when adContainer is null (getAdListenerHolder and getAdReporter
                        // both read adContainer).
                        AdTracker.getInstance(getApplicationRef(RewardVideoAd2.this)).trackShow(getAdListenerHolder(RewardVideoAd2.this) != null ? getAdReporter(RewardVideoAd2.this).getTag() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.logInfo(getClickLogTag(RewardVideoAd2.this), StringCrypto.decode(""));
                        if (getAdMeta(RewardVideoAd2.this) != null) {
                            getAdData(RewardVideoAd2.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AdLogger.logInfo(getCloseLogTag(RewardVideoAd2.this), StringCrypto.decode(""));
                        // The listener gets onAdClose and then onAdClosed, in that order, on each
                        // close.
                        if (getAdInfoExtra(RewardVideoAd2.this) != null) {
                            getAdBean(RewardVideoAd2.this).onAdClose();
                            getAdInfo(RewardVideoAd2.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.logInfo(getCompleteLogTag(RewardVideoAd2.this), StringCrypto.decode(""));
                        if (getAdParams(RewardVideoAd2.this) != null) {
                            getAdExtra(RewardVideoAd2.this).onAdFinish();
                        }
                        // Completion is tracked even when adListener is null.
                        AdTracker.getInstance(getApplicationAlt(RewardVideoAd2.this)).trackComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdLogger.logInfo(getSkipListenerName(RewardVideoAd2.this), StringCrypto.decode(""));
                        if (getAdSession(RewardVideoAd2.this) != null) {
                            getSkipListener(RewardVideoAd2.this).onSkippedVideo();
                        }
                    }
                });
                // The listener is attached right after it is built; showAd attaches the same
                // instance again before showing.
                getFullScreenVideoAd(RewardVideoAd2.this).setFullScreenVideoAdInteractionListener(getInteractionListener(RewardVideoAd2.this));
                // onAdLoaded comes last, after the ad, its extras and both listeners are in place,
                // so the load is fully set up by the time the listener hears of it.
                if (getAdHolder(RewardVideoAd2.this) != null) {
                    getAdRequestData(RewardVideoAd2.this).onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // The cache event is only logged; the overload that receives the ad has an empty
                // body.
                AdLogger.logInfo(getAdTitle(RewardVideoAd2.this), toString() + StringCrypto.decode(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    private AdSlot buildAdSlot5() {

        // Fixed settings for every slot: a 500x500 express size, deep links on and vertical
        // orientation.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500).setSupportDeepLink(true).setOrientation(TTAdConstant.VERTICAL);
        // A non-empty bidAdm turns the request into a bid load; when bidAdm is null or empty, the
        // slot is loaded without a bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            // 传入adm，启用bidding
            builder.withBid(bidAdm);
        }
        // Any extra slot settings are applied after the defaults and the bid, just before the
        // build.
        applySlotParams(builder);
        return builder.build();
    }

    /**
     * These static accessors exist so the anonymous listener classes can reach inherited fields;
     * many differently named ones, such as this one, return the same adListener.
     */
    public static AdListener5 getAdRequestData(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static AdListener5 getAdInfoExtra(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static AdListener5 getAdExtra(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static Context getApplicationAlt(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.context;
    }

    public static AdListener5 getSkipListener(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static AdListener5 getAdBean(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static AdListener5 getAdInfo(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static AdContainer getAdListenerHolder(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adContainer;
    }

    public static AdListener5 getAdSession(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static Context getApplicationRef(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.context;
    }

    public static AdListener5 getAdResponse(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static AdListener5 getAdMeta(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static AdListener5 getAdParams(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static AdListener5 getAdModel(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    public static AdListener5 getAdData(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    /**
     * Stores the listener and returns the same value, so the call can be used inline.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(RewardVideoAd2 rewardVideoAd2, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {

        rewardVideoAd2.interactionListener = fullScreenVideoAdInteractionListener;
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Stores the loaded ad and returns it unchanged.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(RewardVideoAd2 rewardVideoAd2, TTFullScreenVideoAd ttFullScreenVideoAd) {

        rewardVideoAd2.fullScreenVideoAd = ttFullScreenVideoAd;
        return ttFullScreenVideoAd;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.fullScreenVideoAd;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.interactionListener;
    }

    public static AdListener5 getAdHolder(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adListener;
    }

    /**
     * getAdSubtitle, getPosCodeId and getAdUrl all return codeId.
     */
    public static String getAdSubtitle(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.codeId;
    }

    /**
     * getPlacementLabel, getPlacementId and getAdTag return placementName, while the log-tag
     * accessors such as getAdKey return adTag.
     */
    public static String getPlacementLabel(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.placementName;
    }

    public static String getPosCodeId(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.codeId;
    }

    public static AdContainer getAdReporter(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adContainer;
    }

    public static String getAdTitle(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adTag;
    }

    public static String getAdUrl(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.codeId;
    }

    public static String getPlacementId(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.placementName;
    }

    /**
     * Forwards the combined failure message to recordLoadError.
     */
    public static void notifyLoadFailed(RewardVideoAd2 rewardVideoAd2, String s) {

        rewardVideoAd2.recordLoadError(s);
    }

    public static String getAdName(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adTag;
    }

    public static String getClickLogTag(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adTag;
    }

    public static String getAdKey(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adTag;
    }

    public static String getShowLogTag(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adTag;
    }

    public static String getCloseLogTag(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adTag;
    }

    public static String getCompleteLogTag(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adTag;
    }

    public static String getSkipListenerName(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.adTag;
    }

    public static String getAdTag(RewardVideoAd2 rewardVideoAd2) {

        return rewardVideoAd2.placementName;
    }

    /**
     * Delegates to the inherited destroy.
     */
    public static void release(RewardVideoAd2 rewardVideoAd2) {

        rewardVideoAd2.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        // When no ad has loaded, or the activity is null, the call does nothing and reports
        // nothing.
        if (fullScreenVideoAd != null && activity != null) {
            // A fresh download listener is attached on each show, and the interaction listener
            // stored at load time is reattached.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shown with the GAME_GIFT_BONUS scene and a null scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    /**
     * 获取广告来源类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        // The type is always REWARD_VIDEO, although the ad is loaded through the full-screen video
        // API.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public String getBidUrlsJson() {
        // The token request uses a slot built the same way as a real load, including bidAdm when
        // it is set, with the arguments true and 8.
        AdSlot slotNew = buildAdSlot5();
        return TTAdSdk.getAdManager().getBiddingToken(slotNew, true, 8);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Delegates to getExtraJson, so any Throwable from the conversion reaches the caller.
        return getExtraJson();
    }

    public JSONObject getExtraJson() throws Throwable {

        // Before a load succeeds, fullScreenVideoAd is null and is passed to convertToJson as it
        // is.
        return convertToJson(fullScreenVideoAd);
    }
}
