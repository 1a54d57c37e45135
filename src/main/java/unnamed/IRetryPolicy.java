/*
 * Implementations supply both values; the interface sets no defaults or ranges for them.
 */
package unnamed;

/**
 * 请求的重试次数与超时毫秒数。
 */
public interface IRetryPolicy {

    int getRetryCount();

    int getTimeout();
}
