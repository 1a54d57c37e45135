/*
 * Signs a request JSON in place by storing the value from Convert.signParams under a decoded key.
 */
package unnamed;

import com.talratra.guang.convert.Convert;

import org.json.JSONException;
import org.json.JSONObject;

/** 给请求 JSON 加上签名（内容的 MD5） */
public class SignUtils {

    public static void sign(JSONObject json) throws JSONException {
        // The argument is evaluated before put, so the signature covers only the fields already
        // present, not the signature entry itself.
        json.put(StringDecoder.decode(""), Convert.signParams(json));
    }
}
