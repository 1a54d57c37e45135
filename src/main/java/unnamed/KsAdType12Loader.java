package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 快手广告源第 12 类广告的加载器：没有向平台请求广告的代码，同 {@link KsAdType9Loader}，加载时答无广告。
 */
public class KsAdType12Loader extends KsAdType9Loader {

    public KsAdType12Loader(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem positionConfigItem,
                AdListener5 adListener, AdContainer adContainer, String positionId) {
        super(context, adProvider, positionConfigItem, adListener, adContainer, positionId);
    }
}
