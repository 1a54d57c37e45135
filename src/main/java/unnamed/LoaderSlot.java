package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class LoaderSlot implements Comparable {
    private final long loadTime; // 使用 elapsedRealtime
    private final String tag;
    private boolean expired;
    public final AdLoader adLoader;

    private LoaderSlot(AdLoader loader, long nowTimeElapsed) {
        this.adLoader = loader;
        this.loadTime = nowTimeElapsed;
        adLoader.setLoadTimeStamp(nowTimeElapsed);
        this.expired = false;
        this.tag = StringCrypto.decode("") + adLoader.getPositionId();
    }

    public static boolean isValid(AdLoader loader) {
        long l = System.currentTimeMillis();
        boolean b;
        if (loader != null && loader.getLoadTimeStamp() != 0) {
            b = create(loader, loader.getLoadTimeStamp()).checkReady();
        } else {
            b = false;
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529012L) {
            System.out.println(l1 + "");
        }
        return b;
    }

    public static LoaderSlot wrapLoader(AdLoader loader) {
        long l = System.currentTimeMillis();
        LoaderSlot loaderSlot = create(loader, SystemClock.elapsedRealtime()); // 使用新时间戳
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529012L) {
            System.out.println(l1 + "");
        }
        return loaderSlot;
    }

    public static LoaderSlot create(AdLoader loader, long loadTime) {
        long l = System.currentTimeMillis();
        LoaderSlot loaderSlot = new LoaderSlot(loader, loadTime);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529012L) {
            System.out.println(l1 + "");
        }
        return loaderSlot;
    }

    private boolean hasNoErrors(AdLoader loader) {
        long l = System.currentTimeMillis();
        boolean b = loader != null && loader.getErrorCode() == 0;

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529012L) {
            System.out.println(l1 + "");
        }
        return b;
    }

    @Override
    public int compareTo(Object o) {
        long l = System.currentTimeMillis();
        int i = comparePriority((LoaderSlot) o);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529012L) {
            System.out.println(l1 + "");
        }
        return i;
    }

    @Override
    public String toString() {
        long l = System.currentTimeMillis();
        String str = StringCrypto.decode("") + adLoader.getAdSourceType() + StringCrypto.decode("") + adLoader.getErrorCode() + StringCrypto.decode("") + adLoader.getPriority() + StringCrypto.decode("") + adLoader.getSourceId() + StringCrypto.decode("") + adLoader.getReportStatus().getValue() + StringCrypto.decode("") + adLoader.getEcpm() + StringCrypto.decode("") + adLoader.getStatus() + '}' + StringCrypto.decode("") + (adLoader.getRequestManager() == null ? "" : adLoader.getRequestManager().getTraceId()) + StringCrypto.decode("");
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529012L) {
            System.out.println(l1 + "");
        }
        return str;
    }

    // 判断距加载时间是否已超过有效期（分钟）
    public boolean checkReady() {
        long l = System.currentTimeMillis();
        boolean hasTag = hasNoErrors(adLoader);
        int interval;
        if(!hasTag || !AdPositionManager2.getInstance().shouldSkipLoad()) {
            interval = adLoader.getExpireMinutes();
        }else if (AdConfigCache.getStrategyConfig() != null) {
            interval = AdConfigCache.getStrategyConfig().intervalMinutes;
        }else {
            interval = adLoader.getExpireMinutes();
        }
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        boolean isExpired = elapsed >= TimeUnit.MINUTES.toMillis(interval);
        AdLogger.log(tag, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSourceId()
                + StringCrypto.decode("") + Integer.toHexString(hashCode())
                + StringCrypto.decode("") + hasTag
                + StringCrypto.decode("") + elapsed / 1000L
                + StringCrypto.decode("") + interval + StringCrypto.decode(""));
        AdRequestManager manager = adLoader.getRequestManager();
        if (isExpired && hasTag) {
            boolean ready;
            if (manager == null ||
                    manager.isShowing() || manager.isShown() || manager.isClosed() ||
                    manager.isFinished() || manager.isCancelled() || manager.isDestroyed()) {
                // 请求已结束或不存在时，只看缓存请求能否继续使用
                ready = adLoader.getRequestManager() != null && adLoader.getRequestManager().canUseLoader(adLoader);
                AdLogger.log(tag, StringCrypto.decode("") + ready);
            } else {
                AdRequestManager target = adLoader.getRequestManager() != null
                        ? adLoader.getRequestManager() : adLoader.getRequestManager();
                ready = target != null && target.canUseLoader(adLoader);
                AdLogger.log(tag, StringCrypto.decode("") + ready);
            }
            if(ready) {
                int newInterval = adLoader.getExpireMinutes();
                isExpired = elapsed >= TimeUnit.MINUTES.toMillis(newInterval);
                AdLogger.log(tag, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSourceId() + StringCrypto.decode("") + newInterval + StringCrypto.decode("") + isExpired);

            }else{
                AdLogger.log(tag, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSourceId() + StringCrypto.decode("")
                + interval + StringCrypto.decode(""));
            }
        }else if (isExpired) {

            AdLogger.log(tag,   StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSourceId() + StringCrypto.decode("")+
                    interval + StringCrypto.decode(""));

        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529012L) {
            System.out.println(l1 + "");
        }
        return isExpired;
    }

    // 获取剩余有效时间
    public long getRemainingTime() {
        long l = System.currentTimeMillis();
        long l1;
        long l3 = (SystemClock.elapsedRealtime() - loadTime);
        long l2 = adLoader.getExpireMinutes();
        l1 = Math.max(0, TimeUnit.MINUTES.toMillis(l2) - l3);
        long l5 = System.currentTimeMillis() - l;
        if (l5 > 1742549529012L) {
            System.out.println(l5 + "");
        }
        return l1;
    }

    // 设置过期状态
    public void setExpired(boolean expired) {
        long l = System.currentTimeMillis();
        this.expired = expired;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529011L) {
            System.out.println(l1 + "");
        }
    }

    // 获取加载时间
    public long getLoadTime() {
        long l = System.currentTimeMillis();
        long l1 = loadTime;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529011L) {
            System.out.println(l2 + "");
        }
        return l1;
    }

    // 检查是否过期
    public boolean isExpired() {
        long l = System.currentTimeMillis();
        boolean b = expired;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1742549529011L) {
            System.out.println(l1 + "");
        }
        return b;
    }

    public int comparePriority(LoaderSlot other) {
        long l = System.currentTimeMillis();

        AdLoader loader1 = this.adLoader;
        AdLoader loader2 = other.adLoader;
        if (loader1 == loader2) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1742549529012L) {
                System.out.println(l2 + "");
            }
            return 0;
        }

        // 两者类型相同时先比较价格，再比较加载先后
        if ((loader1.isBidding() && loader2.isBidding()) ||
                (loader1.isCached() && loader2.isCached()) ||
                (loader1.isHighPriority() && loader2.isHighPriority())) {
            int result;
            if (loader1.getEcpm() > loader2.getEcpm()) {
                result = -1;
            } else if (loader1.getEcpm() < loader2.getEcpm()) {
                result = 1;
            } else {
                result = loadTime <= other.getLoadTime() ? -1 : 1;
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1742549529012L) {
                System.out.println(l2 + "");
            }
            return result;
        }

        if (!hasNoErrors(loader1) && !hasNoErrors(loader2)) {
            if (loader1.getErrorCode() < loader2.getErrorCode()) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1742549529012L) {
                    System.out.println(l2 + "");
                }
                return -1;
            } else if (loader1.getErrorCode() > loader2.getErrorCode()) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1742549529012L) {
                    System.out.println(l2 + "");
                }
                return 1;
            }

            if (loader1.getPriority() < loader2.getPriority()) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1742549529012L) {
                    System.out.println(l2 + "");
                }
                return -1;
            } else if (loader1.getPriority() > loader2.getPriority()) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1742549529012L) {
                    System.out.println(l2 + "");
                }
                return 1;
            }

            int compare = Integer.compare(loader1.hashCode(), loader2.hashCode());
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1742549529012L) {
                System.out.println(l2 + "");
            }
            return compare;
        }

        int result = (loader1.getEcpm() >= loader2.getEcpm()) ? -1 : 1;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1742549529012L) {
            System.out.println(l2 + "");
        }
        return result;
    }
}
