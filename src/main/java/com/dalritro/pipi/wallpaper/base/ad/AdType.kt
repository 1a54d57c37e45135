package com.dalritro.pipi.wallpaper.base.ad

/** How an ad position shows its ad: in the list or page (FLOW), full screen, interstitial, or rewarded video. */
enum class AdType {
    FLOW,
    FULL,
    INSERT,
    MOTIVATIONAL
}
