/*
 * The only change from FallbackAdLoader2 is that cacheEnabled is set to true after the parent
 * constructor has run, overriding whatever value the parent set.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 纯竞价下只用缓存广告的广告链。
 */
public class BidCascadeChain extends FallbackAdLoader2 {
    public BidCascadeChain(DataRecord dataRecord, PositionConfigBean positionConfig) {
        super(dataRecord, positionConfig);
        this.cacheEnabled = true;
    }
}
