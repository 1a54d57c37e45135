/*
 * Acts as a loader that never yields an ad. loadAd records a load error naming the tag, source id
 * and platform, then finishes the load. showAd does nothing, and the source type is always ERROR.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * AdLoader 的占位实现，广告源类型为 ERROR，不展示广告。
 */
public class AdSourceLoader extends AdLoader {
    /**
     * 广告来源ID
     */
    public String adSourceId;

    /**
     * 广告平台
     */
    public String adPlatform;

    /**
     * 广告源
     */
    public AdProvider2 adSource;

    /**
     * 构造函数
     *
     * @param context           上下文
     * @param adProvider2 广告源服务
     * @param config            广告位配置数据
     * @param listener          广告回调监听器
     * @param state             广告容器
     * @param extra             附加参数
     */
    public AdSourceLoader(Context context, AdProvider2 adProvider2, PositionConfigBean.PositionConfigItem config, AdListener5 listener, AdContainer state, String extra) {
        super(context, adProvider2, config, listener, state, extra);
        // A null provider leaves the source id empty and is replaced by a FallbackAdapter built
        // from the config's platform, so getAdSource is non-null unless the public field is
        // reassigned; config must not be null.
        this.adSourceId = adProvider2 != null ? adProvider2.getSourceName() : "";
        this.adPlatform = config.getAdPlatform();
        this.adSource = adProvider2 == null ? new FallbackAdapter(config.getAdPlatform()) : adProvider2;
    }

    @Override
    public void showAd(Activity activity) {
    }

    @Override
    public void loadAd() {
        AdLogger.d(null, StringCrypto.decode("") + logTag);
        String info = StringCrypto.decode("") + logTag + StringCrypto.decode("") + adSourceId +
                StringCrypto.decode("") + adPlatform + StringCrypto.decode("");

        recordLoadError(info);
        finishLoad();
    }

    @Override
    public AdProvider2 getAdSource() {
        return adSource;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The type is fixed and does not depend on the configured platform.
        return AdSourceType.ERROR;
    }
}
