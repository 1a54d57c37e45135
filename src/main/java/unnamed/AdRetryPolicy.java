package unnamed;

/**
 * 风控请求的超时与重试，同 {@link RetryPolicy}。
 */
public class AdRetryPolicy extends RetryPolicy {

    public AdRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
