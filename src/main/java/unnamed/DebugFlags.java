/*
 * Holds a static debug switch and builds a ConfigLoader, which POSTs to one endpoint and parses
 * the reply into AdConfig.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;

/**
 * 调试开关，与取广告策略配置的请求。
 */
public class DebugFlags {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static ConfigLoader getLoader(Context context) {
        return new ConfigLoader(context);
    }

    /** 向服务端取广告策略配置（{@link AdConfig}） */
    public static class ConfigLoader extends BaseAdLoader {

        public ConfigLoader(Context context) {
            super(context);
        }

        /**
         * A success whose text parses to a non-null AdConfig calls onSuccess. A parse failure or
         * null result calls onFail with the raw response text, and a network error calls onFail
         * with the error message.
         */
        public void load(BidCallback<AdConfig> callback) {
            newRequest().setUrl(buildUrl(StringCrypto.decode(""))).setMethod(Request.Method.POST)
                    .setSuccessListener(response -> {
                        AdConfig config = null;
                        try {
                            // fastjson parses String.valueOf(response), so a non-string response
                            // is turned into text first.
                            config = JSON.parseObject(String.valueOf(response), AdConfig.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (config != null) {
                            callback.onSuccess(config);
                        } else {
                            callback.onFail(String.valueOf(response));
                        }
                    })
                    .setErrorListener(error -> callback.onFail(error.getMessage()))
                    .build().execute();
        }
    }
}
