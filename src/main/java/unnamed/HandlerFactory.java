/*
 * Starts named HandlerThreads and returns handlers on their loopers. Turns single events or a JSON
 * batch of events into Stat records marked for upload. Writes debug logs only when the SDK debug
 * config is on.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.talratra.guang.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 统计缓存的工具：后台线程的 Handler、由事件生成缓存记录、调试日志。
 */
public class HandlerFactory {

    public static Handler createHandler(String threadName) {
        return createHandler(threadName, null);
    }

    /**
     * Each call starts a new thread, which keeps running until its looper is quit.
     */
    public static Handler createHandler(String threadName, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    /** 一条事件的缓存记录 */
    public static Stat createStat(String eventName, JSONObject payload) {
        Stat stat = new Stat();
        // Gives each record a random UUID, so two records of the same event still differ.
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = eventName;
        stat.content = payload != null ? payload.toString() : null;
        stat.statCacheTime = System.currentTimeMillis();
        stat.uploadEnable = true;
        return stat;
    }

    /** 一批事件（事件名与内容）的缓存记录 */
    public static List<Stat> parseStats(JSONObject json) {
        // A null json or a missing array gives an empty list; entries that are not objects are
        // skipped, and each object is stored whole as content.
        List<Stat> stats = new ArrayList<>();
        JSONArray events = json != null ? json.optJSONArray(StringDecoder.decode("")) : null;
        if (events != null) {
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.optJSONObject(i);
                if (event != null) {
                    stats.add(createStat(event.optString(StringDecoder.decode("")), event));
                }
            }
        }
        return stats;
    }

    public static void debug(String message) {
        if (SdkCore.isDebugConfig()) {
            AdLogger.debug(StringDecoder.decode(""), message);
        }
    }
}
