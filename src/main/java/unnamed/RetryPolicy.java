/*
 * A Volley DefaultRetryPolicy that also answers IRetryPolicy; the constructor passes all three
 * settings to Volley and keeps the timeout and retry count for its own getters.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * 请求的超时与重试：超时毫秒数、最多重试次数与退避倍数。
 */
public class RetryPolicy extends DefaultRetryPolicy implements IRetryPolicy {
    private final int timeoutMs;
    private final int maxRetries;

    public RetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * Returns the configured maximum, which stays fixed as retries happen.
     */
    @Override
    public int getRetryCount() {
        return maxRetries;
    }

    @Override
    public int getTimeout() {
        return timeoutMs;
    }
}
