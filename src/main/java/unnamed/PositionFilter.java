package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Filter for position configuration items.
 */
public interface PositionFilter {
    boolean matches(PositionConfigBean.PositionConfigItem item);
}
