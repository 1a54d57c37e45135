/*
 * Holds one ad slot's mutable state: its position item, loader, config entry, priority and
 * metrics, plus a loaded flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotState {
    public PositionConfigBean.PositionConfigItem item;
    /**
     * Final AtomicBoolean, so every thread shares one flag and can flip it atomically.
     */
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    /** loader 实例 */
    public AdLoader loader;
    public EntryFinder.Entry config;
    public int priority;

    public Catalog.Metrics state;
}
