package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按单价排序的加载器包装：单价高的在前，同价时优先级高的在前。
 */
public class PricedLoader implements Comparable<PricedLoader> {
    public final AdLoader loader;

    public PricedLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(PricedLoader other) {
        int byPrice = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (byPrice != 0) {
            return byPrice;
        }
        int byPriority = Integer.compare(other.loader.getPriority(), loader.getPriority());
        if (byPriority != 0) {
            return byPriority;
        }
        return Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PricedLoader && ((PricedLoader) o).loader == loader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(loader);
    }
}
