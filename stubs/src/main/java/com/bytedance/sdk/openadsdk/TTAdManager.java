// Stand-in for the Pangle (CSJ) ad SDK's TTAdManager (com.bytedance.sdk.openadsdk, not served).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** A bidding token is made by the SDK for its server; with no server there is none. */
    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return "";
    }

    public String getPluginVersion() {
        return "";
    }
}
