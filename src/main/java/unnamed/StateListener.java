/*
 * Callback that reports a boolean state change and a separate completion signal.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(boolean state);

    void onFinished();
}
