/*
 * Position filter that matches config items with no ad platform.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 调试时过滤广告源：没有平台的配置项不加载。
 */
public class AdPlatformFilter implements PositionFilter {
    @Override
    public boolean matches(PositionConfigBean.PositionConfigItem item) {
        // TextUtils.isEmpty treats null and empty text alike, so both match, as does a null item.
        return item == null || TextUtils.isEmpty(item.getAdPlatform());
    }
}
