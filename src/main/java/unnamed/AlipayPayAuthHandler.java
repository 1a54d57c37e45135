/*
 * Handles Alipay login and payment. show either reports an already logged-in user straight to the
 * listener, or fetches auth parameters from the server and runs the Alipay SDK auth on a worker
 * through TaskExecutor. It then exchanges the returned user id and token with the server and
 * stores the token in UserService. pay runs the SDK pay call on a worker, forwards the parsed
 * status to the PayCallback, and hands the SDK result payload to handleAuthResponse. Progress goes
 * to SdkCore with event type 1 when SDK auth starts, 2 at token fetch and 3 on failure.
 * authRequestClient is only created in init, so init must run before show or pay.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayPayAuthHandler extends AbstractAuthService implements AlipayAuthService {
    private static final String logTag = StringCrypto.decode("");
    private PostRequestClient authRequestClient;
    /**
     * Wall-clock millis of the last accepted startLogin; 0 means none yet, so the first call is
     * never throttled.
     */
    private long lastClickTime;

    /**
     * The VolleyError detail is dropped; the listener gets a fixed message, and notifyFailure also
     * reports event 3.
     */
    private void onRequestError(AlipayAuthCallback listener, VolleyError error) {
        notifyFailure(StringCrypto.decode(""), listener);
    }

    /**
     * Reads a nested string from the payload and reposts the whole payload to endpoint only when
     * it differs from a fixed value. A null or empty payload does nothing, and malformed JSON only
     * prints the stack trace.
     */
    private void handleAuthResponse(String payload, String endpoint) {
        if (!TextUtils.isEmpty(payload)) {
            try {
                String errResult = new JSONObject(payload).getJSONObject(StringCrypto.decode("")).getString(StringCrypto.decode(""));
                if (!StringCrypto.decode("").equals(errResult)) {
                    authRequestClient.postJsonIgnoreErrors(payload, endpoint);
                    return;
                }
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        return;
    }

    /**
     * Throttle example: an accepted call at t=1000 stores 1000, a call at t=1500 gives 500 < 1000
     * and is dropped with only a log line, and a call at t=2100 goes through. A dropped call never
     * invokes the listener.
     */
    private void startLogin(Activity activity, boolean scope, AlipayAuthCallback listener) {
        // Ignore repeated login attempts within one second
        if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime < 1000) {
            AdLogger.log(logTag, StringCrypto.decode(""));
            return;
        }
        lastClickTime = System.currentTimeMillis();
        authRequestClient.getRequest(object -> handleLoginResponse(scope, activity, listener, object), e -> this.onRequestError(listener, e));
    }

    /**
     * Used when SDK auth returned no token: posts the auth value to endpoint and hands the JSON
     * reply to handleAuthJson, or reports a fixed failure on a network error.
     */
    private void requestAuth(String endpoint, String token, AlipayAuthCallback listener) {
        authRequestClient.postJsonToEndpoint(endpoint, token, object -> handleAuthJson(listener, object), e -> notifyVolleyFailure(listener, e));
    }

    /**
     * The response object is not read. The token is stored in UserService before the listener is
     * notified, then success is logged and reported with both token and user id.
     */
    private void handleSuccessResponse(String token, AlipayAuthCallback listener, String userId, JSONObject object) {
        ServiceLocator.get(UserService.class).setToken(token);
        AuthResult result = new AuthResult();
        result.setUserId(userId);
        listener.onSuccess(result);
        String msg = StringCrypto.decode("");
        AdLogger.log(logTag, msg);
        reportAuthResult(true, msg, token, userId);
    }

    /**
     * Needs a specific field in the server reply, decodes it with StatCodec and, when it lacks a
     * marker, appends one of two suffixes chosen by scope. A null reply, a missing field or a
     * JSONException all end in notifyFailure.
     */
    private void handleLoginResponse(boolean scope, Activity activity, AlipayAuthCallback listener, JSONObject object) {
        try {
            if (object != null && object.has(StringCrypto.decode(""))) {
                String dataStr = StatCodec.decodeString(object.getString(StringCrypto.decode("")));
                if (!dataStr.contains(StringCrypto.decode(""))) {
                    if (scope) {
                        dataStr = dataStr + StringCrypto.decode("");
                    } else {
                        dataStr = dataStr + StringCrypto.decode("");
                    }
                }
                launchAuth(activity, dataStr, object.optString(StringCrypto.decode("")), listener);
                return;
            }
            notifyFailure(StringCrypto.decode(""), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            notifyFailure(StringCrypto.decode(""), listener);
        }
    }

    /**
     * Static bridge to the private reportEvent, called from the anonymous Runnable in
     * authWithAlipay.
     */
    public static void reportStatic(AlipayPayAuthHandler handler, int eventType, String eventResult, String accessToken, String alipayUserId) {
        handler.reportEvent(eventType, eventResult, accessToken, alipayUserId);
    }

    /**
     * Token and user id are added only when non-empty. If a put throws, the event is still sent
     * with whatever entries were added before it.
     */
    private void reportEvent(int eventType, String eventResult, String accessToken, String alipayUserId) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCrypto.decode(""), eventType);
            params.put(StringCrypto.decode(""), eventResult);
            params.put(StringCrypto.decode(""), StringCrypto.decode(""));
            if (!TextUtils.isEmpty(accessToken)) {
                params.put(StringCrypto.decode(""), accessToken);
            }
            if (!TextUtils.isEmpty(alipayUserId)) {
                params.put(StringCrypto.decode(""), alipayUserId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkCore.sendEvent(StringCrypto.decode(""), params);
    }

    public static void requestAuthStatic(AlipayPayAuthHandler handler, String url, String content, AlipayAuthCallback listener) {
        handler.requestAuth(url, content, listener);
    }

    /**
     * Reports event 2 before posting; success goes to handleSuccessResponse and failure to
     * onAuthFetchError, both carrying the same token and user id.
     */
    private void fetchAuthToken(String aliUserId, String token, AlipayAuthCallback listener) {
        reportEvent(2, StringCrypto.decode(""), token, aliUserId);
        authRequestClient.postJsonRequest(aliUserId, token, object -> handleSuccessResponse(token, listener, aliUserId, object), e -> onAuthFetchError(listener, token, aliUserId, e));
    }

    /**
     * The listener is told first, then event 3 is sent without token or user id.
     */
    private void notifyFailure(String msg, AlipayAuthCallback listener) {
        listener.onFailure(msg);
        reportEvent(3, msg, null, null);
    }

    /**
     * Runs on a TaskExecutor worker because PayTask.payV2 blocks until the pay flow ends. If the
     * class named by the decoded string cannot be loaded, the callback gets 501 and no payment
     * starts.
     */
    private void payWithAlipay(Activity activity, String orderParam, PayCallback callback, String apiPath) {
        try {
            Class.forName(StringCrypto.decode(""));
            final Map result = new PayTask(activity).payV2(orderParam, true);
            // The callback runs through TaskExecutor2, not on the worker thread that called payV2.
            TaskExecutor2.execute(new Runnable() {
                @Override
                public void run() {
                    if (result != null) {
                        String resultStatus = (String) result.get(StringCrypto.decode(""));
                        String memo = (String) result.get(StringCrypto.decode(""));
                        // A status equal to the fixed value counts as cancel and skips both
                        // onResult and handleAuthResponse. Any other status is parsed as an int:
                        // "4000" becomes onResult(4000, memo), while a non-numeric or null status
                        // becomes 500.
                        if (StringCrypto.decode("").equals(resultStatus)) {
                            callback.onCancel();
                        } else {
                            try {
                                int statusCode = Integer.parseInt(resultStatus);
                                callback.onResult(statusCode, memo);
                            } catch (Exception e) {
                                callback.onResult(500, StringCrypto.decode(""));
                            }
                            // Errors here are swallowed, so they cannot affect the result already
                            // delivered to the callback.
                            try {
                                parseAuthResponseStatic(AlipayPayAuthHandler.this, (String) result.get(StringCrypto.decode("")), apiPath);
                            } catch (Exception e2) {
                            }
                        }
                    } else {
                        // A null result map from the SDK is reported as 502.
                        callback.onResult(502, StringCrypto.decode(""));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            callback.onResult(501, StringCrypto.decode(""));
        }
    }

    /**
     * Runs on a worker like payWithAlipay, because authV2 blocks. Event 1 carries one of two
     * messages depending on AppHelper.canOpenBrowser, and the SDK result map is read through
     * AdConfigParser.
     */
    private void authWithAlipay(Activity activity, String authParam, final AlipayAuthCallback listener, String apiPath) {
        try {
            Class.forName(StringCrypto.decode(""));
            if (AppHelper.canOpenBrowser(activity.getApplicationContext())) {
                reportEvent(1, StringCrypto.decode(""), null, null);
            } else {
                reportEvent(1, StringCrypto.decode(""), null, null);
            }
            final Map result = new AuthTask(activity).authV2(authParam, true);
            TaskExecutor2.execute(new Runnable() {
                @Override
                public void run() {
                    AdConfigParser authResult = new AdConfigParser(result, true);
                    String resultStatus = authResult.getRawValueOne();
                    AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + resultStatus);
                    // On the success status, a non-empty token goes straight to fetchAuthToken.
                    // Otherwise the third parsed value is sent to apiPath through requestAuth to
                    // obtain one.
                    if (StringCrypto.decode("").equals(resultStatus)) {
                        String aliUserId = authResult.getParsedOne();
                        String token = authResult.getParsedTwo();
                        if (!TextUtils.isEmpty(token)) {
                            fetchAuthTokenStatic(AlipayPayAuthHandler.this, aliUserId, token, listener);
                        } else {
                            requestAuthStatic(AlipayPayAuthHandler.this, apiPath, authResult.getParsedThree(), listener);
                        }
                    } else {
                        // A failed auth puts the status in the listener message and reports event
                        // 3 with the status and the third raw value formatted together.
                        String logInfo = String.format(StringCrypto.decode(""), resultStatus, authResult.getRawValueThree());
                        listener.onFailure(StringCrypto.decode("") + resultStatus);
                        AlipayPayAuthHandler.this.reportEvent(3, logInfo, null, null);
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // A missing SDK class is delivered through TaskExecutor2 as well, so failures reach
            // the listener the same way as results.
            TaskExecutor2.execute(new Runnable() {
                @Override
                public void run() {
                    String errorMsg = StringCrypto.decode("");
                    listener.onFailure(errorMsg);
                    AlipayPayAuthHandler.reportStatic(AlipayPayAuthHandler.this, 3, errorMsg, null, null);
                }
            });
        }
    }

    /**
     * Keeps the blocking SDK auth off the calling thread.
     */
    private void launchAuth(Activity activity, String authInfo, String apiPath, AlipayAuthCallback listener) {
        TaskExecutor.execute(() -> this.authWithAlipay(activity, authInfo, listener, apiPath));
    }

    public static void fetchAuthTokenStatic(AlipayPayAuthHandler handler, String aliUserId, String token, AlipayAuthCallback listener) {
        handler.fetchAuthToken(aliUserId, token, listener);
    }

    /**
     * optString returns "" for absent fields, so fetchAuthToken can get empty values, which
     * reportEvent then leaves out. Only a null object is treated as a failure here.
     */
    private void handleAuthJson(AlipayAuthCallback listener, JSONObject object) {
        if (object != null) {
            fetchAuthToken(object.optString(StringCrypto.decode("")), object.optString(StringCrypto.decode("")), listener);
            return;
        }
        String msg = StringCrypto.decode("");
        listener.onFailure(msg);
        reportEvent(3, msg, null, null);
    }

    public static void parseAuthResponseStatic(AlipayPayAuthHandler handler, String payload, String endpoint) {
        handler.handleAuthResponse(payload, endpoint);
    }

    /**
     * Same shape as reportEvent but with a boolean outcome, and optional fields are again added
     * only when non-empty.
     */
    private void reportAuthResult(boolean success, String result, String token, String aliUserId) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCrypto.decode(""), success);
            params.put(StringCrypto.decode(""), result);
            if (!TextUtils.isEmpty(token)) {
                params.put(StringCrypto.decode(""), token);
            }
            if (!TextUtils.isEmpty(aliUserId)) {
                params.put(StringCrypto.decode(""), aliUserId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkCore.sendEvent(StringCrypto.decode(""), params);
    }

    /**
     * The message includes error.toString() so the cause reaches both the log and the listener,
     * and the failure is reported with the token and user id that were tried.
     */
    private void onAuthFetchError(AlipayAuthCallback listener, String token, String aliUserId, VolleyError error) {
        String errorMsg = StringCrypto.decode("") + error.toString();
        AdLogger.log(logTag, errorMsg);
        listener.onFailure(errorMsg);
        reportAuthResult(false, errorMsg, token, aliUserId);
    }

    private void notifyVolleyFailure(AlipayAuthCallback listener, VolleyError error) {
        String msg = StringCrypto.decode("");
        listener.onFailure(msg);
        reportEvent(3, msg, null, null);
    }

    @Override
    public void openBrowser(Context context, String url) {
        // FLAG_ACTIVITY_NEW_TASK is needed because context may be a non-Activity context, and
        // startActivity from one requires a new task.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringCrypto.decode(""), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void show(Activity activity, boolean enable, AlipayAuthCallback listener) {
        // A logged-in user gets success immediately with the stored Alipay user id, and no server
        // or SDK call is made. enable is passed on as the scope flag for startLogin.
        UserService service = ServiceLocator.get(UserService.class);
        if (service.isLoggedIn()) {
            reportAuthResult(true, StringCrypto.decode(""), service.getUserInfo().getAliUserId(), null);
            AuthResult result = new AuthResult();
            result.setUserId(service.getUserInfo().getAliUserId());
            listener.onSuccess(result);
            return;
        }
        startLogin(activity, enable, listener);
    }

    @Override
    public void pay(Activity activity, String orderInfo, String apiPath, PayCallback callback) {
        // Moves the blocking SDK pay call off the calling thread.
        TaskExecutor.execute(() -> this.payWithAlipay(activity, orderInfo, callback, apiPath));
    }

    @Override
    public void init(Application application) {
        // The request client is built after super.init, using the inherited appContext.
        super.init(application);
        authRequestClient = new PostRequestClient(appContext);
    }
}
