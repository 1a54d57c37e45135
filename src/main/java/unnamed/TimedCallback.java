/*
 * Wraps a Boolean callback together with a timeout in seconds, a repeat flag and a Runnable task.
 * The task, timeout and flag are only stored and read back here, and expire() delivers false
 * through the wrapper.
 */
package unnamed;

/**
 * 限时的回调：超时后以 false 回调。
 */
public class TimedCallback<T> {
    private final CallbackWrapper<Boolean> wrapper;
    private final int timeoutSeconds;
    private final boolean repeat;
    private Runnable task;

    public TimedCallback(CallbackWrapper<Boolean> wrapper, int timeoutSeconds, boolean repeat) {
        this.wrapper = wrapper;
        this.timeoutSeconds = timeoutSeconds;
        this.repeat = repeat;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public Runnable getTask() {
        return task;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void expire() {
        wrapper.deliver(false);
    }
}
