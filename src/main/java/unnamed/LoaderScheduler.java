/*
 * Schedules ad loaders against two shared quotas. setCounts stores a primary and a secondary
 * quota, and setState stores a separate state value read by isLoading and isPending.
 * dispatchLoaders reads the quota chosen by isPriLoad and starts at most that many unstarted
 * loaders from a registry through attachLoader. handleLoaderResult first lets adjustLoaderPrice
 * cap a bidding loader's price, then starts that loader. Neither entry point starts a loader while
 * the quotas are unset (both -1) or exhausted (either 0); both quotas start at 0 and are only read
 * here, never decremented, so nothing starts until setCounts sets both to non-zero values.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 加载调度器
 */
public class LoaderScheduler {

    private static final String TAG = StringDecoder.decode("");

    private static final int SLOT_NONE = 0;
    public static final int LIMIT_NONE = 0;
    public static final int COUNT_ZERO = 0;

    /**
     * 未设置
     */
    private static final int STATE_UNSET = -1;

    /**
     * Stays null until the first setState call; isLoading and isPending treat null as false.
     */
    private static AtomicInteger stateCounter = null;

    /**
     * Primary quota. Its initial value of zero makes isExhausted true until setCounts is called.
     */
    private static final AtomicInteger primaryCount = new AtomicInteger(COUNT_ZERO);

    /**
     * Secondary quota, used when dispatchLoaders is called with isPriLoad false.
     */
    private static final AtomicInteger secondaryCount = new AtomicInteger(COUNT_ZERO);

