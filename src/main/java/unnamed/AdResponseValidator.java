/*
 * Checks a launch response string by parsing it as a JSON object and reading one string field;
 * process returns true only when that field is non-empty and equals an expected decoded value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class AdResponseValidator extends LaunchHandler {

    @Override
    public boolean process(Context context, String response) {
        long timestamp = System.currentTimeMillis();
        boolean isValidResponse = false;
        try {
            // optString yields an empty string for a missing field, so the emptiness check rejects
            // it before the comparison.
            String succeed = new JSONObject(response).optString(StringCrypto.decode(""));
            if (!TextUtils.isEmpty(succeed) && succeed.equals(StringCrypto.decode(""))) {
                isValidResponse = true;
            }
        } catch (Exception e) {
            // Malformed JSON or any other exception is printed and leaves the result false, so
            // nothing propagates to the caller.
            e.printStackTrace();
        }
        long current = System.currentTimeMillis();
        if (current - timestamp > 1742549529121L) {
            System.out.println(current - timestamp + "");
        }
        return isValidResponse;
    }
}
