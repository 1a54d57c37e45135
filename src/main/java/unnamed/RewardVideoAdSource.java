/*
 * Wraps the SDK's RewardVideoAd so it can act as a BiddingAdLoader. loadAd creates and configures
 * the SDK object, then starts a load. showAd plays it, and getAdObject and fetchAdObject expose it
 * to callers. The SDK reports events through an anonymous listener. Each callback logs with
 * adUnitId and either forwards to the shared adListener or records an error through
 * recordLoadError and then finishLoad. The listener reaches the outer fields through the static
 * accessors at the end of the class; each accessor reads one field or calls one instance method.
 * loadAd must run before showAd, because rewardVideoAd stays null until then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Baidu rewarded video ad source.
 */
public class RewardVideoAdSource extends BiddingAdLoader {

    /**
     * Set by loadAd and replaced by a new SDK instance on every later loadAd call, so showAd,
     * getAdObject and the callbacks act on the most recent one. It is null after construction.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Hands every argument unchanged to BiddingAdLoader. No SDK object is built here, so a freshly
     * constructed source has nothing to show.
     */
    public RewardVideoAdSource(Context context, AdProvider2 baiduAdProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdContainer adContainer, String adUnitId) {
        super(context, baiduAdProvider, positionConfigItem, adListener, adContainer, adUnitId);
    }

