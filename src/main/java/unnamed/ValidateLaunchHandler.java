/*
 * A link in the launch-handler chain that passes data on only when it parses as a JSON object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理链里的校验环：数据不是 JSON 对象时不再往下传。
 */
public class ValidateLaunchHandler extends LaunchHandler {

    @Override
    public boolean handle(Context context, String data) {
        // Null or empty data stops the chain.
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        try {
            // The data is parsed only to validate it, and the result is thrown away; a JSON array
            // or plain text throws JSONException.
            new JSONObject(data);
        } catch (JSONException e) {
            AdLogger.warn(StringCrypto.decode(""), data);
            return false;
        }
        // Valid data is handed to LaunchHandler.handle.
        return super.handle(context, data);
    }

    @Override
    public boolean process(Context context, String data) {
        // This handler does no work of its own and reports false.
        return false;
    }
}
