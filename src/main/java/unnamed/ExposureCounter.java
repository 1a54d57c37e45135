/*
 * Tracks ad show counts in caches taken from AdConfigCache: per ad type (two today maps plus a
 * cumulative one), per source name together with a fixed key bumped on every source record, and
 * per position key. Each holder getter loads its cache into a field on first use. When
 * TimeChecker.isFresh rejects the stored creationTime, the getter swaps in empty today maps and
 * stamps the current time; the cumulative type map is not cleared. recordLoad updates type and
 * source counts, and incrementCount and report update position counts; each saves back through
 * AdConfigCache. The int getters read counts and return 0 for absent keys.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 展示量记录器
 */
public class ExposureCounter {
    /**
     * Source cache, loaded lazily by getStringCountHolder; its todaySourcesShowCountMap is keyed
     * by source name.
     */
    private AdConfigCache.SourceShowCountCache intCountsA;
    /**
     * Type cache, loaded lazily by getIntCountHolder; it holds two today maps keyed by ad type and
     * one cumulative map.
     */
    private AdConfigCache.TypeShowCountCache intCountsB;
    /**
     * Position cache, loaded lazily by getStringCounts and keyed by the strings passed to
     * incrementCount.
     */
    private AdConfigCache.PositionShowCountCache stringCounts = null;

    /**
     * Returns the live position map, never null. Callers change the returned map in place and rely
     * on savePositionShowCountCache(stringCounts) to persist it.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCounts() {
        long startTime1 = System.currentTimeMillis();
        if (stringCounts == null) {
            stringCounts = AdConfigCache.getPositionShowCountCache();
        }
        long saveTime = stringCounts.creationTime;
        // After a reset here, every position count restarts at 1 on its next increment.
        if (!TimeChecker.isFresh(System.currentTimeMillis(), saveTime)) {
            stringCounts.creationTime = System.currentTimeMillis();
            stringCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        }
        // Covers a cache that passes the freshness check but carries no map, a case the reset
        // branch above does not reach.
        if (stringCounts.adPositionCurrentShowCountMap == null) {
            stringCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> toRet = stringCounts.adPositionCurrentShowCountMap;
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return toRet;
    }

    /**
     * Initialization-on-demand holder: the JVM builds INSTANCE once, thread-safely, when this
     * class is first used, so no locking is needed.
     */
    public static class InstanceHolder {
        private static final ExposureCounter INSTANCE = new ExposureCounter();

        private InstanceHolder() {
        }

        public static ExposureCounter getInstance() {
            long startTime1 = System.currentTimeMillis();
            ExposureCounter toReturn = INSTANCE;
            long endTime3 = System.currentTimeMillis();
            if (endTime3 - startTime1 > 1742549528967L) {
                System.out.println((endTime3 - startTime1) + "");
            }
            return toReturn;
        }
    }

    /**
     * Private, so the holder's INSTANCE is the only one; the caches are not read here but on first
     * use by each getter.
     */
    private ExposureCounter() {

    }


    /**
     * 获取实例
     *
     * @return 实例
     */
    public static ExposureCounter getInstance() {
        long startTime1 = System.currentTimeMillis();
        ExposureCounter toReturn = InstanceHolder.getInstance();
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return toReturn;
    }

    /**
     * Returns the type cache after the freshness check. A stale cache gets both today maps
     * replaced but keeps totalTypeShowCountMap, so cumulative counts survive. This method does not
     * save; recordLoad is the only caller here that calls saveTypeShowCountCache.
     */
    private AdConfigCache.TypeShowCountCache getIntCountHolder() {
        long startTime1 = System.currentTimeMillis();
        if (intCountsB == null) {
            intCountsB = AdConfigCache.getTypeShowCountCache();
        }
        long saveTime = intCountsB.creationTime;
        if (!TimeChecker.isFresh(System.currentTimeMillis(), saveTime)) {
            intCountsB.creationTime = System.currentTimeMillis();
            intCountsB.todayTypeShowCountMap = new ConcurrentHashMap<>();
            intCountsB.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        }
        AdConfigCache.TypeShowCountCache toRet = intCountsB;
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return toRet;
    }
    /**
     * Same pattern for the source cache: a stale stamp empties the whole per-source map, including
     * the fixed key that getTotalCount reads.
     */
    private AdConfigCache.SourceShowCountCache getStringCountHolder() {
        long startTime1 = System.currentTimeMillis();
        if (intCountsA == null) {
            intCountsA = AdConfigCache.getSourceShowCountCache();
        }
        long saveTime = intCountsA.creationTime;
        if (!TimeChecker.isFresh(System.currentTimeMillis(), saveTime)) {
            intCountsA.creationTime = System.currentTimeMillis();
            intCountsA.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        }
        AdConfigCache.SourceShowCountCache toRet = intCountsA;
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return toRet;
    }

