/*
 * Pairs a bid record, created with the instance and never replaced, with a handled flag that
 * starts false.
 */
package unnamed;

/**
 * 广告位上一个广告源插件的记录：竞价信息与是否已处理。
 */
public class AdInstance {
    private final AdBidInfo bidInfo = new AdBidInfo();

    public AdBidInfo getBidInfo() {
        return bidInfo;
    }

    private boolean handled;

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
