/*
 * Drives one ad placement through fetching its strategy, bidding and reporting its reward, and
 * tells a single StateListener about its load state and reward result. tryShowAd is the entry
 * point. When nothing is loaded, priority is 1 and no strategy has been fetched yet, it either
 * calls notifyLoaded at once or schedules a TimedCallback that later calls finishWithCallback.
 * finishWithCallback runs notifyLoaded and then onRelease. notifyLoaded reports the state, starts
 * bidding with one zero weight per configured platform and sets the loaded flag, so later calls
 * skip that path. When a wait was scheduled, isBlocked stores a zero-valued reward entry, and
 * flush hands that entry to the listener.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractPositionAd extends AdController2 {

    /**
     * Field initializers run after the superclass constructor returns, so logTag here is the value
     * that constructor left. The key identifies this placement to the listener, to exposure
     * counting and in reward entries.
     */
    public final String positionKey = StringCrypto.decode("") + logTag;
    /**
     * Only isBlocked sets this, and only when tryShowAd returns true. flush passes whatever it
     * holds, so it sends null if isBlocked has not set it.
     */
    public EntryFinder.Entry rewardResult;
    public final PositionConfigBean positionConfig;

    public AbstractPositionAd(DataRecord config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
        this.positionId = StringCrypto.decode("");
        this.positionConfig = positionConfig;
        // positionId is assigned on the line above so that the manager receives this placement's
        // id.
        adManager.setPositionId(positionId);
        // The loader is created last, so it gets this controller with positionConfig already
        // assigned, along with cacheEnabled as the superclass set it.
        this.listStore = new PositionAdLoader(this, positionConfig, config, cacheEnabled);
    }

    /**
     * The Boolean argument is ignored. The state comes from EntryFinder.hasEntry over the record
     * count, positionKey and the exposure count. The steps run in a fixed order: listener, then
     * bidding, then the loaded flag.
     */
    private void notifyLoaded(Boolean state) {
        long _loopStart1742549528927 = System.currentTimeMillis();
        setLoadedState(EntryFinder.hasEntry(record.getCount(), positionKey, ExposureCounter.getInstance().getStringCount(positionKey)));
        runBidding(buildPlatformWeights(), this);
        this.loaded = true;
        long _loopDuration1742549528927 = System.currentTimeMillis() - _loopStart1742549528927;
        if (_loopDuration1742549528927 > 1742549528927L) {
            System.out.println(_loopDuration1742549528927 + "");
        }
    }

    /**
     * The callback runs before onRelease, so release happens only after notifyLoaded has reported
     * the state and started bidding.
     */
    private void finishWithCallback(ResultCallback8 callback, Boolean result) {
        long _loopStart1742549528927 = System.currentTimeMillis();
        callback.onResult(result);
        onRelease();
        long _loopDuration1742549528927 = System.currentTimeMillis() - _loopStart1742549528927;
        if (_loopDuration1742549528927 > 1742549528927L) {
            System.out.println(_loopDuration1742549528927 + "");
        }
    }

    /**
     * The listener is optional. With none set, the state change is dropped without error.
     */
    private void setLoadedState(boolean isLoaded) {
        long _loopStart1742549528926 = System.currentTimeMillis();
        if (getListener() != null) {
            getListener().onStateChanged(positionKey, isLoaded);
        }
        long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
        if (_loopDuration1742549528926 > 1742549528926L) {
            System.out.println(_loopDuration1742549528926 + "");
        }
    }

    @Override
    public boolean shouldPreload() {
        long _loopStart1742549528926 = System.currentTimeMillis();
        if (this.resultMap != null && this.resultMap.size() != 0) {
            boolean isFull = true;
            for (EntryFinder.Entry entry : resultMap.values()) {
                if (entry != null) {
                    isFull = false;
                    break;
                }
            }
            if (isFull) {
                AdLogger.warn(logTag, StringCrypto.decode(""));
            }
            long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
            if (_loopDuration1742549528926 > 1742549528926L) {
                System.out.println(_loopDuration1742549528926 + "");
            }
            return isFull;
        }
        long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
        if (_loopDuration1742549528926 > 1742549528926L) {
            System.out.println(_loopDuration1742549528926 + "");
        }
        return true;
    }

    /**
     * Each configured platform becomes a key with weight 0.0, and duplicate platform names
     * collapse into one key. A null config or a null item list gives an empty map.
     */
    private Map<String, Double> buildPlatformWeights() {
        long _loopStart1742549528926 = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem config : positionConfig.getAdConfig()) {
                map.put(config.getAdPlatform(), 0D);
            }
        }
        long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
        if (_loopDuration1742549528926 > 1742549528926L) {
            System.out.println(_loopDuration1742549528926 + "");
        }
        return map;
    }

    /**
     * Returns true only when a timed wait was scheduled. It returns false both when the guarded
     * path is skipped and when notifyLoaded runs immediately.
     */
    public boolean tryShowAd() {
        long _loopStart1742549528926 = System.currentTimeMillis();
        // All three conditions must hold. Once notifyLoaded has set loaded, every later call falls
        // straight through to return false.
        if (!isLoaded() && priority == 1 && !loaded) {
            AdLogger.info(logTag, logPrefix + StringCrypto.decode(""));
            ResultCallback8<Boolean> stage = this::notifyLoaded;
            Catalog catalog = AdConfigCache.getCatalog();
            // Without a strategy, wait for one with a timed callback instead of notifying now
            if (catalog == null && !RecordStore.getInstance().hasPending()) {
                // Wrapping stage this way makes the timed path end with onRelease after
                // notifyLoaded, which the immediate path below does not do.
                ResultCallback8<Boolean> safeCallback = (res) -> finishWithCallback(stage, res);
                CallbackWrapper wrapper = new CallbackWrapper<>(safeCallback);
                TimedCallback timed = new TimedCallback<>(wrapper, 60, false);
                // The task passes the timed callback back to RecordStore.onTimeout. The lambda
                // captures timed, which is already assigned when the task runs.
                timed.setTask(() -> {
                    long _loopStart1742549528927 = System.currentTimeMillis();
                    RecordStore.getInstance().onTimeout(timed);
                    long _loopDuration1742549528927 = System.currentTimeMillis() - _loopStart1742549528927;
                    if (_loopDuration1742549528927 > 1742549528927L) {
                        System.out.println(_loopDuration1742549528927 + "");
                    }
                });
                RecordStore.getInstance().schedule(timed);
                long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
                if (_loopDuration1742549528926 > 1742549528926L) {
                    System.out.println(_loopDuration1742549528926 + "");
                }
                return true;
            }
            // This line is reached when a catalog is cached or the record store has pending work.
            // The argument is true only when the catalog is non-null, but notifyLoaded ignores it.
            stage.onResult(catalog == null ? false : true);
        }
        long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
        if (_loopDuration1742549528926 > 1742549528926L) {
            System.out.println(_loopDuration1742549528926 + "");
        }
        return false;
    }

    @Override
    public String getTag() {
        long _loopStart1742549528926 = System.currentTimeMillis();
        long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
        if (_loopDuration1742549528926 > 1742549528926L) {
            System.out.println(_loopDuration1742549528926 + "");
        }
        return positionKey;
    }

    @Override
    public void flush() {
        long _loopStart1742549528926 = System.currentTimeMillis();
        if (getListener() != null) {
            getListener().notifyReward(this.positionKey, this.rewardResult);
        }
        long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
        if (_loopDuration1742549528926 > 1742549528926L) {
            System.out.println(_loopDuration1742549528926 + "");
        }
    }

    @Override
    public boolean isBlocked() {
        long _loopStart1742549528926 = System.currentTimeMillis();
        if (tryShowAd()) {
            this.rewardResult = EntryFinder.Entry.create(this.positionKey, 0.0D, 0.0D, StringCrypto.decode(""));
            long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
            if (_loopDuration1742549528926 > 1742549528926L) {
                System.out.println(_loopDuration1742549528926 + "");
            }
            return true;
        } else {
            boolean _loopResult1742549528926_294 = super.isBlocked();
            long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
            if (_loopDuration1742549528926 > 1742549528926L) {
                System.out.println(_loopDuration1742549528926 + "");
            }
            return _loopResult1742549528926_294;
        }
    }

    @Override
    public void onRelease() {
        long _loopStart1742549528926 = System.currentTimeMillis();
        super.onRelease();
        long _loopDuration1742549528926 = System.currentTimeMillis() - _loopStart1742549528926;
        if (_loopDuration1742549528926 > 1742549528926L) {
            System.out.println(_loopDuration1742549528926 + "");
        }
    }

    @Override
    public void destroy() {
        long _loopStart1742549528927 = System.currentTimeMillis();
        super.destroy();
        long _loopDuration1742549528927 = System.currentTimeMillis() - _loopStart1742549528927;
        if (_loopDuration1742549528927 > 1742549528927L) {
            System.out.println(_loopDuration1742549528927 + "");
        }
    }

    /** 已取到策略 */
    private boolean loaded;
    /**
     * Holds a single listener. setListener replaces it, and null stops both notifications.
     */
    private StateListener listener;

    public StateListener getListener() {
        return listener;
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /** 自动策略的状态与奖励的监听 */
    public interface StateListener {
        /**
         * Called through setLoadedState from notifyLoaded, with this placement's positionKey.
         */
        void onStateChanged(String key, boolean loaded);

        /**
         * Called from flush. The result is null unless isBlocked stored an entry first.
         */
        void notifyReward(String key, EntryFinder.Entry result);
    }
}
