/*
 * Adapts a platform reward-video ad (RewardVideoAD) to the bidding reward-video source it extends.
 * requestPlatformAd builds an anonymous listener, creates the ad and starts the load. The listener
 * records load state and price, then forwards load, show, reward, click, finish, close and error
 * events to the inherited adListener and adStatistics objects. Bid outcomes come back through
 * loadAd, which sends a win notification with bidPrice, and onLoseResult, which sends a loss
 * notification. showAd registers the show in RewardShowRegistry under cacheKey before calling
 * showAD, and onADShow or a post-load onError later removes that entry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdProvider extends BiddingRewardVideoSource {

    /**
     * Null until requestPlatformAd runs, so every method that touches it checks for null first or
     * runs only from a listener callback.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set by the first onADLoad; later onADLoad calls are ignored, and onError uses this flag to
     * tell a play failure from a load failure.
     */
    private boolean adLoaded = false;
    /**
     * Set once showAd gets as far as showAD; it rejects any further showAd call and makes isShown
     * true even before the platform reports hasShown.
     */
    private boolean showRequested = false;

    /**
     * Key in RewardShowRegistry that links the show recorded in showAd to the removal in onADShow
     * or onError.
     */
    private String cacheKey;
    /**
     * Four decoded entries handed to RewardShowRegistry together with cacheKey when a show is
     * recorded.
     */
    private ArrayList<String> keywords;

    public RewardVideoAdProvider(Context context, AdProvider2 config,
                                  PositionConfigBean.PositionConfigItem configItem,
                                  AdListener5 adListener, AdContainer container, String tag) {
        super(context, config, configItem, adListener, container, tag);
        // Plain string concatenation: with position type 5 and a hashCode of 1234, the key is the
        // decoded prefix followed by 51234.
        cacheKey = StringDecoder.decode("") + configItem.getAdPositionType() + this.hashCode();
        keywords = new ArrayList<>();
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
        keywords.add(StringDecoder.decode(""));
    }

    /**
     * Always true, so this source is always treated as rewarding.
     */
    public boolean isRewardEnabled() {
        return true;
    }

    @Override
    public boolean isActivityAvailable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (showRequested) {
            AdLogger.logError(null, StringDecoder.decode(""));
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                // The flag is set before showAD so that a second showAd issued while the video
                // plays is rejected by the first check.
                showRequested = true;
                // Must come before showAD, because onADShow removes this entry and stores whether
                // the removal found it as the expanded flag.
                RewardShowRegistry.getInstance().recordShow(cacheKey, keywords);
                rewardVideoAd.showAD();
            } else {
                AdLogger.logError(null, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void requestPlatformAd() {
        // Each callback reads provider state through the static accessors below, because the state
        // lives on the enclosing instance.
        RewardVideoADListener adListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                AdLogger.log(getLogTagAlias(RewardVideoAdProvider.this), RewardVideoAdProvider.this.toString() + StringDecoder.decode("") + getErrorLogTagText2(RewardVideoAdProvider.this) + StringDecoder.decode("") + getPositionIdValue(RewardVideoAdProvider.this));
                // A repeated load callback returns here without touching price, extras or
                // readiness.
                if (isAdLoaded(RewardVideoAdProvider.this)) {
                    return;
                }
                setAdLoaded(RewardVideoAdProvider.this, true);
                // Price and ECPM level are stored before ready is set and before onAdLoaded fires,
                // so the listener already sees them when it is told of the load.
                updatePrice(getRewardVideoAd(RewardVideoAdProvider.this).getECPM(), getRewardVideoAd(RewardVideoAdProvider.this).getECPMLevel());
                setLocalExtras(getRewardVideoAd(RewardVideoAdProvider.this).getExtraInfo());
                setAdReady(RewardVideoAdProvider.this, true);
                if (getAdConfigSource(RewardVideoAdProvider.this) != null) {
                    getAdConfigData(RewardVideoAdProvider.this).onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                AdLogger.log(getLogTagLabel(RewardVideoAdProvider.this), RewardVideoAdProvider.this.toString() + StringDecoder.decode(""));
            }

            @Override
            public void onADShow() {
                AdLogger.log(getLogTagName(RewardVideoAdProvider.this), RewardVideoAdProvider.this.toString() + StringDecoder.decode("") + getErrorLogTag(RewardVideoAdProvider.this) + StringDecoder.decode("") + getPositionIdText(RewardVideoAdProvider.this));
                // removeCache reports whether the key was present; the result becomes the expanded
                // flag on adStatistics, so a show that bypassed showAd gives false.
                boolean cached = RewardShowRegistry.getInstance().removeCache(getCacheKey(RewardVideoAdProvider.this));
                getAdResponse(RewardVideoAdProvider.this).setExpanded(cached);
                // Checks a decoded name against the address held in adStatistics and stores the
                // outcome as the flagged value.
                boolean valid = RewardShowRegistry.getInstance().checkConfig(StringDecoder.decode(""), getAdResponseValue(RewardVideoAdProvider.this).getAddress());
                getAdResponseCopy(RewardVideoAdProvider.this).setFlagged(valid);
                if (getAdConfigHolder(RewardVideoAdProvider.this) != null) {
                    getAdConfigItem(RewardVideoAdProvider.this).onAdShown();
                }
            }

            @Override
            public void onADExpose() {
                AdLogger.log(getLogTag(RewardVideoAdProvider.this),
                        RewardVideoAdProvider.this.toString() + StringDecoder.decode("")
                                + getErrorLogTagCopy(RewardVideoAdProvider.this) + StringDecoder.decode("")
                                + getPositionId(RewardVideoAdProvider.this));
            }

            @Override
            public void onReward(Map<String, Object> info) {
                AdLogger.log(getLogTagValue(RewardVideoAdProvider.this),
                        RewardVideoAdProvider.this.toString() + StringDecoder.decode(""));
                // Looks up one decoded key in the reward info; if the key is absent the value is
                // null and is logged as "null".
                Object msg = info.get(StringDecoder.decode(""));
                AdLogger.log(getLogTagAlt(RewardVideoAdProvider.this), RewardVideoAdProvider.this.toString() + msg);
                if (getAdConfigValue(RewardVideoAdProvider.this) != null) {
                    getAdConfigRef(RewardVideoAdProvider.this).onRewardFinish();
                }
            }

            @Override
            public void onADClick() {
                AdLogger.log(getLogTagCopy(RewardVideoAdProvider.this),
                        StringDecoder.decode(""));
                if (getAdConfigTarget(RewardVideoAdProvider.this) != null) {
                    // Copies the registry's current optional flag into adStatistics before the
                    // listener hears of the click.
                    getAdResponseTarget(RewardVideoAdProvider.this).setOptionalFlag(RewardShowRegistry.getInstance().getOptionalFlag());
                    getAdConfigTargetValue(RewardVideoAdProvider.this).onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                AdLogger.log(getLogTagSource(RewardVideoAdProvider.this),
                        RewardVideoAdProvider.this.toString() + StringDecoder.decode(""));
                if (getAdConfigEntry(RewardVideoAdProvider.this) != null) {
                    getAdConfigAlt(RewardVideoAdProvider.this).onAdFinish();
                }
            }

            @Override
            public void onADClose() {
                AdLogger.log(getLogTagTitle(RewardVideoAdProvider.this),
                        RewardVideoAdProvider.this.toString() + StringDecoder.decode(""));
                if (getAdConfigHandle(RewardVideoAdProvider.this) != null) {
                    getAdConfig(RewardVideoAdProvider.this).onAdClosed();
                    // The same registry flag copy as on click, placed between the two onAdClosed
                    // calls.
                    getAdResponseAlt(RewardVideoAdProvider.this).setOptionalFlag(RewardShowRegistry.getInstance().getOptionalFlag());
                    getAdConfigSnapshot(RewardVideoAdProvider.this).onAdClosed();
                }
            }

            @Override
            public void onError(AdError error) {
                // These defaults apply only when error is null, and then the branch below is
                // skipped, so notifyError always receives the platform's own code and message.
                int code = 500;
                String msg = "";
                if (error != null) {
                    code = error.getErrorCode();
                    msg = error.getErrorMsg();
                }
                AdLogger.log(getLogTagText(RewardVideoAdProvider.this),
                        RewardVideoAdProvider.this.toString() + StringDecoder.decode("")
                                + getErrorLogTagValue(RewardVideoAdProvider.this) + StringDecoder.decode("")
                                + getPositionIdCopy(RewardVideoAdProvider.this) + StringDecoder.decode("")
                                + (error != null ? error.getErrorMsg() : ""));
                if (error != null) {
                    // After a successful load the error is treated as a playback failure: the
                    // registry entry is dropped, the message recorded and the listener notified.
                    if (isAdLoaded(RewardVideoAdProvider.this)) {
                        RewardShowRegistry.getInstance().removeCache(getCacheKey(RewardVideoAdProvider.this));
                        recordMessage(RewardVideoAdProvider.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                        notifyError(code, msg);
                    } else {
                        // Before a load, no listener is notified; instead a bid result of an empty
                        // string, 0 and 3 is sent, the load error recorded and clearCache run.
                        sendBidResult("", 0, 3);
                        reportLog(RewardVideoAdProvider.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                        cleanUp(RewardVideoAdProvider.this);
                    }
                }
            }
        };
        // The field is assigned before loadAD so that onADLoad can read ECPM and extra info
        // through getRewardVideoAd.
        rewardVideoAd = createRewardVideoAd(context, positionId, adListener, requestId);
        rewardVideoAd.loadAD();
    }

    @Override
    public void loadAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.sendWinNotification(bidPrice);
        }
    }

    @Override
    public void onLoseResult(String l, int i) {
        if (rewardVideoAd != null) {
            AdLogger.log(logTag, StringDecoder.decode("") + getSourceId() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + l + StringDecoder.decode("") + i);
            rewardVideoAd.sendLossNotification(i, 1, l);
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return toJsonObject();
    }

    public JSONObject toJsonObject() throws Throwable {
        return parseJsonResult(rewardVideoAd);
    }

    @Override
    public boolean isShown() {
        boolean show = false;
        if (showRequested) {
            show = true;
        } else {
            if (rewardVideoAd != null && rewardVideoAd.hasShown()) {
                show = true;
            }
        }
        return show;
    }

    // Static accessors used by the listener callbacks.

    public static String getLogTag(RewardVideoAdProvider provider) {
        // Several accessors below return the same field under different names: logTag,
        // adPositionId, positionId, adListener or adStatistics.
        return provider.logTag;
    }

    public static String getErrorLogTag(RewardVideoAdProvider provider) {
        return provider.adPositionId;
    }

    public static AdListener5 getAdConfig(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static AdListener5 getAdConfigItem(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static AdListener5 getAdConfigSnapshot(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static String getLogTagValue(RewardVideoAdProvider provider) {
        return provider.logTag;
    }

    public static String getLogTagCopy(RewardVideoAdProvider provider) {
        return provider.logTag;
    }

    public static void reportLog(RewardVideoAdProvider provider, String msg) {
        // Same effect as recordMessage: both forward the text to the inherited recordLoadError.
        provider.recordLoadError(msg);
    }

    public static AdListener5 getAdConfigHolder(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static String getPositionId(RewardVideoAdProvider provider) {
        return provider.positionId;
    }

    public static AdListener5 getAdConfigRef(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static AdPositionConfig getAdResponse(RewardVideoAdProvider provider) {
        // Returns adStatistics, the object that receives the expanded, flagged and optional flags
        // set by the callbacks.
        return provider.adStatistics;
    }

    public static RewardVideoAD getRewardVideoAd(RewardVideoAdProvider provider) {
        return provider.rewardVideoAd;
    }

    public static boolean setAdReady(RewardVideoAdProvider provider, boolean flag) {
        // Returns the flag it stored so that the call can also serve as an expression.
        provider.ready = flag;
        return flag;
    }

    public static AdListener5 getAdConfigValue(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static AdListener5 getAdConfigSource(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static String getPositionIdCopy(RewardVideoAdProvider provider) {
        return provider.positionId;
    }

    public static String getCacheKey(RewardVideoAdProvider provider) {
        return provider.cacheKey;
    }

    public static AdListener5 getAdConfigData(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static void recordMessage(RewardVideoAdProvider provider, String msg) {
        // Called on the post-load error path, while reportLog is called on the pre-load path; both
        // end in recordLoadError.
        provider.recordLoadError(msg);
    }

    public static boolean isAdLoaded(RewardVideoAdProvider provider) {
        // Read by onADLoad to ignore duplicates and by onError to choose its branch.
        return provider.adLoaded;
    }

    public static String getPositionIdValue(RewardVideoAdProvider provider) {
        return provider.positionId;
    }

    public static String getLogTagText(RewardVideoAdProvider provider) {
        return provider.logTag;
    }

    public static void cleanUp(RewardVideoAdProvider provider) {
        // Called only from onError when the load itself failed.
        provider.clearCache();
    }

    public static String getLogTagName(RewardVideoAdProvider provider) {
        return provider.logTag;
    }

    public static String getLogTagLabel(RewardVideoAdProvider provider) {
        return provider.logTag;
    }

    public static String getLogTagTitle(RewardVideoAdProvider provider) {
        return provider.logTag;
    }

    public static String getErrorLogTagValue(RewardVideoAdProvider provider) {
        return provider.adPositionId;
    }

    public static AdPositionConfig getAdResponseValue(RewardVideoAdProvider provider) {
        return provider.adStatistics;
    }

    public static String getLogTagAlias(RewardVideoAdProvider provider) {
        return provider.logTag;
    }

    public static AdPositionConfig getAdResponseCopy(RewardVideoAdProvider provider) {
        return provider.adStatistics;
    }

    public static AdListener5 getAdConfigEntry(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static String getPositionIdText(RewardVideoAdProvider provider) {
        return provider.positionId;
    }

    public static AdListener5 getAdConfigHandle(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static boolean setAdLoaded(RewardVideoAdProvider provider, boolean flag) {
        // Written only by onADLoad; nothing shown here ever resets it to false.
        provider.adLoaded = flag;
        return flag;
    }

    public static String getLogTagSource(RewardVideoAdProvider provider) {
        return provider.logTag;
    }

    public static String getErrorLogTagText2(RewardVideoAdProvider provider) {
        return provider.adPositionId;
    }

    public static AdListener5 getAdConfigTarget(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static AdPositionConfig getAdResponseTarget(RewardVideoAdProvider provider) {
        return provider.adStatistics;
    }

    public static AdListener5 getAdConfigTargetValue(RewardVideoAdProvider provider) {
        return provider.adListener;
    }

    public static String getErrorLogTagCopy(RewardVideoAdProvider provider) {
        return provider.adPositionId;
    }

    public static String getLogTagAlt(RewardVideoAdProvider provider) {
        return provider.logTag;
    }

    public static AdPositionConfig getAdResponseAlt(RewardVideoAdProvider provider) {
        return provider.adStatistics;
    }

    public static AdListener5 getAdConfigAlt(RewardVideoAdProvider provider) {
        // Used by onVideoComplete to send onAdFinish to the same adListener that the other
        // callbacks use.
        return provider.adListener;
    }

}
