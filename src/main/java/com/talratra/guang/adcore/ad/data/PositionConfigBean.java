/*
 * Holds one ad position's strategy settings as private fields, most of them readable only through
 * getters, with setters for a few identity and cache-origin fields. The position's ad sources sit
 * in two lists of PositionConfigItem, adConfig and bidConfigs, and isEmpty looks at nothing else.
 * Each PositionConfigItem carries source-level data that AdLoader reads when built: its platform
 * placement id, starting price, priority, name and ad type. Neither class validates anything, so
 * null, zero and duplicate values pass through exactly as given.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;
import java.util.Map;

/**
 * 广告位配置：服务端下发的一个广告位的策略与广告源列表（adConfig 为瀑布流，bidConfigs 为竞价）
 */
public class PositionConfigBean {

    /**
     * Both getters hand back the stored list itself, not a copy, so a caller that changes it
     * changes this config; a null list counts as empty in isEmpty.
     */
    private List<PositionConfigItem> adConfig;
    private List<PositionConfigItem> bidConfigs;
    private String adPoolId;
    private String adPoolName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String autoStrategyId;
    private int autoStrategyType;
    /**
     * Watch the types: bidEcpmLimit is a double while ecpmLimit is an int, and muted,
     * adPositionType and the strategy types are int codes this class gives no meaning to.
     */
    private double bidEcpmLimit;
    private int bidStrategyType;
    private String cpAdPosId;
    private String crowdId;
    private int ecpmLimit;
    private int fillAdTargetNum;
    private String ip;
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private int muted;
    /**
     * Values are boxed Doubles, so looking up an absent key yields null, and unboxing that result
     * would throw NullPointerException.
     */
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    private int showLimit;
    private String stgId;
    private String stgName;
    private String useLocalStgReason;
    private String vAdPosId;
    private String vadPosName;
    private boolean algStrategy;
    private boolean autoStrategy;
    private boolean bidStrategy;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean configFromCache;
    private boolean enableCache;
    private boolean localCacheConfig;
    private boolean usePreStg;
    private boolean usePresetCache;
    /**
     * Written only by setAdPosId; this class has no getter for it.
     */
    private String adPosId;

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public List<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public String getIp() {
        return ip;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getMuted() {
        return muted;
    }

    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public String getPredictId() {
        return predictId;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public boolean isAutoStrategy() {
        return autoStrategy;
    }

    public boolean isBidStrategy() {
        return bidStrategy;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    /**
     * From here down the setters cover cpAdPosId, vAdPosId, adPosName, adPosId, adPositionType,
     * configFromCache, ip, localCacheConfig, useLocalStgReason and usePresetCache; with
     * setAdPositionTypeName above, these are the only fields with setters.
     */
    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    /** 没有可用的广告源 */
    public boolean isEmpty() {
        // Example: adConfig null with bidConfigs empty gives true; one entry in either list gives
        // false. Nothing inside the entries is checked, so a list holding only a null still counts
        // as non-empty.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * 广告位中的一个广告源
     */
    public static class PositionConfigItem {
        /**
         * The fields from here to useLocalStgReason repeat position-level fields of the outer
         * class with the same names and types; each has a setter, and only muted has a getter in
         * this class.
         */
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String adPositionTypeName;
        private int ecpmLimit;
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        /**
         * Source-level fields: AdLoader's constructor takes adId as its platform placement id,
         * ecpmPrice as its starting ecpm, priorityS as its priority and adName as its name.
         */
        private String adId;
        private String adName;
        private String adPlatform;
        private int adPositionType;
        private int adType;
        private String adTypeName;
        private double ecpmPrice;
        private int maxShowCount;
        private int priorityS;
        private String recordShowCountKey;
        /**
         * Boxed so it can be null; AdLoader.isBiddingType is true exactly when it is not.
         */
        private Double thirdEcpm;
        private boolean useIcon;
        /**
         * adPositionID and adProductID have setters but no getters in this class.
         */
        private String adPositionID;
        private String adProductID;

        /**
         * AdLoader copies this into adPositionId and its codeId and adId aliases.
         */
        public String getAdId() {
            return adId;
        }

        public String getAdName() {
            return adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        /**
         * AdLoader gives type 1 a 30-minute expiry and every other value 45 minutes.
         */
        public int getAdType() {
            return adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        /**
         * Primitive, so an unset price reads as 0.0.
         */
        public double getEcpmPrice() {
            return ecpmPrice;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        /**
         * Becomes AdLoader's priority, which getRank, getLevel and isHighPriority read.
         */
        public int getPriorityS() {
            return priorityS;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        /**
         * May return null; assigning it straight to a double would throw NullPointerException.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        /**
         * Takes a primitive, so after any call the value is non-null; no method here sets it back
         * to null, so the source then stays a bidding source for AdLoader.
         */
        public void setThirdEcpm(double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }
            public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public int getMuted() {
            return muted;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }
            public void setAdName(String adName) {
            this.adName = adName;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }
    }
}
