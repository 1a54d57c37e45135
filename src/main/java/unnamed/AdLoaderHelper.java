/*
 * Builds the candidate list for one ad chain in a fixed pipeline: one slot per config item, drop
 * slots without an item, sort by eCPM price from high to low, drop slots whose loaded flag is set,
 * then log the count. Each list step returns a new list and leaves its input untouched. The config
 * can be swapped at any time through setPositionConfig or loadConfig, and the next getAds reads
 * the new one. showAd marks a slot as used, so removeExpired skips that same slot object
 * afterwards.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 一条广告链的候选广告源：由广告位配置生成、过滤、按价格排序，去掉已用过的。
 */
public class AdLoaderHelper implements AdListStore {
    protected final AdLoadChain chain;
    protected final DataRecord record;
    protected final boolean useCache;
    protected PositionConfigBean bean;
    protected final String tag;
    protected final String logPrefix;

    public AdLoaderHelper(AdLoadChain chain, PositionConfigBean bean, DataRecord record, boolean useCache) {
        this.chain = chain;
        this.bean = bean;
        this.record = record;
        this.useCache = useCache;
        // A null chain is allowed here; logging then uses a fallback tag and prefix instead of the
        // chain's.
        this.tag = chain != null ? chain.logTag : StringCrypto.decode("");
        this.logPrefix = chain != null ? chain.logPrefix : StringCrypto.decode("");
    }

    /** 由配置生成候选：每个配置项一个 */
    public List<AdSlotState> buildAdList() {
        // Stays empty when no config or no item list is set, so getAds then logs 0 and returns an
        // empty list.
        List<AdSlotState> ads = new ArrayList<>();
        if (bean != null && bean.getAdConfig() != null) {
            // A null entry in the config list still gets a slot here, with a null item; filterAds
            // removes it later.
            for (PositionConfigBean.PositionConfigItem item : bean.getAdConfig()) {
                AdSlotState slot = new AdSlotState();
                slot.item = item;
                slot.priority = item.getPriorityS();
                ads.add(slot);
            }
        }
        return ads;
    }

    @Override
    public List<AdSlotState> filterAds(List<AdSlotState> slots) {
        List<AdSlotState> result = new ArrayList<>();
        for (AdSlotState slot : slots) {
            if (slot != null && slot.item != null) {
                result.add(slot);
            }
        }
        return result;
    }

    @Override
    public List<AdSlotState> sortAds(List<AdSlotState> slots, Comparator<AdSlotState> comparator) {
        List<AdSlotState> result = new ArrayList<>(slots);
        // Collections.sort is stable, so slots with equal price keep their config order.
        Collections.sort(result, comparator);
        return result;
    }

    /** 去掉已经加载过的候选 */
    public List<AdSlotState> handleAds(List<AdSlotState> slots) {
        return removeExpired(slots);
    }

    @Override
    public List<AdSlotState> removeExpired(List<AdSlotState> slots) {
        List<AdSlotState> result = new ArrayList<>();
        for (AdSlotState slot : slots) {
            // Callers must not pass null slots, because reading slot.loaded would throw; getAds
            // avoids this by filtering first.
            if (!slot.loaded.get()) {
                result.add(slot);
            }
        }
        return result;
    }

    /** 候选按价格从高到低 */
    @Override
    public List<AdSlotState> getAds() {
        // Filtering must come before sorting because the comparator reads item prices, and a null
        // item would throw inside the sort. For example, prices 1.2, 3.5 and 2.0 come out as 3.5,
        // 2.0, 1.2, since the comparator compares b to a.
        List<AdSlotState> ads = handleAds(sortAds(filterAds(buildAdList()),
                (a, b) -> Double.compare(b.item.getEcpmPrice(), a.item.getEcpmPrice())));
        onAdsLoaded(ads);
        return ads;
    }

    @Override
    public void fetchAds(ResultCallback4<List<AdSlotState>> callback) {
        // The callback runs synchronously on the calling thread, before fetchAds returns.
        callback.onResult(getAds());
    }

    /** 没有配置时回调空的候选 */
    public void onAdFailed(@MainThread ResultCallback4<List<AdSlotState>> callback) {
        callback.onResult(new ArrayList<>());
    }

    public void onAdsLoaded(List<AdSlotState> slots) {
        AdLogger.d(tag, logPrefix + slots.size());
    }

    public void loadConfig(PositionConfigBean bean) {
        this.bean = bean;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        loadConfig(positionConfig);
    }

    @Override
    public void recordPosition(String positionId, String adList) {
        AdLogger.d(tag, logPrefix + positionId + ' ' + adList);
    }

    public void reportError(String errorInfo, String platform) {
        AdLogger.w(tag, logPrefix + errorInfo + ' ' + platform);
    }

    /** 记下该候选由哪个加载器展示 */
    public void showAd(AdSlotState slot, AdLoader loader) {
        // Setting loaded makes removeExpired drop this slot object from any later list it is
        // passed in.
        slot.loader = loader;
        slot.loaded.set(true);
    }
}
