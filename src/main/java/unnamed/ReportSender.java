/*
 * Posts JSON report bodies through the request builder inherited from BaseAdLoader, to a URL built
 * from a decoded path. getInstance lazily creates one shared sender bound to the SDK's application
 * context. Each send method wraps its input under decoded keys in a fresh JSONObject, logs it, and
 * executes a POST with the caller's success and error listeners. The methods differ mainly in how
 * the payload is wrapped.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportSender extends BaseAdLoader {
    private static final String reportUrl = StringCrypto.decode("");

    public ReportSender(final Context context) {
        super(context);
    }

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it on the unlocked first check.
     */
    private static volatile ReportSender instance;

    public static ReportSender getInstance() {
        if (instance == null) {
            synchronized (ReportSender.class) {
                // The second null check stops two threads that both passed the first check from
                // creating two senders.
                if (instance == null) {
                    instance = new ReportSender(SdkCore.getAppContext());
                }
            }
        }
        return instance;
    }

    @Override
    public String getServiceName() {
        long startTime=System.currentTimeMillis();
        String tag = StringCrypto.decode("");
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549529317L){
            System.out.println(costTime+"");
        }
        return tag;
    }


    public void sendReport(JSONObject obj, Callbacks.ResponseListener<JSONObject> responseListener,
                           Callbacks.ErrorListener errorListener) {
        long startTime=System.currentTimeMillis();
        String baseUrl = buildUrl(StringCrypto.decode(""));
        JSONObject object = new JSONObject();
        try {
            // The caller's whole object becomes one nested value. With a null obj, org.json's put
            // removes the key and the body stays empty.
            object.put(StringCrypto.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The static reportUrl serves only as the log tag here; the request itself goes to
        // baseUrl.
        AdLogger.debug(reportUrl, com.blankj.utilcode.util.JsonUtils.formatJson(object.toString()));
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0f);
        newRequest().setUrl(baseUrl).setBody(object).setRetryPolicy(retryPolicy).setSuccessListener(responseListener)
                .setErrorListener(errorListener).setMethod(Request.Method.POST).build().execute();
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549529318L){
            System.out.println(costTime+"");
        }
    }

    public void sendReportWithData(String eventName, JSONObject data,
                                   Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime=System.currentTimeMillis();
        String baseUrl = buildUrl(StringCrypto.decode(""));
        JSONObject object = new JSONObject();
        try {
            object.put(StringCrypto.decode(""), eventName);
            // With null data only the event name is sent, and the debug log below is skipped as
            // well.
            if (data != null) {
                // The data is turned into its JSON text and passed through Base64Codec.encode, and
                // a true flag is stored next to it.
                String compressedPayload = Base64Codec.encode(data.toString());
                object.put(StringCrypto.decode(""), compressedPayload);
                object.put(StringCrypto.decode(""), true);
            }
        } catch (Exception e) {
            // If encoding or any put fails, the raw data object is stored under a key instead.
            // Fields already put, such as the event name, stay in the body.
            e.printStackTrace();
            try {
                object.put(StringCrypto.decode(""), data);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

        // The log shows the data unencoded, unlike the body that is sent.
        if (SdkCore.isDebugConfig() && data != null) {
            try {
                JSONObject debugData = new JSONObject();
                debugData.put(StringCrypto.decode(""), eventName);
                debugData.put(StringCrypto.decode(""), data);
                AdLogger.debug(reportUrl, com.blankj.utilcode.util.JsonUtils.formatJson(debugData.toString()));
            } catch (Exception ignored) {
            }
        }

        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0f);
        newRequest().setUrl(baseUrl).setBody(object).setRetryPolicy(retryPolicy).setSuccessListener(responseListener)
                .setErrorListener(errorListener).setMethod(Request.Method.POST).build().execute();
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549529318L){
            System.out.println(costTime+"");
        }
    }

    public void sendReportWithFlag(JSONObject data, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime=System.currentTimeMillis();
        String baseUrl = buildUrl(StringCrypto.decode(""));
        JSONObject object = new JSONObject();
        try {
            // The flag and the data sit side by side at the top level, unlike sendReport, which
            // nests its object under a single key.
            object.put(StringCrypto.decode(""), true);
            object.put(StringCrypto.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdLogger.debug(reportUrl, com.blankj.utilcode.util.JsonUtils.formatJson(object.toString()));
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0f);
        newRequest().setUrl(baseUrl).setBody(object).setRetryPolicy(retryPolicy).setSuccessListener(responseListener)
                .setErrorListener(errorListener).setMethod(Request.Method.POST).build().execute();
        long costTime=System.currentTimeMillis()-startTime;
        if(costTime>1742549529318L){
            System.out.println(costTime+"");
        }
    }
}