    /**
     * Produces no return value. Results reach handleBidResult, recordLoadError, finishLoad and
     * adListener later, through the callbacks registered below.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Binds the new SDK object to the inherited context and adPositionId and registers the
        // anonymous listener for all of its events. The trailing false goes straight to the SDK
        // constructor.
        this.rewardVideoAd = new RewardVideoAd(context, adPositionId, new RewardVideoAd.RewardVideoAdListener() {
            // Load success: the bid result is recorded first, and only then is the listener told
            // onAdLoaded.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Each callback logs with adUnitId, read through one of the getAdUnitIdFor*
                // accessors; all of them return that same field.
                AdLogger.logInfo(getAdUnitIdForPlay(RewardVideoAdSource.this), StringDecoder.decode(""));
                RewardVideoAdSource source = RewardVideoAdSource.this;
                // Both the price from getPECPM and the level from getECPMLevel are read from the
                // current rewardVideoAd and passed into handleBidResult before any listener
                // notification.
                source.handleBidResult(getRewardVideoAd(source).getPECPM(), getRewardVideoAd(RewardVideoAdSource.this).getECPMLevel());
                // The null check and the call use differently named accessors, but both return
                // adListener, so the object checked is the object called. With a null listener the
                // bid is still recorded and only the notification is skipped.
                if (getAdListenerForRewardCallback(RewardVideoAdSource.this) != null) {
                    getAdListenerForSkip(RewardVideoAdSource.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549533167L) {
                    System.out.println(elapsed + "");
                }
            }

            // A successful video download is only logged; no listener is notified and no state
            // changes.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getAdUnitIdForDownload(RewardVideoAdSource.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549533167L) {
                    System.out.println(elapsed + "");
                }
            }

            // Reward verification: the SDK's boolean decides whether the listener receives
            // onRewardFinish or an error.
            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long startTime = System.currentTimeMillis();
                // The verification flag is appended to the log message, so both outcomes appear in
                // the log.
                AdLogger.logInfo(getAdUnitIdForVerify(RewardVideoAdSource.this), StringDecoder.decode("") + rewardVerify);
                if (getAdListenerForLoadedCallback(RewardVideoAdSource.this) != null) {
                    // When true, onRewardFinish is forwarded. When false, an AdTagInfo with code
                    // -500 is passed to onAdError. In that branch the listener is cast to AdCache,
                    // so it must be an AdCache or the cast throws ClassCastException.
                    if (rewardVerify) {
                        AdLogger.logInfo(getAdUnitIdForShow(RewardVideoAdSource.this), StringDecoder.decode(""));
                        getAdListenerForReward(RewardVideoAdSource.this).onRewardFinish();
                    } else {
                        AdCache adCallback = (AdCache) getAdListenerForDownload(RewardVideoAdSource.this);
                        AdTagInfo newAdErrorInfo = new AdTagInfo(-500, StringDecoder.decode(""));
                        adCallback.onAdError(newAdErrorInfo);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549533167L) {
                    System.out.println(elapsed + "");
                }
            }

            // A failed video download is handled like a load failure, with a fixed message instead
            // of an SDK reason.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // Logs at error level, then records the message through reportAdError and calls
                // finishLoad through retryLoadAd. This order stores the error before finishLoad
                // runs.
                AdLogger.logError(getAdUnitIdForCompletion(RewardVideoAdSource.this), StringDecoder.decode(""));
                reportAdError(RewardVideoAdSource.this, StringDecoder.decode(""));
                retryLoadAd(RewardVideoAdSource.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549533167L) {
                    System.out.println(elapsed + "");
                }
            }

            // End of playback is relayed as onAdFinish, provided a listener is set.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getAdUnitIdForEnd(RewardVideoAdSource.this), StringDecoder.decode(""));
                if (getAdListenerForCompletion(RewardVideoAdSource.this) != null) {
                    getAdListenerForLoad(RewardVideoAdSource.this).onAdFinish();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549533167L) {
                    System.out.println(elapsed + "");
                }
            }

            // A click is relayed as onAdClicked; the null check and the call both read adListener.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getAdUnitIdForClick(RewardVideoAdSource.this), StringDecoder.decode(""));
                if (getAdListenerForFailure(RewardVideoAdSource.this) != null) {
                    getAdListenerForClick(RewardVideoAdSource.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549533167L) {
                    System.out.println(elapsed + "");
                }
            }

            // The ad becoming visible is relayed as onAdShown.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getAdUnitIdForLoad(RewardVideoAdSource.this), StringDecoder.decode(""));
                if (getAdListenerForVideoDownload(RewardVideoAdSource.this) != null) {
                    getAdListenerForVideoSuccess(RewardVideoAdSource.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549533167L) {
                    System.out.println(elapsed + "");
                }
            }

            // SDK load failure: the reason string is appended to the error log and passed verbatim
            // to recordLoadError, then finishLoad runs. The order is the same as in
            // onVideoDownloadFailed.
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                AdLogger.logError(getAdUnitIdForRewardVerify(RewardVideoAdSource.this), StringDecoder.decode("") + reason);
                reportAdFailure(RewardVideoAdSource.this, reason);
                reloadAd(RewardVideoAdSource.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549533167L) {
                    System.out.println(elapsed + "");
                }
            }

            // Closing is relayed to the listener as onAdClosed, only when adListener is non-null.
            @Override
            public void onAdClose(float playScale) {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getAdUnitIdForClose(RewardVideoAdSource.this), StringDecoder.decode(""));
                if (getAdListenerForShowCallback(RewardVideoAdSource.this) != null) {
                    getAdListenerForAdShow(RewardVideoAdSource.this).onAdClosed();
                    getAdListenerForClose(RewardVideoAdSource.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549533167L) {
                    System.out.println(elapsed + "");
                }
            }

            // A skip is relayed as onSkippedVideo when a listener is present.
            @Override
            public void onAdSkip(float playScale) {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getAdUnitIdForSkip(RewardVideoAdSource.this), StringDecoder.decode(""));
                if (getAdListenerForSkipVideo(RewardVideoAdSource.this) != null) {
                    getAdListenerForSkipVideoCallback(RewardVideoAdSource.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549533167L) {
                    System.out.println(elapsed + "");
                }
            }
        }, false);
        // All settings are applied after construction and before load(). The app sid comes from
        // SdkCore's config through buildDeviceInfo. The other settings are the download-confirm
        // policy, the user id, the extra info and the request parameters built by
        // getRequestParametersBuilder.
        this.rewardVideoAd.setAppSid(SdkCore.getConfig().buildDeviceInfo());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(getRequestParametersBuilder().build());
        // load() is the final step, so every setter above applies to this request. Its outcome
        // arrives only through the listener callbacks.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Plays the ad held in rewardVideoAd.
     */
    @Override
    public void showAd(Activity context) {
        long startTime = System.currentTimeMillis();
        // If loadAd has not run, rewardVideoAd is null and this call throws NullPointerException.
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Gives callers the SDK object itself rather than a copy, or null before the first loadAd.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        RewardVideoAd ad = this.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Reads the SDK's inner ad object through two levels of reflected fields.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The inner reflect reads a field of rewardVideoAd, and the outer reflect reads a field of
        // that result. Both field names come from StringDecoder.decode. If either field cannot be
        // found or read, ReflectUtils throws, and the exception propagates through the throws
        // Throwable clause.
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd)
                .field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }
        return adObject;
    }

    /**
     * Adds no condition of its own and returns whatever super.isEnabled() decides.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    /**
     * Returns true unconditionally, without looking at whether rewardVideoAd exists, has loaded or
     * has been shown.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Returns the fixed REWARD_VIDEO constant, whatever state the ad is in.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Used twice by onAdLoaded to read the price and ECPM level. It returns null if loadAd has not
     * run.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd result = rewardVideoAdSource.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the onAdLoaded log line.
     */
    public static String getAdUnitIdForPlay(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener for the null check in onAdLoaded.
     */
    public static AdListener5 getAdListenerForRewardCallback(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Used by onVideoDownloadFailed; it calls recordLoadError with the given message, which makes
     * it identical in effect to reportAdFailure.
     */
    public static void reportAdError(RewardVideoAdSource rewardVideoAdSource, String message) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdSource.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Used by onVideoDownloadFailed after reportAdError. It only calls finishLoad, the same as
     * reloadAd.
     */
    public static void retryLoadAd(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdSource.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Returns adListener for the null check in onRewardVerify.
     */
    public static AdListener5 getAdListenerForLoadedCallback(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the onAdShow log line.
     */
    public static String getAdUnitIdForLoad(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the onVideoDownloadSuccess log line.
     */
    public static String getAdUnitIdForDownload(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the log line that records the verification flag.
     */
    public static String getAdUnitIdForVerify(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the extra log line written when reward verification succeeds.
     */
    public static String getAdUnitIdForShow(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the error log in onVideoDownloadFailed.
     */
    public static String getAdUnitIdForCompletion(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener for the null check in playCompletion.
     */
    public static AdListener5 getAdListenerForCompletion(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the playCompletion log line.
     */
    public static String getAdUnitIdForEnd(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener, which playCompletion uses to deliver onAdFinish.
     */
    public static AdListener5 getAdListenerForLoad(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener for the null check in onAdShow.
     */
    public static AdListener5 getAdListenerForVideoDownload(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener, which onAdShow uses to deliver onAdShown.
     */
    public static AdListener5 getAdListenerForVideoSuccess(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the error log in onAdFailed.
     */
    public static String getAdUnitIdForRewardVerify(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Used by onAdFailed to pass the SDK's reason to recordLoadError.
     */
    public static void reportAdFailure(RewardVideoAdSource rewardVideoAdSource, String message) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdSource.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Used by onAdFailed after reportAdFailure; it only calls finishLoad.
     */
    public static void reloadAd(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdSource.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Returns adListener for the null check in onAdClick.
     */
    public static AdListener5 getAdListenerForFailure(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener, which onAdClick uses to deliver onAdClicked.
     */
    public static AdListener5 getAdListenerForClick(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the onAdSkip log line.
     */
    public static String getAdUnitIdForSkip(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener for the first close notification in onAdClose.
     */
    public static AdListener5 getAdListenerForAdShow(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener, which onAdSkip uses to deliver onSkippedVideo.
     */
    public static AdListener5 getAdListenerForSkipVideoCallback(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener for the second close notification in onAdClose.
     */
    public static AdListener5 getAdListenerForClose(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the onAdClick log line.
     */
    public static String getAdUnitIdForClick(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener, which receives onRewardFinish when verification succeeds.
     */
    public static AdListener5 getAdListenerForReward(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener for the null check in onAdClose.
     */
    public static AdListener5 getAdListenerForShowCallback(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener, which the failed-verification branch casts to AdCache.
     */
    public static AdListener5 getAdListenerForDownload(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adUnitId for the onAdClose log line.
     */
    public static String getAdUnitIdForClose(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        String result = rewardVideoAdSource.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener, which onAdLoaded uses to deliver onAdLoaded.
     */
    public static AdListener5 getAdListenerForSkip(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Returns adListener for the null check in onAdSkip.
     */
    public static AdListener5 getAdListenerForSkipVideo(RewardVideoAdSource rewardVideoAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener5 result = rewardVideoAdSource.adListener;
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1742549533168L) {
            System.out.println(elapsed + "");
        }

        return result;
    }
}
