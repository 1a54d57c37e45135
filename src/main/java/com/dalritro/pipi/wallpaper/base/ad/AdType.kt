/*
 * Ad formats: full-screen, interstitial, feed and rewarded video.
 */
package com.dalritro.pipi.wallpaper.base.ad

/**
 * 广告形式：全屏（开屏）、插屏、信息流、激励视频
 */
enum class AdType {
    FULL,
    INSERT,
    FLOW,
    MOTIVATIONAL
}
