/*
 * Base record of ad-unit descriptors that AdPositionState extends: platform, style, unit and
 * position ids, bid and fallback data, cache counts, timing, page and tag names and a trace id.
 * Every field is private and exposed only through its getter, so subclasses cannot assign these
 * fields directly.
 */
package unnamed;

public class AdUnitMetadata {
    /**
     * Counts and limits such as adCount, cachedCount and cacheLimit are Strings, while expireCount
     * is an int.
     */
    private String adCount;
    private String adPlatform;
    private String adStyle;
    private String adUnitId;
    private String bidMeta;
    private int bidState;
    private String bidType;
    /**
     * A boxed Double, so it is null until assigned, and unboxing it without a check can throw.
     */
    private Double bidValue;
    private String cacheLimit;
    private int cacheState;
    private String cachedCount;
    private int expireCount;
    private String extraInfo;
    private String fallbackId;
    private String fallbackKey;
    private String fallbackPlatform;
    private long loadCost;
    private String loadMode;
    private String loadType;
    private int loaderType;
    private String pageTag;
    private String posType;
    private String positionId;
    private String priceInfo;
    private String priority;
    /**
     * AdPositionState overrides getRequestTime and getTraceId with its own fields, so on that
     * subclass these two parent fields are not what those getters return.
     */
    private long requestTime;
    private int showStatus;
    private String sourceExtra;
    private String sourceId;
    private String tagId;
    private String tagName;
    /**
     * Held as a String, unlike the long loadCost and requestTime.
     */
    private String timeoutMs;
    private String traceId;

    /** 状态码的文字 */
    public String describeState(int state) {
        // Gives only the decimal form of the code: 2 becomes "2", and -1 keeps its sign as "-1".
        return String.valueOf(state);
    }

    public String getAdCount() {
        return adCount;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getBidMeta() {
        return bidMeta;
    }

    public int getBidState() {
        return bidState;
    }

    public String getBidType() {
        return bidType;
    }

    public Double getBidValue() {
        return bidValue;
    }

    public String getCacheLimit() {
        return cacheLimit;
    }

    /**
     * Not overridden by AdPositionState, so on that subclass it still returns this field rather
     * than the one its setCacheState writes.
     */
    public int getCacheState() {
        return cacheState;
    }

    public String getCachedCount() {
        return cachedCount;
    }

    public int getExpireCount() {
        return expireCount;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getFallbackId() {
        return fallbackId;
    }

    public String getFallbackKey() {
        return fallbackKey;
    }

    public String getFallbackPlatform() {
        return fallbackPlatform;
    }

    public long getLoadCost() {
        return loadCost;
    }

    public String getLoadMode() {
        return loadMode;
    }

    public String getLoadType() {
        return loadType;
    }

    public int getLoaderType() {
        return loaderType;
    }

    public String getPageTag() {
        return pageTag;
    }

    public String getPosType() {
        return posType;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public String getPriority() {
        return priority;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getSourceExtra() {
        return sourceExtra;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTimeoutMs() {
        return timeoutMs;
    }

    public String getTraceId() {
        return traceId;
    }
}
