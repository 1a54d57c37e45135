/*
 * A position ad chain that turns cacheEnabled on right after the parent constructor has run.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 自动策略下只用缓存广告的广告链。
 */
public class FallbackAdLoader extends PositionAdChain {
    public FallbackAdLoader(DataRecord dataRecord, PositionConfigBean positionConfig) {
        super(dataRecord, positionConfig);
        this.cacheEnabled = true;
    }
}
