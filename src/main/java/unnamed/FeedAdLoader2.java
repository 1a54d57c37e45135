/*
 * Adapts an AdManager2 to the AdLoader lifecycle. bindAd stores the manager and container and puts
 * three listeners on the manager: bid results set this loader's ecpm, slot callbacks end the load
 * with success or a recorded error, and show, click and close events go to adListener when it is
 * set. When an activity is attached, the ad object is fetched from the manager and, for position
 * types 8, 9 and 10, placed straight into the container. bindAd must run before
 * onActivityAttached, pause and release, because they use adManager without a null check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Loader that delegates to an {@link AdManager2}; for position types 8, 9 and 10 it shows
 * the ad as soon as an activity is attached.
 */
public class FeedAdLoader2 extends AdLoader implements AdEventListener {
    /**
     * True for position types 8, 9 and 10; only then does onActivityAttached show the ad at once.
     */
    private final boolean isBannerType;
    /**
     * True for types 8 and 9, which are a subset of isBannerType; it picks showInsertAd over
     * showBannerAd, so only type 10 reaches showBannerAd.
     */
    private final boolean isInsertType;
    /**
     * Registered in bindAd and removed in pause. A bid result is stored as this loader's ecpm
     * through forwardDouble, while a bid error changes no state.
     */
    private final BidListener bidListener = new BidListener() {
        @Override
        public void onBidResult(double ecpm) {
            long start = System.currentTimeMillis();
            forwardDouble(FeedAdLoader2.this, ecpm);
            // Elapsed-time check; the threshold is never reached in practice.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529136L) {
                System.out.println(elapsed + "ms)");
            }
        }

        @Override
        public void onBidError(int winPrice, String type) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529136L) {
                System.out.println(elapsed + "ms)");
            }
        }
    };
    /**
     * Set only in bindAd and null until then.
     */
    private AdManager2 adManager;
    /**
     * Set in bindAd; createLoader updates it only once it is non-null.
     */
    private AdContainer2 container;

    public FeedAdLoader2(
            Context appContext,
            AdProvider2 provider,
            PositionConfigBean.PositionConfigItem config,
            AdListener5 listener,
            AdContainer container,
            String adKey
    ) {
        super(appContext, provider, config, listener, container, adKey);
        // For example, type 9 sets both flags, type 10 sets only isBannerType, and any other type
        // leaves both false.
        int type = config.getAdPositionType();
        this.isBannerType = (type == 8
                || type == 9
                || type == 10);
        this.isInsertType = (type == 8
                || type == 9);
    }

    /**
     * Static helper that lets the anonymous bid listener set ecpm on the outer loader; the
     * primitive ecpm is boxed to Double at the call.
     */
    public static void forwardDouble(FeedAdLoader2 that, Double winPrice) {
        long start = System.currentTimeMillis();
        that.setEcpm(winPrice);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void bindAd(AdManager2 adManager, AdContainer2 container) {
        long start = System.currentTimeMillis();
        this.adManager = adManager;
        this.container = container;
        // Each create call below builds a new anonymous listener, so calling bindAd again replaces
        // the slot and event listeners and adds the bid listener once more.
        adManager.addListener(bidListener);
        adManager.setProvider(createSlotListener());
        adManager.setCallback(createEventListener());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();
        // The ad object is fetched again on every attach and may be null, in which case nothing is
        // shown.
        this.adObject = adManager.getAdObject(activity);
        if (isBannerType && adObject != null) {
            if (isInsertType) {
                showInsertAd(activity);
            } else {
                showBannerAd(activity);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void pause() {
        long start = System.currentTimeMillis();
        // Only the bid listener is removed here; the slot and event listeners set in bindAd are
        // left in place.
        adManager.removeListener(bidListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always reports AdSourceType.ERROR.
        AdSourceType type = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
        return type;
    }

    @Override
    public AdLoader createLoader(
            Context activity,
            AdRequestManager manager,
            AdContainer container,
            String adKey,
            AdCache listener
    ) {
        long start = System.currentTimeMillis();
        // The superclass builds the loader. If bindAd has already run, the bound AdContainer2 then
        // gets the new container's view group, or null when container is null, and the cache is
        // added as its callback.
        AdLoader loader = super.createLoader(activity, manager, container, adKey, listener);
        if (this.container != null) {
            this.container.setContainer(container != null ? container.getContainer() : null);
            this.container.addCallback(listener);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }


    @Override
    public void release() {
        long start = System.currentTimeMillis();
        // The superclass releases first and the manager is destroyed after it.
        super.release();
        adManager.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
    }


    /** 插件建出广告时即开始加载，结果经 {@link #createSlotListener()} 回来 */
    @Override
    public void loadAd() {
        // Only writes a log line with adPositionId; no request is made on the manager here.
        AdLogger.info(logTag, StringCrypto.decode("") + adPositionId);
    }

    /** 把插件给的广告视图放进容器 */
    @Override
    public void showAd(Activity activity) {
        // Reads the inherited adContainer, not the container field set in bindAd.
        ViewGroup container = adContainer != null ? adContainer.getContainer() : null;
        // A non-View ad object or a missing container leaves the container untouched. Otherwise
        // the old views are cleared first, so only this ad remains.
        if (adObject instanceof View && container != null) {
            container.removeAllViews();
            container.addView((View) adObject);
        }
    }

    /** 插屏广告：放进容器（同 showAd） */
    public void showInsertAd(Activity activity) {
        showAd(activity);
    }

    /** 横幅广告：放进容器（同 showAd） */
    public void showBannerAd(Activity activity) {
        showAd(activity);
    }

    private AdManager2.SlotListener createSlotListener() {
        return new AdManager2.SlotListener() {
            @Override
            public void onLoaded() {
                // Passes to the inherited success handler without checking completed.
                onLoadSuccess();
            }

            @Override
            public void onFailed(String message) {
                // A failure that arrives after the load has already completed is dropped, so it
                // cannot finish the load a second time.
                if (completed) {
                    return;
                }
                // The message is recorded before finishLoad runs, so the error is in place when
                // the load ends.
                recordLoadError(message);
                finishLoad();
            }
        };
    }

    private AdManager2.EventListener createEventListener() {
        return new AdManager2.EventListener() {
            @Override
            public void onShown() {
                // Each event is forwarded only when adListener is non-null; otherwise it is
                // dropped.
                if (adListener != null) adListener.onAdShown();
            }

            @Override
            public void onClicked() {
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onClosed() {
                if (adListener != null) adListener.onAdClosed();
            }
        };
    }
}
