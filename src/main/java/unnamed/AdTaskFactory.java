/*
 * Picks and implements the callback that files a ready ad loader into one of four LoaderManager
 * stores. createCallback checks the loader's flags in a fixed order and wraps the given
 * AdRequestManager and log tag in the matching callback. Each callback's onLoaderReady reads a key
 * from its request manager, logs, sets the store's dump as the config's raw title, reports stats,
 * inserts the loader, then overwrites the raw title with a fresh dump. The title left on the
 * config therefore reflects the loader just added.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTaskFactory {

    public static LoaderCallback createCallback(@NonNull AdLoader ld, AdRequestManager ar, String logTag) {
        long t0 = System.currentTimeMillis();

        // Order settles overlaps: a loader that is both a reward loader and a pool loader gets
        // CacheStoreCallback, and NestedSourceCallback is the fallback when none of the three
        // flags is set.
        LoaderCallback r = ld.isRewardLoader()
                ? new CacheStoreCallback(ar, logTag)
                : ld.isPoolLoader()
                ? new PoolCallback(ar, logTag)
                : ld.isManagedLoader()
                ? new ManagerCallback(ar, logTag)
                : new NestedSourceCallback(ar, logTag);
        long cost = System.currentTimeMillis() - t0;
        if(cost > 1742549529031L) System.out.println(cost+"");
        return r;
    }

    /**
     * Stores into the NestedLoaderSource from LoaderManager.getSettings, keyed by the request
     * manager's source key.
     */
    public static final class NestedSourceCallback implements LoaderCallback {
        private final String tag;
        private final AdRequestManager r;

        public NestedSourceCallback(AdRequestManager data, String i) {
            this.r = data;
            this.tag = i;
        }

        @Override
        public void onLoaderReady(AdPositionConfig config, AdLoader ld) {
            long t0 = System.currentTimeMillis();
            String key = r.getSourceKey();
            AdLogger.log(tag, StringCrypto.decode("") + ld.getLoaderName() + StringCrypto.decode("") + ld.getPositionId() + StringCrypto.decode("") + key);
            NestedLoaderSource source = LoaderManager.getSettings();
            // The pre-insert dump is what reportAdDetail sees on the config; the second
            // setRawTitle replaces it after putLoader.
            config.setRawTitle(source.dumpLoaders(key));
            StatsReporter.reportAdDetail(config, key, 3, ld.getPositionId());
            source.putLoader(key, ld);
            config.setRawTitle(source.dumpLoaders(key));
            long cost = System.currentTimeMillis() - t0;
            if(cost > 1742549529031L) System.out.println(cost+"");
        }
    }

    /**
     * Stores into the AdLoaderPool from LoaderManager.getMonitor, keyed by the state label, and
     * inserts with addLoader rather than putLoader.
     */
    public static final class PoolCallback implements LoaderCallback {
        private final String tag;
        private final AdRequestManager r;

        public PoolCallback(AdRequestManager adm, String i) {
            this.r = adm;
            this.tag = i;
        }

        @Override
        public void onLoaderReady(AdPositionConfig config, AdLoader ld) {
            long t0 = System.currentTimeMillis();

            String code = r.getStateLabel();
            AdLogger.log(tag, StringCrypto.decode("") + ld.getLoaderName() + StringCrypto.decode("") + ld.getPositionId() + StringCrypto.decode("") + code);
            AdLoaderPool monitor = LoaderManager.getMonitor();
            config.setRawTitle(monitor.dumpLoaders(code));
            StatsReporter.reportAdDetail(config, code, 3, ld.getPositionId());
            monitor.addLoader(code, ld);
            config.setRawTitle(monitor.dumpLoaders(code));
            long cost = System.currentTimeMillis() - t0;
            if(cost > 1742549529031L) System.out.println(cost+"");
        }
    }

    /**
     * Stores into the AdLoaderManager from LoaderManager.getRegistry, keyed by the state code.
     */
    public static final class ManagerCallback implements LoaderCallback {
        private final String tag;
        private final AdRequestManager r;

        public ManagerCallback(AdRequestManager manager, String tag) {
            this.tag = tag;
            this.r = manager;
        }

        @Override
        public void onLoaderReady(AdPositionConfig config, AdLoader ld) {
            long t0 = System.currentTimeMillis();

            String adk = r.getStateCode();
            AdLogger.log(tag, StringCrypto.decode("") + ld.getLoaderName() + StringCrypto.decode("") + ld.getPositionId() + StringCrypto.decode("") + adk);
            AdLoaderManager manager = LoaderManager.getRegistry();
            config.setRawTitle(manager.dumpLoaders(adk));
            StatsReporter.reportAdDetail(config, adk, 3, ld.getPositionId());
            manager.putLoader(adk, ld);
            config.setRawTitle(manager.dumpLoaders(adk));
            long cost = System.currentTimeMillis() - t0;
            if(cost > 1742549529030L) System.out.println(cost+"");
        }
    }

    /**
     * Chosen for reward loaders; stores into the RewardCache from LoaderManager.getTracker, keyed
     * by the status code.
     */
    public static final class CacheStoreCallback implements LoaderCallback {
        private final String tag;
        private final AdRequestManager r;

        public CacheStoreCallback(AdRequestManager adm, String tag) {
            this.tag = tag;
            this.r = adm;
        }

        @Override
        public void onLoaderReady(AdPositionConfig config, AdLoader adLoader) {
            long t0 = System.currentTimeMillis();

            String adm = r.getStatusCode();
            AdLogger.log(tag, StringCrypto.decode("") + adLoader.getLoaderName() + StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adm);
            RewardCache instance = LoaderManager.getTracker();
            config.setRawTitle(instance.dumpLoaders(adm));
            StatsReporter.reportAdDetail(config, adm, 3, adLoader.getPositionId());
            instance.putLoader(adm, adLoader);
            config.setRawTitle(instance.dumpLoaders(adm));
            long cost = System.currentTimeMillis() - t0;
            if(cost > 1742549529030L) System.out.println(cost+"");
        }
    }
}
