/*
 * Loads and shows a full-screen video ad through the TTAdSdk loader, built on BidAdLoader.
 * requestPlatformAd passes buildAdSlot() to getAdNative(); on success the callback stores the ad
 * in fullScreenAd, saves its media extra info, attaches a download listener and builds
 * interactionListener, which forwards show, click, close, completion and skip events to adListener
 * and, for show and completion, to AdTracker. showAd depends on that earlier successful load,
 * because it reads both fields that the load callback fills. getBidUrlsJson asks the SDK for a
 * bidding token for the same slot, and getAdInfo returns buildExtraJson, which passes the loaded
 * ad to convertToJson.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 全屏视频适配器类（已废弃）
 *
 * 各方法中的耗时判断阈值极大，实际不会输出。
 */
@Deprecated
public class FullScreenVideoAdAdapter extends BidAdLoader {

    // 全屏视频广告实例
    private TTFullScreenVideoAd fullScreenAd;

    // 交互监听器
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every argument to BidAdLoader and keeps no state of its own, so fullScreenAd and
     * interactionListener stay null until a load callback sets them.
     */
    public FullScreenVideoAdAdapter(Context app, AdProvider2 callback, PositionConfigBean.PositionConfigItem slotConfig, AdListener5 cfg, AdContainer tag, String placementName) {
        super(app, callback, slotConfig, cfg, tag, placementName);
    }

    /**
     * Displays the ad in the given activity
     * @param activity The activity to display the ad in
     */
    @Override
    public void showAd(final Activity activity) {
        long startTime = System.currentTimeMillis();
        // Before a successful load fullScreenAd is null and the call does nothing; a null activity
        // is skipped the same way. The listener is attached again before showing, so event
        // forwarding uses whatever listener the latest load built.
        try {
            // 检查广告和activity是否为空
            if (this.fullScreenAd != null && activity != null) {

                // 设置交互监听器
                this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
                // 显示广告
                this.fullScreenAd.showFullScreenVideoAd(activity);
            }

        } finally {
            long fakeTime = System.currentTimeMillis() - startTime;
            if (fakeTime > 1742549529878L) {
                System.out.println(fakeTime + "");
            }
        }
    }

