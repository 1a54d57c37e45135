package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * 外部广告源插件：经 {@link ServiceLoader} 登记的 {@link AdProvider}。
 */
public class PluginRegistry {
    private static List<AdProvider> providers;

    public static synchronized List<AdProvider> getProviders() {
        if (providers == null) {
            providers = new ArrayList<>();
            for (AdProvider provider : ServiceLoader.load(AdProvider.class)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    public static AdProvider getProvider(String sourceName) {
        for (AdProvider provider : getProviders()) {
            if (sourceName != null && sourceName.equalsIgnoreCase(provider.getSourceName())) {
                return provider;
            }
        }
        return null;
    }
}
