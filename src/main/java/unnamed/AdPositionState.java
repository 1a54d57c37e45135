/*
 * Extends AdUnitMetadata with the fields of one ad load attempt: bid and price values, cache key,
 * state and timing, position and strategy ids and names, trace ids and result codes. Fields are
 * written one at a time through setters. Only the cache, timing, hit, response, source, strategy
 * and trace fields can be read back through getters declared here. Where a name repeats one in the
 * parent, the two are separate private fields.
 */
package unnamed;

public class AdPositionState extends AdUnitMetadata {
    /**
     * A double, while the other mode and type fields here are ints.
     */
    private double biddingMode;
    private String cacheKey;
    private long cacheStartTime;
    /**
     * Kept apart from traceId, so reading one never yields the other.
     */
    private String defaultTraceId;
    private long elapsedTime;
    /**
     * A boxed Long, so it reads as null until setFirstRequestTime stores a value, and a stored 0
     * can still be told apart from never set.
     */
    private Long firstRequestTime;
    private int hitResult;
    private String instanceKey;
    /**
     * Separate from the parent's private requestTime; getRequestTime here overrides the parent
     * getter, so on this class it returns this field.
     */
    private long requestTime;
    private int responseCode;
    private String sourceName;
    private String strategyId;
    /**
     * Likewise overrides the parent's getTraceId and hides the parent field of the same name.
     */
    private String traceId;
    private String bidId;
    /**
     * One of three prices kept side by side with ecpm and winPrice, each stored as given with no
     * conversion.
     */
    private double bidPrice;
    private String bidSource;
    private int cachePriority;
    /**
     * Separate from the parent's private cacheState; setCacheState writes only this field.
     */
    private int cacheState;
    private String callbackName;
    private int chainResult;
    private String crowdId;
    private String crowdInfo;
    private double ecpm;
    private String errorMessage;
    private long expireTime;
    private int lastPriority;
    /**
     * An int, while the parent keeps its own String loadMode; setLoadMode writes only this one.
     */
    private int loadMode;
    private boolean loadSuccess;
    private String posId;
    private String posName;
    private int positionType;
    private String positionTypeName;
    /**
     * Kept beside responseCode and errorCode as a third, independent code.
     */
    private int resultCode;
    private boolean reused;
    private String stgId;
    private String stgName;
    private int strategyType;
    private String virtualPosId;
    private String virtualPosName;
    private double winPrice;

    public double getBiddingMode() {
        return biddingMode;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public long getCacheStartTime() {
        return cacheStartTime;
    }

    public String getDefaultTraceId() {
        return defaultTraceId;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public Long getFirstRequestTime() {
        return firstRequestTime;
    }

    public int getHitResult() {
        return hitResult;
    }

    public String getInstanceKey() {
        return instanceKey;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBidSource(String bidSource) {
        this.bidSource = bidSource;
    }

    public void setCachePriority(int cachePriority) {
        this.cachePriority = cachePriority;
    }

    public void setCacheStartTime(long cacheStartTime) {
        this.cacheStartTime = cacheStartTime;
    }

    public void setCacheState(int cacheState) {
        this.cacheState = cacheState;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public void setChainResult(int chainResult) {
        this.chainResult = chainResult;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setCrowdInfo(String crowdInfo) {
        this.crowdInfo = crowdInfo;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Accepts null, which puts the field back to its unset state.
     */
    public void setFirstRequestTime(Long firstRequestTime) {
        this.firstRequestTime = firstRequestTime;
    }

    public void setHitResult(int hitResult) {
        this.hitResult = hitResult;
    }

    public void setLastPriority(int lastPriority) {
        this.lastPriority = lastPriority;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setPositionTypeName(String positionTypeName) {
        this.positionTypeName = positionTypeName;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setReused(boolean reused) {
        this.reused = reused;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setVirtualPosId(String virtualPosId) {
        this.virtualPosId = virtualPosId;
    }

    public void setVirtualPosName(String virtualPosName) {
        this.virtualPosName = virtualPosName;
    }

    public void setWinPrice(double winPrice) {
        this.winPrice = winPrice;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
    /**
     * Declared below the setters but an ordinary instance field like the rest, starting at 0.
     */
    private int errorCode;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
