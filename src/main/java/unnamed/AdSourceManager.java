/*
 * Builds one process-wide registry of ad-source adapters, keyed by source name, and tracks which
 * sources count as enabled in a set of uppercase names. Construction through getOrCreate runs
 * initAdapters. It registers built-in sources from the SdkInitConfig credentials, may start the
 * default sources, and then adds plugin providers from PluginRegistry that are not already
 * enabled. Each registration goes through tryRegister or loadService: empty credentials skip the
 * source, createAdapter picks an adapter, and only non-fallback adapters that pass verifyVersion
 * are marked enabled. Callers then look adapters up by name and start them with startAdapter,
 * startAllAdapters or initWithCallback, while applyConfigs repeats registration for sources listed
 * by ConfigManager.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton: getInstance works only after getOrCreate has built the instance, and throws before
 * that.
 */
public class AdSourceManager {
    /**
     * Assigned once by getOrCreate and never reset.
     */
    private static AdSourceManager instance;

    // Sources that are started eagerly by startAllAdapters()
    private final String[] defaultKeys = { StringCrypto.decode("" ) };

    /**
     * Credential source, read only while initAdapters registers the built-in sources.
     */
    private SdkInitConfig settings;
    /**
     * Adapters keyed by source name. FallbackAdapter placeholders are stored here too, so a lookup
     * can return a non-null adapter for a source that is not in enabledNames.
     */
    private Map<String, AdProvider2> adapters;

    /**
     * Uppercased names of sources registered as real adapters. loadExternalSources compares
     * uppercased plugin names against it.
     */
    private Set<String> enabledNames;
    /**
     * Set by startAllAdapters after its first pass, so every later call returns at once.
     */
    private boolean initialized = false;

    /**
     * Maps a source key to an adapter class that loadService creates by reflection. applyConfigs
     * uses its keys to choose loadService over tryRegister.
     */
    private static final Map<String, Class<? extends AdProvider2>> sourceClasses = new HashMap<>();
    /**
     * Static, so entries added by registerConfig are shared by all callers and do not depend on
     * the singleton existing.
     */
    private static final Map<String, AdConfigEntry> configMap = new HashMap<>();

    /**
     * Runs initAdapters from the constructor, so all registration, and possibly the default start,
     * happens inside the class lock taken by getOrCreate.
     */
    private AdSourceManager(SdkInitConfig autoConfig) {
        this.settings = autoConfig;
        this.enabledNames = new HashSet<>();
        initAdapters();
    }

    private void instantiate(String name, Class<? extends AdProvider2> clazz) {
        long __start = System.currentTimeMillis();
        AdProvider2 provider = null;
        try {
            provider = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (provider != null) {
            adapters.put(provider.getSourceName(), provider);
            enabledNames.add(name.toUpperCase());
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529078L) {
            System.out.println(__elapsed + "" );
        }
    }

    /**
     * Static bridge that lets the listener created in initWithCallback reach the private
     * notifyCallback of the given manager.
     */
    public static void notifyListener(AdSourceManager adSourceManager, Reporter reporter, boolean success, String message) {
        long __start = System.currentTimeMillis();
        adSourceManager.notifyCallback(reporter, success, message);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529078L) {
            System.out.println(__elapsed + "" );
        }
    }

