package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdRequestManager {
    private int adPositionType;

    private AdLoader pendingLoader = null;

    private AdLoader cachedLoader;

    private AdStrategy clock;

    private AdChain adConfigHolder;

    private final String positionId;

    private String adUnitId;

    private StringBuilder logBuffer;

    private AdContainer adConfig;

    private String vAdPosId;

    private String logTag;

    private long elapsedMs;

    private AdCache adCallback;

    private AdPoolItemWrapper adNotifier;

    private final Map<String, ItemState> loaderCache = new ConcurrentHashMap<>();

    private LoadCallback2 configSource;

    private final AdPositionController adCache;

    public volatile boolean released;

    // 是否被挂起
    public boolean isSuspended() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(2048);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    private boolean busy;

    public boolean isLoading() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(4);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void clearLoaderState() {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        this.addStatusFlag(512);
        this.addStatusFlag(32);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void resetState() {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        this.addStatusFlag(2);
        this.addStatusFlag(128);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void dispatchEvent(String notifyType) {
        long _st = System.currentTimeMillis();
        AdLoaderManager2 sys = this.getAdSource();
        if (this.isCancelled()) {
            LoaderManager.getTracker().registerListener(notifyType, sys);
        } else if (isBlocked()) {
            LoaderManager.getRegistry().registerListener(notifyType, sys);
        } else {
            LoaderManager.getSettings().registerListener(notifyType, sys);
        }
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
    }

    public boolean isRequesting() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(4);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public boolean isPreloadEnabled() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(512);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void resetAndRefresh() {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        this.addStatusFlag(256);
        this.addStatusFlag(32);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void setLoadedFlag() {
        long _st = System.currentTimeMillis();
        this.addStatusFlag(16);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public boolean isCancelled() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(64);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void setCallback(AdPoolItemWrapper callback) {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        this.adNotifier = callback;
        this.addStatusFlag(1024);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public AdRequestInfo getEcpmProvider() {
        long _st = System.currentTimeMillis();
        AdRequestInfo res = adCache.getCache();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529087L) System.out.println(_p + "");
        return res;
    }

    public LoadCallback getLoadCallback() {
        long _st = System.currentTimeMillis();
        LoadCallback2 res = this.configSource;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void reportLoader() {
        long _st = System.currentTimeMillis();
        onLoaderFinished(getLoader());
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529089L) System.out.println(_p + "");
    }

    public void resetForRetry() {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        this.addStatusFlag(32);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public boolean isLoaded() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(16);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public boolean isExpired() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(32);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void resetErrorState() {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        this.addStatusFlag(2048);
        this.addStatusFlag(2);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void setStrategy(AdStrategy strategy) {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        this.addStatusFlag(4);
        this.clock = strategy;
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void setLoader(AdLoader loader) {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        this.addStatusFlag(8);
        this.cachedLoader = loader;
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public boolean isPaused() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(2);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public boolean isClosed() {
        long _st = System.currentTimeMillis();
        boolean res = this.closed;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public String getPlacementId() {
        long _st = System.currentTimeMillis();
        String res = this.logTag;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public AdContainer getCurrentRequest() {
        long _st = System.currentTimeMillis();
        AdContainer res = this.adConfig;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    public AdData getAdData2() {
        long _st = System.currentTimeMillis();
        AdLoader loader = this.getLoader();
        if (loader != null) {
            AdData res = loader.getAdData();
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529088L) System.out.println(_p + "");
            return res;
        } else {
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529088L) System.out.println(_p + "");
            return null;
        }
    }

    public int getStateValue() {
        long _st = System.currentTimeMillis();
        int res = this.adPositionType;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void showAd(Activity activity, AdContainer AdContainer) {
        long _st = System.currentTimeMillis();
        this.loadAndShow(activity, -1, AdContainer);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
    }

    public void applyStateToSlot(String sourceKey, int priority) {
        long _st = System.currentTimeMillis();
        ItemState slotState = this.getOrCreateSlotState(sourceKey);
        slotState.setCount(priority);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529087L) System.out.println(_p + "");
    }

    public ItemState getOrCreateSlotState(String sourceKey) {
        long _st = System.currentTimeMillis();
        ItemState slotState;
        if (loaderCache.containsKey(sourceKey)) {
            slotState = loaderCache.get(sourceKey);
        } else {
            slotState = new ItemState();
            slotState.setConfig(AdConfigManager.getInstance()
                    .getPositionConfig(positionId));
            loaderCache.put(sourceKey, slotState);
        }
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return slotState;
    }

    public boolean isSlotActive(String sourceKey) {
        long _st = System.currentTimeMillis();
        boolean res = getOrCreateSlotState(sourceKey).isActive();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    public int getSlotCount(String sourceKey) {
        long _st = System.currentTimeMillis();
        int res = getOrCreateSlotState(sourceKey).getCount();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    public String getSlotInfo(String sourceKey) {
        long _st = System.currentTimeMillis();
        String res = getOrCreateSlotState(sourceKey).getInfo();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    public void loadAndShow(Activity activity, int position, AdContainer config) {
        long _st = System.currentTimeMillis();
        if (config != null) this.adConfig = config;

        TaskExecutor2.execute(() -> {
            doShowAd(activity, position);
        });
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
    }

    public AdLoader getLoader() {
        long _st = System.currentTimeMillis();
        AdChain holder = this.adConfigHolder;
        AdLoader loader = holder != null ? holder.getAvailableLoader() : null;
        if (hasShown && (loader == null || loader.isStale())) {
            loader = getFirstLoader();
        }
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return loader;
    }

    public AdLoader findLoader(String first, String second, int index) {
        long _st = System.currentTimeMillis();
        AdLoader res = getAdSource().findLoader(first, second, index);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    // True when the loader bids and its eCPM is below the position's bid limit
    public boolean isBelowBidLimit(PositionConfigBean bean, AdLoader loader) {
        long _st = System.currentTimeMillis();
        boolean res = false;
        if (loader != null && loader.isBidding()) {
            if (bean == null) {
                bean = PositionConfigStore.getConfig(positionId);
            }
            double limit = -1.0;
            if (bean != null) {
                limit = bean.getBidEcpmLimit();
            }
            AdLog.log(StringCodec.decode(""),
                    StringCodec.decode("") + positionId
                    + StringCodec.decode("") + loader.getSourceId()
                    + StringCodec.decode("") + loader.getEcpm()
                    + StringCodec.decode("") + limit);
            if (loader.getEcpm() < limit) {
                res = true;
            }
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529089L) System.out.println(_p + "");
            return res;
        }
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529089L) System.out.println(_p + "");
        return false;
    }

    public AdChain getLoaderHolder() {
        long _st = System.currentTimeMillis();
        AdChain res = this.adConfigHolder;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    public String getSlotId() {
        long _st = System.currentTimeMillis();
        String res = this.vAdPosId;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void showAdAt(Activity activity, int position) {
        long _st = System.currentTimeMillis();
        this.loadAndShow(activity, position, null);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
    }

    public String appendLog(String msg) {
        long _st = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {
            String res = StringCodec.decode("");
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529086L) System.out.println(_p + "");
            return res;
        } else {
            if (this.logBuffer == null) {
                this.logBuffer = new StringBuilder("");
            }

            this.logBuffer.append(msg).append("\n");
            String res = this.logBuffer.toString();
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529086L) System.out.println(_p + "");
            return res;
        }
    }

    public String getStatusCode() {
        long _st = System.currentTimeMillis();
        String res = String.valueOf(this.adPositionType);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public String getStateLabel() {
        long _st = System.currentTimeMillis();
        String res = String.valueOf(this.adPositionType);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public String getTypeString() {
        long _st = System.currentTimeMillis();
        String res = String.valueOf(this.adPositionType);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    private boolean closed;

    public boolean isRewardedFlag() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(256);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    private boolean hasShown = false;

    public boolean isRewarded(AdLoader loader) {
        long _st = System.currentTimeMillis();
        if (adConfigHolder != null) {
            boolean res = adConfigHolder.isCurrentLoader(loader);
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529088L) System.out.println(_p + "");
            return res;
        }
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return false;
    }

}
