/*
 * Decides whether ad positions are enabled and builds their configuration holders from a group of
 * position entries loaded in the background. init installs an empty group at once and queues the
 * real load on TaskExecutor2, so every lookup reads the volatile cachedConfig and sees either the
 * placeholder or the loaded group. Aliases resolve to position types, then types gate display
 * through hasPosition. Position type 5 is also tied to a stored MMKV flag that markShown sets.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfigManager2 implements AdPositionService {

    public static final String TAG = StringCrypto.decode("");
    public static final boolean DEBUG_MODE = false;
    private static final String mmkvKey = StringCrypto.decode("");

    private static AdConfigManager2 instance;
    private volatile AdPositionGroup cachedConfig;
    private final PresetStrategyLoader configLoader = new PresetStrategyLoader();
    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static AdConfigManager2 getInstance() {
        if (instance == null) {
            instance = new AdConfigManager2();
        }
        return instance;
    }

    /**
     * When ConfigManager2 is ready, the ad-free state overrides everything. Otherwise entries are
     * scanned only if the loaded group has hasPriority set.
     */
    private boolean hasPosition(int adPositionType) {
        // 如果限制广告，且配置存在，不展示
        if (AdFreeChecker.isAdFree() && ConfigManager2.getInstance().isReady()) {
            return false;
        }

        if (cachedConfig != null && cachedConfig.hasPriority) {
            for (AdPositionGroup.AdPositionEntry c : cachedConfig.entries) {
                if (adPositionType == c.adPositionType) {
                    return true;
                }
            }
        }

        return false;
    }

    private void loadConfig(Context context, long start) {
        cachedConfig = configLoader.load(context);
    }

    private boolean isPositionReady(int adPositionType) {
        return cachedConfig != null &&
                cachedConfig.hasPriority &&
                hasPosition(adPositionType);
    }

    /**
     * A cached PositionConfigBean for the alias wins outright. Otherwise the first entry whose
     * keywords contain the alias by exact, case-sensitive equals gives the type: an entry of type
     * 3 listing keyword "a" maps alias "a" to 3. Returns 0 when nothing matches.
     */
    private int findPositionTypeByAlias(String aliasName) {
        PositionConfigBean positionBean = AdConfigCache.getPositionConfig(aliasName);
        if (positionBean != null) return positionBean.getAdPositionType();

        if (cachedConfig != null && cachedConfig.hasPriority) {
            for (AdPositionGroup.AdPositionEntry config : cachedConfig.entries) {
                List<String> keywords = config.keywords;
                if (keywords != null) {
                    for (String keyword : keywords) {
                        if (keyword.equals(aliasName)) {
                            return config.adPositionType;
                        }
                    }
                }
            }
        }
        return 0;
    }

    private boolean needsInitialDisplay(String aliasName) {
            // True only while nothing is stored under mmkvKey yet and AdTimingHelper reports the
            // SDK initialized.
            return MmkvProvider.getMmkv(StringCrypto.decode("")).getBoolean(mmkvKey, false) == false && AdTimingHelper.sdkInitialized;
    }

    @Override
    public boolean isPositionBlocked(String aliasName) {
        // An alias that resolves to no type gives 0, so the result is false unless some entry has
        // type 0.
        int position = findPositionTypeByAlias(aliasName);
        boolean isReady = isPositionReady(position);

        return isReady;
    }

    @NonNull
    @Override
    public PositionConfigHolder getPositionResult(String aliasName, int adPositionType) {
        int adPositionTypeFinal = adPositionType;
        // A type of 0 means the caller gave none, so the type comes from the alias.
        if (adPositionType == 0) {
            adPositionTypeFinal = findPositionTypeByAlias(aliasName);
        }

        if (hasPosition(adPositionTypeFinal)) {
            return findPositionById(adPositionTypeFinal).toAdInfo(true);
        } else {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.enabled = false;
            return holder;
        }
    }

    @Override
    public void init(Context context) {
        long loadStart = System.currentTimeMillis();
        // The placeholder is set before the load is queued, so lookups after init never read null.
        cachedConfig = new AdPositionGroup();
        TaskExecutor2.execute(() -> loadConfig(context, loadStart));

    }

    @Override
    public void markShown(String str, int adPositionType) {
        // Once the flag is set, needsInitialDisplay stays false and getPositionConfig stops
        // enabling type 5.
        if (adPositionType == 5) {
            MmkvProvider.getMmkv(StringCrypto.decode("")).putBoolean(mmkvKey, true);
        }
    }

    @Override
    @NonNull
    public PositionConfigHolder getPositionConfig(String aliasName, boolean isAdFreeTime) {
        PositionConfigHolder holder = new PositionConfigHolder();
        holder.enabled = false;
        // The holder starts disabled and is returned, after logging the alias, when isAdFreeTime
        // is false.
        if (!isAdFreeTime) {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + aliasName + StringCrypto.decode(""));
            return holder;
        }

        int adPositionType = findPositionTypeByAlias(aliasName);
        boolean isFirst = adPositionType == 5;
        boolean initialDisplay = needsInitialDisplay(aliasName);
        boolean ready = isPositionReady(adPositionType);

        // Only type 5 can come back enabled here.
        if (isFirst && initialDisplay && ready) {
            holder = findPositionById(adPositionType).toAdInfo(true);
        }

        return holder;
    }

    private AdPositionGroup.AdPositionEntry findPositionById(int adPositionType) {
        AdPositionGroup.AdPositionEntry positionEntry = null;
        if (cachedConfig != null && cachedConfig.hasPriority) {
            for (AdPositionGroup.AdPositionEntry c : cachedConfig.entries) {
                if (adPositionType == c.adPositionType) {
                    positionEntry = c;
                    break;
                }
            }
        }

        // Never returns null, so toAdInfo can be called directly. When types repeat, the first
        // matching entry wins.
        if (positionEntry == null) {
            positionEntry = new AdPositionGroup.AdPositionEntry();

        }
        return positionEntry;
    }
}
