/*
 * Keeps a bounded set of ad loaders for one channel, guarded by a read-write lock, and admits a
 * loader only while the set holds fewer than maxSize entries. load calls tryAddLoader, which
 * checks the current count, schedules the loader's started notice, adds it under the write lock
 * and logs the outcome, and starts loading only if the loader was admitted. removeLoader takes the
 * write lock and removes by equality first, then falls back to matching on ad source type and
 * source id. Log lines go under slotKey, which the first logged loader fills in from its position
 * id.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractAdLoaderPool implements Channel {
    /**
     * Written only under the write lock and read under the read lock in getSize, but count reads
     * its size with no lock at all.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public String slotKey;
    /**
     * Starts at 0, so until setMaxSize is called every tryAddLoader call is rejected: 0 >= 0
     * holds.
     */
    public int maxSize;
    /**
     * Stored by setPriority and not read by any method here.
     */
    public int priority;


    /**
     * Caller must hold the write lock, as removeLoader does. Removes at most one entry, the first
     * whose ad source type and source id both equal the given loader's, so one stale duplicate is
     * cleared per call.
     */
    private void removeDuplicate(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> iterator = this.loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader item = iterator.next();
            if (item.getAdSourceType().equals(loader.getAdSourceType()) && item.getSourceId().equals(loader.getSourceId())) {
                iterator.remove();
                break;
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529032L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Returns false without touching the set when it is full. For example, with maxSize 3 and 3
     * loaders held, the loader is only logged as rejected. With 2 held it is added and the log
     * line still reports the size taken before the add, 2.
     */
    @Override
    public boolean tryAddLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int size = count();
        if (size >= this.maxSize) {
            logLoader(loader, StringCrypto.decode("") + getChannelName() + StringCrypto.decode("") + size + StringCrypto.decode("") + maxSize + StringCrypto.decode("") + loader
                    .getAdId() + StringCrypto.decode(""));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1742549529032L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        // The started notice is handed to TaskExecutor2 before the add, so it may run before or
        // after the loader is in the set.
        TaskExecutor2.execute(loader::notifyStarted);
        this.lock.writeLock().lock();
        try {
            this.loaders.add(loader);
        } catch (Throwable e) {
            this.lock.writeLock().unlock();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1742549529032L) {
                System.out.println(costTime + "");
            }
            throw e;
        }
        this.lock.writeLock().unlock();
        logLoader(loader, StringCrypto.decode("") + getChannelName() + StringCrypto.decode("") + size + StringCrypto.decode("") + maxSize + StringCrypto.decode("") + loader
                .getAdId() + StringCrypto.decode(""));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529032L) {
            System.out.println(costTime + "");
        }
        return true;
    }

    /**
     * slotKey is filled only while empty, so after the first call every later message logs under
     * the first loader's position id, whatever position later loaders have.
     */
    public void logLoader(AdLoader loader, String msg) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.slotKey)) {
            this.slotKey = StringCrypto.decode("") + loader.getPositionId();
        }
        AdLogger.log(this.slotKey, msg);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529032L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public void setMaxSize(int i) {
        long startTime = System.currentTimeMillis();
        this.maxSize = i;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529032L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public int getSize() {
        long startTime = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1742549529032L) {
                System.out.println(costTime + "");
            }
        }
    }

    @Override
    public void removeLoader(AdLoader loader, boolean z) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            // Falls back to removeDuplicate only when no equal entry was found, so a different
            // loader object for the same source can still be removed.
            if (!this.loaders.remove(loader)) {
                removeDuplicate(loader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1742549529032L) {
                System.out.println(costTime + "");
            }
        }
    }

    public int count() {
        long startTime = System.currentTimeMillis();
        int size = this.loaders.size();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529032L) {
            System.out.println(costTime + "");
        }
        return size;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** 通道还有空位 */
    @Override
    public boolean canLoad(AdLoader loader) {
        // Depends only on the current count and maxSize; the loader passed in is not inspected.
        return count() < maxSize;
    }

    /** 放进通道并开始加载 */
    @Override
    public void load(AdLoader loader, boolean retry) {
        // A loader refused for lack of room is never started; the caller gets no signal from this
        // method.
        if (tryAddLoader(loader)) {
            loader.load();
        }
    }
}
