/*
 * Eagerly built singleton that probes once, by reflection on the openadsdk AdSlot.Builder, whether
 * setPrimeRit and setAdloadSeq exist, and caches the answer.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.AdSlot;

/**
 * 穿山甲 SDK 的能力：所接的 SDK 是否支持主代码位（prime rit）与加载序号。
 */
public final class AdSdkConfig {
    private static final AdSdkConfig instance = new AdSdkConfig();

    private Boolean primeRitSupported;

    private AdSdkConfig() {
    }

    public static AdSdkConfig getInstance() {
        return instance;
    }

    public boolean supportPrimeRit() {
        // Boxed so that null means not yet probed; both methods must exist for true, and if either
        // is missing the answer stays false.
        if (primeRitSupported == null) {
            try {
                AdSlot.Builder.class.getMethod("setPrimeRit", String.class);
                AdSlot.Builder.class.getMethod("setAdloadSeq", int.class);
                primeRitSupported = true;
            } catch (NoSuchMethodException e) {
                primeRitSupported = false;
            }
        }
        return primeRitSupported;
    }
}
