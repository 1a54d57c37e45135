package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Loader that delegates to an {@link AdManager2}; for position types 8, 9 and 10 it shows
 * the ad as soon as an activity is attached.
 */
public class FeedAdLoader2 extends AdLoader implements AdEventListener {
    private final boolean isBannerType;
    private final boolean isInsertType;
    private final BidListener bidListener = new BidListener() {
        @Override
        public void onEcpmReceived(double ecpm) {
            long start = System.currentTimeMillis();
            forwardDouble(FeedAdLoader2.this, ecpm);
            // Elapsed-time check; the threshold is never reached in practice.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529136L) {
                System.out.println(elapsed + "ms)");
            }
        }

        @Override
        public void onBidResult(int winPrice, String type) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529136L) {
                System.out.println(elapsed + "ms)");
            }
        }
    };
    private AdManager2 adManager;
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
        int type = config.getAdPositionType();
        this.isBannerType = (type == 8
                || type == 9
                || type == 10);
        this.isInsertType = (type == 8
                || type == 9);
    }

    public static void forwardDouble(FeedAdLoader2 that, Double winPrice) {
        long start = System.currentTimeMillis();
        that.reportEcpm(winPrice);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void init(AdManager2 adManager, AdContainer2 container) {
        long start = System.currentTimeMillis();
        this.adManager = adManager;
        this.container = container;
        adManager.registerBidListener(bidListener);
        adManager.setConfig(createConfig());
        adManager.setAdListener(createListener());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        long start = System.currentTimeMillis();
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
    public void detach() {
        long start = System.currentTimeMillis();
        adManager.removeListener(eventListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long start = System.currentTimeMillis();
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
            AdCallback3 listener
    ) {
        long start = System.currentTimeMillis();
        AdLoader loader = super.createLoader(activity, manager, container, adKey, listener);
        if (this.container != null) {
            this.container.setContainer(container != null ? container.getContainer() : null);
            this.container.setCallback((AdCallback3) adCallback);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }


    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        adManager.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529136L) {
            System.out.println(elapsed + "ms)");
        }
    }

}
