/*
 * Holds one high-eCPM position config item and returns it from getConfigItem; the field starts as
 * null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;

/**
 * 持有一个高价广告池配置项。
 */
public class HighEcpmConfigHolder {
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem configItem;

    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem getConfigItem() {
        return configItem;
    }
}
