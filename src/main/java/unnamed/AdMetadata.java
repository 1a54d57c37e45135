/*
 * Plain holder of ad metadata. Each getter returns its field exactly as stored; nothing here
 * parses, validates or derives a value. Unset fields therefore keep Java defaults: null for
 * objects and boxed types, 0 or 0.0 for numbers, and false for booleans.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

public class AdMetadata {
    private String adPlatformName2;
    private String adPosName;
    private String adPosTypeName;
    private String adPosition;
    private String adTypeCode;
    private String adTypeText;
    private String adUnitCode;
    private String adUnitId;
    private String adUnitId2;
    private String adUnitName;
    private String adUnitName2;
    private String baseUrl;
    private String bidLevel;
    private String bidLevel2;
    /**
     * Price and rate values are kept partly as text, such as bidPrice, cpmRate2 and the rateValue
     * fields, and partly as doubles; the text forms are not parsed here, so callers must handle
     * null or non-numeric text.
     */
    private String bidPrice;
    private String bidPriceValue;
    private String bidToken;
    private String bidToken2;
    private String bidValue3;
    private double budgetRatio;
    private String budgetValue;
    private String cacheCount;
    private String cacheKey;
    private String callbackKey;
    private String channelCode;
    private int colorIndex;
    /**
     * Held as a live JSONObject, and getConfigJson hands out this same instance, so a caller that
     * puts keys into it changes what every later caller sees.
     */
    private JSONObject configJson;
    private String configValue;
    private String configValue2;
    private double costValue;
    private double cpmRate;
    private String cpmRate2;
    private String cpmScaleValue;
    private String deviceLabel;
    private String deviceLabel2;
    private String domain;
    private long durationValue;
    private long elapsedUptime;
    /**
     * Boxed Boolean with three states, where null means not set; unboxing it straight into a
     * boolean throws NullPointerException when it is null.
     */
    private Boolean enabledFlag;
    private String errorCode;
    private String extraData;
    private String extraText;
    /**
     * These lists are returned by reference rather than copied, and they are null until filled.
     */
    private List<String> failedSources;
    private List<String> failedSources2;
    private String failedText;
    /**
     * Boxed Integer, so it can be null; unboxing it into an int throws NullPointerException in
     * that case.
     */
    private Integer fillMode;
    private String finishTag;
    private String finishTag2;
    private String flagValue;
    private String groupCode;
    private String groupLabel;
    private String groupName;
    private String headerValue;
    private String identifier;
    private String labelText;
    private String language;
    private String legacyId;
    private String levelCode;
    private String levelName;
    private String linkText;
    private String linkType;
    private long loadTimeout;
    private String maxLoad;
    private String maxRetry;
    private String name;
    private String nickName;
    private String ownerName;
    private int pageLimit;
    private String pageUrlAlt;
    private String playEndTag;
    private String posTypeText;
    private String preferredSourceName;
    private String priceLabel;
    private String priceText;
    private String rateValue;
    private String rateValue2;
    private String rateValue3;
    private String rawData;
    private long remainingMillis;
    private String requestId;
    private String requestInfo;
    private int retryAfter;
    private String retryCountValue;
    private int retryCountValue2;
    private int retryDelay;
    private long retryDelay2;
    private String retryInterval;
    private int retryLimit;
    private int retryType;
    private double score;
    private String secondaryName;
    private String sessionKey;
    private long sinceStartMillis;
    private int size;
    private int sortKey;
    private String sortKeyText;
    private String sourceLabel;
    private String sourceName;
    private String sourceText;
    private String sourceUrl;
    private String sourceUrl2;
    private long startTime;
    private String stateValue;
    private String statusCode;
    private String statusCode3;
    private String stepText;
    private String subtitleText;
    private String tagId2;
    private String tagValue;
    private long timeLimit;
    private String timeStamp3;
    private long timeValue;
    private long timestamp;
    private String titleText;
    private String userTag;
    private double weight;
    private String weightText;
    private String weightValue;
    /**
     * Primitive flag, so unlike enabledFlag it cannot be null and reads false until set.
     */
    private boolean callbackEnabled;
    private List<String> forcedKeys;
    private int level2;
    private List<String> refreshList;
    private String whitelist;

    public String getAdPlatformName2() {
        return adPlatformName2;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public String getAdPosTypeName() {
        return adPosTypeName;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdTypeCode() {
        return adTypeCode;
    }

    public String getAdTypeText() {
        return adTypeText;
    }

    public String getAdUnitCode() {
        return adUnitCode;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdUnitId2() {
        return adUnitId2;
    }

    public String getAdUnitName() {
        return adUnitName;
    }

    public String getAdUnitName2() {
        return adUnitName2;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBidLevel() {
        return bidLevel;
    }

    public String getBidLevel2() {
        return bidLevel2;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getBidPriceValue() {
        return bidPriceValue;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getBidToken2() {
        return bidToken2;
    }

    public String getBidValue3() {
        return bidValue3;
    }

    public double getBudgetRatio() {
        return budgetRatio;
    }

    public String getBudgetValue() {
        return budgetValue;
    }

    public String getCacheCount() {
        return cacheCount;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCallbackKey() {
        return callbackKey;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public JSONObject getConfigJson() {
        return configJson;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getConfigValue2() {
        return configValue2;
    }

    public double getCostValue() {
        return costValue;
    }

    public double getCpmRate() {
        return cpmRate;
    }

    public String getCpmRate2() {
        return cpmRate2;
    }

    public String getCpmScaleValue() {
        return cpmScaleValue;
    }

    public String getDeviceLabel() {
        return deviceLabel;
    }

    public String getDeviceLabel2() {
        return deviceLabel2;
    }

    public String getDomain() {
        return domain;
    }

    public long getDurationValue() {
        return durationValue;
    }

    public long getElapsedUptime() {
        return elapsedUptime;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getExtraText() {
        return extraText;
    }

    public List<String> getFailedSources() {
        return failedSources;
    }

    public List<String> getFailedSources2() {
        return failedSources2;
    }

    public String getFailedText() {
        return failedText;
    }

    public Integer getFillMode() {
        return fillMode;
    }

    public String getFinishTag() {
        return finishTag;
    }

    public String getFinishTag2() {
        return finishTag2;
    }

    public String getFlagValue() {
        return flagValue;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeaderValue() {
        return headerValue;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getLabelText() {
        return labelText;
    }

    public String getLanguage() {
        return language;
    }

    public String getLegacyId() {
        return legacyId;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLinkType() {
        return linkType;
    }

    public long getLoadTimeout() {
        return loadTimeout;
    }

    public String getMaxLoad() {
        return maxLoad;
    }

    public String getMaxRetry() {
        return maxRetry;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public String getPageUrlAlt() {
        return pageUrlAlt;
    }

    public String getPlayEndTag() {
        return playEndTag;
    }

    public String getPosTypeText() {
        return posTypeText;
    }

    public String getPreferredSourceName() {
        return preferredSourceName;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getRateValue() {
        return rateValue;
    }

    public String getRateValue2() {
        return rateValue2;
    }

    public String getRateValue3() {
        return rateValue3;
    }

    public String getRawData() {
        return rawData;
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestInfo() {
        return requestInfo;
    }

    public int getRetryAfter() {
        return retryAfter;
    }

    public String getRetryCountValue() {
        return retryCountValue;
    }

    public int getRetryCountValue2() {
        return retryCountValue2;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public long getRetryDelay2() {
        return retryDelay2;
    }

    public String getRetryInterval() {
        return retryInterval;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public int getRetryType() {
        return retryType;
    }

    public double getScore() {
        return score;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public long getSinceStartMillis() {
        return sinceStartMillis;
    }

    public int getSize() {
        return size;
    }

    public int getSortKey() {
        return sortKey;
    }

    public String getSortKeyText() {
        return sortKeyText;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceText() {
        return sourceText;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSourceUrl2() {
        return sourceUrl2;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStateValue() {
        return stateValue;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusCode3() {
        return statusCode3;
    }

    public String getStepText() {
        return stepText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getTagId2() {
        return tagId2;
    }

    public String getTagValue() {
        return tagValue;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public String getTimeStamp3() {
        return timeStamp3;
    }

    public long getTimeValue() {
        return timeValue;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getUserTag() {
        return userTag;
    }

    public double getWeight() {
        return weight;
    }

    public String getWeightText() {
        return weightText;
    }

    public String getWeightValue() {
        return weightValue;
    }

    public boolean isCallbackEnabled() {
        return callbackEnabled;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * here.
     */
    public void setForcedKeys(List<String> forcedKeys) {
        this.forcedKeys = forcedKeys;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    /**
     * Keeps the given list reference as is, as setForcedKeys does.
     */
    public void setRefreshList(List<String> refreshList) {
        this.refreshList = refreshList;
    }

    public void setWhitelist(String whitelist) {
        this.whitelist = whitelist;
    }
}