    /**
     * 记录广告展示
     *
     * @param adLoader 广告加载器
     */
    public void recordLoad(AdLoader adLoader) {
        // Type counts are always updated; source counts are updated only when the loader has a
        // source.
        long startTime1 = System.currentTimeMillis();
        int typeId = adLoader.getAdType();
        AdConfigCache.TypeShowCountCache typeShowCountCache = getIntCountHolder();
        ConcurrentHashMap<Integer, Integer> todayRecord = typeShowCountCache.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todaySecordExcludeBingo = typeShowCountCache.todayTypeShowCountMapExcludeBingomobi;
        // Counts start at 1, so a type's first record stores 1 and an existing non-null count is
        // incremented; for example, a stored 4 for type 2 becomes 5. The isEmpty test only skips
        // the lookup.
        int newCounts = 1;
        if (!todayRecord.isEmpty() && todayRecord.containsKey(typeId)) {
            Integer dayCount = todayRecord.get(typeId);
            if (dayCount != null) {
                newCounts = dayCount + 1;
            }
        }
        todayRecord.put(typeId, newCounts);


        // The second today map counts the type only when the loader has a source whose name
        // differs from a fixed decoded constant. A loader without a source is counted only in the
        // first today map and the cumulative map.
        if (adLoader.getAdSource() != null && !StringCrypto.decode("").equals(adLoader.getAdSource().getSourceName())) {
            int newCounts2 = 1;
            if (!todaySecordExcludeBingo.isEmpty() && todaySecordExcludeBingo.containsKey(typeId)) {
                Integer dayCount = todaySecordExcludeBingo.get(typeId);
                if (dayCount != null) {
                    newCounts2 = dayCount + 1;
                }
            }
            todaySecordExcludeBingo.put(typeId, newCounts2);
        }

        // Cumulative per-type map, which getIntCountHolder never resets; it is incremented the
        // same way as the today maps.
        ConcurrentHashMap<Integer, Integer> tlRecord = typeShowCountCache.totalTypeShowCountMap;
        int totalCounts = 1;
        if (!tlRecord.isEmpty() && tlRecord.containsKey(typeId)) {
            Integer dayCount = tlRecord.get(typeId);
            if (dayCount != null) {
                totalCounts = dayCount + 1;
            }
        }
        tlRecord.put(typeId, totalCounts);

        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + typeId + StringCrypto.decode("") + newCounts);
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + typeId + StringCrypto.decode("") + totalCounts);

        // One save covers all three type maps and runs after every record.
        AdConfigCache.saveTypeShowCountCache(typeShowCountCache);

        // A loader with no source skips source counting entirely, so getTotalCount leaves that
        // show out.
        if (adLoader.getAdSource() != null) {
            // 同时统计全部来源的总次数和当前来源的次数
            String sourceName = adLoader.getAdSource().getSourceName();
            int totalCounts6 = 1;
            int channelCounts = 1;

            // Fetched only here, so the source freshness check runs only for loaders that have a
            // source.
            AdConfigCache.SourceShowCountCache sourceShowCountCache = getStringCountHolder();
            ConcurrentHashMap<String, Integer> sourceShowCountMap = sourceShowCountCache.todaySourcesShowCountMap;

            // An empty map leaves both counts at 1. Otherwise the source's own entry and the fixed
            // key are each incremented from their stored values; for example, stored 3 and 10
            // become 4 and 11.
            if (!sourceShowCountMap.isEmpty()) {
                if (sourceShowCountMap.containsKey(sourceName)) {
                    Integer channelCount = sourceShowCountMap.get(sourceName);
                    if (channelCount != null) {
                        channelCounts = channelCount + 1;
                    }
                }
                if (sourceShowCountMap.containsKey(StringCrypto.decode(""))) {
                    Integer channelCount = sourceShowCountMap.get(StringCrypto.decode(""));
                    if (channelCount != null) {
                        totalCounts6 = channelCount + 1;
                    }
                }
            }

            sourceShowCountMap.put(StringCrypto.decode(""), totalCounts6);
            // ConcurrentHashMap rejects null keys, so a null source name throws
            // NullPointerException here or at containsKey above, after the type counts were
            // already saved.
            sourceShowCountMap.put(sourceName, channelCounts);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + totalCounts6);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + sourceName + StringCrypto.decode("") + channelCounts);
            // Persists the source map after every record that has a source.
            AdConfigCache.saveSourceShowCountCache(sourceShowCountCache);
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
    }

    /**
     * 获取广告展示次数（排除特定来源） - 类型维度
     *
     * @param typeId 类型ID
     * @return 展示次数
     */
    public int getLoadCount(int typeId) {
        // Reads the second today type map, which skips the excluded source. getIntCountHolder runs
        // first, so a stale cache is emptied before the read and the result after a reset is 0.
        long startTime1 = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> stringConcurrentHashMap = getIntCountHolder().todayTypeShowCountMapExcludeBingomobi;
        if (!stringConcurrentHashMap.isEmpty() &&
                stringConcurrentHashMap.containsKey(typeId)) {
            Integer returns = stringConcurrentHashMap.get(typeId);
            if (returns != null) {
                int toReturn = returns;
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime1 > 1742549528967L) {
                    System.out.println((endTime3 - startTime1) + "");
                }
                return toReturn;
            }
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return 0;
    }

    /**
     * 获取广告展示次数 - 广告位维度
     *
     * @param typeId 广告位
     * @return 展示次数
     */
    public int getStringCount(String typeId) {
        // Reads the position map filled by incrementCount. A null key returns 0 while the map is
        // empty; otherwise containsKey throws NullPointerException.
        long startTime1 = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> stringConcurrentHashMap = getStringCounts();
        if (!stringConcurrentHashMap.isEmpty() &&
                stringConcurrentHashMap.containsKey(typeId)) {
            Integer returns = stringConcurrentHashMap.get(typeId);
            if (returns != null) {
                int toReturn = returns;
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime1 > 1742549528967L) {
                    System.out.println((endTime3 - startTime1) + "");
                }
                return toReturn;
            }
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return 0;
    }

    /**
     * 获取广告展示次数 - 广告渠道维度
     *
     * @param sourceName 广告渠道名称
     * @return 展示次数
     */
    public int getNamedCount(String sourceName) {
        // Reads the per-source map after the freshness check, and also backs getTotalCount through
        // the fixed key. The same null-key rule applies: 0 on an empty map, NullPointerException
        // otherwise.
        long startTime1 = System.currentTimeMillis();
        AdConfigCache.SourceShowCountCache stringCountHolder = getStringCountHolder();
        ConcurrentHashMap<String, Integer> sourceShowCountMap = stringCountHolder.todaySourcesShowCountMap;
        if (!sourceShowCountMap.isEmpty() &&
                sourceShowCountMap.containsKey(sourceName)) {
            Integer returns = sourceShowCountMap.get(sourceName);
            if (returns != null) {
                int toReturn = returns;
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime1 > 1742549528967L) {
                    System.out.println((endTime3 - startTime1) + "");
                }
                return toReturn;
            }
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return 0;
    }

    /**
     * 输出展示量详情
     *
     * @return 展示量详情
     */
    public String dumpCounts() {
        // Appends each position key, a decoded string, the count and two newlines; an empty map
        // gives an empty string. Iteration follows ConcurrentHashMap order, not insertion order,
        // and entries removed mid-iteration read as null and are skipped.
        long startTime1 = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        ConcurrentHashMap<String, Integer> stringHoldersList = getStringCounts();
        Set<String> allKeys = stringHoldersList.keySet();
        for (String value : allKeys) {
            Integer numberHolder = stringHoldersList.get(value);
            if (numberHolder != null) {
                stringBuilder.append(value).append(StringCrypto.decode("")).append(numberHolder).append("\n").append("\n");
            }
        }
        String toReturn = stringBuilder.toString();
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return toReturn;
    }

    /**
     * 获取总共展示的个数
     *
     * @return 总共展示了那么多广告
     */
    public int getTotalCount() {
        long startTime1 = System.currentTimeMillis();
        // Reads the fixed key that recordLoad bumps for every loader with a source, so it counts
        // such records across all sources since the last reset.
        int toReturn = getNamedCount(StringCrypto.decode(""));
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return toReturn;
    }

    /**
     * 获取广告展示次数 - 类型维度
     *
     * @param typeId 类型ID
     * @return 展示次数
     */
    public int getIntCountA(int typeId) {
        // Reads the first today type map, which recordLoad bumps for every loader regardless of
        // source.
        long startTime1 = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> stringConcurrentHashMap = getIntCountHolder().todayTypeShowCountMap;
        if (!stringConcurrentHashMap.isEmpty() &&
                stringConcurrentHashMap.containsKey(typeId)) {
            Integer returns = stringConcurrentHashMap.get(typeId);
            if (returns != null) {
                int toReturn = returns;
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime1 > 1742549528967L) {
                    System.out.println((endTime3 - startTime1) + "");
                }
                return toReturn;
            }
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return 0;
    }

    /**
     * 增加展示量
     */
    public void incrementCount(String key) {
        long startTime1 = System.currentTimeMillis();
        // A null key returns early without touching or saving the cache.
        if (key == null) {
            long endTime3 = System.currentTimeMillis();
            if (endTime3 - startTime1 > 1742549528967L) {
                System.out.println((endTime3 - startTime1) + "");
            }
            return;
        }
        // This call also makes sure stringCounts is set, which the save below relies on.
        ConcurrentHashMap<String, Integer> currentCounts = getStringCounts();

        // For example, a key stored at 2 becomes 3, and an unseen key becomes 1.
        int newCounts = 1;
        if (!currentCounts.isEmpty() && currentCounts.containsKey(key)) {
            Integer dayCount = currentCounts.get(key);
            if (dayCount != null) {
                newCounts = dayCount + 1;
            }
        }
        currentCounts.put(key, newCounts);

        AdLogger.log(StringCrypto.decode(""), key + StringCrypto.decode("") + newCounts);
        // Saves the whole position cache after each single increment.
        AdConfigCache.savePositionShowCountCache(stringCounts);
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
    }

    /**
     * 获取广告累积展示次数 - 类型维度
     *
     * @param typeId 类型ID
     * @return 展示次数
     */
    public int getIntCountC(int typeId) {
        long startTime1 = System.currentTimeMillis();
        // Reads totalTypeShowCountMap, which getIntCountHolder never resets, so these counts keep
        // growing across freshness resets.
        ConcurrentHashMap<Integer, Integer> stringConcurrentHashMap = getIntCountHolder().totalTypeShowCountMap;
        if (!stringConcurrentHashMap.isEmpty() &&
                stringConcurrentHashMap.containsKey(typeId)) {
            Integer returns = stringConcurrentHashMap.get(typeId);
            if (returns != null) {
                int toReturn = returns;
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime1 > 1742549528967L) {
                    System.out.println((endTime3 - startTime1) + "");
                }
                return toReturn;
            }
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549528967L) {
            System.out.println((endTime3 - startTime1) + "");
        }
        return 0;
    }

    /** 记下 key 的 count 次 */
    public void report(String key, int count) {
        // Calls incrementCount count times, so each step logs and saves separately. A zero or
        // negative count does nothing, and a null key saves nothing.
        for (int i = 0; i < count; i++) {
            incrementCount(key);
        }
    }
}
