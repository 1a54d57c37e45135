/*
 * Wraps the TTAdSdk ad SDK behind the AdProvider2 contract. loadAd starts SDK initialization using
 * the app id taken from the config's share URL, or else the first entry of config.getAppIds. It
 * reports the outcome to the caller's LoadListener and to every listener that queued while
 * initialization was running. The initStarted flag admits one initializer at a time, and
 * notifyListeners clears it, so a later loadAd enters the initialization branch again.
 * CustomController answers the SDK's device-data questions and supplies identifiers from the
 * host's own utilities, bindActivity asks for missing runtime permissions, and reportStatus pushes
 * a small JSON config to the SDK.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdAdapter extends AdProvider2 {

    /**
     * Callbacks that arrived while initialization was running, guarded by synchronizing on the set
     * itself. They are drained and cleared once per outcome, and because it is a HashSet the same
     * listener added twice is notified only once.
     */
    private final Set<LoadListener> listeners = new HashSet<>();

    // 是否已开始初始化
    private final AtomicBoolean
            initStarted = new AtomicBoolean(false);

    /**
     * Static bridge used by the SDK callback inside loadAd to reach notifyListeners on the given
     * adapter. The result, message and direct callback pass through unchanged.
     */
    public static void dispatchResult(AdAdapter adapter, boolean subject, String obj, LoadListener loadListener) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyListeners(subject, obj, loadListener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 构建配置Json
     */
    private String buildConfigJson(boolean isSubject) {
        // Produces a one-element JSON array holding one object with two keys, where only the
        // second value depends on isSubject. If a put throws, the error is printed and the array
        // is returned as built so far, so the result can be "[]".
        long currentTimeMillis = System.currentTimeMillis();
        JSONArray configArray = new JSONArray();
        try {
            JSONObject categoryObject = new JSONObject();
            categoryObject.put(StringCrypto.decode(""), StringCrypto.decode(""));
            categoryObject.put(StringCrypto.decode(""), StringCrypto.decode(isSubject ? "" : ""));
            configArray.put(categoryObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str3 = configArray.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
        return str3;
    }

    /**
     * Called only on API 23 and later, because bindActivity checks the version and
     * Activity.checkSelfPermission and requestPermissions exist from that level. Each of the four
     * permissions is checked separately, and only those not yet granted are collected.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> requirePermissions = new ArrayList<>();

        // 检查未授予权限
        if (activity.checkSelfPermission(StringCrypto.decode("")) != PackageManager.PERMISSION_GRANTED) {
            requirePermissions.add(StringCrypto.decode(""));
        }
        if (activity.checkSelfPermission(StringCrypto.decode("")) != PackageManager.PERMISSION_GRANTED) {
            requirePermissions.add(StringCrypto.decode(""));
        }
        if (activity.checkSelfPermission(StringCrypto.decode("")) != PackageManager.PERMISSION_GRANTED) {
            requirePermissions.add(StringCrypto.decode(""));
        }
        if (activity.checkSelfPermission(StringCrypto.decode("")) != PackageManager.PERMISSION_GRANTED) {
            requirePermissions.add(StringCrypto.decode(""));
        }

        // When all four are already granted, no request is made.
        if (requirePermissions.size() > 0) { //若请求列表不为空
            String[] permissions = new String[requirePermissions.size()];
            requirePermissions.toArray(permissions);
            // Request code 1025 lets the activity's permission-result handler recognise this
            // request, and all missing permissions are asked for in one prompt.
            activity.requestPermissions(permissions, 1025);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Clears initStarted before notifying anyone, so a listener that calls loadAd from onLoaded
     * starts a fresh initialization. The direct callback is told first, then each queued listener
     * in set order, and the set is emptied so none fires twice.
     */
    private void notifyListeners(boolean result, String message, LoadListener callBack) {
        long currentTimeMillis = System.currentTimeMillis();
        initStarted.set(false);
        if (callBack != null) {
            callBack.onLoaded(result, message);
        }
        synchronized (listeners) {
            if (listeners.size() > 0) {
                for (LoadListener l : listeners) {
                    l.onLoaded(result, message);
                }
                listeners.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean checkAvailable(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = type == 2 || type == 4 || type == 6 || type == 8 || type == 12;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
        return z;
    }

    @Override
    public void doLoad(Context context, SdkInitConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.info(null, StringCrypto.decode(""));
        loadAd(context, config, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean shouldSkip(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = (type == 2 || type == 5);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
        return z;
    }

    @Override
    public void bindActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.bindActivity(activity);

        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }
        // Cleared even when no request was made, for example below API 23, so later binds never
        // prompt.
        enabled = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isCachedOnly() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = StringCrypto.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    @Override
    public void loadAd(Context context, SdkInitConfig config, LoadListener callBack) {
        long currentTimeMillis = System.currentTimeMillis();
        if (initStarted.compareAndSet(false, true)) {
            AdLogger.info(null, StringCrypto.decode(""));
            String appId = StringCrypto.decode("");
            // A non-empty share URL wins; otherwise the first app id from the config is used. A
            // null or empty list leaves targetName empty.
            String targetName = config.getShareUrl();
            if (TextUtils.isEmpty(targetName)) {
                List<String> list = config.getAppIds(appId);
                if (list != null && list.size() > 0) {
                    targetName = list.get(0);
                }
            }

            // With no app id the load fails at once. notifyListeners also resets initStarted, so a
            // later call with a fixed config can try again.
            if (TextUtils.isEmpty(targetName)) {
                StringCrypto.decode("");
                AdLogger.error(null, StringCrypto.decode(""));

                notifyListeners(false, StringCrypto.decode(""), callBack);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1742549529852L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // Debug output follows config.isEnabled(). The app name comes from the config, while
            // the theme, notification, download-network and multi-process settings are fixed.
            TTAdConfig.Builder builder = new TTAdConfig.Builder()
                    .appId(targetName)
                    .appName(config.getAppName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(config.isEnabled())
                    .directDownloadNetworkType(4, 3, 5, 2)
                    .supportMultiProcess(true);

            // The controller decides which device data the SDK may read on its own and which
            // identifiers it is handed.
            builder.customController(new CustomController(context));

            // init must come before start. The result arrives later through the callback rather
            // than from these calls.
            TTAdSdk.init(context, builder.build());
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    long tempTime = System.currentTimeMillis();
                    // activate() runs before listeners are told, so any base-class state it sets
                    // is already in place when they react.
                    activate();
                    AdLogger.info(null, StringCrypto.decode(""));
                    AdAdapter.dispatchResult(AdAdapter.this, true, null, callBack);
                    long endTime = System.currentTimeMillis() - tempTime;
                    if (endTime > 1742549529851L) {
                        System.out.println(endTime + "");
                    }
                }

                @Override
                public void fail(int code, String message) {
                    long tempTime = System.currentTimeMillis();
                    // The SDK's error code and message are formatted into one reason string. That
                    // string is logged and becomes the failure message for every listener.
                    String reason = String.format(Locale.CHINA, StringCrypto.decode(""), Integer.valueOf(code), message);
                    AdLogger.error(null, reason);
                    AdAdapter.dispatchResult(AdAdapter.this, false, reason, callBack);
                    long endTime = System.currentTimeMillis() - tempTime;
                    if (endTime > 1742549529851L) {
                        System.out.println(endTime + "");
                    }
                }
            });
        } else {
            // A null callback is simply dropped here. Otherwise a ready provider answers the
            // callback immediately with success, and a provider that is not ready queues it for
            // the running initialization.
            if (callBack != null) {
                if (isReady()) {
                    callBack.onLoaded(true, null);
                    AdLogger.info(null, StringCrypto.decode(""));
                } else {
                    synchronized (listeners) {
                        listeners.add(callBack);
                    }
                    AdLogger.info(null, StringCrypto.decode(""));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reportStatus(boolean isSubject) {
        long currentTimeMillis = System.currentTimeMillis();
        String jsonStr = buildConfigJson(isSubject);
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(jsonStr).build());
        AdLogger.debug(null, getSourceName() + StringCrypto.decode("") + isSubject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529852L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Every capability check answers false, and the identifiers are returned by the getters below
     * from the host's own sources.
     */
    public static final class CustomController extends TTCustomController {

        private Context appContext;

        /**
         * Keeps the application context instead of the one passed in, so a short-lived context
         * such as an Activity is not retained by this controller.
         */
        private CustomController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529852L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        @Override
        public boolean isCanUseLocation() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529852L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529852L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        @Override
        public boolean isCanUseAndroidId() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529852L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        @Override
        public String getAndroidId() {
            long currentTimeMillis = System.currentTimeMillis();
            // Uses SdkCore's application context rather than the appContext field stored by this
            // controller.
            String deviceIdentifier = DeviceInfoUtils.getDeviceIdentifier(SdkCore.getAppContext());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529852L) {
                System.out.println(elapsed + "");
            }
            return deviceIdentifier;
        }

        @Override
        public String getDevImei() {
            long currentTimeMillis = System.currentTimeMillis();
            // Reads the IMEI through DeviceInfo3 with the stored application context.
            String imei = DeviceInfo3.getImei(appContext);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529852L) {
                System.out.println(elapsed + "");
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            long currentTimeMillis = System.currentTimeMillis();
            // Returns whatever OAID the shared store currently holds, without computing one here.
            String oaid = SdkCore.getSharedStore().getOaid();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529852L) {
                System.out.println(elapsed + "");
            }
            return oaid;
        }
    }
}
