package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂接口
 */
public interface AdLoaderFactory {
    /**
     * 创建广告加载器
     * @param context 上下文
     * @param provider 广告提供商
     * @param positionConfig 广告位配置
     * @param loadListener 加载监听器
     * @param container 广告容器
     * @param adId 广告ID
     * @return 广告加载器实例
     */
    AdLoader createLoader(Context context, AdProvider2 provider,
                          PositionConfigBean.PositionConfigItem positionConfig,
                          AdListener5 loadListener,
                          AdContainer container, String adId);
}
