/*
 * Builds JSON payloads for statistics events and hands them to StatsReporter.sendRaw, or sends a
 * wallpaper action report through ReportSender2. Every method is static and returns nothing. JSON
 * errors are printed rather than passed to the caller, so a payload is sent even when it was only
 * partly filled.
 */
package unnamed;

import com.dalritro.pipi.wallpaper.base.NoOpApiListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    public static void reportEvent(String event, String espmController, long espmLoaded) {
        long l2 = System.currentTimeMillis();
        // 创建要上报的事件数据JSONObject
        JSONObject json = new JSONObject();
        // A failing put is only logged, so the event is still sent with whatever fields were added
        // before it.
        try {
            json.put(StringCrypto.decode(""), event);
            json.put(StringCrypto.decode(""), espmLoaded);
            json.put(StringCrypto.decode(""), espmController);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 通过StatsReporter上报事件数据
        StatsReporter.sendRaw(StringCrypto.decode(""), json);

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549529315L) {
            System.out.println(l1 + "");
        }
    }

    public static void reportEmptyEvent() {
        long l2 = System.currentTimeMillis();
        // 创建空的事件数据JSONObject
        JSONObject json = new JSONObject();
        // 通过StatsReporter上报空事件数据
        StatsReporter.sendRaw(StringCrypto.decode(""), json);

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549529315L) {
            System.out.println(l1 + "");
        }
    }

    public static void reportFlags(Map<String, Boolean> boolFlags, Map<String, String> stringFlags) {
        long l2 = System.currentTimeMillis();
        // 创建包含标记信息的事件数据JSONObject
        JSONObject json = new JSONObject();

        // 填充布尔标记至JSONObject
        try {
            // Each key has the decoded prefix prepended. A failing put skips the rest of this map,
            // but the string map is still written because it has its own try. A null Boolean value
            // fails on unboxing with a NullPointerException that these catches do not handle, and
            // a null map fails the same way.
            for (Map.Entry<String, Boolean> entry : boolFlags.entrySet()) {
                String flagKey = entry.getKey();
                boolean flagValue = entry.getValue();
                json.put(StringCrypto.decode("") + flagKey, flagValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 填充字符串标记至JSONObject
        try {
            for (Map.Entry<String, String> entry : stringFlags.entrySet()) {
                String flagKey = entry.getKey();
                String flagValue = entry.getValue();
                // JSONObject.put with a null value removes the key, so a string flag whose value
                // is null is left out of the payload.
                json.put(StringCrypto.decode("") + flagKey, flagValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 通过StatsReporter上报包含标记信息的事件数据
        StatsReporter.sendRaw(StringCrypto.decode(""), json);

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549529315L) {
            System.out.println(l1 + "");
        }
    }

    /** 上报用户对壁纸的操作（预览、设置等）：经应用服务端的上报请求（ReportSender2.report）发出，不等回应 */
    public static void report(ReportRequest request) {
        new ReportSender2().report(request.toJson(), new NoOpApiListener());
    }
}
