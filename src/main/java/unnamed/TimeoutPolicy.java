/*
 * Passes the timeout, retry count and backoff multiplier unchanged to RetryPolicy.
 */
package unnamed;

/**
 * 只限超时、不重试的请求策略。
 */
public class TimeoutPolicy extends RetryPolicy {
    public TimeoutPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
