/*
 * Contract for a chain node that takes a timeout in milliseconds and a position config.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告链的叶子节点：按下发的广告位配置加载。
 */
public interface AdNodeLeaf {
    void setTimeoutMs(long timeoutMs);

    void setConfig(PositionConfigBean config);
}
