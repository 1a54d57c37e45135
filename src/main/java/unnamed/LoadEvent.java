package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一条广告条目：缓存池里的一个加载器，或广告位下发的一条广告数据。
 */
public class LoadEvent {
    public final AdLoader loader;
    public final AdData adData;
    public final int eventType;
    public final int positionType;

    public LoadEvent(AdLoader loader) {
        this.loader = loader;
        this.adData = loader != null ? loader.getAdData() : null;
        this.eventType = 1;
        this.positionType = 0;
    }

    public LoadEvent(AdData adData, int eventType, int positionType) {
        this.loader = null;
        this.adData = adData;
        this.eventType = eventType;
        this.positionType = positionType;
    }
}
