/*
 * Adapts a full-screen video ad from the TTAdSdk library to the BidAdLoader contract.
 * requestPlatformAd asks getAdNative() to load an ad for the slot from buildAdSlot(). The
 * asynchronous load callback stores the ad in fullScreenAd and attaches a download listener. It
 * also builds the interaction listener kept in interactionListener, which forwards show, click,
 * skip, complete and close events to the inherited adListener, and forwards show and complete to
 * AdTracker. showAd re-attaches those listeners and plays the stored ad on an Activity, and
 * destroy drops it, so a load must succeed before showAd or getAdInfo have an ad to work with. The
 * static accessors taking the adapter are how the anonymous callbacks read and write the adapter's
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告适配器
 * 各方法中的耗时检查阈值极大，实际不会打印
 */
public class FullScreenVideoAdapter extends BidAdLoader {

    /**
     * Null until a load succeeds. It is replaced on each successful load and reused by showAd, so
     * the same listener object serves every show of that ad.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener; // 全屏视频交互监听器
    /**
     * Written only by the load callback through setFullScreenAd and set back to null by destroy.
     * showAd and buildAdJson read it, so both see null before a load or after destroy.
     */
    private TTFullScreenVideoAd fullScreenAd; // 穿山甲全屏视频广告对象

    /**
     * All arguments go unchanged to BidAdLoader; this class adds no state of its own at
     * construction time.
     */
    public FullScreenVideoAdapter(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem positionConfig,
                                  AdListener5 listener, AdContainer adData, String slotName) {
        super(context, provider, positionConfig, listener, adData, slotName);
    }

