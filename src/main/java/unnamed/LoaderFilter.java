package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** 取缓存时跳过被过滤（停用）的加载器 */
public class LoaderFilter {

    public static boolean shouldSkip(AdLoader loader) {
        return loader == null || !loader.isActive();
    }
}
