/*
 * Builds a JSON profile of the device and app, waits a bounded time for two asynchronous
 * identifier lookups, and posts the profile to a service endpoint, passing the server reply to the
 * caller. load starts the first attempt through loadData, which gathers fields, starts both
 * lookups and a waiting task, then posts a RequestTask that calls back into sendRequest and
 * doSendRequest to attach tags and send. handleResponse either delivers the reply or, when retries
 * are allowed and the reply asks for a positive delay, schedules retryLoad, which runs loadData
 * once more as a retry with no waiting. An install-time value kept in preferences is compared on
 * every send so that its event is tracked only when the value changes, while sendFeedback and
 * reportStatus post and track a separate flag report.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every device lookup and request here reads this.context, which is set through the BaseAdLoader
 * constructor.
 */
public class DeviceReporter extends BaseAdLoader {
    /**
     * Opened on the app-wide context from SdkCore rather than the constructor argument, so the
     * store is ready as soon as the field initializers run.
     */
    private PreferenceStore preferences = new PreferenceStore(SdkCore.getAppContext(), StringCrypto.decode(""));
    /**
     * Seeded from the stored value so that updateDuration compares against the last persisted
     * install time, including one written before the process restarted.
     */
    private long cachedDuration = this.preferences.getLong(StringCrypto.decode(""));

    /**
     * Static accessor that the delayed Runnable in checkForegroundStatus uses to reach this
     * instance's context.
     */
    public static Context contextOf(DeviceReporter reporter) {
        long startTime = System.currentTimeMillis();
        Context context = reporter.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
        return context;
    }

    public DeviceReporter(Context context) {
        super(context);
    }

