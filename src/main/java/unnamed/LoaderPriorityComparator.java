package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 加载器（或包着加载器的条目）排序：价格高的在前，同价时优先级高的在前。
 */
public class LoaderPriorityComparator implements Comparator<Object> {
    @Override
    public int compare(Object x, Object y) {
        AdLoader a = x instanceof LoadEvent ? ((LoadEvent) x).loader : (AdLoader) x;
        AdLoader b = y instanceof LoadEvent ? ((LoadEvent) y).loader : (AdLoader) y;
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? 1 : -1);
        }
        int byPrice = Double.compare(b.getEcpm(), a.getEcpm());
        return byPrice != 0 ? byPrice : Integer.compare(b.getPriority(), a.getPriority());
    }
}
