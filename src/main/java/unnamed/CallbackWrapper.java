/*
 * Holds a ResultCallback8 until the first deliver hands it a result.
 */
package unnamed;

/**
 * 只回调一次的包装。
 */
public class CallbackWrapper<T> {
    private ResultCallback8<T> callback;

    public CallbackWrapper(ResultCallback8<T> callback) {
        this.callback = callback;
    }

    /**
     * Clears the field under the lock before calling, so any later deliver finds null and does
     * nothing.
     */
    public synchronized void deliver(T result) {
        ResultCallback8<T> target = callback;
        callback = null;
        if (target != null) {
            target.onResult(result);
        }
    }
}
