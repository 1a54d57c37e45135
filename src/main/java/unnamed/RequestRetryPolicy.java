package unnamed;

/**
 * {@link RetryPolicy} under the name JsonApiRequest2 builds it by.
 */
public class RequestRetryPolicy extends RetryPolicy {

    public RequestRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
