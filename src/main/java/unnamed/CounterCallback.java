/*
 * Receives one counting result, delivered as a String value.
 */
package unnamed;

/** 计数结果 */
public interface CounterCallback {
    void onResult(String value);
}
