/*
 * Sends small JSON requests through the inherited request pipeline. Each request method follows
 * the same path: it passes one of the class's static path fields through resolvePath, builds a
 * JSONObject body from its arguments, and configures a request on the inherited baseUrl with that
 * path, the body, the caller's two listeners and one retry. It then executes the request and times
 * the whole sequence. Results reach the caller only through the listeners, since every request
 * method returns void. The class also overrides two URL getters from BaseAdLoader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on baseUrl and resolvePath from BaseAdLoader, because neither is declared here, so the
 * base class must set them up before any request method is called.
 */
public class ReportApiClient extends BaseAdLoader {

    /**
     * Decoded once when the class loads, and each path is used by exactly one method: unusedPath
     * by postOptionalItem, batchPath by postBatchValues, singlePath by postNullableValue,
     * optionalPath by postOptionalValue, fetchPath by postCountedValues, listPath by
     * postEmptyRequest, and updatePath by postRequiredValue.
     */
    private static final String unusedPath = StringCrypto.decode("");
    private static final String batchPath = StringCrypto.decode("");
    private static final String singlePath = StringCrypto.decode("");
    private static final String optionalPath = StringCrypto.decode("");
    private static final String fetchPath = StringCrypto.decode("");
    private static final String listPath = StringCrypto.decode("");
    private static final String updatePath = StringCrypto.decode("");

    /**
     * Hands the context straight to BaseAdLoader and keeps no state of its own.
     */
    public ReportApiClient(Context context) {
        super(context);
    }

    /**
     * A null or empty paramString still sends a body, but as an empty JSONObject rather than null,
     * unlike postNullableValue.
     */
    public void postOptionalValue(String paramString, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = resolvePath(optionalPath);

        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty is true for both null and "", so either one leaves the key out.
            if (!TextUtils.isEmpty(paramString)) {
                jsonObject.put(StringCrypto.decode(""), paramString);
            }
        } catch (JSONException e) {}

        // Every request method uses the same builder chain with retry(1); only the path and body
        // differ between them.
        BaseHttpRequest<?> baseHttpRequest = (BaseHttpRequest<?>) HttpRequestFactory.create(baseUrl)
                .path(path)
                .body(jsonObject)
                .responseListener(responseListener)
                .errorListener(errorListener)
                .retry(1)
                .build();
        baseHttpRequest.execute();
        // The elapsed time covers resolving the path, building the body and calling execute.
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549542948L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getServerUrl() {
        // The server URL is decoded again on every call rather than cached in a field.
        long startTime = System.currentTimeMillis();
        String serverUrl = StringCrypto.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549542948L) {
            System.out.println(elapsed + "");
        }
        return serverUrl;
    }

    /**
     * paramString is put without an emptiness check. A null value makes org.json's put remove the
     * key, so the body is then empty, while "" is sent as an empty string.
     */
    public void postRequiredValue(String paramString, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = resolvePath(updatePath);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCrypto.decode(""), paramString);
        } catch (JSONException e) {}

        BaseHttpRequest<?> baseHttpRequest = (BaseHttpRequest<?>) HttpRequestFactory.create(baseUrl)
                .path(path)
                .body(jsonObject)
                .responseListener(responseListener)
                .errorListener(errorListener)
                .retry(1)
                .build();
        baseHttpRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549542948L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The body carries paramString2 and both ints every time, and paramString1 and paramString3
     * only when non-empty. For example, paramString1 = "" and paramString3 = null give a body with
     * three fields.
     */
    public void postBatchValues(String paramString1, String paramString2, int paramInt1, int paramInt2, String paramString3, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = resolvePath(batchPath);

        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(paramString1)) {
                jsonObject.put(StringCrypto.decode(""), paramString1);
            }
            jsonObject.put(StringCrypto.decode(""), paramString2);
            jsonObject.put(StringCrypto.decode(""), paramInt1);
            jsonObject.put(StringCrypto.decode(""), paramInt2);
            if (!TextUtils.isEmpty(paramString3)) {
                jsonObject.put(StringCrypto.decode(""), paramString3);
            }
        } catch (JSONException e) {}

        BaseHttpRequest<?> baseHttpRequest = (BaseHttpRequest<?>) HttpRequestFactory.create(baseUrl)
                .path(path)
                .body(jsonObject)
                .responseListener(responseListener)
                .errorListener(errorListener)
                .retry(1)
                .build();
        baseHttpRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549542948L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * When paramString is null or empty, no JSONObject is created and the builder receives a null
     * body.
     */
    public void postNullableValue(String paramString, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = resolvePath(singlePath);

        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(paramString)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringCrypto.decode(""), paramString);
            } catch (JSONException e) {}
        }

        BaseHttpRequest<?> baseHttpRequest = (BaseHttpRequest<?>) HttpRequestFactory.create(baseUrl)
                .path(path)
                .body(jsonObject)
                .responseListener(responseListener)
                .errorListener(errorListener)
                .retry(1)
                .build();
        baseHttpRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549542948L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The body has up to four fields: paramString1 only when non-empty, then paramString2,
     * paramInt and a fixed value.
     */
    public void postCountedValues(String paramString1, String paramString2, int paramInt, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = resolvePath(fetchPath);

        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(paramString1)) {
                jsonObject.put(StringCrypto.decode(""), paramString1);
            }
            jsonObject.put(StringCrypto.decode(""), paramString2);
            jsonObject.put(StringCrypto.decode(""), paramInt);
            // This field is always sent as the constant 1, whatever the arguments.
            jsonObject.put(StringCrypto.decode(""), 1);
        } catch (JSONException e) {}

        BaseHttpRequest<?> buildrequest = (BaseHttpRequest<?>) HttpRequestFactory.create(baseUrl)
                .path(path)
                .body(jsonObject)
                .responseListener(responseListener)
                .errorListener(errorListener)
                .retry(1)
                .build();
        buildrequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549542948L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getDefaultUrl() {
        long startTime = System.currentTimeMillis();
        String platform = DeviceInfoUtils.getPlatform();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549542948L) {
            System.out.println(elapsed + "");
        }
        return platform;
    }

    /**
     * Takes no data arguments and always sends an empty but non-null JSONObject as the body.
     */
    public void postEmptyRequest(Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = resolvePath(listPath);

        JSONObject jsonObject = new JSONObject();

        BaseHttpRequest<?> baseHttpRequest = (BaseHttpRequest<?>) HttpRequestFactory.create(baseUrl)
                .path(path)
                .body(jsonObject)
                .responseListener(responseListener)
                .errorListener(errorListener)
                .retry(1)
                .build();
        baseHttpRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549542948L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds its body like postNullableValue, with a null body for null or empty input, but sends
     * it to the path held in unusedPath.
     */
    public void postOptionalItem(String paramString, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String path = resolvePath(unusedPath);

        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(paramString)) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(StringCrypto.decode(""), paramString);
            } catch (JSONException e) {}
        }

        BaseHttpRequest<?> baseHttpRequest = (BaseHttpRequest<?>) HttpRequestFactory.create(baseUrl)
                .path(path)
                .body(jsonObject)
                .responseListener(responseListener)
                .errorListener(errorListener)
                .retry(1)
                .build();

        baseHttpRequest.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only past a very large threshold
        if (elapsed > 1742549542948L) {
            System.out.println(elapsed + "");
        }
    }
}
