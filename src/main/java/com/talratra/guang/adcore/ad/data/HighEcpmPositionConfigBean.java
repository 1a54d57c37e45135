/*
 * Groups high-price pools by outcome and also carries fallback pools typed from
 * BottomAdPoolConfig. Each high-price item is a full PositionConfigBean plus a bid floor, a cache
 * target and retry-interval bounds; its group is told by its runtime class, not by a field.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池的配置：按请求结果（成功、失败）分组的广告池，以及兜底广告池。
 */
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** 一个高价广告池 */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /** 请求失败时的原因 */
        public String errorMsg;
        /** 竞价底价 */
        public Double bidLimitEcpm;
        /** 缓存够了多少个才不再补 */
        public int minCacheCount;
        /** 补缓存重试的间隔：从 minDuration 到 maxDuration（秒），分 stepCount 档 */
        public int minDuration;
        public int maxDuration;
        public int stepCount;

        /** 成功分组的配置项 */
        public boolean isSuccess() {
            // False for ErrorPositionConfigItem and for a plain HighEcpmPositionConfigItem.
            return this instanceof SuccessPositionConfigItem;
        }
    }

    /** 上次请求成功后使用的广告池 */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    /** 上次请求失败后使用的广告池 */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
