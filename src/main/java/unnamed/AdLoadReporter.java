/*
 * Builds a JSON object from the bid's position id and request tag and sends it raw through
 * StatsReporter.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报一次广告请求的开始：广告位与请求标记。
 */
public class AdLoadReporter {

    public static void reportAdInstall(AdBidInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), info.getPositionId());
            json.put(StringDecoder.decode(""), info.getRequestTag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsReporter.sendRaw(StringDecoder.decode(""), json);
    }
}
