/*
 * Loads a splash ad through the ad SDK, keeps the rendered ad, and passes show, click and close
 * events on to adListener. When the position config enables the icon, it also binds a small
 * floating "click eye" view through the SplashClickEyeManager singleton. requestPlatformAd must
 * reach render success before showAd does anything, because only that callback sets splashAd. When
 * the ad closes, the close callback reports the state, tells the listener, and may dismiss the
 * shared manager. The nested helper gets the SDK's click-eye events and moves the splash view into
 * the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class CsjSplashAdapter extends BidAdLoader {

    /**
     * Read once from the position config, so it is fixed for this adapter's lifetime. It chooses
     * how the slot is built and whether showAd binds the click-eye view.
     */
    private final boolean useIcon;
    /**
     * Stays null until render succeeds, so showAd, getCachedAdObject and getAdJson all depend on
     * onSplashRenderSuccess having run first.
     */
    private CSJSplashAd splashAd;
    private SplashClickEyeHelper clickEyeHelper;
    /**
     * Set only in bindClickEye, so reportBidResult skips its icon branch if the ad closes before
     * showAd bound the view.
     */
    private SplashClickEyeManager clickEyeManager;

    public CsjSplashAdapter(Context context, AdProvider2 AdProvider2, PositionConfigBean.PositionConfigItem asId,
                            AdListener5 adListener, AdContainer AdContainerHolder, String slotId) {
        super(context, AdProvider2, asId, adListener, AdContainerHolder, slotId);
        useIcon = asId.isUseIcon();
    }

    @Override
    public void requestPlatformAd() {
        AdSlot adSlot = buildAdSlot2();
        // The load-success callback does nothing; the ad is stored and announced only after
        // rendering, so a loaded but unrendered ad never reaches the listener.
        getAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // Load failure and render failure are reported the same way: a splash error, then
                // a message built from the SDK error code and message.
                reportSplashError();
                reportLoadFailMessage(error.getCode() + StringDecoder.decode("") + error.getMsg());
                Logger.warn(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Logger.warn(logTag, StringDecoder.decode(""));
                // The ad is stored before onAdLoaded fires, so a listener that calls showAd
                // straight from that callback finds it ready.
                splashAd = csjSplashAd;
                saveExtraParams(csjSplashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // A download listener is attached only when the SDK reports interaction type 4;
                // every other type gets none.
                if (csjSplashAd.getInteractionType() == 4) {
                    csjSplashAd.setDownloadListener(new AdDownloadListener(CsjSplashAdapter.this));
                }
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Logger.warn(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Logger.warn(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        Logger.warn(logTag, StringDecoder.decode("") + i);
                        // Runs before the listener is told, whatever the close reason.
                        reportBidResult();
                        // Close reasons 2 and 4 call onSkippedVideo and then onAdClosed. Reason 1,
                        // reason 3 and any other value call only onAdClosed. For example, i = 4
                        // gives onSkippedVideo followed by onAdClosed.
                        if (i == 1) {
                            Logger.warn(logTag, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (i == 2
                                || i == 4
                        ) {
                            Logger.warn(logTag, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                                adListener.onAdClosed();
                            }
                        } else if (i == 3) {
                            Logger.warn(logTag, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        // In icon mode the manager is dismissed only while it is not showing. A
                        // floating view that is still visible is left for the helper's close
                        // callback to dismiss.
                        boolean showing = SplashClickEyeManager.getInstance().isShowing();
                        if (useIcon && !showing) {
                            SplashClickEyeManager.getInstance().dismiss();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                reportSplashError();
                reportLoadFailMessage(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                Logger.warn(logTag, StringDecoder.decode(""));
            }
        }, 5000);
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently if the ad has not rendered or there is no container to draw into, so
        // callers get no error in these cases.
        if (splashAd == null || adContainer == null || adContainer.getContainer() == null) {
            return;
        }
        splashAd.showSplashView(adContainer.getContainer());

        if (useIcon) {
            Logger.info(logTag, StringDecoder.decode(""));
            // The splash view is read after showSplashView, so the click-eye binding gets the view
            // that is now in the container.
            bindClickEye(activity, splashAd, splashAd.getSplashView());
        } else {
            Logger.warn(logTag, StringDecoder.decode(""));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public Object getCachedAdObject() {
        return splashAd;
    }

    @Override
    public String getBidUrlsJson() {
        AdSlot adSlot = buildAdSlot2();
        // Builds the same slot that loading uses, so the bidding token matches the slot's size and
        // bid settings.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return getAdJson();
    }

    public JSONObject getAdJson() throws Throwable {
        return convertToJson(splashAd);
    }

    /**
     * Only logs: in icon mode it logs whether the floating view is showing, and otherwise it
     * writes a debug line.
     */
    private void reportBidResult() {
        boolean iconEnabled = useIcon;
        if (iconEnabled && clickEyeManager != null) {
            boolean showing = clickEyeManager.isShowing();
            String message = StringDecoder.decode("") + showing;
            Logger.info(null, message);
            // A toast appears only in debug config and only when the floating view is not showing.
            if (SdkCore.isDebugConfig() && !showing) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!iconEnabled) {
            Logger.debug(null, StringDecoder.decode(""));
        }
    }

    private void bindClickEye(Activity activity, CSJSplashAd csjSplashAd, View splashView) {
        if (csjSplashAd == null || splashView == null) {
            return;
        }
        // The container's hidden state becomes the helper's showClickEye flag, so the floating
        // view can appear only when the container is hidden.
        clickEyeHelper = new SplashClickEyeHelper(activity, csjSplashAd, adContainer.getContainer(), splashView, adContainer.isHidden());
        csjSplashAd.setSplashClickEyeListener(clickEyeHelper);

        clickEyeManager = SplashClickEyeManager.getInstance();
        // Binds the singleton to this ad, its splash view and the activity's decor view, for later
        // use by the helper's callbacks.
        clickEyeManager.bindView(csjSplashAd, splashView, activity.getWindow().getDecorView());
    }

    /**
     * In icon mode the slot starts at 1080x1920. It is then resized to the container once the
     * container is laid out, or to the app screen size while the container still measures 0. For
     * example, a 0x0 container before layout gets the screen size. With no container the 1080x1920
     * default stays. Non-icon mode uses the base class's slot.
     */
    private AdSlot buildAdSlot2() {
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(adPositionId)
                    .setImageAcceptedSize(1080, 1920);
            if (adContainer != null) {
                ViewGroup container = adContainer.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
            // The bid response is attached only when one is present; an empty or null bidAdm gives
            // a plain request.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // Shared slot parameters are applied last, so they can change the settings made above.
            applySlotParams(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    /**
     * Gets the SDK's click-eye events for one shown splash ad and works with SplashClickEyeManager
     * to move the splash view into the container.
     */
    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
        private static final String logTag = StringDecoder.decode("");
        private View view;
        private CSJSplashAd splashAd;
        private SoftReference<Activity> activityRef;
        private ViewGroup container;
        private boolean showClickEye = false;

        public SplashClickEyeHelper(Activity activity, CSJSplashAd splashAd,
                                    ViewGroup container, View view, boolean showClickEye) {
            // A SoftReference keeps the helper from holding the activity alive; every use checks
            // get() for null first.
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.showClickEye = showClickEye;
        }

        /**
         * Returns early if the activity has gone, the ad or container is missing, or the container
         * was not hidden at bind time. Otherwise the manager shows the view in the container, and
         * on success the SDK draws its click-eye view there before the manager is dismissed.
         */
        private void showSplashClickEye(CSJSplashAd csjSplashAd) {
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }
            if (!showClickEye) {
                return;
            }
            SplashClickEyeManager.getInstance().showClickEyeView(view, getContainer(this), new SplashClickEyeManager.SplashClickEyeCallback() {
                @Override
                public void onSuccess() {
                    csjSplashAd.showSplashClickEyeView(getContainer(SplashClickEyeHelper.this));
                    SplashClickEyeManager.getInstance().dismiss();
                }

                // On failure nothing happens, so the manager is not dismissed here.
                @Override
                public void onFail(int failCode) {

                }
            });
        }

        /**
         * A static accessor so the anonymous callback can reach this helper's container.
         */
        public static ViewGroup getContainer(SplashClickEyeHelper helper) {
            return helper.container;
        }

        private void finishActivity() {
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().finish();
        }

        @Override
        public void onSplashClickEyeClick() {
            Logger.debug(logTag, StringDecoder.decode(""));
        }


        @Override
        public void onSplashClickEyeClose() {
            Logger.debug(logTag, StringDecoder.decode(""));
            // Closing the click-eye view always dismisses the shared manager.
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.isShowing();
            manager.dismiss();
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            Logger.debug(logTag, StringDecoder.decode(""));
            // The ready flag is set before the show attempt, so the manager records readiness even
            // when showSplashClickEye returns early.
            SplashClickEyeManager.getInstance().setReady(true);
            showSplashClickEye(csjSplashAd);
        }
    }

}
