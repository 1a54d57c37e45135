/*
 * Caches a Catalog in memory behind a soft reference and in an MMKV store. In the store, each
 * section is kept as JSON under its title, with a list of titles under idListKey. cacheAndPersist
 * sets the memory copy at once; a background task then rewrites the title list and update time and
 * drops the sections and FileStore files whose titles left the list. persistItem and updateItem
 * write single sections in the background. getCache serves the memory copy and otherwise rebuilds
 * a Catalog from the stored title list and sections, with every section returned as an entry. Read
 * failures are sent to StatsReporter.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CatalogCache {

    public static final String mmkvName = StringCrypto.decode("");
    private static final String staleKey = StringCrypto.decode("");
    public static final String cacheKey = StringCrypto.decode("");
    public static final String updateTimeKey = StringCrypto.decode("");
    private static final String idListKey = StringCrypto.decode("");
    /**
     * Keyed only by cacheKey. The soft reference may be cleared under memory pressure, after which
     * getCache rebuilds the catalog from MMKV.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * For each old title absent from the new list, removes both its MMKV entry and its FileStore
     * file. For example, old titles A, B, C and new titles B, C, D remove only A, and D is
     * untouched. Does nothing when there is no old list. Every old title is compared with every
     * new one.
     */
    private static void removeStaleKeys(MMKV kv, String oldKeys, String newKeys) throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(oldKeys)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529014L) System.out.println(cost + "");
            return;
        }
        String[] olds = oldKeys.split(StringCrypto.decode(""));
        String[] news = newKeys.split(StringCrypto.decode(""));
        for (String o : olds) {
            boolean tag = false;
            for (String n : news) if (o.equals(n)) {
                tag = true;
                break;
            }
            if (!tag) {
                kv.remove(o);
                FileStore store = FileStore.getInstance();
                store.delete(store.getFile(o));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529014L) System.out.println(cost + "");
    }

    /**
     * Returns true when a non-empty string is stored under cacheKey. Any exception is reported and
     * the method returns false.
     */
    public static boolean hasCachedData() {
        long start = System.currentTimeMillis();
        String raw = null;
        try {
            raw = MmkvProvider.getMmkv(mmkvName).decodeString(cacheKey, null);
            boolean ret = !TextUtils.isEmpty(raw);
            return ret;
        } catch (Exception e) {
            AdResponse bean = new AdResponse();
            bean.resultInfo = raw;
            bean.errorType = StringCrypto.decode("");
            StatsReporter.reportBean(bean);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529014L) System.out.println(cost + "");
        }
        return false;
    }

    /**
     * Writes the section's JSON under its title, so two sections with the same title share one key
     * and the later write wins. Runs off the main thread.
     */
    @WorkerThread
    private static void saveItem(MMKV kv, Catalog.Section item) {
        long start = System.currentTimeMillis();
        String json = JSON.toJSONString(item);
        kv.encode(item.getTitle(), json);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529013L) System.out.println(cost + "");
    }

    /**
     * Skips a catalog whose entries are null or empty, even when it has records. The memory copy
     * is set before the background write, so getCache sees the new catalog at once.
     */
    public static void cacheAndPersist(final Catalog data) {
        long start = System.currentTimeMillis();
        if (data == null || data.getEntries() == null || data.getEntries().isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529013L) System.out.println(cost + "");
            return;
        }
        memoryCache.put(cacheKey, new SoftReference<>(data));
        TaskExecutor2.execute(() -> {
            long s = System.currentTimeMillis();
            saveAll(data);
            long c = System.currentTimeMillis() - s;
            if (c > 1742549529014L) System.out.println(c + "");
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529013L) System.out.println(cost + "");
    }

    /**
     * Writes one section in the background without changing the title list, so loadFromStore only
     * reads it back when its title is already listed. The log line calls getGroups().size(), so
     * groups must be non-null.
     */
    public static void persistItem(final Catalog.Section sec) {
        long start = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {
            long s = System.currentTimeMillis();
            saveItem(MmkvProvider.getMmkv(mmkvName), sec);
            long c = System.currentTimeMillis() - s;
            if (c > 1742549529014L) System.out.println(c + "");
        });
        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + sec.getTitle() + StringCrypto.decode("") + sec.getGroups().size());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529013L) System.out.println(cost + "");
    }

    /**
     * Returns the memory instance while its soft reference still holds a Catalog. Otherwise it
     * loads from MMKV and caches a non-null result. Callers share that one instance and may mutate
     * it, as updateItem does.
     */
    public static Catalog getCache() {
        long start = System.currentTimeMillis();
        Map<String, SoftReference<Object>> m = memoryCache;
        SoftReference<Object> ref = m.get(cacheKey);
        Object obj = ref != null ? ref.get() : null;
        if (obj instanceof Catalog) {
            Catalog c = (Catalog) obj;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529014L) System.out.println(cost + "");
            return c;
        }
        Catalog c = loadFromStore();
        if (c != null) m.put(cacheKey, new SoftReference<>(c));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529014L) System.out.println(cost + "");
        return c;
    }

    /**
     * Writes the title list (records first, then entries) and the update time, then drops stale
     * titles; it does not write the sections themselves. For example, records R1 and entries E1,
     * E2 give the list R1, E1, E2, joined by the separator.
     */
    @WorkerThread
    private static void saveAll(final Catalog data) {
        long start = System.currentTimeMillis();
        if (data == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529013L) System.out.println(cost + "");
            return;
        }
        MMKV kv = MmkvProvider.getMmkv(mmkvName);
        kv.remove(staleKey);
        StringBuilder sb = new StringBuilder();
        List<Catalog.Section> all = new ArrayList<>();
        if (data.getRecords() != null) all.addAll(data.getRecords());
        if (data.getEntries() != null) all.addAll(data.getEntries());
        try {
            for (int i = 0; i < all.size(); i++) {
                sb.append(all.get(i).getTitle());
                if (i != all.size() - 1) sb.append(StringCrypto.decode(""));
            }
            String newKeys = sb.toString();
            // The old list must be read before encode overwrites it; otherwise removeStaleKeys
            // would compare the new list with itself.
            String oldKeys = kv.decodeString(idListKey);
            kv.encode(idListKey, newKeys);
            kv.encode(updateTimeKey, System.currentTimeMillis());
            removeStaleKeys(kv, oldKeys, newKeys);
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + newKeys);
        } catch (Exception e) {
            e.printStackTrace();
            AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + e);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529013L) System.out.println(cost + "");
    }

    /**
     * Returns null when no title list is stored. Titles with missing or empty stored JSON are
     * skipped, and only entries is set on the result, holding every section.
     */
    private static Catalog loadFromStore() {
        long start = System.currentTimeMillis();
        MMKV kv = MmkvProvider.getMmkv(mmkvName);
        long s = System.currentTimeMillis();
        // On a parse failure the partially filled catalog is still returned
        Catalog r = null;
        try {
            String id = kv.decodeString(idListKey);
            String[] ids = !TextUtils.isEmpty(id) ? id.split(StringCrypto.decode("")) : null;
            // Returning here still runs the finally block, so the load time is logged.
            if (ids == null || ids.length == 0) return null;
            r = new Catalog();
            ArrayList<Catalog.Section> items = new ArrayList<>();
            r.setEntries(items);
            for (String k : ids) {
                String o = kv.decodeString(k);
                if (!TextUtils.isEmpty(o)) items.add(JSON.parseObject(o, Catalog.Section.class));
            }
            return r;
        } catch (Exception e) {
            AdResponse bean = new AdResponse();
            bean.resultInfo = e.getMessage();
            bean.errorType = StringCrypto.decode("");
            StatsReporter.reportBean(bean);
        } finally {
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + (System.currentTimeMillis() - s));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529014L) System.out.println(cost + "");
        }
        return r;
    }

    /**
     * Copies the new groups onto every cached section with the same title and saves each one in
     * the background, so the change lands in the shared memory instance. Using a HashSet means a
     * section found in both records and entries is visited once, by Section's equals and hashCode.
     * Nothing happens when no catalog is cached or no title matches. sec's title and groups must
     * be non-null.
     */
    public static void updateItem(final Catalog.Section sec) {
        long start = System.currentTimeMillis();
        Catalog data = getCache();
        Set<Catalog.Section> all = new HashSet<>();
        if (data != null) {
            if (data.getRecords() != null) all.addAll(data.getRecords());
            if (data.getEntries() != null) all.addAll(data.getEntries());
        }
        if (all.size() > 0) {
            for (final Catalog.Section item : all) {
                if (sec.getTitle().equals(item.getTitle())) {
                    item.setGroups(sec.getGroups());
                    TaskExecutor2.execute(() -> {
                        long s = System.currentTimeMillis();
                        saveItem(MmkvProvider.getMmkv(mmkvName), item);
                        long c = System.currentTimeMillis() - s;
                        if (c > 1742549529014L) System.out.println(c + "");
                    });
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + item.getTitle() + StringCrypto.decode("") + sec.getGroups().size());
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529013L) System.out.println(cost + "");
    }
}
