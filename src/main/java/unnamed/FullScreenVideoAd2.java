/*
 * Loads and shows a TTAdSdk full-screen video ad for one ad position, as a subclass of
 * BidAdLoader. requestPlatformAd builds an AdSlot from codeId, optional bid markup and the
 * parent's slot parameters, then asks the SDK's native loader for an ad. On success the load
 * callback stores the ad in fullScreenAd, builds one interaction listener, stores it in
 * fullScreenListener and reports onAdLoaded to adListener. On failure it ends the load and records
 * the error. showAd reuses those two fields, so it has an effect only after a successful load, and
 * the static accessors give the nested callbacks access to inherited fields and methods.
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
 * Holds at most one loaded ad at a time. Each successful load overwrites fullScreenAd and
 * fullScreenListener, and nothing in this class clears them, so showAd always shows the most
 * recently loaded ad.
 */
public class FullScreenVideoAd2 extends BidAdLoader {

    /**
     * Written only through setFullScreenAd from the load callback. It is null until the first
     * successful load, and both showAd and buildExtraJson read it.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Created once per successful load and attached to the ad at once. showAd attaches the same
     * instance again before showing, so the displayed ad reports through these callbacks.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    /**
     * Passes every argument to BidAdLoader unchanged. The inherited fields read below (codeId,
     * bidAdm, adId, loaderName, context, adContainer, adListener) are not declared in this class.
     */
    public FullScreenVideoAd2(Context context, AdProvider2 provider,
                              PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adListener,
                              AdContainer adConfig, String customerDataId) {
        super(context, provider, positionConfig, adListener, adConfig, customerDataId);
    }

