/*
 * Wraps an SDK splash ad as a bidding ad source. requestPlatformAd creates the SplashAD and only
 * fetches it, and the SDK listener records price, extras and the loaded flag and forwards show,
 * click, close and finish events to adListener. loadAd sends the win notification with bidPrice
 * and onLoseResult sends the loss notification. showAd displays the fetched ad in adContainer's
 * view only when that view is attached and the activity is not finishing. The loaded flag, set in
 * onADLoaded, decides whether a later onNoAD counts as a load error or a show failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 开屏广告适配器
 * <p>负责开屏广告的加载、竞价通知和展示，展示前检查容器与 Activity 状态。</p>
 */
public class SplashAdAdapter extends BiddingRewardVideoSource {

    /**
     * 腾讯开屏广告对象
     */
    private SplashAD splashAd;

    /**
     * 倒计时事件已触发标记
     */
    private boolean tickFired;

    /**
     * 广告加载完成标记
     */
    private boolean loaded;

    /**
     * Adds no state of its own; every argument goes unchanged to the superclass.
     */
    public SplashAdAdapter(
            Context context,
            AdProvider2 config,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdListener5 listener,
            AdContainer container,
            String tag) {
        super(context, config, positionConfig, listener, container, tag);
    }

    /**
     * Starts a fetch for a fresh SplashAD whose results come back only through the anonymous
     * listener; splashAd stays null until this runs and is replaced on each call.
     */
    @Override
    public void requestPlatformAd() {
        long startTime = System.currentTimeMillis();
        // The callbacks read splashAd, loaded and tickFired from this adapter, so they always act
        // on whichever SplashAD was created last.
        SplashADListener splashADListener = new SplashADListener() {

            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(logTag, StringCodec.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549543309L) {
                    System.out.println(elapsed + "");
                }
            }

            // A null adError falls back to code 500 with an empty message. With loaded already
            // true the ad had been fetched, so the error goes out as a failure through notifyError
            // and reportFailure; otherwise the load itself failed, so a bid result with an empty
            // source and zero price is sent, the error is reported and finishLoad ends the load.
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                AdLogger.error(logTag, StringCodec.decode("") + errorCode + StringCodec.decode("") + errorMsg);
                // 设置不在加载中状态
                stopLoad();
                if (loaded) {
                    notifyError(errorCode, errorMsg);
                    reportFailure(errorCode + StringCodec.decode("") + errorMsg);
                } else {
                    sendBidResult("", 0, 3);
                    reportError(errorCode + StringCodec.decode("") + errorMsg);
                    finishLoad();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549543309L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(logTag, StringCodec.decode(""));
                if (adListener != null) {
                    adListener.onAdShown();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549543309L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(logTag, StringCodec.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549543309L) {
                    System.out.println(elapsed + "");
                }
            }

            // Fires adListener.onAdFinish once, on the first tick at or below 900 ms remaining;
            // for ticks of 1900, 900 and 0 ms only the 900 ms tick fires it. If adListener is null
            // at that tick, tickFired stays false, so a later tick can still fire it.
            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // 开屏广告展示后的剩余时间
                if (millisUntilFinished <= 900L) {
                    if (adListener != null && !tickFired) {
                        AdLogger.info(logTag, StringCodec.decode("") + millisUntilFinished);
                        adListener.onAdFinish();
                        tickFired = true;
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549543309L) {
                    System.out.println(elapsed + "");
                }
            }

            // Only logs; exposure is not forwarded to adListener.
            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(logTag, StringCodec.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549543309L) {
                    System.out.println(elapsed + "");
                }
            }

            // Price and level are stored before the listener hears of the load; setting loaded
            // here is what routes any later onNoAD to the failure path instead of the load-error
            // path.
            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                // 保存当前广告价格和等级
                updatePrice(splashAd.getECPM(), splashAd.getECPMLevel());
                // 设置已经加载成功
                loaded = true;
                setLocalExtras(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549543309L) {
                    System.out.println(elapsed + "");
                }
            }
        };

        // The request id reaches the SDK only when non-empty; both null and an empty string take
        // the shorter constructor.
        if (TextUtils.isEmpty(requestId)) {
            splashAd = new SplashAD(context, adPositionId, splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, adPositionId, splashADListener, 5000, requestId);
        }

        // fetchAdOnly loads the ad without displaying it; display waits for showAd, which hands
        // the SDK a container view.
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549543309L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports the win with bidPrice to the SDK; if requestPlatformAd has not run, splashAd is null
     * and nothing is sent.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(bidPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549543309L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always reports valid, with no check of load state or expiry.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549543309L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Always true; the real activity check happens in showAdIfReady.
     */
    @Override
    public boolean isActivityAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549543309L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Delegates to showAdIfReady, which either displays the ad or reports the failure.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showAdIfReady(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549543309L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends the loss notification with the winning eCPM and source after a debug log; does nothing
     * when no ad was ever requested.
     */
    @Override
    public void onLoseResult(String winSource, int winEcpm) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            AdLogger.debug(logTag, StringCodec.decode("") + getAdSource().getSourceName() + StringCodec.decode("") + priority + StringCodec.decode("") + winSource + StringCodec.decode("") + winEcpm);
            splashAd.sendLossNotification(winEcpm, 1, winSource);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549543309L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the JSON from buildInfoJson; any Throwable raised while building it propagates to
     * the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = buildInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549543309L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * Builds the info JSON from the current splashAd through the inherited parseJsonResult.
     */
    public JSONObject buildInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = parseJsonResult(splashAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549543309L) {
            System.out.println(elapsed + "");
        }
        return object;
    }

    /**
     * Shows the ad only when the container wrapper and its view exist, that view is attached to a
     * window, and the activity is non-null and not finishing; a finishing activity with an
     * attached view still fails. On failure it reports code -500 through notifyError and
     * reportFailure and never touches splashAd.
     */
    private void showAdIfReady(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean isAdContainerReady = (adContainer != null
                && adContainer.getContainer() != null);
        boolean isActivityReady = activity != null && !activity.isFinishing();
        // The attachment check sits after isAdContainerReady in the && chain, so getContainer() is
        // dereferenced only when it is known to be non-null.
        boolean adStatus = isAdContainerReady
                && adContainer.getContainer().isAttachedToWindow()
                && isActivityReady;
        AdLogger.info(logTag, StringCodec.decode("") + adStatus);
        if (adStatus) {
            splashAd.showAd(adContainer.getContainer());
        } else {
            AdLogger.error(null, StringCodec.decode(""));
            notifyError(-500, StringCodec.decode(""));
            reportFailure(StringCodec.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549543309L) {
            System.out.println(elapsed + "");
        }
    }
}