    /**
     * Starts loaders from the registry up to the selected quota. The loop stops at the end of the
     * set or once the quota is reached.
     */
    public static void dispatchLoaders(Set<LoaderSlot> registry, boolean isPriLoad) {
        long start = System.currentTimeMillis();

        // A null or empty registry is logged and ignored.
        if (registry == null || registry.size() < 1) {
            AdLogger.log(TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528992L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (SdkCore.isDebugConfig()) {
            AdLogger.log(TAG, StringDecoder.decode("") + registry.toString());
        }

        // A quota of -1 with the other quota positive passes this gate, because the pair is
        // neither unset nor exhausted. The quota < 1 check below then rejects it.
        if (isUnset() || isExhausted()) {
            if (SdkCore.isDebugConfig()) {
                AdLogger.log(TAG, StringDecoder.decode("") + primaryCount.get() + StringDecoder.decode("") + secondaryCount.get());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528992L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // The quota is only read, so repeated dispatches with the same counts may each start up to
        // this many loaders.
        int quota = isPriLoad ? primaryCount.get() : secondaryCount.get();
        if (SdkCore.isDebugConfig()) {
            AdLogger.log(TAG, StringDecoder.decode("") + quota + StringDecoder.decode("") + (isPriLoad ? StringDecoder.decode("") : StringDecoder.decode("")));
        }

        if (quota < 1) {
            if (SdkCore.isDebugConfig()) {
                AdLogger.log(TAG, StringDecoder.decode("") + quota + StringDecoder.decode("") + (isPriLoad ? StringDecoder.decode("") : StringDecoder.decode("")));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528992L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        int used = 0;

        // Order follows the Set's own iterator, so which loaders fall inside the quota depends on
        // the Set implementation.
        for (LoaderSlot slot : registry) {
            // Slots that report ready are skipped and do not use up the quota.
            if (slot == null || slot.checkReady()) {
                if (SdkCore.isDebugConfig()) {
                    AdLogger.log(TAG, StringDecoder.decode("") + used + StringDecoder.decode("") + (slot == null ? StringDecoder.decode("") : slot.toString()));
                }
                continue;
            }

            AdLoader adLoader = slot.adLoader;

            // Loaders that are missing or already started are skipped without using the quota.
            if (adLoader == null || adLoader.isLoadStarted()) {
                if (SdkCore.isDebugConfig()) {
                    AdLogger.log(TAG, StringDecoder.decode("") + used + StringDecoder.decode(""));
                }
                continue;
            }

            if (SdkCore.isDebugConfig()) {
                logLoader(StringDecoder.decode(""), adLoader, adLoader.toString());
            }

            // The index passed as level is only shown in debug logs.
            attachLoader(adLoader, used);

            // Counted even when attachLoader declines the loader for its source type, so the quota
            // limits attempts, not started loads.
            used += 1;

            // Example: quota 2 and slots [ready, A, B, C]. A is attached (used 1), then B (used
            // 2), and the loop breaks before C.
            if (used >= quota) {
                if (SdkCore.isDebugConfig()) {
                    AdLogger.log(TAG, StringDecoder.decode(""));
                }
                break;
            }
        }

        if (SdkCore.isDebugConfig()) {
            AdLogger.log(TAG, StringDecoder.decode(""));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * True only when a state has been set and it is greater than zero.
     */
    public static boolean isLoading() {
        long d = System.currentTimeMillis();
        AtomicInteger counter = stateCounter;
        boolean isLoading = counter != null && counter.get() > 0;

        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
        return isLoading;
    }

    /**
     * Only zero counts as exhausted; -1 in either quota does not.
     */
    public static boolean isExhausted() {
        long d = System.currentTimeMillis();
        // 任一次数为0即视为结束
        boolean isOk = primaryCount.get() == 0 || secondaryCount.get() == 0;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
        return isOk;
    }

    /**
     * True only when the state counter exists and holds exactly 2.
     */
    public static boolean isPending() {
        long d = System.currentTimeMillis();
        AtomicInteger counter = stateCounter;
        boolean s = counter != null && counter.get() == 2;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    /**
     * 根据其他加载器的出价调整当前加载器的出价
     *
     * @param requestManager 请求管理器
     * @param adLoader       当前 Loader
     */
    private static void adjustLoaderPrice(AdRequestManager requestManager, AdLoader adLoader) {
        long d = System.currentTimeMillis();
        if (requestManager == null) {
            long elapsed = System.currentTimeMillis() - d;
            if (elapsed > 1742549528991L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // adLoader must be non-null here; the only caller checks this before calling.
        if (adLoader.isExpired()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - d;
            if (elapsed > 1742549528991L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String sKey = requestManager.getLogTag();
        String appKey = requestManager.getAppTag();
        logLoader(StringDecoder.decode(""), adLoader, appKey);
        // The result is read at indexes 0 and 1, so a non-null array needs at least two entries.
        // Index 0 is treated as the top candidate.
        AdLoader[] loaders = AdLoaderSelector.pickLoaders(sKey, requestManager,
                null, true, true);
        AdLoader other = null;
        if (loaders != null && loaders[0] != null) {
            logLoader(StringDecoder.decode(""), loaders[0], appKey);
            logLoader(StringDecoder.decode(""), loaders[1], appKey);
            // 有更高的出价，则忽略当前加载的此出价
            if (loaders[0].getEcpm() > adLoader.getEcpm()) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - d;
                if (elapsed > 1742549528991L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Picks the competing loader. If the top entry is this loader, the second entry is the
            // competitor. Otherwise areBothAvailable decides between the second entry (both
            // available) and the top entry.
            other = loaders[0].equals(adLoader) ? loaders[1] : (areBothAvailable(StringDecoder.decode(""), adLoader, loaders[0]) ? loaders[1] : loaders[0]);
            logLoader(StringDecoder.decode(""), loaders[1], appKey);
        }
        // A nested source is checked a second time in the same way. The competitor found here
        // replaces the earlier one only when its ecpm is higher.
        if (requestManager.getAdSource() instanceof NestedLoaderSource) {
            loaders = ((NestedLoaderSource) requestManager.getAdSource())
                    .getLoaders(requestManager.getSourceKey(),
                            null, true);
            if (loaders != null && loaders[0] != null) {
                logLoader(StringDecoder.decode(""), loaders[0], appKey);
                logLoader(StringDecoder.decode(""), loaders[1], appKey);
                // 有更高的出价，则忽略当前加载的此出价
                if (loaders[0].getEcpm() > adLoader.getEcpm()) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - d;
                    if (elapsed > 1742549528991L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // When this loader tops the nested list, its second entry becomes the competitor
                // if it outbids the current one.
                if (loaders[0].equals(adLoader)) {
                    if (loaders[1] != null && (other == null || other.getEcpm() < loaders[1].getEcpm())) {
                        other = loaders[1];
                    }
                } else if (other == null || other.getEcpm() < loaders[0].getEcpm()) {
                    other = areBothAvailable(StringDecoder.decode(""), adLoader, loaders[0]) ? loaders[1] : loaders[0];
                }
            }
        }
        logLoader(StringDecoder.decode(""), other, appKey);
        // The competitor's price plus one, added through BigDecimal built from the doubles'
        // decimal forms. With no competitor, the loader's own price is used, which leaves it
        // unchanged.
        double otherPrice = other == null ? adLoader.getEcpm() : BigDecimal.valueOf(other.getEcpm()).add(BigDecimal.valueOf(1.0)).doubleValue();
        // Example: own ecpm 10 and competitor 6 give min(10, 7) = 7. A competitor of 9.5 gives
        // min(10, 10.5) = 10, so the price stays the same.
        double priceMin = Math.min(adLoader.getEcpm(), otherPrice);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + priceMin);
        adLoader.setEcpm(priceMin);

        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Creates the counter on the first call; later calls overwrite its value.
     */
    public static void setState(int count) {
        long d = System.currentTimeMillis();
        if (stateCounter == null) {
            stateCounter = new AtomicInteger(count);
        }
        stateCounter.set(count);
        if (SdkCore.isDebugConfig()) {
            AdLogger.log(TAG, StringDecoder.decode("") + count);
        }
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Handles a loader result. Loaders that are null, have no source, or fail the source-type
     * check are ignored entirely.
     */
    public static void handleLoaderResult(AdRequestManager requestManager, AdLoader adLoader) {
        long d = System.currentTimeMillis();
        if (adLoader == null || adLoader.getSource() == null || !StringDecoder.decode("").equals(adLoader.getSource().getSourceType())) {
            long elapsed = System.currentTimeMillis() - d;
            if (elapsed > 1742549528991L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Price capping happens only for a started request manager and a bidding loader. It runs
        // even when the quotas later block the start.
        if (requestManager != null) {
            if (requestManager.isStarted()) {
                if (adLoader.isBidding()) {
                    adjustLoaderPrice(requestManager, adLoader);
                } else {
                    logLoader(StringDecoder.decode(""), adLoader, "");
                }
            } else if (SdkCore.isDebugConfig()) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + requestManager.isStarted());
            }
        }
        // Same quota gate as dispatchLoaders. A loader is started only while the quotas are set
        // and non-zero.
        if (isUnset() || isExhausted()) {
            long elapsed = System.currentTimeMillis() - d;
            if (elapsed > 1742549528991L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // STATE_UNSET serves only as the log level here. attachLoader does nothing if the loader
        // has already started.
        attachLoader(adLoader, STATE_UNSET);

        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528991L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds and writes a debug line describing the loader. It is a no-op for a null loader or
     * when debug config is off.
     */
    private static void logLoader(String label, AdLoader adLoader, String appKey) {
        long d = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - d;
            if (elapsed > 1742549528992L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (SdkCore.isDebugConfig()) {
            String builder = StringDecoder.decode("") +
                    label +
                    StringDecoder.decode("") + (adLoader.getSource() == null ? StringDecoder.decode("") : adLoader.getSource().getSourceType()) +
                    StringDecoder.decode("") + adLoader.getEcpm() +
                    StringDecoder.decode("") + adLoader.getPositionId() +
                    StringDecoder.decode("") + adLoader.getSourceId() +
                    StringDecoder.decode("") + adLoader.getPriority() +
                    StringDecoder.decode("") + adLoader.getPriority() +
                    StringDecoder.decode("") + adLoader.toString() +
                    StringDecoder.decode("") + adLoader.toString() +
                    StringDecoder.decode("") + appKey;
            AdLogger.log(StringDecoder.decode(""), builder);
        }
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 判断两个加载器是否都可用
     *
     * @return 两个加载器都是有效的才返回 true
     */
    public static boolean areBothAvailable(String tag, AdLoader adLoader, AdLoader other) {
        long d = System.currentTimeMillis();
        // Returns true only while isLoading holds and both loaders have a source, pass the
        // source-type check and are not expired. The tag is used only for logging.
        if (isLoading() && adLoader != null && adLoader.getSource() != null) {
            String s = adLoader.getSource().getSourceType();
            // The first loader's checks come before the second's. If the first fails, nothing is
            // logged; if only the second fails, its source type is logged.
            if (StringDecoder.decode("").equals(s) && !adLoader.isExpired() && other != null && other.getSource() != null) {
                String st = other.getSource().getSourceType();
                if (StringDecoder.decode("").equals(st) && !other.isExpired()) {
                    if (SdkCore.isDebugConfig()) {
                        AdLogger.log(tag, StringDecoder.decode(""));
                    }

                    long elapsed = System.currentTimeMillis() - d;
                    if (elapsed > 1742549528992L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
                if (SdkCore.isDebugConfig()) {
                    AdLogger.log(tag, StringDecoder.decode("") + st);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Starts the loader's load. level appears only in debug logs.
     */
    public static void attachLoader(AdLoader adLoader, int level) {
        long d = System.currentTimeMillis();
        // Already started loaders are skipped, so calling this twice does not start a load twice.
        if (adLoader == null || adLoader.isLoadStarted() || adLoader.getSource() == null) {
            if (SdkCore.isDebugConfig()) {
                AdLogger.log(TAG, StringDecoder.decode("") + level + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - d;
            if (elapsed > 1742549528992L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Loaders whose source type fails the check are logged and left unstarted.
        if (!StringDecoder.decode("").equals(adLoader.getSource().getSourceType())) {
            if (SdkCore.isDebugConfig()) {
                AdLogger.log(TAG, StringDecoder.decode("") + level + StringDecoder.decode("") + adLoader.getSource().getSourceType());
            }
            long elapsed = System.currentTimeMillis() - d;
            if (elapsed > 1742549528992L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (SdkCore.isDebugConfig()) {
            AdLogger.log(TAG, StringDecoder.decode("") + level + StringDecoder.decode(""));
        }
        adLoader.startLoad();

        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Both quotas must equal -1; a single -1 does not count as unset.
     */
    public static boolean isUnset() {
        long d = System.currentTimeMillis();
        boolean isOk = primaryCount.get() == STATE_UNSET && secondaryCount.get() == STATE_UNSET;
        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
        return isOk;
    }

    /**
     * Values are stored without validation. Setting either quota to 0 blocks all starts, and
     * setting both to -1 marks the quotas as unset.
     */
    public static void setCounts(int priCount, int secCount) {
        long d = System.currentTimeMillis();
        primaryCount.set(priCount);
        secondaryCount.set(secCount);
        if (SdkCore.isDebugConfig()) {
            AdLogger.log(TAG, StringDecoder.decode("") + primaryCount.get() + StringDecoder.decode("") + secondaryCount.get());
        }

        long elapsed = System.currentTimeMillis() - d;
        if (elapsed > 1742549528992L) {
            System.out.println(elapsed + "");
        }
    }

}
