/*
 * Tracks when each ad loader last finished loading and which per-slot source settings apply, so
 * callers can tell whether a cached ad may still be shown. updateConfig rebuilds a slot id to
 * source id to AdSource table, onAdLoaded stamps the loader's cache key with the boot clock, and
 * isCacheValid compares the time since that stamp with the seconds getPriority looks up. Both maps
 * are static, so every caller shares one table. Call onAdLoaded before isCacheValid, or the ad
 * counts as invalid; call updateConfig before any lookup, or getPriority returns null.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class AdLoaderRegistry2 {
    private static final String LOG_TAG = StringCrypto.decode("");
    /**
     * Cache key to SystemClock.elapsedRealtime() in ms at load; a later load under the same key
     * overwrites the stamp.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();
    /**
     * Slot id to a map of source id to its AdSource; updateConfig replaces the whole content.
     */
    private static final Map<String, Map<String, AdConfig.AdSource>> configs = new HashMap<>();

    /**
     * True until updateConfig has stored at least one slot, and again after updateConfig(null) or
     * a config whose slots list is null.
     */
    private static boolean isConfigEmpty() {
        long tStart = System.currentTimeMillis();
        boolean isEmpty = configs.size() == 0;
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549528969L)
            System.out.println((tEnd - tStart) + "");
        return isEmpty;
    }

    public static void onAdLoaded(AdLoader loader) {
        long tStart = System.currentTimeMillis();
        String key = loader.getCacheKey();
        // elapsedRealtime counts from boot and ignores wall-clock changes, so the subtraction in
        // isCacheValid uses the same clock.
        loadTimes.put(key,SystemClock.elapsedRealtime());
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549528968L)
            System.out.println((tEnd - tStart) + "");
    }

    public static void updateConfig(AdConfig config){
        long tStart = System.currentTimeMillis();
        AdLogger.log(LOG_TAG,StringCrypto.decode(""));
        // Cleared first so slots missing from the new config drop out; a null config leaves the
        // registry empty.
        configs.clear();
        if (config != null) {
            List<AdConfig.Slot> slots = config.slots;
            if (slots != null) {
                for (AdConfig.Slot slot : slots) {
                    Map<String, AdConfig.AdSource> sourceMap = new HashMap<>();
                    // 建立source ID到配置的映射
                    for (AdConfig.AdSource source : slot.sources) {
                        // If two sources in one slot share an id, the later one wins.
                        sourceMap.put(source.id, source);
                    }
                    AdLogger.log(LOG_TAG,StringCrypto.decode("") + slot.id);
                    // A repeated slot id replaces the earlier slot's whole source map.
                    configs.put(slot.id, sourceMap);
                }
            }
        }
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549528968L)
            System.out.println((tEnd - tStart) + "");
    }

    public static boolean hasConfig(AdLoader loader) {
        long tStart = System.currentTimeMillis();
        // Passes false so this check logs nothing.
        boolean hasConfig = getPriority(loader, false) != null;
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549528969L)
            System.out.println((tEnd - tStart) + "");
        return hasConfig;
    }

    /** 该加载器的广告源与代码位有配置 */
    public static boolean hasSourceConfig(AdLoader loader) {
        // Same answer as hasConfig, including the rejection of non-strict sources for preload and
        // backup loaders.
        return hasConfig(loader);
    }

    /** 缓存的广告不能再展示：已过了配置的有效秒数 */
    public static boolean isShowRejected(AdLoader loader) {
        // Also true when no load was recorded or no config applies, since isCacheValid returns
        // false in both cases.
        return !isCacheValid(loader);
    }

    // Configured valid seconds for the loader's source and slot, or null when none applies
    public static Integer getPriority(AdLoader loader, boolean forceResolve){
        long tStart = System.currentTimeMillis();
        if (isConfigEmpty()) {
            if (forceResolve) {
                AdLogger.log(LOG_TAG,StringCrypto.decode("") + loader.getAdType() + StringCrypto.decode("") + loader.getCacheKey());
            }
            long tEnd = System.currentTimeMillis();
            if (tEnd - tStart > 1742549528968L)
                System.out.println((tEnd - tStart) + "");
            return null;
        }
        // The loader's name, as text, is matched against AdSource.id keys.
        String sourceId = String.valueOf(loader.getName());
        String slotId = loader.getReportStatus().getSlotId();
        // Backup loads get the same treatment as preloads.
        boolean isPreload = loader.isPreload() || loader.isBackup();
        Map<String, AdConfig.AdSource> sourceMap = configs.get(slotId);
        if (sourceMap == null || sourceMap.size() == 0) {
            if (forceResolve) {
                AdLogger.log(LOG_TAG,StringCrypto.decode("") + sourceId + StringCrypto.decode("") + loader.getAdType() + StringCrypto.decode("") + loader.getCacheKey());
            }
            long tEnd = System.currentTimeMillis();
            if (tEnd - tStart > 1742549528969L)
                System.out.println((tEnd - tStart) + "");
            return null;
        }
        AdConfig.AdSource config = sourceMap.get(sourceId);
        if (config == null){
            if (forceResolve) {
                AdLogger.log(LOG_TAG,StringCrypto.decode("") + sourceId + StringCrypto.decode("") + slotId + StringCrypto.decode("") + loader.getAdType() + StringCrypto.decode("") + loader.getCacheKey());
            }
            long tEnd = System.currentTimeMillis();
            if (tEnd - tStart > 1742549528969L)
                System.out.println((tEnd - tStart) + "");
            return null;
        }
        // Only strict sources apply to preload or backup loaders; for them a non-strict entry
        // counts as no config.
        if (!config.strict && isPreload) {
            if (forceResolve) {
                AdLogger.log(LOG_TAG,StringCrypto.decode("") + sourceId + StringCrypto.decode("") + slotId + StringCrypto.decode("") + loader.getAdType() + StringCrypto.decode("") + loader.getCacheKey());
            }
            long tEnd = System.currentTimeMillis();
            if (tEnd - tStart > 1742549528969L)
                System.out.println((tEnd - tStart) + "");
            return null;
        }
        if (forceResolve) {
            AdLogger.log(LOG_TAG,StringCrypto.decode("") + sourceId + StringCrypto.decode("") + slotId + StringCrypto.decode("") + config.validSeconds + StringCrypto.decode("") + loader.getAdType());
        }
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549528969L)
            System.out.println((tEnd - tStart) + "");
        return config.validSeconds;
    }

    // A loaded ad stays valid while the time since loading is within the configured seconds
    public static boolean isCacheValid(AdLoader loader) {
        long tStart = System.currentTimeMillis();
        // Without a recorded load time the ad is invalid, whatever the config says.
        Long loadTime = loadTimes.get(loader.getCacheKey());
        if (loadTime == null) {
            AdLogger.log(LOG_TAG,StringCrypto.decode("") + loader.getAdType() + StringCrypto.decode("") + loader.getCacheKey() + StringCrypto.decode("") + loader.getName() + StringCrypto.decode(""));
            long tEnd = System.currentTimeMillis();
            if (tEnd - tStart > 1742549528968L)
                System.out.println((tEnd - tStart) + "");
            return false;
        }
        Integer validSeconds = getPriority(loader, true);
        // Multiplying by 1000L keeps the product a long. With no config the limit is 0 ms, so the
        // ad is valid only if checked in the same millisecond it loaded.
        long validMillis = validSeconds != null ? validSeconds * 1000L : 0;
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        // The bound is inclusive: with validSeconds 30 the limit is 30000 ms, so 12000 ms or
        // exactly 30000 ms elapsed is valid and 31000 ms is not.
        boolean isValid = elapsed <= validMillis;
        AdLogger.log(LOG_TAG,StringCrypto.decode("") + loader.getAdType() + StringCrypto.decode("") + loader.getCacheKey() + StringCrypto.decode("") + loader.getName() + StringCrypto.decode("") + elapsed + StringCrypto.decode("") + validMillis + StringCrypto.decode("") + isValid);
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549528968L)
            System.out.println((tEnd - tStart) + "");
        return isValid;
    }
}
