/*
 * The fields are final and set once by the constructor, but the extras JSONObject itself stays
 * mutable.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 一条可用的缓存广告：广告形式、价格与竞价附带的数据。
 */
public class CachedAdInfo {
    public final int adType;
    public final double ecpm;
    public final JSONObject extras;

    public CachedAdInfo(int adType, double ecpm, JSONObject extras) {
        this.adType = adType;
        this.ecpm = ecpm;
        this.extras = extras;
    }
}
