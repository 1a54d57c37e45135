/*
 * Keeps ad configuration, per-position configs, a high-eCPM position config, source-id configs, a
 * string map and three show-counter snapshots, and stores each as a JSON string in MMKV instances
 * picked by id. Reads check an in-memory layer first where there is one (volatile statics for the
 * ad and high-eCPM configs, a 20-entry LruCache for position configs), then parse the stored JSON
 * with fastjson. Parse failures are mostly sent to StatsReporter along with the raw stored text.
 * Counter and position writes often run on TaskExecutor, so a counter read made just after a save
 * can still see the older stored value. Catalog calls are handed to CatalogCache, and getAppKey
 * returns null until initAppKey has stored a report id.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps ad configuration and show counters in memory and persists them in MMKV.
 */
public class AdConfigCache {
    /**
     * Written only by loadAppKey, and only while it is empty, so a later initAppKey never replaces
     * a key that is already set.
     */
    private static String cachedAppKey;
    /**
     * MMKV instance id for position configs, where each position id is its own key.
     */
    private static final String POSITION_CONFIG_MMKV_ID = StringCrypto.decode("");
    /**
     * MMKV instance id shared by the ad config, its save time, the source-id configs, the
     * high-eCPM config and the three counter snapshots.
     */
    private static final String AD_CONFIG_MMKV_ID = StringCrypto.decode("");
    private static final String KEY_AD_CONFIG = StringCrypto.decode("");
    private static final String KEY_AD_CONFIG_SAVE_TIME = StringCrypto.decode("");
    /**
     * Used both as the MMKV instance id and as the key inside it by saveStringMap and
     * getStringMap.
     */
    private static final String KEY_STRING_MAP = StringCrypto.decode("");
    private static final String KEY_AD_SOURCE_ID_CONFIG = StringCrypto.decode("");
    private static final String KEY_HIGH_ECPM_CONFIG = StringCrypto.decode("");
    private static final String KEY_POSITION_SHOW_COUNT = StringCrypto.decode("");
    private static final String KEY_TYPE_SHOW_COUNT = StringCrypto.decode("");
    private static final String KEY_SOURCE_SHOW_COUNT = StringCrypto.decode("");
    public static final String CONFIG_KEY = StringCrypto.decode("");
    /**
     * Filled by mark and read by isMarked; it lives only in memory, so marks are lost when the
     * process restarts.
     */
    private static final Set<String> markedKeys = new HashSet<>();
    // Used when a position has no cached configuration
    private static final Map<String, PositionConfigBean> fallbackPositionConfigs = new HashMap<>();
    /**
     * Set by saveAdConfig, and by getAdConfig after a parse; readAdConfig reads it but never sets
     * it. Being volatile lets other threads see a replaced reference.
     */
    private static volatile AdConfig cachedAdConfig = null;
    /**
     * Set by saveHighEcpmPositionConfig right after the write is scheduled, so reads return the
     * new bean even before the MMKV write has finished.
     */
    private static volatile HighEcpmPositionConfigBean cachedHighEcpmConfig = null;
    /**
     * Holds at most 20 position configs; an evicted entry is parsed from MMKV again on its next
     * getCachedPositionConfig call.
     */
    private static volatile LruCache<String, PositionConfigBean> positionConfigCache = new LruCache<>(20);

