/*
 * Wraps one ready loader in a FallbackAdLoader for the record's position config and marks it
 * started.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 用一个已加载好的加载器建一条只含它的广告链（命中缓存时用）。
 */
public class AdInstanceFactory {

    public static AdWaterfall create(DataRecord record, AdLoader loader) {
        // The position config is looked up with the record's title as key.
        AdWaterfall waterfall = new FallbackAdLoader(record, AdConfigCache.getPositionConfig(record.getTitle()));
        waterfall.pushLoader(loader);
        waterfall.started = true;
        return waterfall;
    }
}
