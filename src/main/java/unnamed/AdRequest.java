/*
 * Holds one ad unit key, fixed at construction and returned unchanged.
 */
package unnamed;

/**
 * 一次广告请求：要加载的广告位（广告位别名或广告位 id）。
 */
public class AdRequest {
    private final String adUnitKey;

    public AdRequest(String adUnitKey) {
        // Stored as given; null or empty keys are not rejected here.
        this.adUnitKey = adUnitKey;
    }

    public String getAdUnitKey() {
        return adUnitKey;
    }
}