    /**
     * Any code that groups sources by AdSourceType will treat this full-screen video adapter like
     * an interstitial source, whatever slot it is built for.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION; // 广告类型归为插屏
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Returns false for every instance, independent of the slot or loaded state.
     */
    @Override
    public boolean isBidSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Despite the method name, the result is the SDK bidding token for a freshly built slot, not a
     * JSON list of URLs.
     */
    @Override
    public String getBidUrlsJson() {
        long startTime = System.currentTimeMillis();
        // The slot comes from buildAdSlot() on every call, so a token reflects the slot settings
        // at the moment of the call; the flag and count are passed to the SDK as they stand.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    /**
     * Delegates to buildAdJson, so any Throwable from convertToJson propagates to the caller
     * unchanged.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = buildAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * Serialises whatever fullScreenAd holds at call time. Before a successful load or after
     * destroy that is null, and the outcome then depends on convertToJson.
     */
    public JSONObject buildAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = convertToJson(fullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * Returns as soon as the SDK request is issued; success or failure arrives later through the
     * listener below, not through the return value.
     */
    @Override
    public void requestPlatformAd() {
        long startTime = System.currentTimeMillis();
        // A new slot is built per request, and the anonymous listener captures this adapter so its
        // callbacks can update fields after the method has returned.
        getAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The error log carries adPositionId, loaderName, positionId, the SDK code and the
                // message, joined by decoded separators.
                AdLogger.logError(getPlacementId5(FullScreenVideoAdapter.this), this.toString() + StringCrypto.decode("") + getSessionId3(FullScreenVideoAdapter.this) + StringCrypto.decode("") + getSlotName2(FullScreenVideoAdapter.this) + StringCrypto.decode("") + code + StringCrypto.decode("") + message);
                // Base state is cleared by clearAdState before onLoadError runs, so a listener
                // reacting to the error already sees the cleared state.
                resetAd(FullScreenVideoAdapter.this);
                // The reported reason is the numeric code and the SDK message joined with a
                // decoded separator, so both reach onLoadError as one string.
                notifyLoadError(FullScreenVideoAdapter.this, code + StringCrypto.decode("") + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529871L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getPlacementId8(FullScreenVideoAdapter.this), this.toString() + StringCrypto.decode("") + getSessionId(FullScreenVideoAdapter.this) + StringCrypto.decode("") + getSlotName3(FullScreenVideoAdapter.this));
                setFullScreenAd(FullScreenVideoAdapter.this, ad);
                // Media extra info from the loaded ad is handed to saveExtraParams in the base
                // class before anything is reported.
                saveExtraParams(getFullScreenAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                // A download listener is attached here and again in showAd, so a new
                // AdDownloadListener is bound both at load time and at show time.
                getFullScreenAd(FullScreenVideoAdapter.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this));
                // A new interaction listener is created per load and stored on the adapter,
                // replacing any from an earlier load.
                setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.logInfo(getPlacementId3(FullScreenVideoAdapter.this), StringCrypto.decode(""));
                        if (getAdListener12(FullScreenVideoAdapter.this) != null) {
                            getAdListener4(FullScreenVideoAdapter.this).notifyClosed();
                            getAdListener3(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1742549529870L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.logInfo(getPlacementId2(FullScreenVideoAdapter.this), StringCrypto.decode("") + getSessionId2(FullScreenVideoAdapter.this) + StringCrypto.decode("") + getSlotName(FullScreenVideoAdapter.this));
                        if (getAdListener(FullScreenVideoAdapter.this) != null) {
                            getAdListener6(FullScreenVideoAdapter.this).onAdShown();
                        }
                        // When adContainer is null the show is tracked with an empty tag instead
                        // of calling getTag on null.
                        AdTracker.getInstance(getAppContext(FullScreenVideoAdapter.this)).trackShow(getAdData2(FullScreenVideoAdapter.this) != null ? getAdData(FullScreenVideoAdapter.this).getTag() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1742549529870L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.logInfo(getPlacementId(FullScreenVideoAdapter.this), StringCrypto.decode(""));
                        if (getAdListener11(FullScreenVideoAdapter.this) != null) {
                            getAdListener2(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1742549529870L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.logInfo(getPlacementId7(FullScreenVideoAdapter.this), StringCrypto.decode(""));
                        if (getAdListener7(FullScreenVideoAdapter.this) != null) {
                            getAdListener8(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1742549529870L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.logInfo(getPlacementId4(FullScreenVideoAdapter.this), StringCrypto.decode(""));
                        if (getAdListener9(FullScreenVideoAdapter.this) != null) {
                            getAdListener10(FullScreenVideoAdapter.this).onAdFinish();
                        }
                        AdTracker.getInstance(getAppContext2(FullScreenVideoAdapter.this)).trackComplete();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1742549529870L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                // The stored listener is bound to the ad right away; showAd binds the same stored
                // instance again before playing.
                getFullScreenAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter.this));
                // onAdLoaded is sent on the load callback without waiting for either cache
                // callback below.
                if (getAdListener13(FullScreenVideoAdapter.this) != null) {
                    getAdListener5(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529871L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(getPlacementId6(FullScreenVideoAdapter.this), this.toString() + StringCrypto.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529871L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529871L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 显示广告
     * @param forWho 用于展示广告的Activity
     */

    @Override
    public void showAd(Activity forWho) {
        // Does nothing when no ad is loaded, after destroy, or when forWho is null; no error or
        // listener call is made in those cases.
        long startTime = System.currentTimeMillis();
        if (fullScreenAd != null && forWho != null) {
            // A fresh AdDownloadListener is bound on every show, replacing the one attached during
            // load.
            fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter.this)); // 设置下载监听器
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener); // 设置交互监听器
            // Shown with the GAME_GIFT_BONUS scene constant and a null scene string.
            fullScreenAd.showFullScreenVideoAd(forWho, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null); // 显示广告
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();  // 调用父类的destroy()方法
        if (fullScreenAd != null) {
            fullScreenAd = null;    // 将广告对象置空
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Read by onAdVideoBarClick for logging. getPlacementId through getPlacementId8 all return the
     * same adPositionId field, each serving one callback.
     */
    public static String getPlacementId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adPositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Read by onAdShow for its log line.
     */
    public static String getPlacementId2(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adPositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Forwards the reason string to the inherited onLoadError; the onError callback calls it after
     * resetAd.
     */
    public static void notifyLoadError(FullScreenVideoAdapter fullScreenVideoAdapter, String str) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.onLoadError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the context field passed at construction; onAdShow uses it to get the AdTracker
     * instance.
     */
    public static Context getAppContext(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        Context application = fullScreenVideoAdapter.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return application;
    }

    /**
     * Returns loaderName, not a generated id; the load callback logs it. getSessionId2 and
     * getSessionId3 read the same field.
     */
    public static String getSessionId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.loaderName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Read by onAdClose for its log line.
     */
    public static String getPlacementId3(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adPositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Read by onVideoComplete for its log line.
     */
    public static String getPlacementId4(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adPositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns adContainer, which may be null. onAdShow calls getTag on it only after getAdData2
     * has returned non-null.
     */
    public static AdContainer getAdData(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdContainer container = fullScreenVideoAdapter.adContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return container;
    }

    /**
     * Used by onAdVideoBarClick to call onAdClicked after getAdListener11 has checked the same
     * field for null.
     */
    public static AdListener5 getAdListener2(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Used by onAdClose to call onAdClosed; the null check there goes through getAdListener12.
     */
    public static AdListener5 getAdListener3(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Used as the null check in onAdShow before getAdListener6 makes the call.
     */
    public static AdListener5 getAdListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the stored interaction listener; the load callback passes it to
     * setFullScreenVideoAdInteractionListener right after setInteractionListener has stored it.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = fullScreenVideoAdapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Used by onAdClose to call notifyClosed, the first of its two listener calls.
     */
    public static AdListener5 getAdListener4(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Writes the field and returns the same ad it was given; the load callback ignores the return
     * value.
     */
    public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd fullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.fullScreenAd = fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return fullScreenVideoAd;
    }

    /**
     * Returns positionId, a different field from adPositionId; onAdShow logs it. getSlotName2 and
     * getSlotName3 read the same field.
     */
    public static String getSlotName(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Writes the field and returns the same listener; the return value is ignored by its only
     * caller in the load callback.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.interactionListener = fullScreenVideoAdInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Calls clearAdState on the adapter; the onError path uses it before reporting the failure.
     */
    public static void resetAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.clearAdState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Read by onError for its log line.
     */
    public static String getSlotName2(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Read by the load callback for its log line.
     */
    public static String getSlotName3(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Used by the load callback to call onAdLoaded after getAdListener13 has checked the same
     * field for null.
     */
    public static AdListener5 getAdListener5(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the stored ad; the load callback reads it after setFullScreenAd, so there it holds
     * the newly loaded ad.
     */
    public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenVideoAd = fullScreenVideoAdapter.fullScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return fullScreenVideoAd;
    }

    /**
     * Used by onAdShow to call onAdShown.
     */
    public static AdListener5 getAdListener6(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Read by onError for its error log.
     */
    public static String getPlacementId5(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adPositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Serves as the null check in onAdShow that decides between the container tag and an empty
     * string.
     */
    public static AdContainer getAdData2(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdContainer container = fullScreenVideoAdapter.adContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return container;
    }

    /**
     * Used as the null check in onSkippedVideo before getAdListener8 makes the call.
     */
    public static AdListener5 getAdListener7(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Read by onAdShow for its log line.
     */
    public static String getSessionId2(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.loaderName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Read by the no-argument cache callback for its log line.
     */
    public static String getPlacementId6(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adPositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Used by onSkippedVideo to call onSkippedVideo on the listener.
     */
    public static AdListener5 getAdListener8(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Read by onSkippedVideo for its log line.
     */
    public static String getPlacementId7(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adPositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Read by onError for its log line.
     */
    public static String getSessionId3(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.loaderName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns the same context field as getAppContext; onVideoComplete uses it to get the
     * AdTracker instance for trackComplete.
     */
    public static Context getAppContext2(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        Context application = fullScreenVideoAdapter.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return application;
    }

    /**
     * Used as the null check in onAdVideoBarClick.
     */
    public static AdListener5 getAdListener11(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Used as the null check in onAdClose before both of its listener calls.
     */
    public static AdListener5 getAdListener12(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Read by the load callback for its success log line.
     */
    public static String getPlacementId8(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String str = fullScreenVideoAdapter.adPositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Used as the null check in the load callback before onAdLoaded is sent.
     */
    public static AdListener5 getAdListener13(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Used as the null check in onVideoComplete before onAdFinish.
     */
    public static AdListener5 getAdListener9(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Used by onVideoComplete to call onAdFinish; trackComplete follows whether or not this
     * listener exists.
     */
    public static AdListener5 getAdListener10(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener5 listener = fullScreenVideoAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529871L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }
}
