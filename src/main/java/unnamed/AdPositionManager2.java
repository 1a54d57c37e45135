/*
 * Keeps one shared instance's view of ad configuration. The first part maps product IDs to
 * position IDs. Those come from a remote product-to-position list, from a saved string map, or
 * from a bundled asset. The second part holds strategy values copied from an AdConfig: forced
 * keys, sample rate, ratios, whitelist, token, bid type and position types. init() restores the
 * cached positions, then either schedules the remote position load or leaves it for
 * refreshIfPending(). refreshOrUseCache() and fetchConfigFromServer() feed applyConfig(), which
 * posts a ConfigEvent. loadFromRecords() runs a separate catalog request, guarded by the loading
 * flag; it stamps lastConfigFetchTime, which refreshIfExpired() and scheduleDailyRefresh() read.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdPositionManager2 {
    /**
     * 43200000 ms is 12 hours. isSampled uses it as the age after which config is fetched again,
     * and refreshIfExpired uses it for reloading the catalog.
     */
    private static final long REFRESH_INTERVAL_MS = 43200000L;
    /**
     * 300000 ms equals five minutes.
     */
    private static final long RETRY_INTERVAL_MS = 300000L;
    /**
     * Static, so it is shared by every instance. reportPosition adds each posID once and nothing
     * here removes one, so each posID starts at most one catalog load per process.
     */
    private static final Set<String> reportedKeys = new HashSet<>();
    /**
     * Keys that isSampled passes without a random roll. applyConfig replaces this with an empty
     * list when it is given a null config.
     */
    public List<String> forcedKeys;
    /**
     * Percentage threshold that isSampled compares its random roll against. Both the default and
     * the value used when config omits it are 100.
     */
    public int sampleRate = 100;
    /**
     * Raw value copied from config; getRetryCount replaces anything below 1 with 3.
     */
    public int retryCount = 3;
    /**
     * Guards remotePositionMap and localPositionMap. applyBeans and loadPositionsFromAssets take
     * the write lock; hasPosition and getPositionId take the read lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Filled from the remote product list. Once it is non-empty, both lookup methods read only
     * this map.
     */
    private final Map<String, String> remotePositionMap = new HashMap();
    /**
     * Fallback map, loaded from the saved string map or the bundled asset. It is cleared when a
     * non-empty remote list arrives.
     */
    private final Map<String, String> localPositionMap = new HashMap();
    /**
     * Keyed by typeId. Entries build up across applyConfig calls; nothing here removes them.
     */
    private final Map<Integer, AdConfig.PositionTypeInfo> adSourceMap = new HashMap();
    @Deprecated
    private boolean fallbackEnabled;
    /**
     * Parsed from a config string. getPrimaryRatio replaces null with 1.
     */
    private BigDecimal primaryRatio;
    /**
     * Parsed from a config string. getSecondaryRatio replaces null with 1.
     */
    private BigDecimal secondaryRatio;
    private List<String> whitelist;
    /**
     * Stays null until loadBidType finds its source config. getBidType falls back to 1.
     */
    private Integer bidType;
    private String token;
    /**
     * -1 means never loaded, and isSampled only fetches again when this is 0 or more. The fetch
     * failure path sets 0, which counts as stale once elapsedRealtime exceeds 12 hours.
     */
    private long lastRemoteLoadTime = -1;
    /**
     * -1 means no catalog request has completed. 0 is set after a request error, and
     * refreshIfExpired treats it as due at once. A positive value is the elapsedRealtime of the
     * last success.
     */
    private long lastConfigFetchTime = -1;
    /**
     * Set only by markRefreshPending and never cleared here; while it is set, shouldSkipLoad
     * returns true.
     */
    private boolean refreshPending;
    /**
     * Set by init when the remote position load is deferred; refreshIfPending consumes it.
     */
    private boolean initPending = false;
    /**
     * Keeps at most one catalog request in flight. Both the success and error handlers clear it,
     * and reportPosition returns early while it is set.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Set true at the start of refreshOrUseCache and back to false on both of its exits.
     */
    private final AtomicBoolean preferCache = new AtomicBoolean(false);

    /**
     * Static entry point used by the runnable in refreshIfPending to reach the private
     * loadRemotePositions.
     */
    public static void refreshConfig(AdPositionManager2 positionManager) {

        positionManager.loadRemotePositions();
    }

    private void loadRemotePositions() {

        // Timing record: it gets a start time, an end time and an index, -1 on failure and 0 on
        // success, and is passed to StatsReporter.
        final AdPositionConfig path = new AdPositionConfig();
        path.setStartTime(SystemClock.uptimeMillis());
        AdConfigManager.getInstance(SdkCore.getAppContext()).fetchAdProdIdMap(new BidCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onFail(String msg) {

                path.setIndex(-1);
                path.setLastUpdate2(SystemClock.uptimeMillis());
                StatsReporter.reportNoop(path);
            }

            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> ads) {

                applyBeans(ads);
            }

            public void applyBeans(List<AdProdID2PosAdIDBean> beans) {

                // An empty list returns before stats are reported and leaves both maps untouched,
                // so the local or cached positions stay in use.
                if (beans.isEmpty()) {
                    return;
                }
                path.setLastUpdate2(SystemClock.uptimeMillis());
                path.setIndex(0);
                StatsReporter.reportNoop(path);
                try {
                    // The lock is taken inside try so the finally block always releases it, even
                    // if a put throws.
                    getCacheLock(AdPositionManager2.this).writeLock().lock();

                    for (int i = 0; i < beans.size(); i++) {
                        AdProdID2PosAdIDBean bean = (AdProdID2PosAdIDBean) beans.get(i);
                        // A later duplicate productID overwrites an earlier one. Remote entries
                        // missing from this list are kept from the previous load.
                        getRemotePositionMap(AdPositionManager2.this).put(bean.productID, bean.positionId);
                    }

                    // The local map is cleared only once remote entries exist. The remote map is
                    // then saved, so restoreCachedPositions can load it into localPositionMap on
                    // the next start.
                    if (!getRemotePositionMap(AdPositionManager2.this).isEmpty()) {
                        getLocalPositionMap(AdPositionManager2.this).clear();
                        AdConfigCache.saveStringMap(getRemotePositionMap(AdPositionManager2.this));
                    }
                } finally {
                    getCacheLock(AdPositionManager2.this).writeLock().unlock();
                }
            }
        });
    }

    /**
     * Prefers the map saved by applyBeans. With nothing saved, it parses the bundled asset on a
     * background task, so lookups may briefly see an empty local map.
     */
    private void restoreCachedPositions() {

        Map<String, String> positions = AdConfigCache.getStringMap();
        if (positions != null && !positions.isEmpty()) {
            this.localPositionMap.putAll(positions);
            return;
        }
        TaskExecutor.execute(() -> {
            loadPositionsFromAssets();
        });
    }

    /**
     * Reads the cached strategy config at call time; a missing config or extra counts as disabled.
     */
    public static boolean isAdEnabled() {

        AdConfig config = AdConfigCache.getStrategyConfig();
        if (config == null) {
            return false;
        }
        AdConfig.AdExtra extra = config.extra;
        if (extra == null) {
            return false;
        }
        return extra.enabled;
    }

    private void refreshIfExpired() {

        // A request error sets the time to 0, which triggers a reload here; -1 never does.
        // Example: success at elapsedRealtime 1,000,000; at 44,200,001 the gap is 43,200,001, over
        // 43,200,000, so the catalog reloads.
        if (this.lastConfigFetchTime == 0 || (this.lastConfigFetchTime > 0 && SystemClock.elapsedRealtime() - this.lastConfigFetchTime > REFRESH_INTERVAL_MS)) {
            AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode(""));
            loadFromRecords();
        }
    }

    private void applyConfig(AdConfig config) {

        // A non-null config overwrites the fields it carries. A null config resets only forcedKeys
        // and sampleRate and keeps every other field from earlier calls.
        if (config != null) {
            this.forcedKeys = config.forcedKeys;
            this.sampleRate = config.sampleRate != null ? config.sampleRate.intValue() : 100;
            AdConfig.AdExtra extra = config.extra;
            if (extra != null) {
                this.whitelist = extra.whitelist;
                this.fallbackEnabled = extra.fallback;
            }
            // One try covers both parses: if primaryRatio fails to parse, secondaryRatio is not
            // parsed, and both keep their earlier values.
            try {
                this.primaryRatio = new BigDecimal(config.primaryRatio);
                this.secondaryRatio = new BigDecimal(config.secondaryRatio);
            } catch (Exception e) {
            }
            String sourceIds = config.adSourceIds;
            this.token = config.token;
            // Order matters here. The source IDs are saved and ConfigManager is reloaded before
            // loadBidType reads ConfigManager.getSourceConfigs(). With an empty string, none of
            // this runs and bidType is unchanged.
            if (!TextUtils.isEmpty(sourceIds)) {
                AdConfigCache.saveAdSourceIdConfigs(sourceIds);
                ConfigManager.reloadConfig();
                try {
                    AdSourceManager.getInstance().applyConfigs();
                    loadBidType();
                } catch (Exception e2) {
                }
            }
            List<AdConfig.PositionTypeInfo> typeList = config.positionTypes;
            if (typeList != null && !typeList.isEmpty()) {
                // Entries are added or replaced by typeId; types missing from this config stay
                // from earlier calls.
                for (AdConfig.PositionTypeInfo type : config.positionTypes) {
                    this.adSourceMap.put(type.typeId, type);
                }
            }
            AdLoaderRegistry2.updateConfig(config);
            // Copied unchecked; getRetryCount applies the lower bound.
            this.retryCount = config.retryCount;
        } else {
            this.forcedKeys = new ArrayList<>();
            this.sampleRate = 100;
        }
        // Posted on both branches, so subscribers can receive an event carrying null.
        EventBus.getDefault().post(new ConfigEvent(config));
    }

    /**
     * Looks up a single source config by a fixed key. If it is absent, bidType keeps its current
     * value.
     */
    private void loadBidType() {

        AdSourceIDConfig sourceConfig = ConfigManager.getSourceConfigs().get(StringCrypto.decode(""));
        if (sourceConfig != null) {
            this.bidType = sourceConfig.bidType;
        }
    }

    /**
     * Result handler for loadFromRecords. It clears the in-flight flag, saves the catalog and
     * stamps the fetch time used by refreshIfExpired.
     */
    private void handleLoadResult(Catalog content) {

        if (AdLogger.isEnabled()) {
            AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + StrategyParser.describeStrategy(content));
        }
        this.loading.set(false);
        AdConfigCache.saveCatalog(content);
        this.lastConfigFetchTime = SystemClock.elapsedRealtime();
    }

    private void loadPositionsFromAssets() {

        List<AdProdID2PosAdIDBean> list = null;
        // A null read or a parse exception leaves list null, and the method returns without
        // touching localPositionMap.
        String localData = ResourceUtils.readAssets2String(StringCrypto.decode(""));
        try {
            if (localData != null) {
                list = JSON.parseArray(localData, AdProdID2PosAdIDBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            return;
        }
        try {
            this.cacheLock.writeLock().lock();

            for (int i = 0; i < list.size(); i++) {
                AdProdID2PosAdIDBean bean = (AdProdID2PosAdIDBean) list.get(i);
                // Adds to the local map without clearing it, so entries restored from the saved
                // map stay unless overwritten.
                this.localPositionMap.put(bean.productID, bean.positionId);
            }
        } finally {
            this.cacheLock.writeLock().unlock();
        }
    }

    /**
     * Clears the in-flight flag so a retry is possible. The 0 stamp makes the next
     * refreshIfExpired call reload.
     */
    private void onRequestError(VolleyError error) {

        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + error.getMessage());
        this.loading.set(false);
        this.lastConfigFetchTime = 0;
    }

    /**
     * Returns the single lazily created instance from InstanceHolder.
     */
    public static AdPositionManager2 getInstance() {

        return InstanceHolder.getInstance();
    }

    /**
     * null when there is no cached config or extra; otherwise the ratio exactly as stored.
     */
    public static Double getExtraRatio() {

        AdConfig config = AdConfigCache.getStrategyConfig();
        if (config == null) {
            return null;
        }
        AdConfig.AdExtra extra = config.extra;
        if (extra == null) {
            return null;
        }
        return extra.ratio;
    }

    /**
     * Reads the cached config at every call; null when nothing is cached.
     */
    public AdConfig.AdStrategy getStrategyConfig() {

        AdConfig config = AdConfigCache.getStrategyConfig();
        return config != null ? config.adStrategy : null;
    }

    /**
     * Uses the whitelist copied by the last applyConfig, not the cached config. An empty value, or
     * a null or empty list, gives false.
     */
    public boolean isWhitelisted(String value) {

        if (TextUtils.isEmpty(value)) {
            return false;
        }
        List<String> cfgList = this.whitelist;
        if (cfgList != null && cfgList.size() > 0) {
            boolean isInWhitelist = this.whitelist.contains(value);
            AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + value + StringCrypto.decode("") + isInWhitelist);
            return isInWhitelist;
        }
        return false;
    }

    /**
     * Reads the block list from the cached config at call time and matches case-insensitively.
     * With no block list, it returns fallbackEnabled instead of false.
     */
    public boolean isListedIgnoreCase(String value) {

        List<String> cfgList;
        AdConfig config = AdConfigCache.getStrategyConfig();
        if (config == null || config.extra == null) {
            cfgList = null;
        } else {
            cfgList = config.extra.blockList;
        }
        if (cfgList == null) {
            return this.fallbackEnabled;
        }
        for (String key : cfgList) {
            if (key.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFallbackEnabled() {

        return this.fallbackEnabled;
    }

    /**
     * A pending refresh forces a skip. Otherwise the cached config's skipLoad decides, and a
     * missing config or extra means no skip.
     */
    public boolean shouldSkipLoad() {

        if (this.refreshPending) {
            AdLogger.warn(StatsReporter.logTag, StringCrypto.decode(""));
            return true;
        }
        AdConfig config = AdConfigCache.getStrategyConfig();
        if (config == null || config.extra == null) {
            return false;
        }
        return config.extra.skipLoad;
    }

    /**
     * synchronized so that the check on reportedKeys and the later add cannot interleave across
     * callers. posID is recorded only after the network check, so a call made while offline does
     * not use up its one report.
     */
    public synchronized void reportPosition(String posID) {

        if (StringCrypto.decode("").equals(posID) || reportedKeys.contains(posID) || this.loading.get()) {
            return;
        }
        if (!DeviceInfo3.isNetworkConnected(SdkCore.getAppContext())) {
            AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + posID + StringCrypto.decode(""));
            return;
        }
        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + posID + StringCrypto.decode(""));
        reportedKeys.add(posID);
        loadFromRecords();
    }

    /**
     * Tries loadBidType again while bidType is unset, so a later config can still fill it;
     * otherwise 1.
     */
    public int getBidType() {

        if (this.bidType == null) {
            loadBidType();
        }
        if (this.bidType == null) {
            return 1;
        }
        return this.bidType.intValue();
    }

    public String getConfigKey() {

        AdConfig config = AdConfigCache.getStrategyConfig();
        return config != null ? config.configKey : "";
    }

    /**
     * Example: a configured 0 or -2 gives 3, and 5 gives 5.
     */
    public int getRetryCount() {

        if (this.retryCount < 1) {
            return 3;
        }
        return this.retryCount;
    }

    /**
     * Only when a catalog is cached and debug config is off, two cases skip the load. One is a
     * manufacturer check at 00:00–00:10 (Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE);
     * the other is a stored timestamp under 2 hours (7200000 ms) old. Both skips stamp
     * lastConfigFetchTime, so refreshIfExpired waits another 12 hours.
     */
    public void scheduleDailyRefresh() {

        if (AdConfigCache.hasCachedCatalog() && !SdkCore.isDebugConfig()) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(11);
            int minute = cal.get(12);
            if (DeviceInfo3.isManufacturerCheck() && hour == 0 && minute >= 0 && minute <= 10) {
                AdLogger.debug(null, StringCrypto.decode(""));
                this.lastConfigFetchTime = SystemClock.elapsedRealtime();
                return;
            }
            long lastUpdate = MmkvProvider.getMmkv(StringCrypto.decode("")).decodeLong(StringCrypto.decode(""));
            if (lastUpdate > 0 && System.currentTimeMillis() - lastUpdate < 7200000) {
                AdLogger.debug(null, StringCrypto.decode(""));
                this.lastConfigFetchTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        loadFromRecords();
    }

    /**
     * Lazily replaces a missing or unparsable ratio with 1 and stores it.
     */
    public BigDecimal getSecondaryRatio() {

        if (this.secondaryRatio == null) {
            this.secondaryRatio = BigDecimal.valueOf(1L);
        }
        return this.secondaryRatio;
    }

    public BigDecimal getPrimaryRatio() {

        if (this.primaryRatio == null) {
            this.primaryRatio = BigDecimal.valueOf(1L);
        }
        return this.primaryRatio;
    }

    /**
     * The flag is cleared before posting, so repeated calls schedule only one remote position
     * load.
     */
    public void refreshIfPending() {

        if (this.initPending) {
            this.initPending = false;
            TaskExecutor2.execute(new Runnable() {
                @Override
                public void run() {

                    AdPositionManager2.refreshConfig(AdPositionManager2.this);
                }
            });
        }
    }

    /**
     * Reads the remote map when it is non-empty, otherwise the local map. An ID present only in
     * the local map is not found once remote entries exist.
     */
    public boolean hasPosition(String id) {

        Map<String, String> posMap;
        try {
            this.cacheLock.readLock().lock();
            posMap = this.localPositionMap;
            Map<String, String> remotePositionMap = this.remotePositionMap;
            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                posMap = this.remotePositionMap;
            }
            if (posMap == null) {
                return false;
            }
            return posMap.containsKey(id);
        } finally {
            this.cacheLock.readLock().unlock();
        }
    }

    public void markRefreshPending() {

        this.refreshPending = true;
    }

    /**
     * Uses the same map choice as hasPosition. It returns the mapped position ID, or the input
     * itself when the ID is missing or maps to an empty string. Example: with "a"→"p1", "a" gives
     * "p1" and "b" gives "b".
     */
    public String getPositionId(String id) {

        Map<String, String> posMap;
        try {
            this.cacheLock.readLock().lock();
            posMap = this.localPositionMap;
            Map<String, String> remotePositionMap = this.remotePositionMap;
            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                posMap = this.remotePositionMap;
            }
            if (posMap != null && posMap.containsKey(id)) {
                String posId = posMap.get(id);
                if (!TextUtils.isEmpty(posId)) {
                    return posId;
                }
                return id;
            }
            return id;
        } finally {
            this.cacheLock.readLock().unlock();
        }
    }

    /**
     * false when no config or extra is cached.
     */
    public boolean isAdSourceEnabled() {

        AdConfig cfg = AdConfigCache.getStrategyConfig();
        if (cfg == null || cfg.extra == null) {
            return false;
        }
        return cfg.extra.sourceEnabled;
    }

    /**
     * ConfigManager is initialised and cached positions restored before any remote load, so
     * lookups have data early. The remote load runs only when position sync is enabled: after 3
     * seconds when the flag is on and lazy loading is off, otherwise it waits for
     * refreshIfPending.
     */
    public void init() {

        ConfigManager.init();
        restoreCachedPositions();
        if (SdkCore.getConfig().isPositionSyncEnabled()) {
            if (SdkCore.isFlagEnabled() && !SdkCore.getConfig().isLazyLoad()) {
                TaskExecutor2.postDelayed(() -> loadRemotePositions(), 3000L);
            } else {
                // Deferred until refreshIfPending() is called
                this.initPending = true;
            }
        }
    }

    public String getConfigTag() {

        AdConfig config = AdConfigCache.getStrategyConfig();
        return config != null ? config.configTag : "";
    }

    public boolean isFeatureEnabled() {

        AdConfig config = AdConfigCache.getStrategyConfig();
        if (config == null || config.extra == null) {
            return false;
        }
        return config.extra.featureEnabled;
    }

    /**
     * First starts any due refreshes of config and catalog; these are asynchronous, so this call
     * still uses the current forcedKeys and sampleRate. Then forced keys always pass.
     */
    public boolean isSampled(String key) {

        if (this.lastRemoteLoadTime >= 0 && SystemClock.elapsedRealtime() - this.lastRemoteLoadTime > REFRESH_INTERVAL_MS) {
            fetchConfigFromServer();
        }
        refreshIfExpired();
        List<String> keys = this.forcedKeys;
        if (keys != null && keys.contains(key)) {
            AdLogger.debug(StatsReporter.logTag, key + StringCrypto.decode(""));
            return true;
        }
        // Keys that are not forced pass by random sampling against sampleRate
        int roll = new Random().nextInt(99);
        System.out.println(roll);
        AdLogger.debug(StatsReporter.logTag, key + StringCrypto.decode("") + this.sampleRate);
        if (roll < this.sampleRate) {
            AdLogger.debug(StatsReporter.logTag, key + StringCrypto.decode(""));
            return true;
        }
        AdLogger.debug(StatsReporter.logTag, key + StringCrypto.decode(""));
        return false;
    }

    /**
     * compareAndSet lets only the first caller send a request; later calls do nothing until
     * handleLoadResult or onRequestError clears the flag.
     */
    public void loadFromRecords() {

        if (this.loading.compareAndSet(false, true)) {
            AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
            StrategyApi.getInstance().requestStrategy(content -> handleLoadResult(content), error -> onRequestError(error));
        }
    }

    /**
     * typeId is boxed for the lookup. An unknown type gets a fresh default object rather than
     * null.
     */
    public AdConfig.PositionTypeInfo getPositionType(int typeId) {

        if (this.adSourceMap.containsKey(typeId)) {
            return this.adSourceMap.get(typeId);
        }
        return AdConfig.PositionTypeInfo.createDefault();
    }

    public void reportTiming() {

    }

    public String getToken() {

        return this.token;
    }

    /**
     * A cached config saved less than 30 minutes (1800000 ms) ago, with debug config off, is
     * applied directly and stamps lastRemoteLoadTime. Example: one saved 10 minutes ago is used as
     * is. Otherwise the config is fetched from the server.
     */
    public void refreshOrUseCache() {

        this.preferCache.set(true);
        AdConfig cachedConfig = AdConfigCache.getStrategyConfig();
        if (cachedConfig != null && !SdkCore.isDebugConfig()) {
            long lastUpdate = AdConfigCache.getAdConfigSaveTime();
            if (lastUpdate > 0 && System.currentTimeMillis() - lastUpdate < 1800000) {
                this.preferCache.set(false);
                applyConfig(cachedConfig);
                this.lastRemoteLoadTime = SystemClock.elapsedRealtime();
                AdLogger.debug(null, StringCrypto.decode(""));
                return;
            }
        }
        this.preferCache.set(false);
        fetchConfigFromServer();
    }

    /**
     * On failure, the cached config is applied, possibly null, which resets forcedKeys and
     * sampleRate. lastRemoteLoadTime is then set to 0.
     */
    public void fetchConfigFromServer() {

        DebugFlags.getLoader(SdkCore.getAppContext()).load(new BidCallback<AdConfig>() {
            @Override
            public void onFail(String msg) {

                AdConfig cachedConfig = AdConfigCache.getStrategyConfig();
                AdPositionManager2.applyConfigTo(AdPositionManager2.this, cachedConfig);
                AdPositionManager2.setLastRemoteLoadTime(AdPositionManager2.this, 0);
            }

            @Override
            public void onSuccess(AdConfig ads) {

                handleConfig(ads);
            }

            public void handleConfig(AdConfig remoteConfig) {

                AdPositionManager2.applyConfigTo(AdPositionManager2.this, remoteConfig);
                // Saved after applying, so the next refreshOrUseCache within 30 minutes reuses it.
                AdConfigCache.saveAdConfig(remoteConfig);
                AdPositionManager2.setLastRemoteLoadTime(AdPositionManager2.this, SystemClock.elapsedRealtime());
                // IDs in extra are passed on only when extra exists.
                AdConfig.AdExtra extra = remoteConfig.extra;
                if (extra != null) {
                    ApiFacade.submitIds(extra.prodId, extra.posId, extra.sourceId, extra.idList);
                }
            }
        });
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first used, and JVM class
     * initialisation makes that happen once across threads.
     */
    public static class InstanceHolder {
        private static final AdPositionManager2 INSTANCE = new AdPositionManager2();

        private InstanceHolder() {
        }

        public static AdPositionManager2 getInstance() {

            return INSTANCE;
        }
    }

    private AdPositionManager2() {
    }

    /**
     * Static accessors let the anonymous callbacks reach private state. They return the live map
     * itself as a raw Map type.
     */
    public static Map getLocalPositionMap(AdPositionManager2 x0) {

        return x0.localPositionMap;
    }

    public static ReadWriteLock getCacheLock(AdPositionManager2 x0) {

        return x0.cacheLock;
    }

    public static Map getRemotePositionMap(AdPositionManager2 x0) {

        return x0.remotePositionMap;
    }

    /**
     * Lets the config callback run the private applyConfig.
     */
    public static void applyConfigTo(AdPositionManager2 x0, AdConfig x1) {

        x0.applyConfig(x1);
    }

    /**
     * Assigns the timestamp and returns the same value.
     */
    public static long setLastRemoteLoadTime(AdPositionManager2 x0, long x1) {
        x0.lastRemoteLoadTime = x1;
        return x1;
    }
}
