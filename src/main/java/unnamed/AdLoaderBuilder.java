/*
 * Query for picking a loader from the loader store: store key, platform, code slot name, a
 * preferred loader and three flags. It has getters only, so the nested LoaderBuilder is the one
 * way to fill it. Fields left unset stay null or false.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 从加载器仓库里取加载器的条件：仓库 key、要匹配的平台与代码位名、优先取的加载器，以及三个开关。
 */
public class AdLoaderBuilder {
    private String key;
    private String platformName;
    private AdLoader preferredLoader;
    private String slotName;
    private boolean cacheOnly;
    private boolean forced;
    private boolean noDelay;

    public static class LoaderBuilder {
        /**
         * Created once per builder and returned by build itself, so a setter called after build
         * changes the object already handed out.
         */
        private final AdLoaderBuilder target = new AdLoaderBuilder();

        public static LoaderBuilder of(String key) {
            LoaderBuilder builder = new LoaderBuilder();
            // The key is the only field set here, and a null key is stored as is.
            builder.target.key = key;
            return builder;
        }

        /** 只要这个平台的加载器 */
        public LoaderBuilder platform(String platformName) {
            target.platformName = platformName;
            return this;
        }

        /** 只要这个代码位名的加载器 */
        public LoaderBuilder slot(String slotName) {
            target.slotName = slotName;
            return this;
        }

        /** 优先取这个加载器 */
        public LoaderBuilder loader(AdLoader preferredLoader) {
            target.preferredLoader = preferredLoader;
            return this;
        }

        /** 跳过被过滤的广告 */
        public LoaderBuilder cacheOnly(boolean cacheOnly) {
            target.cacheOnly = cacheOnly;
            return this;
        }

        public LoaderBuilder forced(boolean forced) {
            target.forced = forced;
            return this;
        }

        public LoaderBuilder noDelay(boolean noDelay) {
            target.noDelay = noDelay;
            return this;
        }

        /**
         * Returns the same object every time: of(k).platform(p) built twice yields one instance,
         * not two copies.
         */
        public AdLoaderBuilder build() {
            return target;
        }
    }

    public String getKey() {
        return key;
    }

    public String getPlatformName() {
        return platformName;
    }

    public AdLoader getPreferredLoader() {
        return preferredLoader;
    }

    public String getSlotName() {
        return slotName;
    }

    public boolean isCacheOnly() {
        return cacheOnly;
    }

    public boolean isForced() {
        return forced;
    }

    public boolean isNoDelay() {
        return noDelay;
    }
}
