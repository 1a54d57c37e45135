/*
 * Holds back loaders whose price fails the slot's fallback rule instead of handing them on.
 * isPriceQualified applies the rule that the slot's flags select. notifySlot and reportToSlot
 * return early for a ready loader that passes it, and otherwise defer to the parent. onLoaderSwap
 * always queues the incoming loader first, and reports it and moves it to the head only when the
 * price fails.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告降级加载器
 * <p>
 * 用于处理广告降级逻辑，管理广告加载失败的降级源。
 */
public class AdFallbackLoader extends AdQueueManager {

    /**
     * 构造函数
     *
     * @param record 数据记录
     */
    public AdFallbackLoader(DataRecord record) {
        super(record);
        String typeTag = StringCrypto.decode("");
        String strategyType;
        // The checks run in a fixed order and the first true one picks the strategy label, so a
        // slot with bidding takes the first label even when the later flags also hold.
        if (slot.hasBidding()) {
            strategyType = StringCrypto.decode("");
        } else if (slot.isBiddingEnabled()) {
            strategyType = StringCrypto.decode("");
        } else if (slot.hasAvailableLoader()) {
            strategyType = StringCrypto.decode("");
        } else if (slot.findNextLoader()) {
            strategyType = StringCrypto.decode("");
            typeTag = StringCrypto.decode("");
        } else {
            strategyType = "";
        }
        // The prefix is built once and reused by every log line in this class, so it keeps the ad
        // unit, record name and group id as they were at construction.
        logPrefix = typeTag + StringCrypto.decode("") + adUnitId
                + StringCrypto.decode("") + record.getName()
                + StringCrypto.decode("") + getGroupId()
                + StringCrypto.decode("") + strategyType + StringCrypto.decode("");
    }

    /**
     * 不替换加载器
     */
    @Override
    public boolean tryReplaceLoader(AdLoader provider) {
        return false;
    }

    /**
     * 判断广告加载器是否准备好
     *
     * @param loader 广告加载器
     * @return 是否准备好
     */
    private boolean isLoaderReady(AdLoader loader) {
        // A null loader counts as not ready, which lets callers test readiness first and call
        // isPriceQualified, which dereferences the loader, only afterwards.
        return loader != null && (loader.isLoaded() || loader.isCached());
    }

    /**
     * 判断价格是否满足要求
     *
     * @param loader 广告加载器
     * @return 是否满足要求
     */
    private boolean isPriceQualified(AdLoader loader) {
        double loaderPrice = loader.getPrice();
        AdLogger.d(logTag, logPrefix + StringCrypto.decode("") + loaderPrice);
        if (slot.isBiddingEnabled()) {
            // A missing bid floor counts as 0.0, so only prices of 0.0 or less pass; with a floor
            // of 2.0, a price of 2.0 passes and 2.5 fails.
            double fallbackPrice = slot.getBidFloor() != null ? slot.getBidFloor() : 0.0;
            AdLogger.d(logTag, logPrefix + StringCrypto.decode("") + fallbackPrice);
            // 价格不高于底价
            return loaderPrice <= fallbackPrice;
        } else if (slot.findNextLoader()) {
            // Reached only when bidding is disabled; a missing fallback price fails, and the test
            // is strict, so with 3.0 a price of 3.0 fails and 2.9 passes.
            Double fallbackPrice = slot.getFallbackPrice();
            AdLogger.d(logTag, logPrefix + StringCrypto.decode("") + fallbackPrice);
            // 价格低于回退价格
            return fallbackPrice != null && loaderPrice < fallbackPrice;
        }
        return false;
    }

    /**
     * 处理广告竞价结果
     *
     * @param loader 广告加载器
     * @param entry  另一个广告加载器（未使用）
     */
    @Override
    public void onLoaderSwap(AdLoader loader, AdLoader entry) {
        // A null loader is ignored, and the second argument is never read.
        if (loader != null) {
            double loaderPrice = loader.getPrice();
            AdLogger.d(logTag, logPrefix + StringCrypto.decode(""));

            // A qualifying price only adds a note to the log buffer and queues the loader first,
            // without reporting it.
            if (isPriceQualified(loader)) {
                if (slot.isBiddingEnabled()) {
                    logBuffer.append(StringCrypto.decode(""));
                    AdLogger.d(logTag, logPrefix + StringCrypto.decode(""));
                } else if (slot.findNextLoader()) {
                    logBuffer.append(StringCrypto.decode(""));
                    AdLogger.d(logTag, logPrefix + StringCrypto.decode("")
                            + loader.loaderName + StringCrypto.decode("")
                            + loaderPrice + StringCrypto.decode(""));
                }

                insertLoaderFirst(loader);
                return;
            }
            logBuffer.append(StringCrypto.decode(""));
            insertLoaderFirst(loader);
            // Goes through this class's own reportToSlot, which re-checks readiness and price
            // before the parent sees the loader.
            reportToSlot(slotKey, loader);
            moveToHead(loader);
        }
    }

    /**
     * 广告接口 是否准备好
     */
    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * 显示广告
     *
     * @param activity activity
     * @param count    次数
     */
    @Override
    public void show(Activity activity, int count) {
    }

    /**
     * 通知插槽
     * <p>
     * 加载器已就绪且价格满足要求时拦截，否则交给父类处理。
     * </p>
     *
     * @param loader 广告加载器
     */
    @Override
    public void notifySlot(AdLoader loader) {
        AdLogger.i(logTag, logPrefix + StringCrypto.decode("")
        );
        // The readiness test short-circuits, so a null or unloaded loader goes to the parent
        // without a price check.
        if (isLoaderReady(loader) && isPriceQualified(loader)) {
            AdLogger.w(logTag, logPrefix + StringCrypto.decode("")
                   + loader.getPlatform() + StringCrypto.decode("")
                    + loader.getSourceId() + StringCrypto.decode("")
                    + loader.getPrice() + StringCrypto.decode("")
            );
            return;
        }
        super.notifySlot(loader);
    }

    /**
     * 上报加载器
     * <p>
     * 加载器已就绪且价格满足要求时拦截，否则交给父类处理。
     * </p>
     *
     * @param slotId 广告位ID
     * @param loader 广告加载器
     */
    @Override
    public void reportToSlot(String slotId, AdLoader loader) {
        AdLogger.i(logTag, logPrefix + StringCrypto.decode(""));
        // Same gate as notifySlot: a loaded or cached loader with a passing price is logged as a
        // warning and goes no further.
        if (isLoaderReady(loader) && isPriceQualified(loader)) {
            AdLogger.w(logTag, logPrefix + StringCrypto.decode("")
                    + loader.getPlatform() + StringCrypto.decode("")
                    + loader.getSourceId() + StringCrypto.decode("")
                    + loader.getPrice() + StringCrypto.decode("")
            );
            return;
        }
        super.reportToSlot(slotId, loader);
    }
}
