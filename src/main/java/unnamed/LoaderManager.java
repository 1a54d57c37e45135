/*
 * Keeps a concurrent sorted set of LoaderSlot entries, which wrap ad loaders, for each string key,
 * and hands those loaders out to callers. Entries come in through addLoader2 or storeLoaders,
 * which add to the key's set and then call trimSet to cut it down to the count from
 * AdPositionManager2.getRetryCount(). Readers such as pollLoader, pollLoaders, countLoaders and
 * hasMatchingLoader first pass the stored set through filterValid. That step removes and reports
 * spent or failed entries and may ask notifyLoaderChange for a replacement load, so queries also
 * change the shared loaderSets map. Selection follows the set's own ordering, and pickLoader
 * refines it by platform and slot name. The static getters at the end return instances held by the
 * nested ImageLoaderCompat.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * All shared state lives in loaderSets and the two fields above it. Every stored set is a
 * ConcurrentSkipListSet, so iteration follows LoaderSlot's ordering. The loops below can remove
 * entries from the set they are walking without a ConcurrentModificationException.
 */
public abstract class LoaderManager {

    /**
     * Tag for the info and warn logs written by this manager; the single-argument constructor
     * appends the position id to it.
     */
    public String logTag = StringCrypto.decode("");

    /**
     * Within this class only trimSet reads this flag: while it is true, trimSet returns at once
     * and the sets grow with no size limit.
     */
    public boolean disabled = false;

    /**
     * Maps a key to its loader set; findBestAlternative looks keys up by position key, group id
     * and session key. replaceWithoutItem swaps the value for a new set object. clearLoaders2,
     * removeMatching and trimSet change the existing set in place. A set reference taken earlier
     * may therefore no longer be the one stored.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderSlot>> loaderSets = new ConcurrentHashMap<>();

    public LoaderManager() {
    }

    /**
     * Appends posId to the tag after a second StringCrypto string, so log lines from managers for
     * different positions can be told apart.
     */
    public LoaderManager(String posId) {
        logTag += StringCrypto.decode("") + posId;
    }

