/*
 * Turns a position's ad config into a list of ad slots and hooks into the loading steps of
 * AdLoaderHelper. buildAdList walks each config item and finds its platform entry in
 * adManager.resultMap through findPlatformInfo. It then matches the item's eCPM price to a range
 * with EntryFinder.findByRange and keeps the item as an AdSlotState only when a range is found and
 * the price clears the platform's start floor. The other overrides call the superclass first;
 * showAd then binds the chosen loader to the slot's entry and range, and onAdsLoaded then reports
 * the slot count to the record's stats.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PositionAdLoader extends AdLoaderHelper {

    /**
     * Kept here as well as passed to the superclass so findPlatformInfo can read its resultMap.
     */
    public AdLoadChain adManager;

    public PositionAdLoader(AdLoadChain adManager, PositionConfigBean config, DataRecord record, boolean useCache) {
        super(adManager, config, record, useCache);
        this.adManager = adManager;
    }

    @Override
    public List filterAds(List statesList) {
        long timestamp = System.currentTimeMillis();
        List<AdSlotState> filterAds = super.filterAds(statesList);
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549528971L) {
            System.out.println(current - timestamp + "");
        }
        return filterAds;
    }

    @Override
    public void loadConfig(PositionConfigBean bean) {
        long timestamp = System.currentTimeMillis();
        super.loadConfig(bean);
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549528971L) {
            System.out.println(current - timestamp + "");
        }
    }

    @Override
    public void reportError(String errorInfo, String platformTag) {
        long timestamp = System.currentTimeMillis();
        super.reportError(errorInfo, platformTag);
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549528971L) {
            System.out.println(current - timestamp + "");
        }
    }

    @Override
    public void showAd(AdSlotState slotDesc, AdLoader selectAd) {
        long timestamp = System.currentTimeMillis();
        super.showAd(slotDesc, selectAd);
        // Runs after super.showAd has finished, handing the loader the platform entry and matched
        // range stored in the slot by buildAdList.
        selectAd.bindSlot(slotDesc.config, slotDesc.state);
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549528971L) {
            System.out.println(current - timestamp + "");
        }
    }

    @Override
    public void onAdFailed(@MainThread ResultCallback4 callback) {
        long timestamp = System.currentTimeMillis();
        super.onAdFailed(callback);
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549528971L) {
            System.out.println(current - timestamp + "");
        }
    }

    @Override
    public List sortAds(List statesList, Comparator comparator) {
        long timestamp = System.currentTimeMillis();
        List<AdSlotState> sortAds = super.sortAds(statesList, comparator);
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549528971L) {
            System.out.println(current - timestamp + "");
        }
        return sortAds;
    }

    @Override
    public List<AdSlotState> buildAdList() {
        long timestamp = System.currentTimeMillis();
        // A fresh list is built on every call; a null or empty adConfig returns this empty list,
        // not null.
        List<AdSlotState> ads = new ArrayList<>();
        List<PositionConfigBean.PositionConfigItem> adConfig = bean.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adConfig) {
                double priceEcpm = item.getEcpmPrice();
                // An unknown platform falls back to the default entry, so platformInfo is null
                // only when the default key is missing from the map as well.
                EntryFinder.Entry platformInfo = findPlatformInfo(item.getAdPlatform());
                Catalog.Metrics state = null;
                // The range is only looked up when an entry exists; otherwise state stays null and
                // the item falls to the platformInfo == null branch below.
                if (platformInfo != null) {
                    state = EntryFinder.findByRange(priceEcpm, platformInfo);
                }
                if (state != null) {
                    // 价格低于平台起始价时不加入列表
                    if (platformInfo.start > 0 && priceEcpm < platformInfo.start) {
                        // A start of 0 or less disables the floor. For example, with start 10.0 a
                        // price of 8.5 is skipped and 12.0 is kept. This warning is logged even
                        // when debug logging is off.
                        AdLogger.w(
                                tag,
                                logPrefix + StringCrypto.decode("") + item.getAdId() + StringCrypto.decode("") +
                                        platformInfo.offset + StringCrypto.decode("") + priceEcpm +
                                        StringCrypto.decode("") + platformInfo.start + StringCrypto.decode("")
                        );
                        continue;
                    } else {
                        // Each kept slot records the platform entry, the config item and the
                        // matched range; the list keeps config order, with no sorting here.
                        AdSlotState slotDesc = new AdSlotState();
                        slotDesc.config = platformInfo;
                        slotDesc.item = item;
                        slotDesc.state = state;
                        ads.add(slotDesc);
                        if (AdLogger.isDebug()) {
                            AdLogger.d(
                                    tag, logPrefix + StringCrypto.decode("") + item.getAdId() +
                                            StringCrypto.decode("") + item.getAdPlatform() + StringCrypto.decode("") + priceEcpm +
                                            StringCrypto.decode("") + platformInfo.offset + StringCrypto.decode("") + state.getOffset()
                                            + StringCrypto.decode("") + state.getCount() + StringCrypto.decode("")
                            );
                        }
                    }
                } else if (platformInfo == null) {
                    // Reached only when even the default entry is missing; the item is dropped and
                    // logged only when AdLogger.isDebug() is true.
                    if (AdLogger.isDebug()) {
                        AdLogger.w(
                                tag,
                                logPrefix + StringCrypto.decode("") + item.getAdId() + StringCrypto.decode("") +
                                        item.getAdPlatform() + StringCrypto.decode("") + priceEcpm + StringCrypto.decode("") +
                                        item.getAdPlatform() + StringCrypto.decode("")
                        );
                    }
                } else if (AdLogger.isDebug()) {
                    // An entry exists but findByRange matched no range for this price, so the item
                    // is dropped.
                    AdLogger.w(
                            tag,
                            logPrefix + StringCrypto.decode("") + item.getAdId() + StringCrypto.decode("") + item.getAdPlatform() +
                                    StringCrypto.decode("") + priceEcpm + StringCrypto.decode("") + platformInfo.offset + StringCrypto.decode("")
                    );
                }
            }
        }
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549528971L) {
            System.out.println(current - timestamp + "");
        }
        return ads;
    }

    public EntryFinder.Entry findPlatformInfo(String adPlatform) {
        long timestamp = System.currentTimeMillis();
        // Any platform not present as a key is replaced by the decoded default key before the
        // lookup.
        if (!adManager.resultMap.containsKey(adPlatform)) {
            adPlatform = StringCrypto.decode("");
        }
        // May still be null when the default key has no entry; buildAdList handles that case by
        // skipping the item.
        EntryFinder.Entry platformInfo = adManager.resultMap.get(adPlatform);
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549528971L) {
            System.out.println(current - timestamp + "");
        }
        return platformInfo;
    }

    @Override
    public void onAdsLoaded(List<AdSlotState> slots) {
        long timestamp = System.currentTimeMillis();
        super.onAdsLoaded(slots);
        // Runs after the superclass step; the count is the size of the list passed in, so an empty
        // list reports 0.
        record.getStats().report(record.statKey, slots.size());
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549528971L) {
            System.out.println(current - timestamp + "");
        }
    }

    @Override
    public List handleAds(List statesList) {
        long timestamp = System.currentTimeMillis();
        List<AdSlotState> handleAds = super.handleAds(statesList);
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549528971L) {
            System.out.println(current - timestamp + "");
        }
        return handleAds;
    }
}
