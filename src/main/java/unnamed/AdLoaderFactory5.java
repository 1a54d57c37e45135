/*
 * Turns an ad source key into working objects by reflection. AdSourceManager.getConfig maps the
 * key to an AdConfigEntry: its providerClass is instantiated as an AdLoaderFactory that builds the
 * AdLoader, and its loaderClass is instantiated as an AdProvider2. Any failure along the way
 * yields null rather than an exception, whether the key is unknown, the class cannot be
 * constructed, or the type does not match. Callers must null-check both results. No state is kept
 * between calls, so every call creates fresh instances.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂，通过 {@link AdSourceManager} 查找广告源并构建 {@link AdLoader}。
 */
public class AdLoaderFactory5 {

    /**
     * 构建 {@link AdLoader}。<br>
     * 找不到对应的加载器时记录日志并返回 null。
     */
    public static AdLoader createAdLoader(Context context,
                                          AdProvider2 provider,
                                          PositionConfigBean.PositionConfigItem positionItem,
                                          AdListener5 listener,
                                          AdContainer container,
                                          String positionName) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = StringCrypto.decode("") + positionName + StringCrypto.decode("");
        // A null provider becomes the empty source name, which is still looked up; only the lookup
        // result decides whether a loader is built.
        String sourceName = provider != null ? provider.getSourceName() : "";
        AdConfigEntry config = AdSourceManager.getConfig(sourceName);
        AdLoaderFactory factory = null;
        if (config != null) {
            // The config's providerClass is the class instantiated here; a class that is not an
            // AdLoaderFactory yields null and leads to the warning path below.
            factory = instantiateLoader(config.providerClass);
        }
        AdLoader loader = null;
        if (factory != null) {
            // Every argument, including a possibly null provider, is forwarded unchanged, and the
            // factory's result is returned as is, even if it is null.
            loader = factory.createLoader(context, provider, positionItem, listener, container, positionName);
            long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
            if (tempCurrentMillis > 1742549528929L) {
                System.out.println(tempCurrentMillis + "");
            }
            return loader;
        }
        // Reached when the source has no config or its class could not be made into a factory; a
        // warning tagged with the position name is logged and null is returned.
        AdLogger.warn(tag, StringCrypto.decode("") + sourceName + StringCrypto.decode(""));
        long tempCurrentMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis3 > 1742549528929L) {
            System.out.println(tempCurrentMillis3 + "");
        }
        return loader;
    }

    /**
     * Looks up sourceKey and instantiates the config's loaderClass as an AdProvider2; returns null
     * for an unknown key or a failed instantiation.
     */
    public static AdProvider2 createAdProvider(String sourceKey) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfigEntry config = AdSourceManager.getConfig(sourceKey);
        if (config != null) {
            AdProvider2 adProvider = instantiateProvider(config.loaderClass);
            long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
            if (tempCurrentMillis > 1742549528929L) {
                System.out.println(tempCurrentMillis + "");
            }
            return adProvider;
        }
        long tempCurrentMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis2 > 1742549528929L) {
            System.out.println(tempCurrentMillis2 + "");
        }
        return null;
    }

    /**
     * Uses the public no-arg constructor through Class.newInstance. Any exception is caught and
     * turned into null, including the NullPointerException from a null clazz. An instance of
     * another type also yields null.
     */
    private static AdLoaderFactory instantiateLoader(Class<?> clazz) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Object instance = clazz.newInstance();
            if (instance instanceof AdLoaderFactory) {
                AdLoaderFactory loaderFactory = (AdLoaderFactory) instance;
                long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
                if (tempCurrentMillis > 1742549528929L) {
                    System.out.println(tempCurrentMillis + "");
                }
                return loaderFactory;
            }
            long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
            if (tempCurrentMillis > 1742549528929L) {
                System.out.println(tempCurrentMillis + "");
            }
            return null;
        } catch (Exception e) {
            long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
            if (tempCurrentMillis > 1742549528929L) {
                System.out.println(tempCurrentMillis + "");
            }
            return null;
        }
    }

    /**
     * Unlike instantiateLoader, a null class is checked first. A failed construction or cast
     * leaves provider null, and the debug line with the source name is logged only on success.
     */
    private static AdProvider2 instantiateProvider(Class<?> clazz) {
        long currentTimeMillis = System.currentTimeMillis();
        AdProvider2 provider = null;
        if (clazz != null) {
            try {
                provider = (AdProvider2) clazz.newInstance();
            } catch (Exception ignored) {
            }
        }
        if (provider != null) {
            AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + provider.getSourceName() + StringCrypto.decode("") + provider);
        }
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549528929L) {
            System.out.println(tempCurrentMillis + "");
        }
        return provider;
    }
}
