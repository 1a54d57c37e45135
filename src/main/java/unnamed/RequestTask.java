/*
 * Packages one device report call so it can run later: the constructor captures every argument,
 * and run hands them unchanged to DeviceReporter.sendRequest. The task keeps the caller's hasId
 * and idRef objects themselves rather than copies, so any change made through them is visible to
 * the code that created the task.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * 设备上报的发送任务：两个设备标识都取到（或等待超时）后把请求发出去。
 */
public class RequestTask implements Runnable {
    private final DeviceReporter reporter;
    private final Set tags;
    private final JSONObject body;
    private final String url;
    private final boolean first;
    private final Callbacks.ResponseListener listener;
    private final Callbacks.ErrorListener errorListener;
    private final boolean retry;
    private final long timestamp;
    /**
     * Same AtomicBoolean instance the creator passed in, shared rather than copied.
     */
    private final AtomicBoolean hasId;
    private final AtomicReference idRef;

    public RequestTask(DeviceReporter reporter, Set tags, JSONObject body, String url, boolean first,
                       Callbacks.ResponseListener listener, Callbacks.ErrorListener errorListener, boolean retry,
                       long timestamp, AtomicBoolean hasId, AtomicReference idRef) {
        this.reporter = reporter;
        this.tags = tags;
        this.body = body;
        this.url = url;
        this.first = first;
        this.listener = listener;
        this.errorListener = errorListener;
        this.retry = retry;
        this.timestamp = timestamp;
        this.hasId = hasId;
        this.idRef = idRef;
    }

    @Override
    public void run() {
        // Arguments go in constructor order; swapping the two booleans first and retry would still
        // compile but change the request.
        reporter.sendRequest(tags, body, url, first, listener, errorListener, retry, timestamp, hasId, idRef);
    }
}