    /**
     * Reads a delay from the reply, defaulting to -1 when the key is absent. Examples: allowRetry
     * true with a delay of 3000 skips onResponse and calls retryLoad after 3000 ms, so the
     * listeners pass to the next attempt. allowRetry true with no delay delivers at once.
     * allowRetry false delivers at once whatever the delay.
     */
    private void handleResponse(final boolean allowRetry, final Callbacks.ResponseListener jsonResponseListener, final Callbacks.ErrorListener errorListener, boolean isRetry, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        int retryDelayMs = jSONObject.optInt(StringCrypto.decode(""), -1);
        if (allowRetry) {
            if (retryDelayMs > 0) {
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + retryDelayMs + StringCrypto.decode(""));
            } else {
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
            }
        }
        // The listener is called exactly when no retry is scheduled, so each reply either reaches
        // the caller or is replaced by a retry, never both.
        if (!allowRetry || retryDelayMs <= 0) {
            jsonResponseListener.onResponse(jSONObject);
        } else {
            TaskExecutor2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DeviceReporter.this.retryLoad(jsonResponseListener, errorListener);
                }
            }, retryDelayMs);
        }
        // retryLoad passes allowRetry false, so a retry reply that still asks for a delay is
        // delivered as is and only this empty event marks it; a load therefore makes at most one
        // retry.
        if (isRetry && retryDelayMs > 0) {
            EventReporter.reportEmptyEvent();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the event on a background task, so the caller returns at once. It holds the app id,
     * the flag, the text, a fixed value, the brand, the trimmed model when non-empty, and the app
     * version name. A failed version lookup only drops that field; any other failure drops the
     * whole event after printing the stack trace.
     */
    private void reportStatus(final boolean z, final String str) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                long startTime2 = System.currentTimeMillis();
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringCrypto.decode(""), SdkCore.getAppId());
                    jSONObject.put(StringCrypto.decode(""), z);
                    jSONObject.put(StringCrypto.decode(""), str);
                    jSONObject.put(StringCrypto.decode(""), StringCrypto.decode(""));
                    jSONObject.put(StringCrypto.decode(""), Build.BRAND);
                    String str2 = Build.MODEL;
                    if (!TextUtils.isEmpty(str2)) {
                        jSONObject.put(StringCrypto.decode(""), str2.trim());
                    }
                    try {
                        jSONObject.put(StringCrypto.decode(""), SdkCore.getAppContext().getPackageManager().getPackageInfo(SdkCore.getAppContext().getPackageName(), 0).versionName);
                    } catch (Exception unused) {
                    }
                    EventReporter5.getInstance().trackEvent(StringCrypto.decode(""), jSONObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1742549529197L) {
                    System.out.println(elapsed2 + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs from RequestTask after loadData's wait has ended. Tags are copied in the set's
     * iteration order, and because the set is a HashSet that order is arbitrary. Tags that
     * loadTags adds after this copy are not sent.
     */
    private void doSendRequest(Set set, JSONObject jSONObject, String str, boolean allowRetry, Callbacks.ResponseListener jsonResponseListener, Callbacks.ErrorListener errorListener, boolean isRetry, long installTime, AtomicBoolean atomicBoolean, AtomicReference atomicReference) {
        long startTime = System.currentTimeMillis();
        try {
            JSONArray jSONArray = new JSONArray();
            Iterator it = set.iterator();
            int i = 0;
            while (it.hasNext()) {
                jSONArray.put(i, (String) it.next());
                i++;
            }
            jSONObject.put(StringCrypto.decode(""), jSONArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SdkCore.isDebugConfig()) {
            AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + jSONObject.toString());
        }
        // A success goes through handleResponse for the retry decision, while network errors go
        // straight to the caller's errorListener.
        HttpRequestFactory.create(this.context).url(str).body(jSONObject)
                .successListener(jSONObject2 -> handleResponse(allowRetry, jsonResponseListener, errorListener, isRetry, jSONObject2))
                .errorListener(errorListener).method(Request.Method.POST).build().send();
        // Runs right after the send is queued, whatever the outcome, so the stored install time is
        // updated even when the request later fails.
        updateDuration(installTime);
        HashMap hashMap = new HashMap();
        // Reports whether the first lookup produced a non-empty id and the second lookup's id,
        // which stays "" when its callback failed or had not run before the wait ended.
        hashMap.put(StringCrypto.decode(""), Boolean.valueOf(atomicBoolean.get()));
        HashMap hashMap2 = new HashMap();
        hashMap2.put(StringCrypto.decode(""), (String) atomicReference.get());
        EventReporter.reportFlags(hashMap, hashMap2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true only when the app is in the foreground and ADB is enabled right now, and in
     * that case also reports the status. In the background it returns false at once, so the
     * payload field is 0. It then re-checks after 2000 ms and sends feedback if the app has come
     * to the foreground and ADB is enabled by then.
     */
    private boolean checkForegroundStatus() {
        long startTime = System.currentTimeMillis();
        if (ProcessLifecycleObserver.isForeground()) {
            boolean detected = DeviceInfo3.isAdbEnabled(this.context);
            if (detected) {
                reportStatus(true, StringCrypto.decode(""));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529198L) {
                System.out.println(elapsed + "");
            }
            return detected;
        }
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                long startTime2 = System.currentTimeMillis();
                if (ProcessLifecycleObserver.isForeground() && DeviceInfo3.isAdbEnabled(DeviceReporter.contextOf(DeviceReporter.this))) {
                    // sendFeedback both posts the flag and calls reportStatus, so the delayed path
                    // reports more than the immediate one.
                    DeviceReporter.this.sendFeedback(true, StringCrypto.decode(""));
                }
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1742549529197L) {
                    System.out.println(elapsed2 + "");
                }
            }
        }, 2000L);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1742549529198L) {
            System.out.println(elapsed2 + "");
        }
        return false;
    }

    /**
     * Does nothing when the value matches the cached one. Example: with 100 stored, 100 is
     * ignored, while 200 stores 200 and tracks one event. The value is persisted before the event
     * is built, so a JSONException loses that event for good, because the next call with 200 sees
     * no change.
     */
    private void updateDuration(long installTime) {
        long startTime = System.currentTimeMillis();
        if (installTime != this.cachedDuration) {
            this.cachedDuration = installTime;
            this.preferences.putLong(StringCrypto.decode(""), installTime);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringCrypto.decode(""), SdkCore.getAppId());
                // The token is derived from the new value, so it matches what was just persisted.
                jSONObject.put(StringCrypto.decode(""), TokenFactory.create(this.cachedDuration, null));
                jSONObject.put(StringCrypto.decode(""), !AppHelper.isPackageInstalled(this.context, StringCrypto.decode("")));
                EventReporter5.getInstance().trackEvent(StringCrypto.decode(""), jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs from the delayed task set up in handleResponse. allowRetry false ends the chain after
     * this attempt, and isRetry true removes the identifier wait in loadData.
     */
    private void retryLoad(Callbacks.ResponseListener jsonResponseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
        loadData(false, true, jsonResponseListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the payload synchronously, starts the tag load and both id lookups, and leaves the
     * send to a background task that waits on a latch. This method returns before anything is
     * sent. Any exception while building is printed and the whole attempt is dropped without
     * calling either listener.
     */
    public void loadData(final boolean allowRetry, final boolean isRetry, final Callbacks.ResponseListener<JSONObject> jsonResponseListener, final Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringCrypto.decode(""));
        try {
            JSONObject jSONObject = new JSONObject();
            // Kept in a final local because RequestTask later passes it to updateDuration.
            final long timestamp = DeviceInfo3.getFirstInstallTime(this.context);
            jSONObject.put(StringCrypto.decode(""), timestamp);
            String identifier = DeviceInfo3.getHttpAgent();
            String secondaryIdentifier = DeviceInfo3.getWebUserAgent();
            // Each user-agent string is URL-encoded and added only when non-empty, so a failed
            // lookup leaves its key out.
            if (!TextUtils.isEmpty(identifier)) {
                jSONObject.put(StringCrypto.decode(""), URLEncoder.encode(identifier));
            }
            if (!TextUtils.isEmpty(secondaryIdentifier)) {
                jSONObject.put(StringCrypto.decode(""), URLEncoder.encode(secondaryIdentifier));
            }
            // Coordinates are added only when the config allows location and the lookup returns an
            // array. Index 0 and index 1 go under separate keys.
            if (SdkCore.getConfig().isLocationEnabled()) {
                double[] location = DeviceInfo3.getLocation(this.context);
                if (location != null) {
                    jSONObject.put(StringCrypto.decode(""), location[0]);
                    jSONObject.put(StringCrypto.decode(""), location[1]);
                }
            }
            jSONObject.put(StringCrypto.decode(""), DeviceInfo3.getLocaleCode(this.context));
            jSONObject.put(StringCrypto.decode(""), DeviceInfo3.getScreenSize(this.context));
            jSONObject.put(StringCrypto.decode(""), DeviceInfo3.getNetworkType(this.context));
            jSONObject.put(StringCrypto.decode(""), DeviceInfo3.getCpuCount());
            String activeTag = ConfigManager.getInstance().getActiveTag();
            if (!TextUtils.isEmpty(activeTag)) {
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(activeTag);
                jSONObject.put(StringCrypto.decode(""), jSONArray);
            }
            jSONObject.put(StringCrypto.decode(""), 1);
            // 1 when a config exists with a non-empty customer id, otherwise 0.
            jSONObject.put(StringCrypto.decode(""), (SdkCore.getConfig() == null || TextUtils.isEmpty(SdkCore.getConfig().getCustomerId())) ? 0 : 1);
            // The ADB field is present only when the manufacturer check passes.
            // checkForegroundStatus may also start its own delayed report.
            if (DeviceInfo3.isManufacturerCheck()) {
                jSONObject.put(StringCrypto.decode(""), checkForegroundStatus() ? 1 : 0);
            }
            jSONObject.put(StringCrypto.decode(""), !AppHelper.isPackageInstalled(this.context, StringCrypto.decode("")));
            // Filled by the loadTags callback, possibly on another thread. Whatever it holds when
            // RequestTask runs is what gets sent.
            final HashSet hashSet = new HashSet();
            ConfigManager.getInstance().loadTags(this.context, str -> {
                long startTime2 = System.currentTimeMillis();
                hashSet.addAll(ConfigManager.getInstance().getTags());
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1742549529198L) {
                    System.out.println(elapsed2 + "");
                }
            });
            // the request is sent once both id lookups have finished or the wait times out
            final CountDownLatch countDownLatch = new CountDownLatch(2);
            // Set by the first lookup to whether it found a non-empty id; doSendRequest reports
            // it.
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            // Holds the second lookup's id, starting as "" so doSendRequest always has a string.
            final AtomicReference atomicReference = new AtomicReference("");
            // Created before the lookups start so that each exit path of the waiting task can post
            // the same instance with the shared payload and state.
            final Runnable requestTask = new RequestTask(this, hashSet, jSONObject, url, allowRetry, jsonResponseListener, errorListener, isRetry, timestamp, atomicBoolean, atomicReference);
            // The finally block counts down even when adding the id throws, so this lookup always
            // releases one of the latch's two counts once it runs.
            DeviceIdManager.getInstance().runWhenInitialized(() -> {
                long startTime2 = System.currentTimeMillis();
                String id = IdProvider.getId();
                try {
                    if (!TextUtils.isEmpty(id)) {
                        jSONObject.put(StringCrypto.decode(""), id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    atomicBoolean.set(!TextUtils.isEmpty(id));
                    countDownLatch.countDown();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1742549529198L) {
                        System.out.println(elapsed2 + "");
                    }
                }
            });
            // Both onSuccess and onFail count down, so the latch reaches zero once each lookup has
            // reported once. Otherwise the wait ends on its timeout.
            DeviceIdManager.getInstance().requestDeviceId(new BidCallback() {
                @Override
                public void onSuccess(Object obj) {
                    long startTime2 = System.currentTimeMillis();
                    storeDeviceId((String) obj);
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1742549529196L) {
                        System.out.println(elapsed2 + "");
                    }
                }

                public void storeDeviceId(String str) {
                    long startTime2 = System.currentTimeMillis();
                    try {
                        jSONObject.put(StringCrypto.decode(""), str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        atomicReference.set(str);
                        countDownLatch.countDown();
                        long elapsed2 = System.currentTimeMillis() - startTime2;
                        if (elapsed2 > 1742549529196L) {
                            System.out.println(elapsed2 + "");
                        }
                    }
                }

                @Override
                public void onFail(String str) {
                    long startTime2 = System.currentTimeMillis();
                    countDownLatch.countDown();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1742549529196L) {
                        System.out.println(elapsed2 + "");
                    }
                }
            });
            // Waits off the calling thread, then hands the send to TaskExecutor2 on every exit
            // path, whether the wait completed, timed out or was interrupted.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    String str = "";
                    long startTime2 = System.currentTimeMillis();
                    long timeout;
                    // A first attempt waits up to the timeout from StateRecorder, while a retry
                    // waits 0 ms. await(0) returns true only if both lookups have already counted
                    // down.
                    if (!isRetry) {
                        timeout = StateRecorder.getTimeout();
                    } else {
                        timeout = 0L;
                    }
                    boolean await = false;
                    try {
                        await = countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
                    } catch (Exception unused) {
                        // an interrupted wait is handled like a timeout
                    } catch (Throwable th) {
                        if (SdkCore.isDebugConfig()) {
                            String reason = !jSONObject.has(StringCrypto.decode("")) ? StringCrypto.decode("") : str;
                            AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode("") + reason + StringCrypto.decode("") + timeout + StringCrypto.decode(""));
                        }
                        TaskExecutor2.post(requestTask);
                        long elapsed3 = System.currentTimeMillis() - startTime2;
                        if (elapsed3 > 1742549529198L) {
                            System.out.println(elapsed3 + "");
                        }
                        throw th;
                    }
                    // Debug-only logging; when the wait timed out, the message depends on whether
                    // the payload already holds a given key.
                    if (SdkCore.isDebugConfig()) {
                        if (await) {
                            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode(""));
                        } else {
                            if (!jSONObject.has(StringCrypto.decode(""))) {
                                str = StringCrypto.decode("");
                            }
                            AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode("") + str + StringCrypto.decode("") + timeout + StringCrypto.decode(""));
                        }
                    }
                    TaskExecutor2.post(requestTask);
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1742549529198L) {
                        System.out.println(elapsed2 + "");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Posts a small body with a fixed true field and the flag, without response or error
     * listeners, then tracks the same flag through reportStatus. Exceptions are printed and the
     * status is not reported.
     */
    public void sendFeedback(boolean z, final String str) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringCrypto.decode(""));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringCrypto.decode(""), true);
            jSONObject.put(StringCrypto.decode(""), z);
            HttpRequestFactory.create(this.context).url(url).body(jSONObject).method(Request.Method.POST).build().send();
            reportStatus(z, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the service name that buildUrl places between the SDK endpoint and the path.
     */
    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        String decode = StringCrypto.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
        return decode;
    }

    @Override
    public String buildUrl(String str) {
        long startTime = System.currentTimeMillis();
        String url = DeviceInfoUtils.buildUrl(DeviceInfoUtils.getSdkEndpoint(), getServiceName(), str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
        return url;
    }

    /**
     * Entry point for a first attempt: isRetry is false, so loadData waits for the id lookups up
     * to the configured timeout.
     */
    public void load(boolean allowRetry, Callbacks.ResponseListener<JSONObject> jsonResponseListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        loadData(allowRetry, false, jsonResponseListener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529198L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Called by RequestTask, which holds this instance; it forwards every argument unchanged to
     * doSendRequest.
     */
    public void sendRequest(Set set, JSONObject jSONObject, String str, boolean allowRetry, Callbacks.ResponseListener jsonResponseListener, Callbacks.ErrorListener errorListener, boolean isRetry, long installTime, AtomicBoolean atomicBoolean, AtomicReference atomicReference) {
        doSendRequest(set, jSONObject, str, allowRetry, jsonResponseListener, errorListener, isRetry, installTime, atomicBoolean, atomicReference);
    }
}
