// Stand-in for the Pangle (CSJ) ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk, not served): its constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