    /**
     * Caps a set after new entries arrive; storeLoaders and addLoader2 call it right after they
     * add. When the set holds more than N = getRetryCount() entries, each entry is kept, removed
     * at once because checkReady() is true, or ranked by eCPM among the candidates competing for
     * at most N places. A candidate is a valid loader with ready state 0. Each removal triggers
     * notifyLoaderChange toward the loader at the head of the set.
     */
    private void trimSet(final ConcurrentSkipListSet<LoaderSlot> items, AdLoader newLoader) {
        long start = System.currentTimeMillis();
        if (disabled) {
            if ((System.currentTimeMillis() - start) > 1742549529004L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }
        // A null or empty set has nothing to trim and no head to fall back on, so the method
        // returns before items.first() could throw NoSuchElementException.
        if (items == null || items.size() < 1) {
            if ((System.currentTimeMillis() - start) > 1742549529004L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }

        // Without a loader from the caller, the head of the set stands in. This loader is used
        // only in the request-manager check on trimmed candidates.
        if (newLoader == null) {
            newLoader = items.first().adLoader;
        }

        AdPositionManager2 slot = AdPositionManager2.getInstance();
        // Example: with N = 3 and five entries the trimming below runs; with three or fewer
        // entries the method does nothing further.
        int N = slot.getRetryCount();
        if (items.size() > N) {
            ConcurrentSkipListSet<LoaderSlot> newSet = new ConcurrentSkipListSet<>();
            AdLogger.debug(StringCrypto.decode(""),
                    StringCrypto.decode("")
                            + N + StringCrypto.decode("") + items.size());

            // The head is read before the loop, so every notification in this pass names the same
            // target loader, even if the head itself is removed below.
            LoaderSlot firstNode = items.first();

            List<LoaderSlot> questionableItems = new ArrayList<>();
            for (LoaderSlot item : items) {
                AdLoader cur = item.adLoader;
                // An entry whose loader is not trimmable is kept whatever its state and never
                // competes for the N places.
                if (!cur.isTrimmable()) {
                    newSet.add(item);
                    continue;
                }

                // An entry that passes checkReady() leaves the live set here rather than through
                // newSet, and a replacement load is requested toward the head loader.
                if (item.checkReady()) {
                    boolean removed = items.remove(item);
                    AdLogger.debug(StringCrypto.decode(""),
                            StringCrypto.decode("") +
                                    cur.getPlatform() + StringCrypto.decode("") + cur.getPositionId() + StringCrypto.decode("") + cur.getLevel() +
                                    StringCrypto.decode("") + removed + StringCrypto.decode("") + Integer.toHexString(item.hashCode()));
                    notifyLoaderChange(cur, firstNode.adLoader);
                } else {
                    // Only loaders with ready state 0 that are not invalid compete for the N
                    // places; entries in any other state go to newSet as they are.
                    if (cur.getReadyState() == 0 && !cur.isInvalid()) {
                        questionableItems.add(item);
                        continue;
                    }
                    newSet.add(item);
                }
            }

            // Ranks candidates by eCPM, highest first. On equal eCPM the comparator returns 1
            // whenever the left load time is less than or equal to the right, so the later-loaded
            // entry comes first. Example: equal eCPM with load times 100 and 200 puts the 200
            // entry ahead. The comparator never returns 0.
            Collections.sort(questionableItems, (lhs, rhs) -> {
                long compareStart = System.currentTimeMillis();
                if (lhs.adLoader.getEcpm() > rhs.adLoader.getEcpm()) {
                    if ((System.currentTimeMillis() - compareStart) > 1742549529004L) {
                        System.out.println(System.currentTimeMillis() - compareStart + "");
                    }
                    return -1;
                } else if (lhs.adLoader.getEcpm() < rhs.adLoader.getEcpm()) {
                    if ((System.currentTimeMillis() - compareStart) > 1742549529004L) {
                        System.out.println(System.currentTimeMillis() - compareStart + "");
                    }
                    return 1;
                } else {
                    if ((System.currentTimeMillis() - compareStart) > 1742549529004L) {
                        System.out.println(System.currentTimeMillis() - compareStart + "");
                    }
                    return (lhs.getLoadTime() <= rhs.getLoadTime() ? 1 : -1);
                }
            });

            AdLogger.debug(StringCrypto.decode(""),
                    StringCrypto.decode("")
                            + questionableItems.size());

            // Example: with N = 2 and ranked candidates A, B, C and D, A and B are kept. C and D
            // are removed unless a request manager still lists them or getPendingCount() is above
            // zero.
            if (questionableItems.size() > N) {
                int renewed = 0;
                for (LoaderSlot candidate : questionableItems) {
                    if (++renewed <= N) {
                        newSet.add(candidate);
                    } else {
                        AdLoader ado = candidate.adLoader;
                        // f1 asks whether the arriving loader's request manager lists this
                        // candidate, f2 whether the candidate's own request manager lists it. A
                        // missing request manager counts as not listed.
                        boolean f1 = newLoader.getRequestManager() != null
                                && newLoader.getRequestManager().contains(ado);
                        boolean f2 = ado.getRequestManager() != null
                                && ado.getRequestManager().contains(ado);
                        // A listing or pending work keeps the candidate in newSet even though it
                        // ranks past the first N, so the set can stay larger than N.
                        if (!f1 && !f2 && ado.getPendingCount() <= 0) {
                            boolean removed = items.remove(candidate);
                            AdLogger.debug(StringCrypto.decode(""),
                                    StringCrypto.decode("") +
                                            ado.getPlatform() + StringCrypto.decode("") + ado.getPositionId() + StringCrypto.decode("") + ado.getLevel() +
                                            StringCrypto.decode("") + removed + StringCrypto.decode("") + Integer.toHexString(candidate.hashCode()));
                            notifyLoaderChange(ado, firstNode.adLoader);
                        } else {
                            newSet.add(candidate);
                            AdLogger.debug(StringCrypto.decode(""),
                                    StringCrypto.decode("") +
                                            ado.getPlatform() + StringCrypto.decode("") + ado.getPositionId() + StringCrypto.decode("") + ado.getLevel() +
                                            StringCrypto.decode("") + Integer.toHexString(candidate.hashCode()));
                        }
                    }
                }
            } else {
                // With N or fewer candidates none are trimmed.
                newSet.addAll(questionableItems);
            }
            // Entries were already removed from items during the loop, so the rebuild runs only
            // when the two counts still differ. An empty newSet leaves items untouched rather than
            // emptying it.
            if (newSet.size() > 0 && newSet.size() != items.size()) {
                items.clear();
                items.addAll(newSet);
            }

            // In debug configuration each remaining entry is logged with its age in whole seconds:
            // elapsedRealtime minus the load time, divided by 1000. For example, 12500 ms gives
            // 12; the figure holds only if getLoadTime uses the same clock.
            if (SdkCore.isDebugConfig()) {
                for (LoaderSlot iitem : items) {
                    AdLoader ldr = iitem.adLoader;
                    long ts = SystemClock.elapsedRealtime() - iitem.getLoadTime();
                    AdLogger.debug(StringCrypto.decode(""),
                            StringCrypto.decode("") +
                                    ldr.getPlatform() + StringCrypto.decode("") + ldr.getPositionId() +
                                    StringCrypto.decode("") + Integer.toHexString(iitem.hashCode()) +
                                    StringCrypto.decode("") + (ldr.getReadyState() == 0) +
                                    StringCrypto.decode("") + ts / 1000L + StringCrypto.decode("") + ldr.getEcpm());
                }
            }
        }
        if ((System.currentTimeMillis() - start) > 1742549529004L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Requests a fresh load after a loader leaves a set; trimSet and filterValid call it, and
     * filterValid passes the result of findBestAlternative as the second loader. If
     * AdPositionManager2 reports ads as not enabled, it only logs. Otherwise, if the outgoing
     * loader has ready state 0 and a request manager, LoaderCallbacks.loadAd receives both
     * loaders. In every other case it only logs.
     */
    private void notifyLoaderChange(final AdLoader from, final AdLoader to) {
        final long start = System.currentTimeMillis();
        AdPositionManager2 cf = AdPositionManager2.getInstance();
        if (!cf.isAdEnabled()) {
            AdLogger.debug(StringCrypto.decode(""),
                    StringCrypto.decode("") +
                            from.getReportStatus().getDescription() + StringCrypto.decode("") + from.getPlatform() + " " +
                            from.getPositionId() + " " + from.getLevel() +
                            StringCrypto.decode(""));
            AdLogger.debug(StringCrypto.decode(""),
                    StringCrypto.decode("") +
                            from.getPlatform() + " " + from.getPositionId() +
                            StringCrypto.decode(""));
            if ((System.currentTimeMillis() - start) > 1742549529004L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }

        AdLogger.debug(StringCrypto.decode(""),
                StringCrypto.decode(""));
        // A loader whose ready state is not 0 gets no new load here.
        if (from != null && from.getReadyState() == 0) {
            AdLogger.debug(StringCrypto.decode(""),
                    StringCrypto.decode("") +
                            from.getReportStatus().getDescription() + StringCrypto.decode("") + from.getPlatform() + " " +
                            from.getPositionId() + " " + from.getLevel() +
                            StringCrypto.decode(""));
            // Without a request manager the load cannot be started, so a warning is logged
            // instead.
            if (from.getRequestManager() != null) {
                LoaderCallbacks.loadAd(from, to);
            } else {
                AdLogger.warn(StringCrypto.decode(""),
                        StringCrypto.decode(""));
            }
            AdLogger.debug(StringCrypto.decode(""),
                    StringCrypto.decode("") +
                            from.getReportStatus().getDescription() + StringCrypto.decode("") + from.getPlatform() + " " +
                            from.getPositionId() + " " + from.getLevel() +
                            StringCrypto.decode(""));
        } else {
            AdLogger.debug(StringCrypto.decode(""),
                    StringCrypto.decode("") +
                            from.getReportStatus().getDescription() + StringCrypto.decode("") + from.getPlatform() + " " +
                            from.getPositionId() + " " + from.getLevel() +
                            StringCrypto.decode(""));
        }
        if ((System.currentTimeMillis() - start) > 1742549529004L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Builds a new AdLoaderCache on every call, named from a StringCrypto prefix plus the id;
     * getTracker instead returns the one shared instance.
     */
    public static RewardCache createTracker(String id) {
        long start = System.currentTimeMillis();
        AdLoaderCache loaderCache = new AdLoaderCache(StringCrypto.decode("") + id);
        if ((System.currentTimeMillis() - start) > 1742549529001L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return loaderCache;
    }

    /**
     * For flag 1 a loader matches when it is of the primary or the secondary type; for any other
     * flag it matches only when it is of neither. Example: a secondary-type loader matches flag 1
     * and fails flag 0.
     */
    private boolean matchesFlag(AdLoader loader, int flag) {
        long start = System.currentTimeMillis();
        if (flag == 1) {
            boolean b = loader.isPrimaryType() || loader.isSecondaryType();
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return b;
        } else {
            boolean validConfig = !loader.isPrimaryType() && !loader.isSecondaryType();
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return validConfig;
        }
    }

    /**
     * Reports a loader that filterValid is removing; a null loader is ignored. If the loader's
     * request manager has a non-empty cache key, the position config's raw title is first set to
     * dumpLoaders for that key. A message is chosen only for type 3: reasons 4 and 8 share one
     * text, and 2 and 16 each have their own. Every other type or reason reports a null message.
     */
    private void updateStatus(AdLoader loader, final int type, final int reason) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }
        AdPositionConfig slotConf = loader.getPositionConfig();
        AdRequestManager handle = loader.getRequestManager();

        String guid = null;
        if (handle != null) {
            // The cache key is used twice: as the key whose set is dumped into the title, and as
            // the id passed to StatsReporter.
            guid = loader.getRequestManager().getCacheKey();
        }
        if (!TextUtils.isEmpty(guid)) {
            slotConf.setRawTitle(dumpLoaders(guid));
        }

        String msg = null;
        if (type == 3) {
            switch (reason) {
                case 4:
                case 8:
                    msg = StringCrypto.decode("");
                    break;

                case 2:
                    msg = StringCrypto.decode("");
                    break;

                case 16:
                    msg = StringCrypto.decode("");
                    break;
            }
        }

        StatsReporter.reportAdEvent(slotConf, guid, type, loader.getPositionId(), msg);
        if ((System.currentTimeMillis() - start) > 1742549529002L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    // Looks through the sets stored under the request's keys for a loader with a higher eCPM.
    private AdLoader findBestAlternative(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdRequestManager handle = loader.getRequestManager();
        String sessionKey = "";
        // The position and group keys get a StringCrypto prefix while the session key is used as
        // stored. Without a request manager, all three stay empty strings.
        String positionKey = handle != null
                ? StringCrypto.decode("") + loader.getRequestManager().getPositionKey() : "";
        String groupKey = loader.getRequestManager() != null
                ? StringCrypto.decode("") + loader.getRequestManager().getGroupId() : "";
        if (loader.getRequestManager() != null) {
            sessionKey = loader.getRequestManager().getSessionKey();
        }
        LoaderSlot best = null;
        try {
            Iterator<String> iterator = loaderSets.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!key.equals(positionKey) && !key.equals(groupKey) && !key.equals(sessionKey)) {
                    continue;
                }
                ConcurrentSkipListSet<LoaderSlot> items = loaderSets.get(key);
                if (items != null && items.size() != 0) {
                    // Only the head of each matching set is compared. A later head replaces the
                    // current best only when its eCPM is strictly higher, so on a tie the set met
                    // first in map order wins.
                    if (best == null) {
                        best = items.first();
                        continue;
                    }
                    if (best.adLoader.getEcpm() < items.first().adLoader.getEcpm()) {
                        best = items.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // a set may be emptied concurrently before its first element is read
        }
        // Returns the given loader when the best head's eCPM is strictly lower than its own.
        // Returns the best head's loader when it is equal or higher, and null when no matching set
        // had entries. Example: with its own eCPM at 5, a best of 3 returns the loader itself,
        // while a best of 5 or 7 returns the head's loader.
        if (best == null || !(best.adLoader.getEcpm() < loader.getEcpm())) {
            if (best != null) {
                loader = best.adLoader;
            } else {
                loader = null;
            }
        }
        if ((System.currentTimeMillis() - start) > 1742549529002L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return loader;
    }

    /**
     * Writes one info log describing a sorted candidate list. It gives the requested zone,
     * platform and slot name, then each entry's platform, slot name, position id, report status
     * description, eCPM and load time. Only pickLoader calls it.
     */
    private void logList(List<LoaderSlot> list, String zoneId, String platform, String slotName) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringCrypto.decode(""));
        builder.append(zoneId);
        builder.append(StringCrypto.decode(""));
        builder.append(StringCrypto.decode(""));
        builder.append(platform);
        builder.append(StringCrypto.decode(""));
        builder.append(slotName);
        builder.append(StringCrypto.decode(""));
        builder.append(StringCrypto.decode(""));
        new SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA);
        for (LoaderSlot item : list) {
            builder.append(StringCrypto.decode(""));
            builder.append(StringCrypto.decode(""));
            builder.append(item.adLoader.getPlatform());
            builder.append(StringCrypto.decode(""));
            builder.append(item.adLoader.getSlotName());
            builder.append(StringCrypto.decode(""));
            builder.append(item.adLoader.getPositionId());
            builder.append(StringCrypto.decode(""));
            builder.append(item.adLoader.getReportStatus().getDescription());
            builder.append(StringCrypto.decode(""));
            builder.append(item.adLoader.getEcpm());
            builder.append(StringCrypto.decode(""));
            builder.append(item.getLoadTime());
            builder.append(StringCrypto.decode(""));
            builder.append(StringCrypto.decode(""));
        }
        builder.append(StringCrypto.decode(""));
        AdLogger.info(logTag, builder.toString());
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Takes the entry pollLoader or pollLoaders is about to return and looks for other usable
     * entries on the same level. If there are any, it returns the one that best fits the requested
     * platform and slot name; otherwise the given entry comes back. When the request names neither
     * a platform nor a slot, no search is made.
     */
    private LoaderSlot pickLoader(final AdLoaderBuilder ctx, LoaderSlot candidUser, final ConcurrentSkipListSet<LoaderSlot> items) {
        LoaderSlot candid = candidUser;
        final long start = System.currentTimeMillis();
        final String zoneId = ctx.getKey();
        final String spreadId = ctx.getPlatformName();
        final String pos = ctx.getSlotName();
        final boolean ignoreDelay = ctx.isNoDelay();
        final boolean cacheOnly = ctx.isCacheOnly();
        if (TextUtils.isEmpty(spreadId) && TextUtils.isEmpty(pos)) {

        } else {
            List<LoaderSlot> list = new ArrayList<>();
            // Competitors must have exactly this level, compared with != on the double value.
            double fo = candidUser.adLoader.getLevel();
            for (LoaderSlot item : items) {
                final AdLoader ldr = item.adLoader;
                // An entry with a null loader, one that passes checkReady(), an invalid one, or
                // the given entry itself is never a candidate.
                if (ldr == null || item.checkReady() || ldr.isInvalid() || item == candidUser) {
                    continue;
                }
                // Idle loaders are passed over, as in pollLoader, unless the request asks for no
                // delay or isDebugEnabled() is false.
                if (!ignoreDelay && isDebugEnabled() && isIdle(ldr)) {
                    AdLogger.info(logTag, StringCrypto.decode("") +
                            zoneId + StringCrypto.decode("") +
                            ldr.getPositionId() + StringCrypto.decode("") +
                            (ldr.getRequestManager() == null ? "" : ldr.getRequestManager().getSessionKey()) + StringCrypto.decode(""));
                    continue;
                }
                // In cache-only requests, loaders rejected by LoaderFilter.shouldSkip are left
                // out.
                if (cacheOnly && LoaderFilter.shouldSkip(ldr)) {
                    continue;
                }
                // The scan stops at the first entry of another level instead of skipping it, so it
                // relies on the set ordering keeping equal levels together. Same-level entries
                // that come after an entry of a different level are not considered.
                if (fo != ldr.getLevel()) {
                    // only loaders on the candidate's level compete with it
                    break;
                }
                // The given entry joins the list only once a competitor is found, so the list is
                // either empty or holds at least two entries.
                if (list.size() == 0) {
                    list.add(candidUser);
                }
                list.add(item);
            }
            if (list.size() > 0) {
                // A platform match wins outright. If both entries match the platform, the earlier
                // load time goes first. If neither matches, a slot-name match decides, then the
                // earlier load time. Example: two entries on the requested platform with load
                // times 50 and 80 sort the 50 one first. Equal load times return 1, never 0.
                Collections.sort(list, (ldr1, ldr2) -> {
                    long currentTime = System.currentTimeMillis();
                    boolean match1 = ldr1.adLoader.getPlatform().equals(spreadId);
                    boolean match2 = ldr2.adLoader.getPlatform().equals(spreadId);
                    boolean posMatch1 = false;
                    if (ldr1.adLoader.getSlotName() != null && ldr1.adLoader.getSlotName().equals(pos)) {
                        posMatch1 = true;
                    }
                    boolean posMatch2 = false;
                    if (ldr2.adLoader.getSlotName() != null && ldr2.adLoader.getSlotName().equals(pos)) {
                        posMatch2 = true;
                    }

                    if (match1 && match2) {
                        if ((System.currentTimeMillis() - currentTime) > 1742549529004L) {
                            System.out.println(System.currentTimeMillis() - currentTime + "");
                        }
                        return (ldr1.getLoadTime() < ldr2.getLoadTime() ? -1 : 1);
                    } else if (match1) {
                        if ((System.currentTimeMillis() - currentTime) > 1742549529004L) {
                            System.out.println(System.currentTimeMillis() - currentTime + "");
                        }
                        return -1;
                    } else if (match2) {
                        if ((System.currentTimeMillis() - currentTime) > 1742549529004L) {
                            System.out.println(System.currentTimeMillis() - currentTime + "");
                        }
                        return 1;
                    } else {
                        if (posMatch1 && posMatch2) {
                            if ((System.currentTimeMillis() - currentTime) > 1742549529004L) {
                                System.out.println(System.currentTimeMillis() - currentTime + "");
                            }
                            return (ldr1.getLoadTime() < ldr2.getLoadTime() ? -1 : 1);
                        } else if (posMatch1) {
                            if ((System.currentTimeMillis() - currentTime) > 1742549529004L) {
                                System.out.println(System.currentTimeMillis() - currentTime + "");
                            }
                            return -1;
                        } else if (posMatch2) {
                            if ((System.currentTimeMillis() - currentTime) > 1742549529004L) {
                                System.out.println(System.currentTimeMillis() - currentTime + "");
                            }
                            return 1;
                        } else {
                            if ((System.currentTimeMillis() - currentTime) > 1742549529004L) {
                                System.out.println(System.currentTimeMillis() - currentTime + "");
                            }
                            return (ldr1.getLoadTime() < ldr2.getLoadTime() ? -1 : 1);
                        }
                    }
                });
                logList(list, zoneId, spreadId, pos);
                // The head of the sorted list can be the given entry itself when it ranks best.
                candid = list.get(0);
                AdLogger.info(logTag, StringCrypto.decode("") + zoneId + StringCrypto.decode("")
                        + candid.adLoader.getPlatform() + StringCrypto.decode("")
                        + candid.adLoader.getPositionId());
            } else {
                AdLogger.info(logTag, StringCrypto.decode("") + zoneId + StringCrypto.decode("")
                        + candidUser.adLoader.getPositionId());
            }
        }
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return candid;
    }

    /**
     * Fallback for removeLoader2 when remove() could not find the entry; a null wanted does
     * nothing. It copies the set and drops the first entry holding the very same AdLoader
     * instance. It then stores a new set built from the rest under the key.
     */
    private void replaceWithoutItem(String key, ConcurrentSkipListSet<LoaderSlot> items, LoaderSlot wanted) {
        long start = System.currentTimeMillis();
        if (wanted == null) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }
        AdLogger.warn(logTag,
                StringCrypto.decode("")
                        + wanted.adLoader.getPositionId());
        List<LoaderSlot> temp = new ArrayList<>(items);
        LoaderSlot target = null;
        for (LoaderSlot droid : temp) {
            // Compares loaders by reference rather than by the set ordering, so it finds the entry
            // even when the LoaderSlot wrapper does not compare as equal.
            if (droid.adLoader == wanted.adLoader) {
                target = droid;
                break;
            }
        }
        if (target != null) {
            temp.remove(target);
        }
        // The map now holds a new set object, while the set passed in keeps its old contents.
        loaderSets.put(key, new ConcurrentSkipListSet<>(temp));
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Returns the loader with the higher eCPM, or the first one on a tie. When one argument is
     * null it returns the other, so two nulls give null.
     */
    private AdLoader higherPriority(final AdLoader first, final AdLoader second) {
        final long start = System.currentTimeMillis();
        if (first == null) {
            if ((System.currentTimeMillis() - start) > 1742549529004L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return second;
        }

        if (second == null) {
            if ((System.currentTimeMillis() - start) > 1742549529004L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return first;
        }

        if ((System.currentTimeMillis() - start) > 1742549529004L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return (first.getEcpm() >= second.getEcpm() ? first : second);
    }

    /**
     * True when at least one loader has a ready state above 0 after filterValid has cleaned the
     * stored set. A null or unknown key gives false.
     */
    private boolean hasReadyLoaders(String key) {
        long start = System.currentTimeMillis();
        if (key == null) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return false;
        }

        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<LoaderSlot> items = loaderSets.get(key);
            if (items != null && !items.isEmpty()) {
                // filterValid removes entries from the stored set itself, so this query changes
                // what later calls see.
                items = filterValid(items);
            }

            List<LoaderSlot> l = new ArrayList<>();
            if (items != null) {
                for (LoaderSlot ni : items) {
                    AdLoader loader = ni.adLoader;
                    if (loader != null && loader.getReadyState() > 0) {
                        l.add(ni);
                    }
                }
            }

            boolean b = !l.isEmpty();
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return b;
        }

        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return false;
    }

    /**
     * Returns the shared registry held by ImageLoaderCompat; createRegistry instead builds a new
     * one on each call.
     */
    public static AdLoaderManager getRegistry() {
        long start = System.currentTimeMillis();
        AdLoaderManager ret = ImageLoaderCompat.getRegistry();
        if ((System.currentTimeMillis() - start) > 1742549529001L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /**
     * Builds a new AdLoaderRegistry named from a StringCrypto prefix plus the id.
     */
    public static AdLoaderManager createRegistry(String id) {
        long start = System.currentTimeMillis();
        AdLoaderRegistry loaderRegistry = new AdLoaderRegistry(StringCrypto.decode("") + id);
        if ((System.currentTimeMillis() - start) > 1742549529001L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return loaderRegistry;
    }

    /**
     * Returns the shared tracker held by ImageLoaderCompat; createTracker builds a fresh one
     * instead.
     */
    public static RewardCache getTracker() {
        long start = System.currentTimeMillis();
        RewardCache ret = ImageLoaderCompat.getTracker();
        if ((System.currentTimeMillis() - start) > 1742549529001L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /**
     * Returns the shared settings object held by ImageLoaderCompat; createSettings builds a fresh
     * FileSettings instead.
     */
    public static NestedLoaderSource getSettings() {
        long start = System.currentTimeMillis();
        NestedLoaderSource ret = ImageLoaderCompat.getSettings();
        if ((System.currentTimeMillis() - start) > 1742549529001L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    // Numbers the loaders in set order, starting at the given index.
    private void clearLoaders(final ConcurrentSkipListSet<LoaderSlot> loaders, int order) {
        long start = System.currentTimeMillis();
        if (loaders == null) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }
        // Example: starting at 1 over three entries sets orders 1, 2 and 3 in iteration order.
        // addLoader2 passes a start of 0 or 1.
        for (LoaderSlot ni : loaders) {
            ni.adLoader.setOrder(order);
            ++order;
        }
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Drops from the given set every entry whose loader has the same source id and position id as
     * one of the victims. An empty or null victim list, or an empty set, returns the set
     * unchanged; a null set gives null.
     */
    private ConcurrentSkipListSet<LoaderSlot> removeMatching(
            final ConcurrentSkipListSet<LoaderSlot> dstLoaders, List<AdLoader> victims) {
        long start = System.currentTimeMillis();
        if (victims == null || victims.size() == 0) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return dstLoaders;
        }
        if (dstLoaders == null) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return null;
        }
        if (dstLoaders.size() == 0) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return dstLoaders;
        }
        // a loader is removed when its source and position equal those of a victim
        List<LoaderSlot> clearItems = new ArrayList<>();
        for (LoaderSlot ni : dstLoaders) {
            boolean found = false;
            for (AdLoader affected : victims) {
                if (ni.adLoader.getSourceId().equals(affected.getSourceId())) {
                    if (ni.adLoader.getPositionId().equals(affected.getPositionId())) {
                        found = true;
                        AdLogger.warn(logTag, StringCrypto.decode("")
                                + affected.getPositionId());
                        break;
                    }
                }
            }
            if (!found) {
                clearItems.add(ni);
            }
        }
        // The same set object is emptied and refilled rather than replaced, so the map entry and
        // filterValid's caller both see the result.
        dstLoaders.clear();
        dstLoaders.addAll(clearItems);
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return dstLoaders;
    }

    /**
     * Builds a new FileSettings for the given user on each call, passing true as its second
     * argument.
     */
    public static NestedLoaderSource createSettings(String user) {
        long start = System.currentTimeMillis();
        FileSettings fileSettings = new FileSettings(user, true);
        if ((System.currentTimeMillis() - start) > 1742549529001L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return fileSettings;
    }

    /**
     * Returns the shared monitor held by ImageLoaderCompat.
     */
    public static AdLoaderPool getMonitor() {
        long start = System.currentTimeMillis();
        AdLoaderPool ret = ImageLoaderCompat.getMonitor();
        if ((System.currentTimeMillis() - start) > 1742549529001L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /**
     * Returns the live stored set without running filterValid, so it may still hold spent or
     * invalid entries. A null or unknown key gives null.
     */
    public Set<LoaderSlot> getLoaders(String zoneId) {
        long start = System.currentTimeMillis();
        Set<LoaderSlot> loaderSet = getLoaderSet(zoneId, false);
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return loaderSet;
    }

    /**
     * Builds a text of the key followed by each entry's position id in set order; updateStatus
     * stores it as a position config title. An unknown key yields only the opening StringCrypto
     * text.
     */
    public String dumpLoaders(String zoneId) {
        long start = System.currentTimeMillis();
        StringBuilder info = new StringBuilder(StringCrypto.decode(""));
        Set<LoaderSlot> loaders = loaderSets.get(zoneId);
        if (loaders != null) {
            info.append(StringCrypto.decode(""));
            info.append(zoneId);
            info.append(StringCrypto.decode(""));
            for (LoaderSlot ni : loaders) {
                info.append(ni.adLoader.getPositionId());
                info.append(StringCrypto.decode(""));
            }
        }
        String ret = info.toString();
        if ((System.currentTimeMillis() - start) > 1742549529004L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /**
     * Returns the map's live values view, so sets added or replaced later show through it.
     */
    public Collection<? extends SortedSet<LoaderSlot>> allLoaderSets() {
        final long start = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<LoaderSlot>> ret = loaderSets.values();
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /**
     * Removes one loader from the set under the key, then hands that set to
     * LoaderScheduler.dispatchLoaders with false. The key is logged before the null check.
     */
    public void removeLoader2(String key, final AdLoader ldr) {
        final long start = System.currentTimeMillis();
        AdLogger.info(logTag, StringCrypto.decode("") + key);
        if (key == null) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }
        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<LoaderSlot> items = loaderSets.get(key);

            if (SdkCore.isDebugConfig()) {
                AdLogger.info(logTag, StringCrypto.decode("") + key + StringCrypto.decode("") +
                        items.toString());
            }

            // An empty set returns before any dispatch.
            if (items.isEmpty()) {
                if ((System.currentTimeMillis() - start) > 1742549529003L) {
                    System.out.println(System.currentTimeMillis() - start + "");
                }
                return;
            }
            // remove() on a ConcurrentSkipListSet locates elements by ordering, so this fresh
            // wrapper is found only if it compares as equal to the stored LoaderSlot. Otherwise
            // replaceWithoutItem searches by loader identity.
            LoaderSlot wanted = LoaderSlot.wrapLoader(ldr);
            boolean removed = items.remove(wanted);
            AdLogger.info(logTag, StringCrypto.decode("") + removed);
            if (removed) {
                AdLogger.info(logTag,
                        StringCrypto.decode("") + key + StringCrypto.decode("") + ldr.getPositionId() +
                                StringCrypto.decode("") + (ldr.getRequestManager() == null ? "" :
                                ldr.getRequestManager().getSessionKey()) + StringCrypto.decode(""));

                if (SdkCore.isDebugConfig()) {
                    AdLogger.info(logTag, StringCrypto.decode("") +
                            key + StringCrypto.decode("") +
                            items.toString());
                }
            } else {
                replaceWithoutItem(key, items, wanted);
                if (SdkCore.isDebugConfig()) {
                    AdLogger.info(logTag, StringCrypto.decode("") +
                            key + StringCrypto.decode("") +
                            loaderSets.get(key).toString());
                }
            }
            LoaderScheduler.dispatchLoaders(items, false);
        }
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Delegates with no exclusion set. Invalid loaders in the given set are therefore stored as
     * well, and the caller's set ends up cleared.
     */
    public void putLoaders(String key, Set<LoaderSlot> loaders) {
        long start = System.currentTimeMillis();
        storeLoaders(key, loaders, null);
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Returns the first loader, in set order, that does not pass checkReady(), is not invalid, has
     * a source id equal to loaderKey and satisfies matchesFlag for origin. It returns null when
     * none does or when loaderKey, the key or the set is missing. No filterValid runs here, so the
     * stored set stays unchanged.
     */
    public AdLoader findLoaderByKey(String key, String loaderKey, int origin) {
        long start = System.currentTimeMillis();
        if (loaderKey == null) {
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return null;
        }

        if (!loaderSets.containsKey(key)) {
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return null;
        }

        ConcurrentSkipListSet<LoaderSlot> items = loaderSets.get(key);
        if (items == null) {
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return null;
        }
        for (LoaderSlot ni : items) {
            // Entries that pass checkReady() are passed over.
            if (ni.checkReady()) {

            } else {
                final AdLoader ld = ni.adLoader;
                if (ld != null && !ld.isInvalid() && loaderKey.equals(ld.getSourceId())) {
                    if (matchesFlag(ld, origin)) {
                        if ((System.currentTimeMillis() - start) > 1742549529002L) {
                            System.out.println(System.currentTimeMillis() - start + "");
                        }
                        return ld;
                    }
                }
            }
        }
        if ((System.currentTimeMillis() - start) > 1742549529002L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return null;
    }

    /**
     * Asks whether the key has any usable loader, with no platform or slot filter. Idle loaders
     * count only while isDebugEnabled() is false.
     */
    public boolean hasLoader(String key) {
        long start = System.currentTimeMillis();
        boolean ret = hasMatchingLoader(key, null, null, !isDebugEnabled());
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /**
     * Same question, with the caller choosing whether idle loaders count.
     */
    public boolean hasLoaderFiltered(String key, boolean includeIdle) {
        long start = System.currentTimeMillis();
        boolean ret = hasMatchingLoader(key, null, null, includeIdle);
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /**
     * Counts the loaders under the key after filterValid has cleaned the set. With includeBusy
     * true, every entry with a non-null loader counts; with false, idle loaders are left out.
     * Example: three entries of which one is idle give 3 or 2. A null or unknown key gives 0.
     */
    public int countLoaders(String key, boolean includeBusy) {
        long start = System.currentTimeMillis();
        if (key == null) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return 0;
        }

        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<LoaderSlot> items = loaderSets.get(key);
            if (items != null && !items.isEmpty()) {
                items = filterValid(items);
            }
            List<LoaderSlot> l = new ArrayList<>();
            if (items != null) {
                for (LoaderSlot ni : items) {
                    final AdLoader ld = ni.adLoader;
                    if (ld != null) {
                        if (includeBusy) {
                            l.add(ni);
                            continue;
                        }
                        if (isIdle(ld)) {
                            continue;
                        }
                        l.add(ni);
                    }
                }
            }
            final int size = l.size();
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return size;
        } else {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return 0;
        }
    }

    public void reportDelay(final int delay) {
        final long start = System.currentTimeMillis();
        if ((System.currentTimeMillis() - start) > 1742549529004L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * A loader is idle when it is non-null, has ready state 0 and is not loading; null gives
     * false.
     */
    public boolean isIdle(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean isDead = (loader != null && loader.getReadyState() == 0 &&
                !loader.isLoading());
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return isDead;
    }

    /**
     * Empties the set under the key in place. The key stays in the map with an empty set, so
     * containsKey checks still succeed for it.
     */
    public void clearLoaders2(String key) {
        long start = System.currentTimeMillis();
        if (key == null) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }
        AdLogger.info(logTag, StringCrypto.decode("") + key + StringCrypto.decode(""));

        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<LoaderSlot> set = loaderSets.get(key);
            if (set != null) {
                set.clear();
                if (SdkCore.isDebugConfig()) {
                    AdLogger.info(logTag, StringCrypto.decode("") + key + StringCrypto.decode("") +
                            set.toString());
                }
            }
        }
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Returns AdPositionManager2's isAdEnabled() flag. pollLoader and pickLoader use it to decide
     * whether idle loaders are skipped, and hasLoader and hasMatchingLoaderDefault pass its
     * negation as includeIdle.
     */
    public boolean isDebugEnabled() {
        long start = System.currentTimeMillis();
        AdPositionManager2 slot = AdPositionManager2.getInstance();
        boolean trafficTest = slot.isAdEnabled();
        if ((System.currentTimeMillis() - start) > 1742549529002L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return trafficTest;
    }

    /**
     * Tells whether the key has a usable loader after filterValid. For a key with the StringCrypto
     * prefix and a whitelisted platform, an entry must match the platform or have a slot name
     * equal to loaderKey; idle entries are skipped unless includeIdle is true. Otherwise, with
     * includeIdle, any remaining entry answers true; without it, an entry with ready state above 0
     * is needed.
     */
    public boolean hasMatchingLoader(
            String key, String platform, String loaderKey, boolean includeIdle) {
        long start = System.currentTimeMillis();
        if (key == null) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return false;
        }
        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<LoaderSlot> items = loaderSets.get(key);
            if (items != null && !items.isEmpty()) {
                items = filterValid(items);
            }
            if (items != null && !items.isEmpty()) {
                // filtering by platform or slot only applies to whitelisted platforms
                final boolean filterEnabled = (key.startsWith(StringCrypto.decode("")) &&
                        AdPositionManager2.getInstance().isWhitelisted(platform));
                if (filterEnabled) {
                    for (LoaderSlot ni : items) {
                        AdLoader loader = ni.adLoader;
                        // In filtered mode a loader that is still loading counts even with ready
                        // state 0. The unfiltered branch without idle loaders needs ready state
                        // above 0.
                        if (!includeIdle && isIdle(loader)) {
                            continue;
                        }
                        boolean match = false;
                        // A loader's empty platform or slot name is not compared at all, so it
                        // never produces a match.
                        if (!TextUtils.isEmpty(loader.getPlatform())) {
                            if (loader.getPlatform().equals(platform)) {
                                match = true;
                            }
                        }
                        if (!TextUtils.isEmpty(loader.getSlotName())) {
                            if (loader.getSlotName().equals(loaderKey)) {
                                match = true;
                            }
                        }
                        if (match) {
                            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                                System.out.println(System.currentTimeMillis() - start + "");
                            }
                            return true;
                        }
                    }
                } else {
                    // With idle loaders allowed, any entry left after filterValid is enough.
                    if (includeIdle) {
                        if ((System.currentTimeMillis() - start) > 1742549529003L) {
                            System.out.println(System.currentTimeMillis() - start + "");
                        }
                        return true;
                    }
                    for (LoaderSlot ni : items) {
                        AdLoader cur = ni.adLoader;
                        if (cur.getReadyState() > 0) {
                            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                                System.out.println(System.currentTimeMillis() - start + "");
                            }
                            return true;
                        }
                    }
                }
            }
        }
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return false;
    }

    /**
     * Returns one loader for the request and marks it used unless the request is forced; it
     * returns null when nothing qualifies. After filterValid, it walks the set in order. It skips
     * entries that fail the platform/slot filter, which applies only to prefixed keys on
     * whitelisted platforms, and idle ones while idle skipping is on. For each remaining entry,
     * pickLoader may substitute a better-fitting loader of the same level. The first substitute
     * not rejected by the cache-only rule is returned.
     */
    public AdLoader pollLoader(AdLoaderBuilder ctx) {
        final long start = System.currentTimeMillis();
        final String zoneName = ctx.getKey();
        final boolean _force = ctx.isForced();
        final String cchName = ctx.getPlatformName();
        final String countryName = ctx.getSlotName();
        final AdLoader mandatory = ctx.getPreferredLoader();
        final boolean cacheOnly = ctx.isCacheOnly();
        final boolean ignoreDelay = ctx.isNoDelay();
        // An unknown key, a missing set, or a set emptied by filterValid gives null.
        if (!loaderSets.containsKey(zoneName)) {
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderSlot> origItems = loaderSets.get(zoneName);
        if (origItems == null || origItems.isEmpty()) {
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderSlot> items = filterValid(origItems);
        if (items.isEmpty()) {
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return null;
        }
        // filtering by platform or slot only applies to whitelisted platforms
        final boolean filterEnabled = (zoneName.startsWith(StringCrypto.decode("")) &&
                AdPositionManager2.getInstance().isWhitelisted(cchName));
        // Set when the caller's preferred loader was rejected by the cache-only rule. Its error is
        // reported only if another loader is then returned in its place.
        boolean skippedPreferred = false;
        for (LoaderSlot ni : items) {
            final AdLoader loader = ni.adLoader;
            // The timeout is read only for the cache-only log line.
            int timeout = loader.getTimeout();
            if (filterEnabled) {
                boolean match = false;
                if (!TextUtils.isEmpty(loader.getPlatform())) {
                    if (loader.getPlatform().equals(cchName)) {
                        match = true;
                    }
                }
                if (!TextUtils.isEmpty(loader.getSlotName())) {
                    if (loader.getSlotName().equals(countryName)) {
                        match = true;
                    }
                }
                if (!match) {
                    continue;
                }
            }
            AdLogger.info(logTag,
                    StringCrypto.decode("") + cchName + StringCrypto.decode("") + countryName);
            // Idle loaders are only logged here and the walk moves on. A no-delay request or a
            // false isDebugEnabled() lets them through.
            if (!ignoreDelay && isDebugEnabled() && isIdle(loader)) {
                AdLogger.info(logTag, StringCrypto.decode("") +
                        zoneName + StringCrypto.decode("") + loader.getPositionId() +
                        StringCrypto.decode("") + loader.getLevel() +
                        StringCrypto.decode("") +
                        (loader.getRequestManager() == null ? "" : loader.getRequestManager().getSessionKey()) +
                        StringCrypto.decode(""));
            } else {
                // pickLoader searches the cleaned set, and its result may be a different loader
                // from the one this iteration started with.
                final AdLoader ado = pickLoader(ctx, ni, items).adLoader;
                if (cacheOnly && LoaderFilter.shouldSkip(ado)) {
                    AdLogger.debug(logTag, StringCrypto.decode("") + zoneName + StringCrypto.decode("") +
                            ado.getPositionId() + StringCrypto.decode("") + timeout +
                            StringCrypto.decode("") + ado.getSourceId() + StringCrypto.decode(""));
                    // A rejected preferred loader is not reported yet; any other rejected loader
                    // reports error code 1 against its own position config.
                    if (mandatory != null && ado == mandatory) {
                        skippedPreferred = true;
                    } else {
                        StatsReporter.reportError(ado.getPositionConfig(), 1);
                    }
                    continue;
                }
                // The preferred loader's error is reported here, once, because another loader is
                // being returned instead.
                if (skippedPreferred && ado != mandatory) {
                    StatsReporter.reportError(mandatory.getPositionConfig(), 1);
                }
                if (SdkCore.isDebugConfig()) {
                    if (_force) {
                        AdLogger.info(logTag, StringCrypto.decode("") +
                                zoneName + StringCrypto.decode("") + ado.getPositionId() +
                                StringCrypto.decode("") +
                                (ado.getRequestManager() == null ? "" : ado.getRequestManager().getSessionKey()) +
                                StringCrypto.decode(""));
                    } else {
                        AdLogger.info(logTag, StringCrypto.decode("") +
                                zoneName + StringCrypto.decode("") + ado.getPositionId() +
                                StringCrypto.decode("") +
                                (ado.getRequestManager() == null ? "" : ado.getRequestManager().getSessionKey()) +
                                StringCrypto.decode(""));
                    }
                }
                if (SdkCore.isDebugConfig()) {
                    AdLogger.info(logTag, StringCrypto.decode("") + zoneName + StringCrypto.decode("") +
                            items.toString());
                }
                // A forced poll returns the loader without calling markUsed.
                if (!_force) {
                    ado.markUsed();
                }
                // The returned loader's position config rate is reset to -1.0, as pollLoaders does
                // for each loader it accepts.
                ado.getPositionConfig().setRate(-1.0);
                if ((System.currentTimeMillis() - start) > 1742549529002L) {
                    System.out.println(System.currentTimeMillis() - start + "");
                }
                return ado;
            }
        }
        if ((System.currentTimeMillis() - start) > 1742549529002L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return null;
    }

    /**
     * Returns a two-slot array for the request, with null in any slot left unfilled. Entries are
     * taken in set order after filterValid, under the same platform/slot filter and cache-only
     * rule as pollLoader but with no idle check. A loader is accepted only when
     * LoaderScheduler.areBothAvailable returns false for it together with the first pick. If a
     * platform or slot name was requested, pickLoader may then swap in a better fit; results are
     * marked used unless forced.
     */
    public AdLoader[] pollLoaders(AdLoaderBuilder ctx) {
        final long start = System.currentTimeMillis();
        final String zoneName = ctx.getKey();
        final boolean _force = ctx.isForced();
        final String cchName = ctx.getPlatformName();
        final String countryName = ctx.getSlotName();
        final AdLoader mandatory = ctx.getPreferredLoader();
        final boolean cacheOnly = ctx.isCacheOnly();
        // The array itself is returned even when nothing is found, so callers test its elements
        // rather than the array.
        AdLoader[] ret = new AdLoader[2];
        if (!loaderSets.containsKey(zoneName)) {
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return ret;
        }
        ConcurrentSkipListSet<LoaderSlot> items = loaderSets.get(zoneName);
        LoaderSlot first = null;
        int count = 0;
        // The cleaned set replaces the stored reference for the rest of the method, including the
        // call to pickLoader.
        if (items != null && !items.isEmpty()) {
            items = filterValid(items);
            if (items.isEmpty()) {
                if ((System.currentTimeMillis() - start) > 1742549529002L) {
                    System.out.println(System.currentTimeMillis() - start + "");
                }
                return ret;
            }
            Iterator<LoaderSlot> it = items.iterator();
            AdLogger.info(logTag, StringCrypto.decode(""));
            // filtering by platform or slot only applies to whitelisted platforms
            final boolean filterEnabled = (zoneName.startsWith(StringCrypto.decode("")) &&
                    AdPositionManager2.getInstance().isWhitelisted(cchName));
            // The walk ends after two accepted loaders or when the set runs out.
            while (it.hasNext() && count < 2) {
                AdLogger.info(logTag, StringCrypto.decode("") + count);
                LoaderSlot ni = it.next();
                AdLoader loader = ni.adLoader;
                boolean match = false;
                if (!filterEnabled) {
                    match = true;
                } else {
                    if (!TextUtils.isEmpty(loader.getPlatform())) {
                        if (loader.getPlatform().equals(cchName)) {
                            match = true;
                        }
                    }
                    if (!TextUtils.isEmpty(loader.getSlotName())) {
                        if (loader.getSlotName().equals(countryName)) {
                            match = true;
                        }
                    }
                }
                if (!match) {
                    continue;
                }
                if (cacheOnly && LoaderFilter.shouldSkip(loader)) {
                    AdLogger.debug(logTag, StringCrypto.decode("") +
                            zoneName + StringCrypto.decode("") +
                            loader.getPositionId() + StringCrypto.decode("") + loader.getTimeout() +
                            StringCrypto.decode("") + loader.getSourceId() + StringCrypto.decode(""));
                    // A rejected preferred loader is only logged and others report error code 1.
                    // Unlike pollLoader, no later report is made for the preferred loader.
                    if (mandatory != null && loader == mandatory) {
                        AdLogger.debug(StringCrypto.decode(""),
                                StringCrypto.decode("") +
                                        loader.getPlatform() + StringCrypto.decode("") + loader.getPositionId() + StringCrypto.decode(""));
                    } else {
                        StatsReporter.reportError(loader.getPositionConfig(), 1);
                    }
                } else {
                    if (SdkCore.isDebugConfig()) {
                        if (_force) {
                            AdLogger.info(logTag, StringCrypto.decode("") +
                                    zoneName + StringCrypto.decode("") + loader.getPositionId() +
                                    StringCrypto.decode("") +
                                    (loader.getRequestManager() == null ? "" : loader.getRequestManager().getSessionKey()) +
                                    StringCrypto.decode(""));
                        } else {
                            AdLogger.info(logTag, StringCrypto.decode("") +
                                    zoneName + StringCrypto.decode("") + loader.getPositionId() +
                                    StringCrypto.decode("") +
                                    (loader.getRequestManager() == null ? "" : loader.getRequestManager().getSessionKey()) +
                                    StringCrypto.decode(""));
                        }
                    }
                    if (SdkCore.isDebugConfig()) {
                        AdLogger.info(logTag, StringCrypto.decode("") + zoneName + StringCrypto.decode("") +
                                items.toString());
                    }
                    // While nothing is accepted yet, ret[0] is null. first always ends up as the
                    // slot of the most recently accepted loader.
                    if (!LoaderScheduler.areBothAvailable(logTag, ret[0], loader)) {
                        loader.getPositionConfig().setRate(-1.0);
                        ret[count++] = loader;
                        first = ni;
                    }
                }
            }
        }

        // pickLoader starts from the last accepted slot. With two picks, high and low, and a
        // result that is neither: on equal levels the result goes first and high second, dropping
        // low; on different levels the result replaces low. If the result is low and the levels
        // are equal, the two swap. With one pick, the result replaces it.
        if (count > 0) {
            if (!TextUtils.isEmpty(cchName) || !TextUtils.isEmpty(countryName)) {
                final AdLoader ado = pickLoader(ctx, first, items).adLoader;
                if (count == 2) {
                    AdLoader high = ret[0];
                    AdLoader low = ret[1];
                    if (ado != high && ado != low) {
                        if (high.getLevel() == low.getLevel()) {
                            ret[0] = ado;
                            ret[1] = high;
                        } else {
                            ret[1] = ado;
                        }
                    } else if (high.getLevel() == low.getLevel()) {
                        if (low == ado) {
                            AdLoader tmpVar = ret[0];
                            ret[0] = ret[1];
                            ret[1] = tmpVar;
                        }
                    }
                } else {
                    ret[0] = ado;
                }
            }
        }

        // Marking happens after the reordering, so it covers the loaders actually returned,
        // including a substitute from pickLoader.
        if (!_force) {
            for (int i = 0; i < 2; i++) {
                AdLoader ldr = ret[i];
                if (ldr != null) {
                    ldr.markUsed();
                }
            }
        }
        if ((System.currentTimeMillis() - start) > 1742549529002L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    // Moves the given loaders into the stored set for the key, leaving out the
    // ones in doNotStore; the given set is empty afterwards.
    public void storeLoaders(String key, Set<LoaderSlot> forLoaders, Set<LoaderSlot> doNotStore) {
        final long start = System.currentTimeMillis();
        AdLogger.info(logTag, StringCrypto.decode("") + key + StringCrypto.decode(""));

        if (forLoaders == null || forLoaders.isEmpty()) {
            AdLogger.info(logTag, StringCrypto.decode("") + key +
                    StringCrypto.decode(""));
            if ((System.currentTimeMillis() - start) > 1742549529004L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }
        // Invalid loaders are added to doNotStore only when the caller supplied that set, which
        // then grows. With a null set they are stored like the rest.
        for (LoaderSlot ni : forLoaders) {
            if (ni == null) {
                continue;
            } else {
                if (ni.adLoader.isInvalid() && doNotStore != null) {
                    doNotStore.add(ni);
                }
            }
        }
        AdLogger.info(logTag, StringCrypto.decode("") + key +
                StringCrypto.decode("") + forLoaders.toString());

        // On first use of a key, a new set is created and put in the map; later steps work on that
        // stored set.
        ConcurrentSkipListSet<LoaderSlot> dstLoaders = loaderSets.get(key);
        if (dstLoaders == null) {
            dstLoaders = new ConcurrentSkipListSet<>();
            loaderSets.put(key, dstLoaders);
        }
        // With no exclusions all given loaders go in; otherwise the excluded ones are logged and
        // left out.
        if (doNotStore == null || doNotStore.size() == 0) {
            dstLoaders.addAll(forLoaders);
        } else {
            for (LoaderSlot ni : forLoaders) {
                if (!doNotStore.contains(ni)) {
                    dstLoaders.add(ni);
                } else {
                    AdLogger.warn(logTag, StringCrypto.decode("") +
                            key + StringCrypto.decode("") +
                            ni.adLoader.getPositionId() + StringCrypto.decode(""));
                }
            }
        }

        // The first given loader in iteration order becomes trimSet's reference loader. It must be
        // read before forLoaders.clear() below, since next() on an empty set throws
        // NoSuchElementException.
        trimSet(dstLoaders, forLoaders.iterator().next().adLoader);
        AdLogger.info(logTag, StringCrypto.decode("") + key +
                StringCrypto.decode("") + dstLoaders.toString());

        forLoaders.clear();
        AdLogger.info(logTag, StringCrypto.decode("") + key +
                StringCrypto.decode("") + forLoaders.toString());

        // The stored set is dispatched with true; removeLoader2 and filterValid pass false.
        LoaderScheduler.dispatchLoaders(dstLoaders, true);
        if ((System.currentTimeMillis() - start) > 1742549529004L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Platform and slot check in which idle loaders count only while isDebugEnabled() is false.
     */
    public boolean hasMatchingLoaderDefault(
            String key, String platform, String loaderKey) {
        long start = System.currentTimeMillis();
        boolean ret = hasMatchingLoader(key, platform, loaderKey, !isDebugEnabled());
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /**
     * Builds a text of every key that has the StringCrypto prefix, each with its set and two line
     * breaks. dumpNonPrefixedSets covers the remaining keys, so together the two list every stored
     * set.
     */
    public String dumpPrefixedSets() {
        final long start = System.currentTimeMillis();
        StringBuffer dump = new StringBuffer(StringCrypto.decode(""));
        for (String key : loaderSets.keySet()) {
            if (key.startsWith(StringCrypto.decode(""))) {
                ConcurrentSkipListSet<LoaderSlot> set = loaderSets.get(key);
                if (set != null) {
                    dump.append(key);
                    dump.append(StringCrypto.decode(""));
                    dump.append(set.toString());
                    dump.append("\n");
                    dump.append("\n");
                }
            }
        }
        String ret = dump.toString();
        if ((System.currentTimeMillis() - start) > 1742549529004L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /**
     * Adds a copy of a successful, valid loader to the set under the key. The request manager's
     * state decides what follows: expired or loaded calls prepareTrim and the set is trimmed.
     * Cancelled or suspended calls onCancelled or onSuspended and trimming is skipped. With no
     * request manager the set is also trimmed. Afterwards every entry's order is renumbered from 0
     * or 1.
     */
    public void addLoader2(String key, AdLoader ldr) {
        long start = System.currentTimeMillis();
        if (ldr == null) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }
        // A loader without isSuccess(), or one marked invalid, is rejected before any set is
        // touched; it is logged only in debug configuration.
        if (!ldr.isSuccess()) {
            if (SdkCore.isDebugConfig()) {
                AdLogger.info(logTag, StringCrypto.decode("") +
                        key + StringCrypto.decode("") +
                        ldr.getPositionId() + StringCrypto.decode("") +
                        (ldr.getRequestManager() == null ? "" : ldr.getRequestManager().getSessionKey()) +
                        StringCrypto.decode(""));
            }
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }

        if (ldr.isInvalid()) {
            if (SdkCore.isDebugConfig()) {
                AdLogger.info(logTag, StringCrypto.decode("") +
                        key + StringCrypto.decode("") +
                        ldr.getPositionId() + StringCrypto.decode("") +
                        (ldr.getRequestManager() == null ? "" : ldr.getRequestManager().getSessionKey()) +
                        StringCrypto.decode(""));
            }
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return;
        }

        AdRequestManager handle = ldr.getRequestManager();
        // the set is trimmed unless the request was cancelled or suspended
        boolean trimQueue = true;
        if (handle != null) {
            // The checks run in this order, so a handle that is both loaded and cancelled is
            // treated as loaded and the set is still trimmed.
            if (handle.isExpired() || handle.isLoaded()) {
                ldr.prepareTrim();
            } else if (handle.isCancelled()) {
                trimQueue = false;
                ldr.onCancelled();
            } else if (handle.isSuspended()) {
                trimQueue = false;
                ldr.onSuspended();
            }
        }

        // The set stores the result of copy(), while trimSet below receives the original ldr as
        // its reference loader.
        AdLoader copy = ldr.copy();

        ConcurrentSkipListSet<LoaderSlot> set;
        if (loaderSets.containsKey(key)) {
            set = loaderSets.get(key);
            // ConcurrentHashMap holds no null values, so a null here means the entry vanished
            // between containsKey and get. The put near the end stores the new set in that case.
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            loaderSets.put(key, set);
        }

        LoaderSlot slot = LoaderSlot.wrapLoader(copy);
        set.add(slot);

        if (SdkCore.isDebugConfig()) {
            AdLogger.info(logTag, StringCrypto.decode("") + key +
                    StringCrypto.decode("") + copy.getPositionId() +
                    StringCrypto.decode("") + copy.getLevel() +
                    StringCrypto.decode("") +
                    (copy.getRequestManager() == null ? "" : copy.getRequestManager().getSessionKey()) +
                    StringCrypto.decode(""));
        }
        if (trimQueue) {
            trimSet(set, ldr);
        }
        // Example: for an ordered request whose loader has a next loader, the entries are numbered
        // 1, 2, 3 and so on. In any other case numbering starts at 0.
        clearLoaders(set, (handle != null && handle.isOrdered() && ldr.getNextLoader() != null) ? 1 : 0);

        loaderSets.put(key, set);

        if (SdkCore.isDebugConfig()) {
            AdLogger.info(logTag, StringCrypto.decode("") + key +
                    StringCrypto.decode("") + set.toString());
        }
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Same format as dumpPrefixedSets, for the keys without the prefix.
     */
    public String dumpNonPrefixedSets() {
        final long start = System.currentTimeMillis();
        StringBuffer dump = new StringBuffer(StringCrypto.decode(""));
        for (String key : loaderSets.keySet()) {
            if (key.startsWith(StringCrypto.decode(""))) {
                continue;
            }
            ConcurrentSkipListSet<LoaderSlot> set = loaderSets.get(key);
            if (set != null) {
                dump.append(key);
                dump.append(StringCrypto.decode(""));
                dump.append(set.toString());
                dump.append("\n");
                dump.append("\n");
            }
        }
        String ret = dump.toString();
        if ((System.currentTimeMillis() - start) > 1742549529004L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /** 仓库里该 key 下有没有（按平台或代码位名匹配的）有效加载器，不取出 */
    public boolean hasLoaderInternal(String key, String slotName, String platformName) {
        // Uses the filtered set, so the check runs filterValid and may remove entries from
        // storage. A null set gives false.
        Set<LoaderSlot> items = getLoaderSet(key, true);
        if (items == null) {
            return false;
        }
        for (LoaderSlot slot : items) {
            AdLoader loader = slot.adLoader;
            // Any entry matches when both names are empty. Otherwise the platform is compared with
            // getPlatform(), and the slot name with getAdName() rather than getSlotName().
            // Example: slotName "x" matches a loader whose getAdName() is "x".
            if ((TextUtils.isEmpty(platformName) && TextUtils.isEmpty(slotName))
                    || (platformName != null && platformName.equals(loader.getPlatform()))
                    || (slotName != null && slotName.equals(loader.getAdName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the stored set, run through filterValid when onlyValid is set and the set is
     * non-empty. filterValid edits and returns that same object, so callers always get the stored
     * set itself, or null for a null or unknown key.
     */
    public Set<LoaderSlot> getLoaderSet(String key, boolean onlyValid) {
        long start = System.currentTimeMillis();
        if (key == null) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return null;
        }
        if (!loaderSets.containsKey(key)) {
            if ((System.currentTimeMillis() - start) > 1742549529003L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderSlot> items = loaderSets.get(key);
        if (onlyValid && items != null && items.size() > 0) {
            items = filterValid(items);
        }
        if ((System.currentTimeMillis() - start) > 1742549529003L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return items;
    }

    // Removes ready, expired, failed and invalid loaders from the given set and
    // reports each of them.
    public ConcurrentSkipListSet<LoaderSlot> filterValid(final ConcurrentSkipListSet<LoaderSlot> items) {
        final long start = System.currentTimeMillis();
        if (items == null) {
            if ((System.currentTimeMillis() - start) > 1742549529002L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return null;
        }
        boolean affected = false;
        // Ends as the timeout of the last entry walked, whether or not it was removed. It reaches
        // reportDelay only when the set ends empty.
        int lDelay = -1;
        List<AdLoader> newVictims = new ArrayList<>();
        // Each entry is tested in a fixed order: checkReady() first (reported as type 1), then
        // statuses 4, 8, 2 and 16 (type 3 with that reason), then invalid (type 2). The first test
        // that holds decides the entry. Entries passing none stay untouched.
        for (LoaderSlot current : items) {
            final AdLoader loader = current.adLoader;
            // Read before removal. A removed loader whose ready state was 0 triggers a replacement
            // load, except an invalid one, whose branch clears this flag.
            boolean canReload = loader.getReadyState() == 0;
            lDelay = loader.getTimeout();
            boolean removed;
            if (current.checkReady()) {
                updateStatus(loader, 1, 0);
                removed = items.remove(current);
                AdLogger.debug(StringCrypto.decode(""),
                        StringCrypto.decode("") + loader.getPlatform() +
                                StringCrypto.decode("") + loader.getPositionId() + StringCrypto.decode("") + loader.getLevel() +
                                StringCrypto.decode("") + removed);
                affected = true;
            } else if (loader.hasStatus(4)) {
                updateStatus(loader, 3, 4);
                removed = items.remove(current);
                AdLogger.debug(StringCrypto.decode(""),
                        StringCrypto.decode("") + loader.getPlatform() +
                                StringCrypto.decode("") + loader.getPositionId() + StringCrypto.decode("") + loader.getLevel() +
                                StringCrypto.decode(""));
                affected = true;
            } else if (loader.hasStatus(8)) {
                updateStatus(loader, 3, 8);
                removed = items.remove(current);
                AdLogger.debug(StringCrypto.decode(""),
                        StringCrypto.decode("") + loader.getPlatform() +
                                StringCrypto.decode("") + loader.getPositionId() + StringCrypto.decode("") + loader.getLevel() +
                                StringCrypto.decode(""));
                affected = true;
            } else if (loader.hasStatus(2)) {
                updateStatus(loader, 3, 2);
                removed = items.remove(current);
                AdLogger.debug(StringCrypto.decode(""),
                        StringCrypto.decode("") + loader.getPlatform() +
                                StringCrypto.decode("") + loader.getPositionId() + StringCrypto.decode("") + loader.getLevel() +
                                StringCrypto.decode(""));
                affected = true;
            } else if (loader.hasStatus(16)) {
                updateStatus(loader, 3, 16);
                items.remove(current);
                AdLogger.debug(StringCrypto.decode(""),
                        StringCrypto.decode("") + loader.getPlatform() +
                                StringCrypto.decode("") + loader.getPositionId() + StringCrypto.decode("") + loader.getLevel() +
                                StringCrypto.decode(""));
                affected = true;
                // For status 16 the result of remove() is not used and is treated as a failure.
                // The loader therefore also goes to removeMatching, which drops every entry with
                // the same source and position id.
                removed = false;
            } else if (loader.isInvalid()) {
                updateStatus(loader, 2, 0);
                removed = items.remove(current);
                AdLogger.debug(StringCrypto.decode(""),
                        StringCrypto.decode("") + loader.getPlatform() +
                                StringCrypto.decode("") + loader.getPositionId() + StringCrypto.decode("") + loader.getLevel() +
                                StringCrypto.decode(""));
                affected = true;
                canReload = false;
            } else {
                continue;
            }
            // affected stays true once set, but this block is reached only for an entry handled in
            // this iteration, because untouched entries leave through continue.
            if (affected && canReload) {
                AdLoader alternative = findBestAlternative(loader);
                notifyLoaderChange(current.adLoader, alternative);
            }
            // Entries whose removal failed are collected so that removeMatching can drop them by
            // source and position id instead.
            if (affected && !removed) {
                newVictims.add(loader);
            }
        }
        ConcurrentSkipListSet<LoaderSlot> ret = items;
        // removeMatching refills and returns the same set, so ret still refers to the stored set.
        if (newVictims.size() != 0) {
            ret = removeMatching(items, newVictims);
            newVictims.clear();
        }
        // The scheduler is called only when at least one entry was handled; an emptied set also
        // reports the last timeout seen.
        if (affected) {
            if (ret == null || ret.size() == 0) {
                reportDelay(lDelay);
            }
            LoaderScheduler.dispatchLoaders(ret, false);
        }
        if ((System.currentTimeMillis() - start) > 1742549529002L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return ret;
    }

    /**
     * Holds four shared instances created once in the static initializer when the class is first
     * used. The outer class's static getters return them, and the private constructor prevents
     * instances of this holder.
     */
    public static class ImageLoaderCompat {
        private static final RewardCache tracker;
        private static final NestedLoaderSource settings;
        private static final AdLoaderPool monitor;
        private static final AdLoaderManager registry;

        static {
            tracker = new AdLoaderCache();
            settings = new FileSettings();
            monitor = new AdCacheManager();
            registry = new AdLoaderRegistry();
        }

        private ImageLoaderCompat() {
        }

        public static NestedLoaderSource getSettings() {
            long start = System.currentTimeMillis();
            NestedLoaderSource ret = settings;
            if ((System.currentTimeMillis() - start) > 1742549529001L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return ret;
        }

        public static AdLoaderManager getRegistry() {
            long start = System.currentTimeMillis();
            AdLoaderManager ret = registry;
            if ((System.currentTimeMillis() - start) > 1742549529001L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return ret;
        }

        public static AdLoaderPool getMonitor() {
            long start = System.currentTimeMillis();
            AdLoaderPool ret = monitor;
            if ((System.currentTimeMillis() - start) > 1742549529001L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return ret;
        }

        public static RewardCache getTracker() {
            long start = System.currentTimeMillis();
            RewardCache ret = tracker;
            if ((System.currentTimeMillis() - start) > 1742549529001L) {
                System.out.println(System.currentTimeMillis() - start + "");
            }
            return ret;
        }
    }
}