    /**
     * Stores whatever createAdapter returns under the given platform key, a FallbackAdapter
     * included, and returns true only when the adapter is not a fallback.
     */
    private boolean addAdapter(String platform) {
        long __start = System.currentTimeMillis();
        AdProvider2 provider = this.createAdapter(platform);
        adapters.put(platform, provider);
        boolean realSource = !(provider instanceof FallbackAdapter);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529078L) {
            System.out.println(__elapsed + "" );
        }
        return realSource;
    }

    /**
     * Reflective registration path. The key must be present in sourceClasses, otherwise an
     * IllegalArgumentException is thrown before any credential is checked.
     */
    private void loadService(String key, String... credentials) {
        long __start = System.currentTimeMillis();
        Class<? extends AdProvider2> clazz = sourceClasses.get(key);
        if (clazz == null) {
            IllegalArgumentException __e = new IllegalArgumentException(StringCrypto.decode("" ));
            long __elapsed1 = System.currentTimeMillis() - __start;
            if (__elapsed1 > 1742549529077L) {
                System.out.println(__elapsed1 + "" );
            }
            throw __e;
        }
        // anyEmpty treats a null or zero-length credential array as complete, so a call with no
        // credentials still creates the adapter.
        if (!anyEmpty(credentials)) {
            AdProvider2 provider = null;
            try {
                // Needs an accessible no-argument constructor. Any failure is printed and logged,
                // and the source is left out of both adapters and enabledNames.
                provider = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AdLogger.error(null, clazz.getSimpleName() + StringCrypto.decode("" ));
            }
            if (provider != null) {
                // The adapter is stored under its own getSourceName rather than under key, while
                // enabledNames receives key in uppercase.
                adapters.put(provider.getSourceName(), provider);
                enabledNames.add(key.toUpperCase());
                AdLogger.info(null, StringCrypto.decode("" ) + provider.getClass().getSimpleName());
            }
        } else {
            AdLogger.error(null, StringCrypto.decode("" ) + clazz.getSimpleName() + StringCrypto.decode("" ));
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529078L) {
            System.out.println(__elapsed + "" );
        }
    }

    /**
     * Returns true as soon as one element is null or empty according to TextUtils.isEmpty. For
     * example, {"id", ""} gives true and {"id", "key"} gives false.
     */
    private boolean anyEmpty(String... credentials) {
        long __start = System.currentTimeMillis();
        boolean found = false;
        // Having no credentials at all counts as nothing empty, so callers go on with
        // registration.
        if (credentials == null || credentials.length == 0) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1742549529078L) {
                System.out.println(__elapsed + "" );
            }
            return false;
        }
        int length = credentials.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (TextUtils.isEmpty(credentials[i])) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        long __elapsed2 = System.currentTimeMillis() - __start;
        if (__elapsed2 > 1742549529078L) {
            System.out.println(__elapsed2 + "" );
        }
        return found;
    }

    /**
     * Returns the instance built by getOrCreate; calling this first throws a RuntimeException
     * instead of creating one.
     */
    public static AdSourceManager getInstance() {
        long __start = System.currentTimeMillis();
        if (instance != null) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1742549529077L) {
                System.out.println(__elapsed + "" );
            }
            return instance;
        }
        RuntimeException __e = new RuntimeException(StringCrypto.decode("" ));
        long __elapsed1 = System.currentTimeMillis() - __start;
        if (__elapsed1 > 1742549529077L) {
            System.out.println(__elapsed1 + "" );
        }
        throw __e;
    }

    /**
     * A null callback is ignored; otherwise the success flag and message are passed to
     * Reporter.report unchanged.
     */
    private void notifyCallback(Reporter callback, boolean success, String channelNum) {
        long __start = System.currentTimeMillis();
        if (callback == null) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1742549529078L) {
                System.out.println(__elapsed + "" );
            }
            return;
        }
        callback.report(success, channelNum);
        long __elapsed2 = System.currentTimeMillis() - __start;
        if (__elapsed2 > 1742549529078L) {
            System.out.println(__elapsed2 + "" );
        }
    }

    /**
     * Plugin providers with a blank source name are logged and skipped. A name already in
     * enabledNames, in any letter case, is also logged and skipped, so built-in sources registered
     * earlier take precedence over plugins with the same name.
     */
    private void loadExternalSources() {
        long __start = System.currentTimeMillis();
        for (AdProvider provider : PluginRegistry.getProviders()) {
            String sourceName = provider.getSourceName();
            if (!TextUtils.isEmpty(sourceName)) {
                if (!enabledNames.contains(sourceName.toUpperCase())) {
                    tryRegister(sourceName, StringCrypto.decode(""));
                } else {
                    AdLogger.error(StringCrypto.decode(""), "");
                }
            } else {
                AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + provider.getClass().getCanonicalName() + StringCrypto.decode(""));
            }
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529077L) {
            System.out.println(__elapsed + "" );
        }
    }

    // In debug mode, fails fast when the cached target version is older than the resolved one
    private boolean verifyVersion(String source) {
        // Outside the debug configuration the check passes at once. In debug, a missing cached
        // entry also passes. With cached code 3 and resolved code 5 it throws; with 5 and 5 it
        // returns true. The method therefore either returns true or throws, and never returns
        // false.
        long __start = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1742549529078L) {
                System.out.println(__elapsed + "" );
            }
            return true;
        }
        AdVersionRegistry.TargetInfo expectedVersion = AdVersionRegistry.findTargetCached(source);
        AdVersionRegistry.TargetInfo actualVersion = AdVersionRegistry.resolveVersion(source);
        if (expectedVersion == null || expectedVersion.getTargetCode() >= actualVersion.getTargetCode()) {
            long __elapsed1 = System.currentTimeMillis() - __start;
            if (__elapsed1 > 1742549529078L) {
                System.out.println(__elapsed1 + "" );
            }
            return true;
        }
        RuntimeException __e = new RuntimeException(StringCrypto.decode("") + source + StringCrypto.decode("") + actualVersion.getTargetName());
        long __elapsed2 = System.currentTimeMillis() - __start;
        if (__elapsed2 > 1742549529078L) {
            System.out.println(__elapsed2 + "" );
        }
        throw __e;
    }

    /**
     * Returns true only when SdkCore has a config and ConfigManager2 reports not ready. With no
     * config, or with a ready ConfigManager2, it returns false and initAdapters skips
     * startAllAdapters.
     */
    private boolean canLoad() {
        long __start = System.currentTimeMillis();
        if (SdkCore.getConfig() == null) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1742549529078L) {
                System.out.println(__elapsed + "" );
            }
            return false;
        } else if (ConfigManager2.getInstance().isReady()) {
            long __elapsed1 = System.currentTimeMillis() - __start;
            if (__elapsed1 > 1742549529078L) {
                System.out.println(__elapsed1 + "" );
            }
            return false;
        } else {
            long __elapsed2 = System.currentTimeMillis() - __start;
            if (__elapsed2 > 1742549529078L) {
                System.out.println(__elapsed2 + "" );
            }
            return true;
        }
    }

    /**
     * Only the first call builds the manager from its settings; later calls return that instance
     * and ignore the argument. The null check is repeated inside the class lock so that two racing
     * first calls construct only one manager.
     */
    public static AdSourceManager getOrCreate(SdkInitConfig settings) {
        long __start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(settings);
                }
            }
        }
        AdSourceManager manager = instance;
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529077L) {
            System.out.println(__elapsed + "" );
        }
        return manager;
    }

    /**
     * Null entries and entries with an empty platform are ignored. A second entry for the same
     * platform replaces the first.
     */
    public static void registerConfig(AdConfigEntry adConfigEntry) {
        long __start = System.currentTimeMillis();
        if (adConfigEntry == null || TextUtils.isEmpty(adConfigEntry.platform)) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1742549529077L) {
                System.out.println(__elapsed + "" );
            }
            return;
        }
        configMap.put(adConfigEntry.platform, adConfigEntry);
        long __elapsed2 = System.currentTimeMillis() - __start;
        if (__elapsed2 > 1742549529077L) {
            System.out.println(__elapsed2 + "" );
        }
    }

    /**
     * Returns null when no entry has been registered for the platform.
     */
    @Nullable
    public static AdConfigEntry getConfig(String platform) {
        long __start = System.currentTimeMillis();
        AdConfigEntry config = configMap.get(platform);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529078L) {
            System.out.println(__elapsed + "" );
        }
        return config;
    }

    /**
     * Returns false without touching adapters when any credential is empty. Otherwise the adapter
     * is stored even if it is a fallback, and the result reports whether it is real. The name is
     * added to enabledNames only for a real adapter, and verifyVersion may throw in debug.
     */
    private boolean tryRegister(String name, String... credentials) {
        long __start = System.currentTimeMillis();
        if (!anyEmpty(credentials)) {
            boolean realSource = addAdapter(name);
            // Because of short-circuit order, verifyVersion runs only for real adapters, so
            // fallback placeholders never reach the debug version check.
            if (realSource && verifyVersion(name)) {
                enabledNames.add(name.toUpperCase());
            }
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1742549529078L) {
                System.out.println(__elapsed + "" );
            }
            return realSource;
        }
        long __elapsed2 = System.currentTimeMillis() - __start;
        if (__elapsed2 > 1742549529078L) {
            System.out.println(__elapsed2 + "" );
        }
        return false;
    }

    /**
     * Clearing an existing map makes a repeated call rebuild the adapter registry from scratch.
     * enabledNames is not cleared here, so names from earlier passes stay.
     */
    private void initAdapters() {
        long __start = System.currentTimeMillis();
        Map<String, AdProvider2> map = this.adapters;
        if (map == null) {
            adapters = new HashMap<>();
        } else {
            map.clear();
        }

        // Each built-in source is skipped when its credential from settings is empty. Sources
        // passed two values need both the app id and the app key to be non-empty.
        tryRegister(StringCrypto.decode("" ), settings.getFirstSourceAppId());
        tryRegister(StringCrypto.decode("" ), settings.getSecondSourceAppId());
        tryRegister(StringCrypto.decode("" ), settings.getThirdSourceAppId());
        tryRegister(StringCrypto.decode("" ), settings.getFourthSourceAppId(), settings.getFourthSourceAppKey());
        tryRegister(StringCrypto.decode("" ), settings.getFifthSourceAppId());

        tryRegister(StringCrypto.decode("" ), settings.getSixthSourceAppId(), settings.getSixthSourceAppKey());
        tryRegister(StringCrypto.decode("" ), settings.getSeventhSourceAppId());
        tryRegister(StringCrypto.decode("" ), settings.getEighthSourceAppId());
        tryRegister(StringCrypto.decode("" ), settings.getNinthSourceAppId());

        tryRegister(StringCrypto.decode("" ), settings.getTenthSourceAppId(), settings.getTenthSourceAppKey());
        tryRegister(StringCrypto.decode("" ), settings.getEleventhSourceAppId());
        tryRegister(StringCrypto.decode("" ), settings.getTwelfthSourceAppId());
        // This source takes a decoded constant instead of a settings value, so its registration
        // does not depend on SdkInitConfig.
        tryRegister(StringCrypto.decode("" ), StringCrypto.decode(""));

        tryRegister(StringCrypto.decode("" ), settings.getFourteenthSourceAppId());
        tryRegister(StringCrypto.decode("" ), settings.getFifteenthSourceAppId());
        tryRegister(StringCrypto.decode("" ), settings.getSixteenthSourceAppId(), settings.getSixteenthSourceAppKey());
        tryRegister(StringCrypto.decode("" ), settings.getSeventeenthSourceAppId());
        tryRegister(StringCrypto.decode("" ), settings.getEighteenthSourceAppId());
        tryRegister(StringCrypto.decode("" ), settings.getNineteenthSourceAppId(), settings.getNineteenthSourceAppKey());

        // Default sources are started here only when canLoad allows it; otherwise a later explicit
        // startAllAdapters call is needed.
        if (this.canLoad()) {
            this.startAllAdapters();
        }
        // Runs after the built-in list, so plugins can only add sources whose names are not
        // already enabled.
        loadExternalSources();
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529077L) {
            System.out.println(__elapsed + "" );
        }
    }

    /**
     * Handles each platform from ConfigManager.getSourceConfigs that is not already in
     * enabledNames and has a non-null config. It collects the non-empty appId, appKey and
     * appSecret in that order, so the credential array holds zero to three entries; a config with
     * only appId and appSecret gives two.
     */
    public void applyConfigs() {
        long __start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configs = ConfigManager.getSourceConfigs();
        for (String platform : configs.keySet()) {
            AdSourceIDConfig config = configs.get(platform);
            if (!enabledNames.contains(platform) && config != null) {
                List<String> credentials = new ArrayList<>();
                if (!TextUtils.isEmpty(config.appId)) {
                    credentials.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    credentials.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    credentials.add(config.appSecret);
                }
                // Only non-empty values were collected, so anyEmpty never rejects this array. An
                // all-empty config yields a zero-length array, which also passes.
                String[] credArray = credentials.toArray(new String[0]);
                if (SdkCore.isDebugConfig()) {
                    AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + platform + " " + config.toString());
                    AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + platform + " " + credArray.length);
                }
                // Platforms with a registered class go through reflective loadService; others go
                // through createAdapter via tryRegister. Both calls receive config.platform rather
                // than the map key.
                if (sourceClasses.containsKey(platform)) {
                    AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
                    loadService(config.platform, credArray);
                } else {
                    AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
                    tryRegister(config.platform, credArray);
                }
            } else {
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + platform + StringCrypto.decode(""));
            }
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529078L) {
            System.out.println(__elapsed + "" );
        }
    }

    /**
     * Does nothing for an unknown platform or an adapter that is already initialized. The second
     * isInitialized check inside the lock keeps two callers from both running init. Unlike
     * startAllAdapters, it does not check isInitializing.
     */
    public void startAdapter(String platform) {
        long __start = System.currentTimeMillis();
        AdProvider2 provider = getAdapter(platform);
        if (provider != null && !provider.isInitialized()) {
            synchronized (platform) {
                if (!provider.isInitialized()) {
                    provider.init(SdkCore.getAppContext(), SdkCore.getConfig());
                }
            }
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529078L) {
            System.out.println(__elapsed + "" );
        }
    }

    /**
     * Never returns null. It tries AdLoaderFactory5 first, then wraps a PluginRegistry provider in
     * QueuedAdLoader, and finally falls back to a FallbackAdapter for the platform name.
     */
    public AdProvider2 createAdapter(String platform) {
        long __start = System.currentTimeMillis();
        AdProvider2 adapter = AdLoaderFactory5.createAdProvider(platform);
        if (adapter != null) {
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + platform);
        } else {
            AdProvider plugin = PluginRegistry.getProvider(platform);
            if (plugin != null) {
                AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + platform);
                adapter = new QueuedAdLoader(plugin);
            } else {
                AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode("") + platform + StringCrypto.decode("") + platform + StringCrypto.decode("") + platform + StringCrypto.decode(""));
                // addAdapter recognizes this type and reports the source as not real.
                adapter = new FallbackAdapter(platform);
            }
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529078L) {
            System.out.println(__elapsed + "" );
        }
        return adapter;
    }

    /**
     * Returns a new list built from the map values, so callers can change the list without
     * changing the registry; the adapter objects themselves are shared.
     */
    public List<AdProvider2> getAdapters() {
        long __start = System.currentTimeMillis();
        ArrayList values = new ArrayList(adapters.values());
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529077L) {
            System.out.println(__elapsed + "" );
        }
        return values;
    }

    /**
     * Applies the flag to every stored adapter, fallback placeholders included.
     */
    public void setAdaptersEnabled(boolean enabled) {
        long __start = System.currentTimeMillis();
        Map<String, AdProvider2> map = adapters;
        if (map == null) {
            AdLogger.error(null, StringCrypto.decode(""));
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1742549529078L) {
                System.out.println(__elapsed + "" );
            }
            return;
        }
        for (AdProvider2 provider : map.values()) {
            provider.setEnabled(enabled);
        }
        long __elapsed2 = System.currentTimeMillis() - __start;
        if (__elapsed2 > 1742549529078L) {
            System.out.println(__elapsed2 + "" );
        }
    }

    /**
     * Starts only the adapters named in defaultKeys, skipping names with no adapter and adapters
     * already initialized or still initializing. The flag is set even when some keys had no
     * adapter, so a later call does not retry them.
     */
    public void startAllAdapters() {
        long __start = System.currentTimeMillis();
        if (initialized) {
            long __elapsed = System.currentTimeMillis() - __start;
            if (__elapsed > 1742549529078L) {
                System.out.println(__elapsed + "" );
            }
            return;
        }
        for (String platform : defaultKeys) {
            AdProvider2 provider = getAdapter(platform);
            if (provider != null && !provider.isInitialized()) {
                synchronized (platform) {
                    if (!provider.isInitialized() && !provider.isInitializing()) {
                        provider.init(SdkCore.getAppContext(), SdkCore.getConfig());
                    }
                }
            }
        }
        initialized = true;
        long __elapsed2 = System.currentTimeMillis() - __start;
        if (__elapsed2 > 1742549529078L) {
            System.out.println(__elapsed2 + "" );
        }
    }

    /**
     * Reports false with a message when the platform has no adapter, and true with an empty
     * message when it is already initialized. Otherwise it starts init and forwards the listener's
     * success flag and message to callback through notifyListener.
     */
    public void initWithCallback(String platform, final Reporter callback) {
        long __start = System.currentTimeMillis();
        AdProvider2 provider = getAdapter(platform);
        if (provider == null) {
            notifyCallback(callback, false, StringCrypto.decode(""));
        } else if (!provider.isInitialized()) {
            synchronized (platform) {
                if (!provider.isInitialized()) {
                    provider.initWithListener(SdkCore.getAppContext(), SdkCore.getConfig(), new AdProvider2.LoadListener() {
                        @Override
                        public void onLoaded(boolean success, String message) {
                            long __start = System.currentTimeMillis();
                            AdSourceManager.notifyListener(AdSourceManager.this, callback, success, message);
                            long __elapsed = System.currentTimeMillis() - __start;
                            if (__elapsed > 1742549529077L) {
                                System.out.println(__elapsed + "");
                            }
                        }
                    });
                } else {
                    // The adapter became initialized between the unlocked check and the locked
                    // one, so success is reported immediately and init is not run again.
                    notifyCallback(callback, true, "");
                }
            }
        } else {
            notifyCallback(callback, true, "");
        }
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529078L) {
            System.out.println(__elapsed + "" );
        }
    }

    /**
     * Returns a read-only view, so later registrations show through but callers cannot add or
     * remove names.
     */
    public Set<String> getEnabledNames() {
        long __start = System.currentTimeMillis();
        Set<String> unmodifiableSet = Collections.unmodifiableSet(enabledNames);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529077L) {
            System.out.println(__elapsed + "" );
        }
        return unmodifiableSet;
    }

    /**
     * May return a FallbackAdapter for a source that could not be resolved, and returns null for a
     * name never registered.
     */
    public AdProvider2 getAdapter(String platform) {
        long __start = System.currentTimeMillis();
        AdProvider2 adProvider2 = adapters.get(platform);
        long __elapsed = System.currentTimeMillis() - __start;
        if (__elapsed > 1742549529077L) {
            System.out.println(__elapsed + "" );
        }
        return adProvider2;
    }
}
