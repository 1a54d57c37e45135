package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** 给签名后的请求参数加上 SDK 的版本号 */
public class ParamDecorator {

    public static void decorate(JSONObject params) throws JSONException {
        params.put(StringCrypto.decode(""), SdkCore.getBuildNumber());
    }
}
