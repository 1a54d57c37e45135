/*
 * Wraps another EventFilter, forwarding filterEvent to it and timing the call.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 条件过滤组合相关
 */
public class DelegatingPredicate implements EventFilter {

    private final EventFilter delegate;

    /**
     * 构造函数
     */
    public DelegatingPredicate(EventFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean filterEvent(String eventName, JSONObject properties) {
        long startMs = System.currentTimeMillis();
        // A null delegate makes every event return false; otherwise the delegate's answer is
        // returned unchanged.
        boolean result = delegate != null && delegate.filterEvent(eventName, properties);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549541231L) {
            System.out.println("" + costMs + "ms)");
        }
        return result;
    }
}
