/*
 * Keeps one eagerly created tracker and forwards each event with its properties to the Sensors
 * Data SDK instance obtained from the given context.
 */
package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 把事件交给统计 SDK。
 */
public class EventTracker2 {
    private static final EventTracker2 INSTANCE = new EventTracker2();

    public static EventTracker2 getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance(context).track(event, properties);
    }
}
