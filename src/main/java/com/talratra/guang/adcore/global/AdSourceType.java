/*
 * Ad formats a source can serve, plus OTHER and ERROR values.
 */
package com.talratra.guang.adcore.global;

/**
 * 广告源的广告形式
 */
public enum AdSourceType {
    SPLASH,
    FEED,
    BANNER,
    INTERACTION,
    FULL_VIDEO,
    REWARD_VIDEO,
    OTHER,
    ERROR
}