    /**
     * Passes fullScreenAd to convertToJson as it is, which means null before any load succeeds;
     * what comes back then depends on convertToJson. Any Throwable from it reaches the caller.
     */
    public JSONObject buildExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = convertToJson(this.fullScreenAd);
            return json;
        } finally {
            long fakeTime = System.currentTimeMillis() - startTime;
            if (fakeTime > 1742549529878L) {
                System.out.println(fakeTime + "");
            }
        }
    }

    /**
     * 加载全屏视频广告
     */
    @Override
    public void requestPlatformAd() {
        long startTime = System.currentTimeMillis();
        try {
            // Starts the load and returns at once; the anonymous listener below is called later by
            // the SDK and works on this adapter's fields through FullScreenVideoAdAdapter.this.
            getAdNative().loadFullScreenVideoAd(
                    buildAdSlot(),
                    new TTAdNative.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            long startTime = System.currentTimeMillis();
                            try {
                                // On failure the ids, SDK error code and message are logged, then
                                // release() runs before recordLoadError gets the combined code and
                                // message text, so any cleanup happens before the error is
                                // recorded.
                                AdLogger.logError(FullScreenVideoAdAdapter.this.adPositionId, this.toString() + StringCrypto.decode("") + FullScreenVideoAdAdapter.this.positionId + StringCrypto.decode("") + FullScreenVideoAdAdapter.this.logTag + StringCrypto.decode("") + code + StringCrypto.decode("") + message);
                                FullScreenVideoAdAdapter.this.release();
                                FullScreenVideoAdAdapter.this.recordLoadError(code + StringCrypto.decode("") + message);
                            } finally {
                                long fakeTime = System.currentTimeMillis() - startTime;
                                if (fakeTime > 1742549529878L) {
                                    System.out.println(fakeTime + "");
                                }
                            }
                        }

                        @Override
                        public void onFullScreenVideoCached() {
                            long startTime = System.currentTimeMillis();
                            try {
                                // This no-argument cache callback only writes a log line and
                                // changes no state.
                                AdLogger.log(FullScreenVideoAdAdapter.this.codeId, this.toString() + StringCrypto.decode(""));
                            } finally {
                                long fakeTime = System.currentTimeMillis() - startTime;
                                if (fakeTime > 1742549529878L) {
                                    System.out.println(fakeTime + "");
                                }
                            }
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            long startTime = System.currentTimeMillis();
                            try {
                                // Success path: the order matters, because each following step
                                // reads the fullScreenAd field that is assigned here rather than
                                // the ad parameter.
                                AdLogger.log(FullScreenVideoAdAdapter.this.adPositionId, this.toString() + StringCrypto.decode("") + FullScreenVideoAdAdapter.this.positionId + StringCrypto.decode("") + FullScreenVideoAdAdapter.this.logTag);
                                FullScreenVideoAdAdapter.this.fullScreenAd = ad;
                                // Hands the ad's media extra info to saveExtraParams before any
                                // listener is attached.
                                saveExtraParams(FullScreenVideoAdAdapter.this.fullScreenAd.getMediaExtraInfo());
                                // The download listener is given this adapter, so download events
                                // are tied to it.
                                FullScreenVideoAdAdapter.this.fullScreenAd.setDownloadListener(new AdDownloadListener(FullScreenVideoAdAdapter.this));
                                // 创建并设置交互监听器
                                FullScreenVideoAdAdapter.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                                    // Show event: it is logged, adListener is told when one is
                                    // set, and the show is tracked whatever the listener state.
                                    @Override
                                    public void onAdShow() {
                                        long startTime = System.currentTimeMillis();
                                        try {
                                            AdLogger.log(FullScreenVideoAdAdapter.this.adPositionId, StringCrypto.decode("") + FullScreenVideoAdAdapter.this.positionId + StringCrypto.decode("") + FullScreenVideoAdAdapter.this.logTag);
                                            if (FullScreenVideoAdAdapter.this.adListener != null) {
                                                FullScreenVideoAdAdapter.this.adListener.onAdShown();
                                            }

                                            // The tracker gets the container's tag, or an empty
                                            // tag when adContainer is null, so a missing container
                                            // does not stop tracking.
                                            AdTracker.getInstance(FullScreenVideoAdAdapter.this.context).trackShow(FullScreenVideoAdAdapter.this.adContainer != null ? FullScreenVideoAdAdapter.this.adContainer.getTag() : "");
                                        } finally {
                                            long fakeTime = System.currentTimeMillis() - startTime;
                                            if (fakeTime > 1742549529877L) {
                                                System.out.println(fakeTime + "");
                                            }
                                        }
                                    }

                                    // A click on the video bar is reported to adListener as an
                                    // ordinary ad click.
                                    @Override
                                    public void onAdVideoBarClick() {
                                        long startTime = System.currentTimeMillis();
                                        try {
                                            AdLogger.log(FullScreenVideoAdAdapter.this.codeId, StringCrypto.decode(""));
                                            if (FullScreenVideoAdAdapter.this.adListener != null) {
                                                FullScreenVideoAdAdapter.this.adListener.onAdClicked();
                                            }
                                        } finally {
                                            long fakeTime = System.currentTimeMillis() - startTime;
                                            if (fakeTime > 1742549529877L) {
                                                System.out.println(fakeTime + "");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onAdClose() {
                                        long startTime = System.currentTimeMillis();
                                        try {
                                            AdLogger.log(FullScreenVideoAdAdapter.this.codeId, StringCrypto.decode(""));
                                            if (FullScreenVideoAdAdapter.this.adListener != null) {
                                                // Close is reported through two listener calls,
                                                // onClose first and then onAdClosed; both are
                                                // skipped together when adListener is null.
                                                FullScreenVideoAdAdapter.this.adListener.onClose();
                                                FullScreenVideoAdAdapter.this.adListener.onAdClosed();
                                            }
                                        } finally {
                                            long fakeTime = System.currentTimeMillis() - startTime;
                                            if (fakeTime > 1742549529877L) {
                                                System.out.println(fakeTime + "");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                        long startTime = System.currentTimeMillis();
                                        try {
                                            // Video completion: adListener hears onAdFinish when
                                            // set.
                                            AdLogger.log(FullScreenVideoAdAdapter.this.codeId, StringCrypto.decode(""));
                                            if (FullScreenVideoAdAdapter.this.adListener != null) {
                                                FullScreenVideoAdAdapter.this.adListener.onAdFinish();
                                            }

                                            // Completion is tracked even when no adListener is
                                            // set, like the show event above.
                                            AdTracker.getInstance(FullScreenVideoAdAdapter.this.context).trackComplete();
                                        } finally {
                                            long fakeTime = System.currentTimeMillis() - startTime;
                                            if (fakeTime > 1742549529877L) {
                                                System.out.println(fakeTime + "");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSkippedVideo() {
                                        long startTime = System.currentTimeMillis();
                                        try {
                                            // A skipped video is logged and passed on unchanged to
                                            // adListener's onSkippedVideo when one is set.
                                            AdLogger.log(FullScreenVideoAdAdapter.this.codeId, StringCrypto.decode(""));
                                            if (FullScreenVideoAdAdapter.this.adListener != null) {
                                                FullScreenVideoAdAdapter.this.adListener.onSkippedVideo();
                                            }
                                        } finally {
                                            long fakeTime = System.currentTimeMillis() - startTime;
                                            if (fakeTime > 1742549529877L) {
                                                System.out.println(fakeTime + "");
                                            }
                                        }
                                    }
                                };

                                // 设置交互监听器
                                FullScreenVideoAdAdapter.this.fullScreenAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdAdapter.this.interactionListener);

                                // 通知广告加载成功
                                if (FullScreenVideoAdAdapter.this.adListener != null) {
                                    // onAdLoaded comes last, after the ad is stored and its
                                    // listener attached, so a client reacting to it can call
                                    // showAd and find everything in place.
                                    FullScreenVideoAdAdapter.this.adListener.onAdLoaded();
                                }
                            } finally {
                                long fakeTime = System.currentTimeMillis() - startTime;
                                if (fakeTime > 1742549529878L) {
                                    System.out.println(fakeTime + "");
                                }
                            }

                        }

                        // This overload of the cache callback receives the ad but does nothing
                        // with it; only the load callback above stores the ad.
                        @Override
                        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                            long startTime = System.currentTimeMillis();
                            try {
                            } finally {
                                long fakeTime = System.currentTimeMillis() - startTime;
                                if (fakeTime > 1742549529878L) {
                                    System.out.println(fakeTime + "");
                                }
                            }
                        }
                    }
            );
        } finally {
            long fakeTime = System.currentTimeMillis() - startTime;
            if (fakeTime > 1742549529878L) {
                System.out.println(fakeTime + "");
            }
        }

    }

    /**
     * Reports support without any check.
     */
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        try {
            return true;
        } finally {
            long fakeTime = System.currentTimeMillis() - startTime;
            if (fakeTime > 1742549529878L) {
                System.out.println(fakeTime + "");
            }
        }
    }

    @Override
    public String getBidUrlsJson() {
        long startTime = System.currentTimeMillis();
        try {
            // The bidding token is built from buildAdSlot(), the same slot config used for
            // loading, so bid and load describe one placement; the string returned is that token
            // from the SDK's ad manager.
            return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        } finally {
            long fakeTime = System.currentTimeMillis() - startTime;
            if (fakeTime > 1742549529878L) {
                System.out.println(fakeTime + "");
            }
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // Delegates to buildExtraJson, so callers receive the JSON built from the current
            // fullScreenAd, and its Throwable passes through.
            return this.buildExtraJson();
        } finally {
            long fakeTime = System.currentTimeMillis() - startTime;
            if (fakeTime > 1742549529878L) {
                System.out.println(fakeTime + "");
            }
        }
    }

}
