/*
 * Classifies an AdLoader into an AdSourceType through a two-level static table: the outer key is
 * the loader's source name, the inner key its integer ad type. The table is built once in the
 * static initializer. resolveSourceType falls back to OTHER whenever a level of the lookup finds
 * nothing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceResolver2 {

    /**
     * Outer map keyed by decoded source names; each inner map gives categories for that source's
     * numeric type codes. Codes are per source, so 5 is FEED in the first table but FULL_VIDEO in
     * the second.
     */
    public static final Map<String, Map<Integer, AdSourceType>> adSourceMaps = new HashMap<>();

    static {
        // Local aliases for the enum constants keep the many put calls short.
        final AdSourceType feed = AdSourceType.FEED;
        final AdSourceType rewardVideo = AdSourceType.REWARD_VIDEO;
        final AdSourceType splash = AdSourceType.SPLASH;
        final AdSourceType interaction = AdSourceType.INTERACTION;
        final AdSourceType banner = AdSourceType.BANNER;
        final AdSourceType fullVideo = AdSourceType.FULL_VIDEO;

        // Each block registers a new inner map under its name before filling it; this works
        // because the outer map stores a reference to it. sourceMaps is then pointed at a fresh
        // map for the next source.
        Map<Integer, AdSourceType> sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(3, feed);
        sourceMaps.put(5, feed);
        sourceMaps.put(6, rewardVideo);
        sourceMaps.put(7, feed);
        sourceMaps.put(8, splash);
        sourceMaps.put(9, interaction);
        sourceMaps.put(10, banner);
        sourceMaps.put(11, interaction);
        sourceMaps.put(12, fullVideo);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(1, interaction);
        sourceMaps.put(2, rewardVideo);
        sourceMaps.put(4, feed);
        sourceMaps.put(5, fullVideo);
        sourceMaps.put(6, interaction);
        sourceMaps.put(7, splash);
        sourceMaps.put(8, feed);
        sourceMaps.put(12, interaction);
        sourceMaps.put(15, interaction);
        sourceMaps.put(16, feed);
        sourceMaps.put(17, feed);
        sourceMaps.put(20, banner);
        sourceMaps.put(21, banner);
        sourceMaps.put(23, banner);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(2, splash);
        sourceMaps.put(3, feed);
        sourceMaps.put(9, feed);
        sourceMaps.put(4, feed);
        sourceMaps.put(5, feed);
        sourceMaps.put(6, rewardVideo);
        sourceMaps.put(7, banner);
        sourceMaps.put(8, interaction);
        sourceMaps.put(10, interaction);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(1, rewardVideo);
        sourceMaps.put(2, feed);
        sourceMaps.put(3, interaction);
        sourceMaps.put(4, banner);
        sourceMaps.put(5, fullVideo);
        sourceMaps.put(6, splash);
        sourceMaps.put(7, interaction);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(1, feed);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(1, feed);
        sourceMaps.put(2, interaction);
        sourceMaps.put(3, feed);
        sourceMaps.put(4, splash);
        sourceMaps.put(5, rewardVideo);
        sourceMaps.put(6, fullVideo);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(1, rewardVideo);
        sourceMaps.put(2, fullVideo);
        sourceMaps.put(3, feed);
        sourceMaps.put(4, feed);
        sourceMaps.put(5, feed);
        // Mapping 6 to OTHER gives the same result as leaving the code out, since unknown codes
        // also become OTHER.
        sourceMaps.put(6, AdSourceType.OTHER);
        sourceMaps.put(7, splash);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(1, rewardVideo);
        sourceMaps.put(2, interaction);
        sourceMaps.put(3, feed);
        sourceMaps.put(4, interaction);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(1, splash);
        sourceMaps.put(2, rewardVideo);
        sourceMaps.put(3, fullVideo);
        sourceMaps.put(5, interaction);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(1, splash);
        sourceMaps.put(2, rewardVideo);
        sourceMaps.put(3, fullVideo);
        sourceMaps.put(4, interaction);
        sourceMaps.put(5, banner);
        sourceMaps.put(6, feed);
        sourceMaps.put(7, interaction);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(1, splash);
        sourceMaps.put(2, rewardVideo);
        sourceMaps.put(4, interaction);
        sourceMaps.put(5, banner);
        sourceMaps.put(8, feed);

        // Insertion order has no effect on a HashMap, so these out-of-order puts behave like
        // sorted ones.
        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(6, rewardVideo);
        sourceMaps.put(4, fullVideo);
        sourceMaps.put(3, interaction);
        sourceMaps.put(5, splash);
        sourceMaps.put(1, feed);
        sourceMaps.put(8, feed);

        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
        sourceMaps.put(1, splash);
        sourceMaps.put(2, rewardVideo);
        sourceMaps.put(3, interaction);

        // This source's table stays empty, so every loader from it resolves to OTHER.
        sourceMaps = new HashMap<>();
        adSourceMaps.put(StringCrypto.decode(""), sourceMaps);
    }

    /**
     * adLoader must be non-null because it is dereferenced at once. For example, a loader from the
     * second table's source with type 20 resolves to BANNER, while type 3, absent there, resolves
     * to OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        AdSourceType adSourceType = null;
        AdProvider2 adProvider = adLoader.getAdSource();
        // A missing provider or a FallbackAdapter skips the lookup entirely and ends as OTHER.
        if (adProvider != null && !(adProvider instanceof FallbackAdapter)) {
            Map<Integer, AdSourceType> integerAdSourceTypeMap = adSourceMaps.get(adLoader.getAdSource().getSourceName());
            if (integerAdSourceTypeMap != null) {
                adSourceType = integerAdSourceTypeMap.get(adLoader.getAdType());
            }
        }
        // Both an unknown source name and an unknown type code reach this step as null.
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528969L) System.out.println(elapsed + "");
        return adSourceType;
    }
}
