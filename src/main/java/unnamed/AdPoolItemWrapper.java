/*
 * Holds one BottomAdPoolConfigItem, fixed at construction, and getItem hands back that same
 * reference unchanged.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * BottomAdPoolConfigItem 包装类
 */
public class AdPoolItemWrapper {
    /**
     * Final, so the wrapped item cannot be swapped later; a null passed to the constructor is
     * stored and later returned as null.
     */
    private final BottomAdPoolConfig.BottomAdPoolConfigItem item;
    public AdPoolItemWrapper(BottomAdPoolConfig.BottomAdPoolConfigItem item){
        this.item = item;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getItem() {
        long startTime1 = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem toret = this.item;
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549529107L) {
            System.out.println((endTime3 - startTime1) + "ms)");
        }
        return toret;
    }
}
