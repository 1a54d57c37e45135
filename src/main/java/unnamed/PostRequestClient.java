/*
 * Sends signed requests through the request builder that newRequest() from BaseAdLoader supplies.
 * Three methods build a two-field JSON body from actionKey and description, and getRequest sends
 * no body. Each method signs one endpoint constant with DeviceInfoUtils.buildSignature and the
 * platform, then executes the request with one retry. None returns a result: outcomes reach the
 * caller's listeners, except in postJsonIgnoreErrors, whose own listeners discard them.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class PostRequestClient extends BaseAdLoader {
    private static final String defaultKey = StringCrypto.decode("");
    /**
     * Endpoint pairing: getRequest uses tagPath, postJsonRequest uses postUrl,
     * postJsonIgnoreErrors uses postUrlSecondary, and postJsonToEndpoint uses postUrlAlt.
     */
    private static final String tagPath = StringCrypto.decode("");
    private static final String postUrl = StringCrypto.decode("");
    private static final String postUrlSecondary = StringCrypto.decode("");
    private static final String postUrlAlt = StringCrypto.decode("");

    public PostRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getTag() {
        long tStart = System.currentTimeMillis();
        String tag = StringCrypto.decode("");
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549542942L)
            System.out.println((tEnd - tStart) + "");
        return tag;
    }

    /**
     * A failure while filling the JSON is only printed; the request still goes out with the fields
     * added before the failure.
     */
    public void postJsonRequest(String actionKey,String description, Callbacks.ResponseListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long tStart = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try{
            data.put(StringCrypto.decode(""),actionKey);
            data.put(StringCrypto.decode(""), description);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The signed result, not postUrl itself, becomes the request URL; it is built from the
        // platform, a fixed value and the endpoint.
        String signedUrl= DeviceInfoUtils.buildSignature(DeviceInfoUtils.getPlatform(),StringCrypto.decode(""),postUrl);
        // Caller listeners are passed through unchanged; setRetry(1) allows one retry after a
        // failed attempt.
        newRequest()
                .setUrl(signedUrl)
                .setBody(data)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetry(1)
                .build().execute();
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549542942L)
            System.out.println((tEnd - tStart) + "");
    }

    /**
     * Same steps as postJsonRequest; only the endpoint differs (postUrlAlt).
     */
    public void postJsonToEndpoint(String actionKey,String description,Callbacks.ResponseListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long tStart = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try{
            data.put(StringCrypto.decode(""),actionKey);
            data.put(StringCrypto.decode(""),description);
        }catch (Exception e){
            e.printStackTrace();
        }
        String signedUrl= DeviceInfoUtils.buildSignature(DeviceInfoUtils.getPlatform(),StringCrypto.decode(""),postUrlAlt);
        newRequest()
                .setUrl(signedUrl)
                .setBody(data)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetry(1)
                .build().execute();
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549542942L)
            System.out.println((tEnd - tStart) + "");
    }

    public void getRequest(Callbacks.ResponseListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long tStart = System.currentTimeMillis();
        // Signed the same way as the POST methods, but against tagPath.
        String signedUrl= DeviceInfoUtils.buildSignature(DeviceInfoUtils.getPlatform(),StringCrypto.decode(""),tagPath);
        // The body is set to null, so only the signed URL carries data.
        newRequest()
                .setUrl(signedUrl)
                .setBody(null)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setRetry(1)
                .build().execute();
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549542942L)
            System.out.println((tEnd - tStart) + "");
    }
    /**
     * The caller gets no outcome: a JSONException is swallowed, and both listeners ignore what
     * they receive.
     */
    public void postJsonIgnoreErrors(String actionKey,String description) {
        long tStart = System.currentTimeMillis();
        // Here the URL is signed before the body is built; the order has no effect because neither
        // step uses the other.
        String signedUrl= DeviceInfoUtils.buildSignature(DeviceInfoUtils.getPlatform(),StringCrypto.decode(""),postUrlSecondary);
        JSONObject data= new JSONObject();
        try{
            data.put(StringCrypto.decode(""),actionKey);
            data.put(StringCrypto.decode(""),description);
        }catch (JSONException e){

        }
        newRequest()
                .setUrl(signedUrl )                 //目标URL
                .setBody(data)                    //请求体
                .setSuccessListener(new Callbacks.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long tStart = System.currentTimeMillis();
                        long tEnd = System.currentTimeMillis();
                        if (tEnd - tStart > 1742549542942L)
                            System.out.println((tEnd - tStart) + "");
                    }
                })               //成功回调
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long tStart = System.currentTimeMillis();
                        long tEnd = System.currentTimeMillis();
                        if (tEnd - tStart > 1742549542941L)
                            System.out.println((tEnd - tStart) + "");
                    }
                })            //错误回调
                .setRetry(1)                     //重试次数
                .build().execute();
        long tEnd = System.currentTimeMillis();
        if (tEnd - tStart > 1742549542942L)
            System.out.println((tEnd - tStart) + "");
    }
}
