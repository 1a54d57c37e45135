/*
 * Holds the fallback pools split into a success list and an error list. Every entry is a full
 * PositionConfigBean, adding minCacheAdCount on the success side and errorMsg on the error side.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 兜底广告池的配置：上次请求成功后与失败后各自使用的广告池。
 */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * Stores both lists as passed, without copying or null checks.
     */
    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** 一个兜底广告池 */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    /** 请求成功分组的广告池：至少缓存的广告数 */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        public int minCacheAdCount;
    }

    /** 请求失败分组的广告池：失败原因 */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
