package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * 等待自动策略时挂起的回调：到时没有结果就按失败回调。
 */
public final class RecordStore {
    private static final RecordStore INSTANCE = new RecordStore();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<TimedCallback<?>> pending = new HashSet<>();

    public static RecordStore getInstance() {
        return INSTANCE;
    }

    public synchronized boolean hasPending() {
        return !pending.isEmpty();
    }

    /** 挂起，超时后执行它的超时任务 */
    public synchronized void schedule(TimedCallback<?> callback) {
        pending.add(callback);
        handler.postDelayed(callback.getTask(), callback.getTimeoutSeconds() * 1000L);
    }

    /** 超时：移出并回调失败 */
    public synchronized void onTimeout(TimedCallback<?> callback) {
        if (pending.remove(callback)) {
            callback.expire();
        }
    }

    /** 没有可用策略时记下日志 */
    public void reportEmpty(String positionId, String reason) {
        AdLogger.w(StringCrypto.decode(""), positionId + ' ' + reason);
    }
}