    /**
     * Never returns null. Each call parses a new object from the stored JSON. When nothing is
     * stored or parsing fails, it builds a fresh instance with creationTime set to now and an
     * empty map. Changes to the returned object reach storage only through
     * savePositionShowCountCache.
     */
    @NonNull
    public static PositionShowCountCache getPositionShowCountCache() {
        long currentTimeMillis = System.currentTimeMillis();
        PositionShowCountCache positionShowCountCache = null;
        String str = null;
        try {
            str = MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).decodeString(KEY_POSITION_SHOW_COUNT);
            // Empty or missing text skips parsing and ends in the fresh-instance branch below.
            if (!TextUtils.isEmpty(str)) {
                positionShowCountCache = JSON.parseObject(str, PositionShowCountCache.class);
            }
        } catch (Exception e2) {
            // The raw stored text goes into the report so that bad stored data can be seen; the
            // method still returns a usable default.
            AdResponse report = new AdResponse();
            report.resultInfo = str;
            report.errorType = StringCrypto.decode("");
            StatsReporter.reportBean(report);
        }
        if (positionShowCountCache == null) {
            positionShowCountCache = new PositionShowCountCache();
            positionShowCountCache.creationTime = System.currentTimeMillis();
            positionShowCountCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that parsed but had no map field, so callers can always put into the
        // map.
        if (positionShowCountCache.adPositionCurrentShowCountMap == null) {
            positionShowCountCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return positionShowCountCache;
    }

    /**
     * Replaces any earlier fallback for the same key; the fallback is used only when no cached or
     * stored config exists.
     */
    public static void putFallbackPositionConfig(String key, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        fallbackPositionConfigs.put(key, positionConfigBean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * The LRU cache is updated on the calling thread, so getCachedPositionConfig sees src at once.
     * The JSON write to MMKV runs later on TaskExecutor and its failure is swallowed, so memory
     * and storage can differ until the next save. The cache holds src itself, so a later
     * getCachedPositionConfig sets configFromCache and adPosId on the caller's object.
     */
    public static void savePositionConfig(final String key, final PositionConfigBean src) {
        long currentTimeMillis = System.currentTimeMillis();
        positionConfigCache.put(key, src);
        // src is serialized when the task runs, not when it is scheduled, so changes made to it in
        // between are included.
        TaskExecutor.execute(() -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvProvider.getMmkv(POSITION_CONFIG_MMKV_ID);
                String jSONString = JSON.toJSONString(src);
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + jSONString);
                mmkv.encode(key, jSONString);
            } catch (Exception unused) {
            }
            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis22 > 1742549529010L) {
                System.out.println(currentTimeMillis22 + "");
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Storage and in-memory handling of the catalog belong to CatalogCache.
     */
    public static void saveCatalog(Catalog adData) {
        long currentTimeMillis = System.currentTimeMillis();
        CatalogCache.cacheAndPersist(adData);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * The cache object is captured by reference and serialized on the background thread, so it
     * reflects whatever state it has when the task runs. Write errors are swallowed.
     */
    public static void saveSourceShowCountCache(final SourceShowCountCache sourceShowCountCache) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).encode(KEY_SOURCE_SHOW_COUNT, JSON.toJSONString(sourceShowCountCache));
            } catch (Exception unused) {
            }
            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis22 > 1742549529010L) {
                System.out.println(currentTimeMillis22 + "");
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Parses the stored array and keys each entry by its upper-cased platform, skipping entries
     * with a null platform. Later entries overwrite earlier ones that share a key: entries with
     * platform "abc" and then "ABC" leave one key "ABC" holding the second. Any failure yields an
     * empty map, never null.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        try {
            // The stored text is whatever SecureJsonStore.decrypt returned in
            // saveAdSourceIdConfigs.
            List<AdSourceIDConfig> parseArray = JSON.parseArray(MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).decodeString(KEY_AD_SOURCE_ID_CONFIG), AdSourceIDConfig.class);
            if (parseArray != null) {
                for (AdSourceIDConfig adSourceIDConfig : parseArray) {
                    String platform = adSourceIDConfig.platform;
                    if (platform != null) {
                        hashMap.put(platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return hashMap;
    }

    /**
     * Unlike getPositionShowCountCache, there is no empty check. A missing value either parses to
     * null or throws, and both cases end in the default-instance branch, so the result is never
     * null.
     */
    public static SourceShowCountCache getSourceShowCountCache() {
        long currentTimeMillis = System.currentTimeMillis();
        SourceShowCountCache sourceShowCountCache = null;
        String str = null;
        try {
            str = MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).decodeString(KEY_SOURCE_SHOW_COUNT);
            sourceShowCountCache = JSON.parseObject(str, SourceShowCountCache.class);
        } catch (Exception e2) {
            AdResponse report = new AdResponse();
            report.resultInfo = str;
            report.errorType = StringCrypto.decode("");
            StatsReporter.reportBean(report);
        }
        if (sourceShowCountCache == null) {
            sourceShowCountCache = new SourceShowCountCache();
            sourceShowCountCache.creationTime = System.currentTimeMillis();
            sourceShowCountCache.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        // Restores the map when the stored JSON lacked it, so callers can update counts without a
        // null check.
        if (sourceShowCountCache.todaySourcesShowCountMap == null) {
            sourceShowCountCache.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return sourceShowCountCache;
    }

    /**
     * Returns the memoized bean when present, otherwise parses MMKV and memoizes the result. The
     * result can be null when nothing is stored or parsing fails. Because a null result is stored
     * back as null, each such call reads MMKV again.
     */
    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfigBean;
        if (cachedHighEcpmConfig != null) {
            highEcpmPositionConfigBean = cachedHighEcpmConfig;
        } else {
            highEcpmPositionConfigBean = null;
            String str = null;
            try {
                // The explicit null default makes a missing key come back as null text.
                str = MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).decodeString(KEY_HIGH_ECPM_CONFIG, null);
                highEcpmPositionConfigBean = JSON.parseObject(str, HighEcpmPositionConfigBean.class);
                cachedHighEcpmConfig = highEcpmPositionConfigBean;
            } catch (Exception e2) {
                AdResponse report = new AdResponse();
                report.resultInfo = str;
                report.errorType = StringCrypto.decode("");
                StatsReporter.reportBean(report);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return highEcpmPositionConfigBean;
    }

    // Returns the strategy id only for positions without a limit strategy
    public static String getStgId(String str) {
        // Reads through getCachedPositionConfig only, so fallback configs are never consulted
        // here. Returns null when no config is found or when the config has a non-empty limit
        // strategy.
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = getCachedPositionConfig(str);
        if (positionConfigBean != null && TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            String stgId = positionConfigBean.getStgId();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1742549529010L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return stgId;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1742549529010L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return null;
    }

    /**
     * True only for keys passed to mark since the process started.
     */
    public static boolean isMarked(String positionAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean contains = markedKeys.contains(positionAdapter);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return contains;
    }

    /**
     * Memoizes the parsed config on the first successful read. A missing or unparseable value
     * returns null and leaves the field null, so later calls retry MMKV. Parse failures are
     * reported with the raw text.
     */
    public static AdConfig getAdConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig adConfig;
        if (cachedAdConfig != null) {
            adConfig = cachedAdConfig;
        } else {
            adConfig = null;
            String str = null;
            try {
                str = MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).decodeString(KEY_AD_CONFIG, null);
                adConfig = JSON.parseObject(str, AdConfig.class);
                cachedAdConfig = adConfig;
            } catch (Exception e2) {
                AdResponse report = new AdResponse();
                report.resultInfo = str;
                report.errorType = StringCrypto.decode("");
                StatsReporter.reportBean(report);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adConfig;
    }

    /**
     * Same lookup as getAdConfig, but a parsed config is not stored into cachedAdConfig, so
     * repeated calls parse again until something else sets the field. Failures are only logged in
     * debug mode and not reported.
     */
    public static AdConfig readAdConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig adConfig = cachedAdConfig;
        AdConfig adConfig2 = null;
        if (adConfig != null) {
            adConfig2 = cachedAdConfig;
        } else {
            try {
                adConfig2 = JSON.parseObject(MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).decodeString(KEY_AD_CONFIG, null), AdConfig.class);
            } catch (Exception e2) {
                if (AdLogger.isDebug()) {
                    e2.printStackTrace();
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + e2.getMessage());
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adConfig2;
    }

    /**
     * Adding a key twice has no further effect, since a set holds each key once.
     */
    public static void mark(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        markedKeys.add(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Looks in the LRU cache, then in the position MMKV instance under the same key. A missing
     * stored value returns null immediately. A parse failure is reported with the position id and
     * raw text, and the result is null.
     */
    public static PositionConfigBean getCachedPositionConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = positionConfigCache.get(str);
        if (positionConfigBean == null) {
            String str2 = null;
            try {
                str2 = MmkvProvider.getMmkv(POSITION_CONFIG_MMKV_ID).decodeString(str, null);
                if (str2 != null) {
                    positionConfigBean = JSON.parseObject(str2, PositionConfigBean.class);
                } else {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1742549529010L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                    return null;
                }
            } catch (Exception e2) {
                AdResponse report = new AdResponse();
                report.adposId = str;
                report.resultInfo = str2;
                report.errorType = StringCrypto.decode("");
                StatsReporter.reportBean(report);
            }
        }
        // Every hit, from memory or storage, is flagged as from cache, gets its position id set to
        // the lookup key, and is put back into the LRU cache, which also moves it up in recency.
        if (positionConfigBean != null) {
            positionConfigBean.setConfigFromCache(true);
            positionConfigBean.setAdPosId(str);
            positionConfigCache.put(str, positionConfigBean);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1742549529010L) {
            System.out.println(currentTimeMillis3 + "");
        }
        return positionConfigBean;
    }

    /**
     * Writes synchronously on the calling thread; a serialization or write failure is swallowed
     * and the old value stays.
     */
    public static void saveStringMap(Map<String, String> map) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            MmkvProvider.getMmkv(KEY_STRING_MAP).encode(KEY_STRING_MAP, JSON.toJSONString(map));
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Storing the single section is left to CatalogCache.persistItem.
     */
    public static void persistSection(Catalog.Section section) {
        long currentTimeMillis = System.currentTimeMillis();
        CatalogCache.persistItem(section);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Serialized on TaskExecutor when the task runs; write errors are swallowed.
     */
    public static void saveTypeShowCountCache(final TypeShowCountCache typeShowCountCache) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).encode(KEY_TYPE_SHOW_COUNT, JSON.toJSONString(typeShowCountCache));
            } catch (Exception unused) {
            }
            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis22 > 1742549529010L) {
                System.out.println(currentTimeMillis22 + "");
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Reads the report id only while no key is cached; otherwise it just logs.
     */
    private static void loadAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(cachedAppKey)) {
            cachedAppKey = StatsReporter.getReportId();
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + cachedAppKey);
        } else {
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode(""));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Null until initAppKey has run and StatsReporter has supplied a non-empty id.
     */
    public static String getAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = cachedAppKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Whatever CatalogCache holds, which may be empty before saveCatalog.
     */
    public static Catalog getCatalog() {
        long currentTimeMillis = System.currentTimeMillis();
        Catalog catalog = CatalogCache.getCache();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return catalog;
    }

    /**
     * Writes only to MMKV on TaskExecutor2 and leaves the LRU cache alone, so an older cached
     * entry for the same id is still returned until it is evicted or replaced by
     * savePositionConfig.
     */
    public static void persistPositionConfig(final String adPositonId, final PositionConfigBean src, final Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(POSITION_CONFIG_MMKV_ID).encode(adPositonId, JSON.toJSONString(src));
            } catch (Exception unused) {
            } finally {
                // Posted from finally, so runnable is scheduled whether the write succeeded or
                // threw.
                TaskExecutor2.post(runnable);
                long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis22 > 1742549529010L) {
                    System.out.println(currentTimeMillis22 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Empty input leaves the stored value unchanged. If decryption or the write throws, the
     * previous value also stays. The work runs synchronously on the caller's thread.
     */
    public static void saveAdSourceIdConfigs(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            try {
                MMKV mmkv = MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID);
                String decrypt = SecureJsonStore.decrypt(str);
                mmkv.encode(KEY_AD_SOURCE_ID_CONFIG, decrypt);
            } catch (Exception unused) {
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Lookup order is LRU cache, then MMKV, then the in-memory fallback map. For example, an id
     * with no stored entry but a fallback put earlier returns that fallback. That fallback is not
     * flagged as from cache, because it never passes through getCachedPositionConfig.
     */
    public static PositionConfigBean getPositionConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean cachedPositionConfig = getCachedPositionConfig(str);
        if (cachedPositionConfig != null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1742549529010L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return cachedPositionConfig;
        }
        PositionConfigBean positionConfigBean = fallbackPositionConfigs.get(str);
        if (positionConfigBean != null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1742549529010L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return positionConfigBean;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1742549529010L) {
            System.out.println(currentTimeMillis4 + "");
        }
        // Here positionConfigBean is null, so the caller gets null when all three sources miss.
        return positionConfigBean;
    }

    /**
     * Ignores null configs and configs whose strategies are null or empty, so an empty response
     * cannot replace a usable stored config.
     */
    public static void saveAdConfig(AdConfig adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adConfig != null && adConfig.strategies != null && !adConfig.strategies.isEmpty()) {
            try {
                MMKV mmkv = MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID);
                String jSONString = JSON.toJSONString(adConfig);
                // Assigned after serialization succeeds but before the write, so a failed encode
                // leaves memory newer than storage.
                cachedAdConfig = adConfig;
                mmkv.encode(KEY_AD_CONFIG, jSONString);
                // The save time is recorded only on this path; getAdConfigSaveTime reads it.
                mmkv.encode(KEY_AD_CONFIG_SAVE_TIME, System.currentTimeMillis());
            } catch (Exception unused) {
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1742549529010L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1742549529010L) {
            System.out.println(currentTimeMillis22 + "");
        }
    }

    /**
     * Must run before getAppKey can return a value.
     */
    public static void initAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        loadAppKey();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Same pattern as the other counter saves: the object is serialized and written on
     * TaskExecutor, and failures are swallowed.
     */
    public static void savePositionShowCountCache(final PositionShowCountCache positionShowCountCache) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).encode(KEY_POSITION_SHOW_COUNT, JSON.toJSONString(positionShowCountCache));
            } catch (Exception unused) {
            }
            long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis22 > 1742549529010L) {
                System.out.println(currentTimeMillis22 + "");
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Serialization runs on TaskExecutor, and the MMKV write is then posted through
     * TaskExecutor2.post. The memory field is updated as soon as scheduling returns. The
     * surrounding try covers only scheduling, so exceptions inside either task are not caught
     * here.
     */
    public static void saveHighEcpmPositionConfig(final HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            TaskExecutor.execute(() -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                final String jSONString = JSON.toJSONString(highEcpmPositionConfigBean);
                TaskExecutor2.post(() -> {
                    long currentTimeMillis22 = System.currentTimeMillis();
                    MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).encode(KEY_HIGH_ECPM_CONFIG, jSONString);
                    long currentTimeMillis222 = System.currentTimeMillis() - currentTimeMillis22;
                    if (currentTimeMillis222 > 1742549529010L) {
                        System.out.println(currentTimeMillis222 + "");
                    }
                });
                long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis22 > 1742549529010L) {
                    System.out.println(currentTimeMillis22 + "");
                }
            });
            cachedHighEcpmConfig = highEcpmPositionConfigBean;
        } catch (Exception e2) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Reports whatever CatalogCache.hasCachedData decides.
     */
    public static boolean hasCachedCatalog() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasCachedData = CatalogCache.hasCachedData();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return hasCachedData;
    }

