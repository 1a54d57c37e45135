/*
 * Holds one ad bid, with its id, price, source, eCPM and win price, plus the position id, request
 * tag and retry count of the request that produced it. Only position id, request tag, retry count,
 * own eCPM and win eCPM can be set here. AdLoadReporter reads the position id and request tag when
 * reporting a request start.
 */
package unnamed;

public class AdBidInfo {
    private String bidId;
    private double bidPrice;
    private String bidSource;
    private double ecpm;
    private double winPrice;
    private String positionId;
    private String requestTag;
    private int retryCount;

    public String getBidId() {
        return bidId;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public String getBidSource() {
        return bidSource;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getWinPrice() {
        return winPrice;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
    private double ownEcpm;

    public void setOwnEcpm(double ownEcpm) {
        this.ownEcpm = ownEcpm;
    }
    private double winEcpm;

    public void setWinEcpm(double winEcpm) {
        this.winEcpm = winEcpm;
    }
}
