/*
 * Plain data model for the server ad strategy, with public fields and nested types for positions,
 * sources, pools, price limits and priorities. getInstance never returns null: until AdConfigCache
 * holds a config it returns one shared empty instance. isReady tells that instance apart by
 * identity, not by content.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * 服务器下发的广告策略配置（缓存在 {@link AdConfigCache}）。
 */
public class AdConfig {
    /**
     * isReady compares against this exact object, so an empty AdConfig built anywhere else still
     * counts as ready.
     */
    private static final AdConfig EMPTY = new AdConfig();

    public String adSourceIds;
    public AdStrategy adStrategy;
    public Strategy strategy;
    public Map<String, Strategy> strategies;
    public List<String> blockedPositions;
    public String configKey;
    public String configTag;
    public AdExtra extra;
    public List<String> forcedKeys;
    public List<PositionPool> pools;
    public List<PositionPool> positionPools;
    public List<PositionTypeInfo> positionTypes;
    public double primaryRatio;
    public double secondaryRatio;
    public int rangeSize;
    public int retryCount;
    /**
     * Boxed so null can stand for an absent value, unlike the int fields, which start at 0.
     */
    public Integer sampleRate;
    public List<Slot> slots;
    public int timeoutMs;
    public String token;
    public CacheConfig cacheConfig;
    public int intervalMinutes;
    public Settings settings;

    /** 已缓存的配置；还没有时为一个空配置 */
    public static AdConfig getInstance() {
        AdConfig config = AdConfigCache.getAdConfig();
        return config != null ? config : EMPTY;
    }

    /** 是否已拿到服务器配置 */
    public boolean isReady() {
        return this != EMPTY;
    }

    /** 附加开关 */
    public static class AdExtra {
        public boolean enabled;
        public boolean fallback;
        public boolean featureEnabled;
        public boolean skipLoad;
        public boolean sourceEnabled;
        public List<String> blockList;
        public List<String> whitelist;
        public List<String> idList;
        public int prodId;
        public int posId;
        public int sourceId;
        /**
         * Boxed like sampleRate, so it stays null until assigned.
         */
        public Double ratio;
    }

    /** 广告位下的一个广告源配置 */
    public static class AdSource {
        public String id;
        public boolean strict;
        /**
         * Null when unset, unlike the primitive fields beside it.
         */
        public Integer validSeconds;
    }

    /** 策略：各广告位的配置 */
    public static class AdStrategy {
        public String strategyId;
        /** 风控：分数达到它时补加载有风险平台的广告 */
        public double threshold;
        public List<PositionConfigBean> positions;

        /**
         * The only setter in this model; every other field is assigned directly.
         */
        public void setStrategyId(String strategyId) {
            this.strategyId = strategyId;
        }
    }

    /** 缓存：有效期与各类型的最低价 */
    public static class CacheConfig {
        public int expireMinutes;
        public List<PriceLimit> priceLimits;
    }

    /** 策略里的一个广告位 */
    public static class PositionConfigBean {
        public String positionId;
        /** 该广告位允许的广告类型 */
        public List<Integer> adTypes;
        public boolean enabled;
    }

    /** 按广告位类型分的广告源池 */
    public static class PositionPool {
        public int positionType;
        public List<String> adSourceIds;
        public List<String> sourceIds;
    }

    /** 广告位类型 */
    public static class PositionTypeInfo {
        public int typeId;
        /** 加载模式与优先级 */
        public int loadMode;
        public int priority;

        /**
         * Returns a new instance with typeId, loadMode and priority all 0.
         */
        public static PositionTypeInfo createDefault() {
            return new PositionTypeInfo();
        }
    }

    /** 某类广告的最低价 */
    public static class PriceLimit {
        public int adType;
        public double minEcpm;
    }

    /** 一个广告位及其广告源 */
    public static class Slot {
        public String id;
        public List<AdSource> sources;
    }

    /** 各层的优先级 */
    public static class Strategy {
        public int firstPriority;
        public int secondPriority;
        public int thirdPriority;
        public int fourthPriority;
        public int fallbackPriority;
    }

    /** 其余设置 */
    public static class Settings {
        /** 1 时开启广告缓存监控 */
        public int monitorSwitch;
    }
}