    /**
     * Unlike the counter getters, there is no default: the result is null when nothing is stored
     * or parsing fails, so callers must check for null.
     */
    public static Map<String, String> getStringMap() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap hashMap = null;
        String str = null;
        try {
            str = MmkvProvider.getMmkv(KEY_STRING_MAP).decodeString(KEY_STRING_MAP, null);
            // The anonymous TypeReference keeps the HashMap key and value types at runtime for
            // fastjson.
            hashMap = JSON.parseObject(str, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e2) {
            AdResponse report = new AdResponse();
            report.resultInfo = str;
            report.errorType = StringCrypto.decode("");
            StatsReporter.reportBean(report);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return hashMap;
    }

    /**
     * Never returns null. Each of the three maps is restored on its own when missing, so stored
     * JSON from before one map existed still yields all three.
     */
    public static TypeShowCountCache getTypeShowCountCache() {
        long currentTimeMillis = System.currentTimeMillis();
        TypeShowCountCache typeShowCountCache = null;
        String str = null;
        try {
            str = MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).decodeString(KEY_TYPE_SHOW_COUNT);
            typeShowCountCache = JSON.parseObject(str, TypeShowCountCache.class);
        } catch (Exception e2) {
            AdResponse report = new AdResponse();
            report.resultInfo = str;
            report.errorType = StringCrypto.decode("");
            StatsReporter.reportBean(report);
        }
        if (typeShowCountCache == null) {
            typeShowCountCache = new TypeShowCountCache();
            typeShowCountCache.creationTime = System.currentTimeMillis();
            typeShowCountCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowCountCache.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            typeShowCountCache.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCountCache.todayTypeShowCountMap == null) {
            typeShowCountCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCountCache.totalTypeShowCountMap == null) {
            typeShowCountCache.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowCountCache.todayTypeShowCountMapExcludeBingomobi == null) {
            typeShowCountCache.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return typeShowCountCache;
    }

    /**
     * Updating the single section is left to CatalogCache.updateItem.
     */
    public static void updateSection(Catalog.Section section) {
        long currentTimeMillis = System.currentTimeMillis();
        CatalogCache.updateItem(section);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Reads the time saveAdConfig stored; MMKV returns 0 when the key is missing, which means no
     * config has been saved.
     */
    public static long getAdConfigSaveTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long decodeLong = MmkvProvider.getMmkv(AD_CONFIG_MMKV_ID).decodeLong(KEY_AD_CONFIG_SAVE_TIME);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1742549529010L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return decodeLong;
    }

    /**
     * The JSONField names fix the stored JSON keys, so renaming the Java fields keeps existing
     * stored data readable.
     */
    public static class SourceShowCountCache {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }

    /**
     * Three maps keyed by integer type: a running total, today's counts, and a second today map
     * kept apart from it. All three are restored by getTypeShowCountCache when missing.
     */
    public static class TypeShowCountCache {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
    }

    /**
     * Counts per ad position id, persisted through savePositionShowCountCache and read back by
     * getPositionShowCountCache.
     */
    public static class PositionShowCountCache {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    /** 同 getAdConfig */
    public static AdConfig getStrategyConfig() {
        // Shares getAdConfig's memoization in cachedAdConfig.
        return getAdConfig();
    }

    /** 同 getPositionConfig */
    public static PositionConfigBean getPositionBeanOrCached(String positionId) {
        // Follows the same cache, storage, then fallback order as getPositionConfig.
        return getPositionConfig(positionId);
    }
}
