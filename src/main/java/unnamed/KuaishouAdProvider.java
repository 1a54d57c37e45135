/*
 * Serves as the AdLoaderFactory entry point and logs the requested source and ad type first. If
 * the source name does not match a decoded constant, ignoring case, it logs a warning and returns
 * null. Otherwise it delegates to AdLoaderCreator and logs either the created class or an error
 * when no loader comes back. Elapsed time is printed only when it exceeds the threshold in j.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器提供者实现类。
 */
public class KuaishouAdProvider implements AdLoaderFactory {

    /**
     * 在广告源匹配时创建广告加载器实例，否则返回 null。
     *
     * @param context      应用上下文对象
     * @param dbAdModel    广告模型数据对象
     * @param item  广告位信息对象
     * @param adListener   广告加载监听器
     * @param container  广告容器对象
     * @param uuid         日志标签使用的标识
     * @return 创建的广告加载器实例
     */
    @Override
    public AdLoader createLoader(Context context, AdProvider2 dbAdModel,
            PositionConfigBean.PositionConfigItem item, AdListener5 adListener,
            AdContainer container, String uuid) {

        long j = 1742549538183L;
        long startTime = System.currentTimeMillis();

        // A null model becomes an empty name, so the case-insensitive comparison below never
        // receives null.
        String sourceName = 
            dbAdModel != null  ? dbAdModel.getSourceName() : "";
        // A null item yields -1, which the creator matches to no loader, so the error branch below
        // is taken.
        int adType = item == null?-1:item.getAdType();
        // The uuid is wrapped between two decoded pieces to form the tag for every log line in
        // this call.
        String logTag = StringCrypto.decode("")+uuid+StringCrypto.decode("");
        AdLogger.info(logTag, 
            StringCrypto.decode("")+sourceName+StringCrypto.decode("")+adType);

        // 检查广告平台是否匹配
        if (!sourceName.equalsIgnoreCase(StringCrypto.decode(""))) {
            AdLogger.warn(logTag,
                StringCrypto.decode("")+sourceName+StringCrypto.decode(""));
            long endTime = System.currentTimeMillis();
            // 计算耗时（以毫秒为单位）
            long duration = endTime - startTime;
            // 判断耗时是否超过阈值，并打印到控制台
            if (duration > j) {
                System.out.println(((Object) duration) + "");
            }
            return null;
        }

        // 使用通用工厂方法创建广告加载器
        AdLoader loader = AdLoaderCreator.createLoader(context, dbAdModel,
                item, adListener, container, uuid);

        // Null comes back here for an unlisted type such as 6 or 8, or for a missing item.
        if (loader != null) {
            AdLogger.info(logTag, 
                StringCrypto.decode("")+loader.getClass().getSimpleName());
        } else {
            AdLogger.error(logTag,
                StringCrypto.decode("")+
                adType+StringCrypto.decode(""));
        }
        long endTime = System.currentTimeMillis();
        // 计算耗时（以毫秒为单位）
        long duration = endTime - startTime;
            // 判断耗时是否超过阈值，并打印到控制台
        if (duration > j) {
            System.out.println(((Object) duration) + "");
        }
        return loader;
    }
}
