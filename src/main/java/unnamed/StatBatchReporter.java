/*
 * Packs cached Stat rows into one JSON body, an array of events plus the uploader's token, and
 * hands it to the StatUploader. Each event carries the event name, its content parsed back into a
 * JSON object and its cache time.
 */
package unnamed;

import com.talratra.guang.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 把缓存的统计事件打成一批交给上报端。
 */
public class StatBatchReporter {
    private final StatUploader uploader;

    public StatBatchReporter(StatUploader uploader) {
        this.uploader = uploader;
    }

    public void report(List<Stat> stats) {
        if (stats == null || stats.isEmpty() || uploader == null) {
            return;
        }
        JSONArray events = new JSONArray();
        for (Stat stat : stats) {
            try {
                JSONObject event = new JSONObject();
                event.put(StringDecoder.decode(""), stat.eventName);
                // Content must parse as a JSON object; if it does not, the JSONException skips
                // just this event and the others are still sent.
                event.put(StringDecoder.decode(""), stat.content != null ? new JSONObject(stat.content) : null);
                event.put(StringDecoder.decode(""), stat.statCacheTime);
                events.put(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), events);
            body.put(StringDecoder.decode(""), uploader.getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request still goes out when every event was skipped, carrying an empty array.
        uploader.sendRequest(body);
    }
}
