/*
 * Event with a fixed type string; the price and the sending chain are filled in after
 * construction.
 */
package unnamed;

/**
 * 广告链发给观察者的事件。
 */
public class AdEvent {
    public final String type;
    /** 链上最后一个广告源的价格，-1 表示没有 */
    public double lastEcpm = -1;
    /** 发出事件的广告链 */
    public AdLoadChain observer;

    public AdEvent(String type) {
        this.type = type;
    }
}
