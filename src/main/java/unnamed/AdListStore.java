/*
 * Declares the contract for an ad slot list store: it fetches ads through an asynchronous
 * callback, filters them, sorts them by a caller-given comparator, drops expired entries and
 * records list data per position id.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListStore {
    public List<AdSlotState> filterAds(List<AdSlotState> slotInfoList);

    void setPositionConfig(PositionConfigBean positionSetting);

    void recordPosition(String positionId, String adListString);
    public void fetchAds(ResultCallback4<List<AdSlotState>> callback);

    List<AdSlotState> sortAds(List<AdSlotState> slotInfoList, Comparator<AdSlotState> comparator);
    public List<AdSlotState> getAds();
    List<AdSlotState> removeExpired(List<AdSlotState> slotInfoList);
}