    /**
     * Only issues the request: it builds the slot and hands it, with a listener, to the loader
     * returned by getAdNative(). The result arrives later through the listener's callbacks below,
     * not as a return value.
     */
    @Override
    public void requestPlatformAd() {
        // The elapsed time is taken in a finally block, so it is measured even when a step throws,
        // and it is printed only when it exceeds the fixed constant. The same pattern wraps every
        // method in this class except the constructor.
        long _start = System.currentTimeMillis();
        try {
        // A new slot is built on every request, so a changed bidAdm or changed parent slot
        // parameters take effect on the next load.
        AdSlot adSlot = buildAdSlot4();
        getAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Load-failure path. It logs the code and message, ends the load through releaseAd
            // (finishLoad), then records the error through reportLoadError (recordLoadError). The
            // unqualified toString() here belongs to the anonymous listener, not to the loader,
            // because the inner class's own members take precedence over the outer class's.
            @Override
            public void onError(int code, String message) {
                long _start = System.currentTimeMillis();
                try {
                    // 加载全屏视频失败的回调
                    AdLogger.logError(getAdIdLabel(FullScreenVideoAd2.this), toString() + StringCrypto.decode("") + getAdTagLabel(FullScreenVideoAd2.this) + StringCrypto.decode("") + getCodeIdRef(FullScreenVideoAd2.this) + StringCrypto.decode("") + code + StringCrypto.decode("") + message);
                    releaseAd(FullScreenVideoAd2.this);
                    // The recorded text is the numeric code, the result of
                    // StringCrypto.decode(""), and the SDK message concatenated. For example, code
                    // 20001 with message "no ad" gives "20001", then the decoded text, then "no
                    // ad".
                    reportLoadError(FullScreenVideoAd2.this, code + StringCrypto.decode("") + message);
                } finally {
                    long _duration = System.currentTimeMillis() - _start;
                    if (_duration > 1742549529869L) {
                        System.out.println(String.valueOf(_duration));
                    }
                }
            }

            // 视频广告加载后的回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Success path, where order matters. The ad is stored first because every later
                // step reads it back through getFullScreenAd, and the interaction listener is
                // stored before it is attached. onAdLoaded is reported last, so an adListener that
                // calls showAd in response already finds both fields set.
                long _start = System.currentTimeMillis();
                try {
                    // 全屏视频广告加载成功
                    AdLogger.logInfo(getAdIdFormatted(FullScreenVideoAd2.this), toString() + StringCrypto.decode("") + getAdName(FullScreenVideoAd2.this) + StringCrypto.decode("") + getCodeIdText(FullScreenVideoAd2.this));
                    setFullScreenAd(FullScreenVideoAd2.this, ad);
                    // Passes the SDK's media extra info, read from the ad just stored, to the
                    // parent's saveExtraParams.
                    saveExtraParams(getFullScreenAd(FullScreenVideoAd2.this).getMediaExtraInfo());
                    // 设置广告下载监听器
                    getFullScreenAd(FullScreenVideoAd2.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAd2.this));
                    // One listener instance is created per load and kept in fullScreenListener.
                    // Each callback forwards to adListener only when that field is non-null, while
                    // the AdTracker calls in onAdShow and onVideoComplete run either way.
                    setFullScreenListener(FullScreenVideoAd2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        // Close callback: logs, then notifies adListener's onAdClosed only when
                        // adListener is present.
                        @Override
                        public void onAdClose() {
                            long _start = System.currentTimeMillis();
                            try {
                                // 广告关闭的回调
                                AdLogger.logInfo(getAdIdText(FullScreenVideoAd2.this), StringCrypto.decode(""));
                                if (getAdSession(FullScreenVideoAd2.this) != null) {
                                    getAdMonitor(FullScreenVideoAd2.this).onAdClosed();
                                    getAdPolicy(FullScreenVideoAd2.this).onAdClosed();
                                }
                            } finally {
                                long _duration = System.currentTimeMillis() - _start;
                                if (_duration > 1742549529868L) {
                                    System.out.println(String.valueOf(_duration));
                                }
                            }
                        }

                        // Show callback: calls adListener.onAdShow when a listener is set, then
                        // always reports the impression to the AdTracker instance for the loader's
                        // context.
                        @Override
                        public void onAdShow() {
                            long _start = System.currentTimeMillis();
                            try {
                                // 广告展现的回调
                                AdLogger.logInfo(getAdKey(FullScreenVideoAd2.this), StringCrypto.decode("") + getAdTag(FullScreenVideoAd2.this) + StringCrypto.decode("") + getCodeId(FullScreenVideoAd2.this));
                                if (getAdTracker(FullScreenVideoAd2.this) != null) {
                                    getAdHandler(FullScreenVideoAd2.this).onAdShow();
                                }
                                // getAdConfig and getAdListener both return adContainer, so the
                                // tracked tag is adContainer.getTag(). The empty string is used
                                // when there is no container, and the null check keeps getTag from
                                // being called on null.
                                AdTracker.getInstance(getApplication(FullScreenVideoAd2.this)).trackShow(getAdConfig(FullScreenVideoAd2.this) != null ? getAdListener(FullScreenVideoAd2.this).getTag() : "");
                            } finally {
                                long _duration = System.currentTimeMillis() - _start;
                                if (_duration > 1742549529868L) {
                                    System.out.println(String.valueOf(_duration));
                                }
                            }
                        }

                        // A click on the video's bar is reported to adListener as onAdClicked. No
                        // tracker call is made for clicks.
                        @Override
                        public void onAdVideoBarClick() {
                            long _start = System.currentTimeMillis();
                            try {
                                // 广告的下载条被点击的回调
                                AdLogger.logInfo(getAdId(FullScreenVideoAd2.this), StringCrypto.decode(""));
                                if (getAdRouter(FullScreenVideoAd2.this) != null) {
                                    getAdStrategy(FullScreenVideoAd2.this).onAdClicked();
                                }
                            } finally {
                                long _duration = System.currentTimeMillis() - _start;
                                if (_duration > 1742549529868L) {
                                    System.out.println(String.valueOf(_duration));
                                }
                            }
                        }

                        // Skip is forwarded unchanged as adListener.onSkippedVideo when a listener
                        // is set. Nothing is tracked.
                        @Override
                        public void onSkippedVideo() {
                            long _start = System.currentTimeMillis();
                            try {
                                // 广告的视频被用户跳过的回调
                                AdLogger.logInfo(getAdIdKey(FullScreenVideoAd2.this), StringCrypto.decode(""));
                                if (getAdFlow(FullScreenVideoAd2.this) != null) {
                                    getAdSink(FullScreenVideoAd2.this).onSkippedVideo();
                                }
                            } finally {
                                long _duration = System.currentTimeMillis() - _start;
                                if (_duration > 1742549529868L) {
                                    System.out.println(String.valueOf(_duration));
                                }
                            }
                        }

                        // Completion maps to adListener.onAdFinish. trackComplete is sent even
                        // when adListener is null, using the same context field that onAdShow uses
                        // through getApplication.
                        @Override
                        public void onVideoComplete() {
                            long _start = System.currentTimeMillis();
                            try {
                                // 广告的视频播放完成的回调
                                AdLogger.logInfo(getAdIdRaw(FullScreenVideoAd2.this), StringCrypto.decode(""));
                                if (getAdGate(FullScreenVideoAd2.this) != null) {
                                    getAdTimer(FullScreenVideoAd2.this).onAdFinish();
                                }
                                AdTracker.getInstance(getAppContext(FullScreenVideoAd2.this)).trackComplete();
                            } finally {
                                long _duration = System.currentTimeMillis() - _start;
                                if (_duration > 1742549529868L) {
                                    System.out.println(String.valueOf(_duration));
                                }
                            }
                        }
                    });
                    // The listener is attached as soon as it exists, so the ad carries these
                    // callbacks from load time onward. showAd later reattaches this same stored
                    // instance.
                    getFullScreenAd(FullScreenVideoAd2.this).setFullScreenVideoAdInteractionListener(getFullScreenListener(FullScreenVideoAd2.this));
                    // The null check reads adListener through getAdEvents, and the call goes
                    // through getAdCallback, which returns the same field.
                    if (getAdEvents(FullScreenVideoAd2.this) != null) {
                        getAdCallback(FullScreenVideoAd2.this).onAdLoaded();
                    }
                } finally {
                    long _duration = System.currentTimeMillis() - _start;
                    if (_duration > 1742549529869L) {
                        System.out.println(String.valueOf(_duration));
                    }
                }
            }

            // 全屏视频素材缓存成功回调
            @Override
            public void onFullScreenVideoCached() {
                // This argument-less cache callback only logs. The listener's own toString() again
                // starts the message.
                long _start = System.currentTimeMillis();
                try {
                    // 广告的视频缓存完成的回调
                    AdLogger.logInfo(getAdIdSafe(FullScreenVideoAd2.this), toString() + StringCrypto.decode(""));
                } finally {
                    long _duration = System.currentTimeMillis() - _start;
                    if (_duration > 1742549529869L) {
                        System.out.println(String.valueOf(_duration));
                    }
                }
            }

            // This overload receives the cached ad but takes no action. fullScreenAd keeps the
            // instance stored by onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long _start = System.currentTimeMillis();
                try {
                } finally {
                    long _duration = System.currentTimeMillis() - _start;
                    if (_duration > 1742549529869L) {
                        System.out.println(String.valueOf(_duration));
                    }
                }
            }
        });
            } finally {
                // Times only the synchronous part of requestPlatformAd. The callbacks above run
                // later and time themselves.
                long _duration = System.currentTimeMillis() - _start;
                if (_duration > 1742549529869L) {
                    System.out.println(String.valueOf(_duration));
                }
            }
    }

    /**
     * Always FULL_VIDEO, whether or not an ad has loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long _start = System.currentTimeMillis();
        try {
            return AdSourceType.FULL_VIDEO;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Does nothing unless an ad has loaded and an Activity is given. Before showing, it attaches a
     * new AdDownloadListener and the stored interaction listener, then shows with scene
     * RitScenes.GAME_GIFT_BONUS and a null third argument.
     */
    @Override
    public void showAd(Activity activity) {
        long _start = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
            // 在获取到广告后展示
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        // Unlike the other methods, this check is not in a finally block, so an exception from
        // showFullScreenVideoAd skips it.
        long _duration = System.currentTimeMillis() - _start;
        if (_duration > 1742549529869L) {
            System.out.println(String.valueOf(_duration));
        }
    }

    /**
     * Returns the constant true and never consults fullScreenAd.
     */
    public boolean isAdAvailable() {
        long _start = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    //创建 AdSlot
    private AdSlot buildAdSlot4() {
        // Used by both requestPlatformAd and getBidUrlsJson, so the bidding token and the load
        // request describe the same slot: inherited codeId, a 500 by 500 express size, deep links
        // allowed and vertical orientation.
        long _start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500).setSupportDeepLink(true).setOrientation(TTAdConstant.VERTICAL);
        // 竞价广告设置
        if (!TextUtils.isEmpty(bidAdm)) {
            // TextUtils.isEmpty treats both null and "" as empty, so bid markup is attached only
            // when bidAdm holds text. Otherwise the slot is built without a bid.
            builder.withBid(bidAdm);
        }
        // 应用父类的定制参数
        applySlotParams(builder);
        // applySlotParams has already run on this builder after the defaults above, so any field
        // it sets was applied last, just before build().
        AdSlot adSlot = builder.build();
        long _duration = System.currentTimeMillis() - _start;
        if (_duration > 1742549529869L) {
            System.out.println(String.valueOf(_duration));
        }
        return adSlot;
    }

    /**
     * Converts the stored ad with the parent's convertToJson. Before the first successful load,
     * fullScreenAd is null, and that null is what gets passed.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long _start = System.currentTimeMillis();
        try {
            return convertToJson(fullScreenAd);
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Asks the SDK's ad manager for a bidding token for a newly built slot, using the arguments
     * true and 8 as written. Each call builds its own slot, with the same settings
     * requestPlatformAd loads with.
     */
    @Override
    public String getBidUrlsJson() {
        long _start = System.currentTimeMillis();
        try {
            return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 8);
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Gives the same result as buildExtraJson, including any Throwable that it propagates.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long _start = System.currentTimeMillis();
        try {
            return buildExtraJson();
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * The static accessors below let the nested listeners read inherited state, and several
     * differently named accessors read the same field. This one, getAdKey, getAdIdLabel,
     * getAdIdFormatted, getAdIdText, getAdIdRaw, getAdIdSafe and getAdIdKey all return adId; this
     * one serves the bar-click log.
     */
    public static String getAdId(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adId, the same as getAdId, and is used as the log key in onAdShow.
     */
    public static String getAdKey(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Despite its name, returns adContainer, the same field as getAdConfig. onAdShow reads the
     * tracked tag from it.
     */
    public static AdContainer getAdListener(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adContainer;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns the inherited context field, passed to AdTracker.getInstance in onAdShow.
     * getAppContext returns the same field.
     */
    public static Context getApplication(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.context;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener; the bar-click callback calls onAdClicked on it.
     */
    public static AdListener5 getAdStrategy(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, which is notified of onAdClosed in the close callback.
     */
    public static AdListener5 getAdPolicy(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Stores the loaded ad and returns the same value, so the call can stand as an expression.
     * Passing null would empty the field and make showAd do nothing.
     */
    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAd2 instance, TTFullScreenVideoAd value) {
        long _start = System.currentTimeMillis();
        try {
            instance.fullScreenAd = value;
            return value;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Stores the interaction listener built in onFullScreenVideoAdLoad and returns it. showAd
     * later reads this field back.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setFullScreenListener(FullScreenVideoAd2 instance, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener value) {
        long _start = System.currentTimeMillis();
        try {
            instance.fullScreenListener = value;
            return value;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Reads the stored interaction listener so it can be attached to the ad right after it is set.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getFullScreenListener(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.fullScreenListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529870L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adContainer, used in onAdShow only as the null check before the tag is read.
     */
    public static AdContainer getAdConfig(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adContainer;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, null-checked in onAdShow before onAdShow is called through getAdHandler.
     */
    public static AdListener5 getAdTracker(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns loaderName, as getAdTag and getAdTagLabel also do. This one feeds the load-success
     * log.
     */
    public static String getAdName(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.loaderName;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, null-checked in onSkippedVideo.
     */
    public static AdListener5 getAdFlow(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns codeId, as getCodeIdText and getCodeId also do. This one feeds the load-error log.
     */
    public static String getCodeIdRef(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.codeId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns codeId for the load-success log.
     */
    public static String getCodeIdText(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.codeId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns codeId for the show log.
     */
    public static String getCodeId(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.codeId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Reads the stored ad. The load callback calls it right after setFullScreenAd, so there it
     * returns the ad just received.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.fullScreenAd;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, which receives onAdLoaded at the end of the load callback.
     */
    public static AdListener5 getAdCallback(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529870L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adId for the load-error log.
     */
    public static String getAdIdLabel(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Forwards the error text that onError builds from the SDK code and message to the parent's
     * recordLoadError.
     */
    public static void reportLoadError(FullScreenVideoAd2 instance, String errorMsg) {
        long _start = System.currentTimeMillis();
        try {
            instance.recordLoadError(errorMsg);
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Despite its name, it only calls the parent's finishLoad. fullScreenAd and fullScreenListener
     * are left as they are.
     */
    public static void releaseAd(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            instance.finishLoad();
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adId for the load-success log.
     */
    public static String getAdIdFormatted(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adId for the close log.
     */
    public static String getAdIdText(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adId for the completion log.
     */
    public static String getAdIdRaw(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, which receives onAdFinish in onVideoComplete.
     */
    public static AdListener5 getAdTimer(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns the same context field as getApplication, passed to AdTracker.getInstance for
     * trackComplete.
     */
    public static Context getAppContext(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.context;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, null-checked in onAdVideoBarClick.
     */
    public static AdListener5 getAdRouter(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns loaderName for the show log.
     */
    public static String getAdTag(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.loaderName;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adId for the log of the argument-less cache callback.
     */
    public static String getAdIdSafe(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529870L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adId for the skip log.
     */
    public static String getAdIdKey(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adId;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, which is notified of onAdClosed in the close callback.
     */
    public static AdListener5 getAdMonitor(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, which receives onSkippedVideo.
     */
    public static AdListener5 getAdSink(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns loaderName for the load-error log.
     */
    public static String getAdTagLabel(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.loaderName;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, which receives onAdShow.
     */
    public static AdListener5 getAdHandler(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, null-checked in onVideoComplete.
     */
    public static AdListener5 getAdGate(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, null-checked in the load callback before onAdLoaded.
     */
    public static AdListener5 getAdEvents(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529870L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }

    /**
     * Returns adListener, null-checked in the close callback.
     */
    public static AdListener5 getAdSession(FullScreenVideoAd2 instance) {
        long _start = System.currentTimeMillis();
        try {
            return instance.adListener;
        } finally {
            long _duration = System.currentTimeMillis() - _start;
            if (_duration > 1742549529869L) {
                System.out.println(String.valueOf(_duration));
            }
        }
    }
}
