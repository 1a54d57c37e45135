/*
 * Drives a process-wide device identification flow on top of the `cn.shuzilm` `Main` SDK. `init`
 * checks the app key, carries a previously stored identifier into `SdkCore`, sets up `Main` and
 * asks it for a query id. The asynchronous result is validated, may lead to a token login through
 * `UserService`, and marks the manager initialized. It then notifies the config's result listener,
 * runs queued tasks and requests a device label. That label becomes `deviceId` and is handed to
 * the callbacks queued by `requestDeviceId`. Work that arrives before the matching result is held
 * in copy-on-write lists and drained when the result comes in.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceIdManager {
    /**
     * Volatile so that the double-checked creation in `getInstance` hands other threads a fully
     * constructed object.
     */
    private static volatile DeviceIdManager instance;
    /**
     * Set only in `init` after the app key check passes; `requestQueryId`, `generateSign` and the
     * result handlers read it, so they rely on `init` having got that far.
     */
    private Context context;
    /**
     * Becomes true once the query id flow finishes, either with a valid id or after the retry is
     * used up. `runWhenInitialized` reads it to choose between running a task now and queuing it,
     * and nothing resets it.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Null until `onDeviceLabelResult` stores the label. `requestDeviceId` treats null as "not
     * known yet" and queues the callback.
     */
    private volatile String deviceId = null;
    /**
     * Copy-on-write lists, so callers on other threads can add entries while a drain loop iterates
     * over a snapshot without a `ConcurrentModificationException`.
     */
    private List<Runnable> pendingRunnables = new CopyOnWriteArrayList<>();
    private List<BidCallback<String>> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Login id parked while `UserService` has no user info; `retryPendingLogin` uses it and then
     * clears it.
     */
    private String pendingUserId;

    /**
     * Only `onQueryIdResult` changes it, and it is never reset. The first failure makes it 1 and
     * triggers one more request; the second makes it 2, and the flow then finishes as failed.
     */
    private int retryCount = 0; // 请求失败重试次数

    /**
     * Lazily creates the shared instance. The second null check inside the lock stops two threads
     * that both saw null from each building their own instance.
     */
    public static DeviceIdManager getInstance() {

        long threadCpuTimeNanos = System.currentTimeMillis();

        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
        }

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
        return instance;
    }

    /** 用 SDK 的配置初始化 */
    public void init(Application application) {
        // Takes the SDK-wide config from `SdkCore`, so that config must already be set before this
        // overload is called.
        init(application, SdkCore.getConfig());
    }

    /** 记录的时刻，存在权限请求的偏好里 */
    public long getTimestamp(String key) {
        // Delegates to `PermissionRequester`'s singleton; this class keeps no timestamps of its
        // own.
        return PermissionRequester.getInstance().getTimestamp(key);
    }

    public void saveTimestamp(String key) {
        PermissionRequester.getInstance().saveTimestamp(key);
    }

    /**
     * An empty app key ends initialisation at once. The listener gets `false` with no id, and
     * `context` stays unset. Otherwise `context` is assigned before `requestQueryId`, because both
     * the request and the signature read it.
     */
    public void init(Application application, SdkInitConfig adConfig) {
        long threadCpuTimeNanos = System.currentTimeMillis();

        String appKey = adConfig.getAppKey();
        // `TextUtils.isEmpty` treats null and the empty string alike, so a missing key takes this
        // branch too.
        if (TextUtils.isEmpty(appKey)) {
            ResultListener resultListener = adConfig.getResultListener();
            if (resultListener != null) {
                resultListener.onResult(false, null);
            }
            AdLogger.debug(null, StringCrypto.decode(""));
            long currentThreadCpuTimeNanos = System.currentTimeMillis();
            long cpuUsageTimeNano = 1742549529313L;
            if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
                System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
            }
            return;
        }
        this.context = application;
        String oldRandomID = new PreferenceStore(application, StringCrypto.decode("")).getString(StringCrypto.decode(""));
        // A previously saved identifier, when present, is pushed into `SdkCore` storage before any
        // new query id is fetched.
        if (!TextUtils.isEmpty(oldRandomID)) {
            SdkCore.saveStorageValue(oldRandomID);
        }
        // `Main` is initialized with the app key and configured before the query id request below
        // is issued.
        Main.init(application, appKey);
        Main.setConfig(StringCrypto.decode(""), StringCrypto.decode(""));
        Main.setConfig(StringCrypto.decode(""), StringCrypto.decode(""));
        Main.setConfig(StringCrypto.decode(""), StringCrypto.decode(""));
        // The request is asynchronous, so `init` returns while `initialized` is still false; it
        // only flips in `onQueryIdResult`.
        requestQueryId();

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }
    /**
     * 获取queryId
     */
    private void requestQueryId() {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // `elapsedRealtime` is monotonic, so the duration worked out in the callback is unaffected
        // by changes to the wall clock.
        long start = SystemClock.elapsedRealtime();
        // The lambda captures this attempt's `start`, so a retry measures its own duration rather
        // than the one since the first attempt.
        Main.getQueryID(context, SdkCore.getInstanceId(), generateSign(), 1,
        (result) -> onQueryIdResult(start, result));

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }

    /**
     * 生成queryId的签名
     */
    private String generateSign() {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // The message is `SdkCore`'s config string followed by the device identifier. Its CRC32,
        // formatted and lowercased, is placed in front of the message, and a decoded suffix is
        // added at the end. Any exception yields null, and that null is passed to `getQueryID` as
        // the signature.
        try {
            String message = SdkCore.getConfigString() + DeviceInfoUtils.getDeviceIdentifier(context);
            CRC32 crc32 = new CRC32();
            // `getBytes()` with no argument encodes in the platform default charset (UTF-8 on
            // Android), so the checksum depends on that encoding.
            crc32.update(message.getBytes());
            // `getValue` returns the unsigned 32-bit checksum in a `long`, from 0 to 4294967295,
            // so it is never negative.
            long crc32Value = crc32.getValue();
            return String.format(StringCrypto.decode(""), crc32Value).toLowerCase() + message + StringCrypto.decode("");
        } catch (Exception e) {
            return null;
        } finally {
            long currentThreadCpuTimeNanos = System.currentTimeMillis();
            long cpuUsageTimeNano = 1742549529313L;
            if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
                System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
            }
        }
    }


    /**
     * queryId的获取结果
     */
    private void onQueryIdResult(long start, String queryId) {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // 是否有效
        boolean isValid = false;
        // An id is valid only if it is non-empty and, once trimmed, has at least one character
        // other than '0'. For example, "0000" and " " are invalid, while "00a0" is valid.
        if (TextUtils.isEmpty(queryId)) {
            isValid = false;
        } else {
            char[] chars = queryId.trim().toCharArray();
            for (char aChar : chars) {
                if (aChar != '0') {
                    isValid = true;
                    break;
                }
            }
        }
        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + queryId);
        if (!isValid) {
            // 获取queryId失败
            String fakeId = StringCrypto.decode("");
            AdLogger.warn(StringCrypto.decode(""), fakeId);
            // The fallback id is stored as a login only when the debug config is on and the
            // network is connected.
            if ((SdkCore.isDebugConfig()) && DeviceInfo3.isNetworkConnected(context)) {
                LoginStore.saveLogin(context, fakeId, true);
            }
            //尝试重试一次获取queryId
            retryCount ++;
            // After the first failure the method returns here once it has re-requested.
            // Initialization, the listener and the event report are therefore left to the retry's
            // result.
            if (retryCount <= 1){
                requestQueryId();

                long currentThreadCpuTimeNanos = System.currentTimeMillis();
                long cpuUsageTimeNano = 1742549529314L;
                if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
                    System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
                }
                return;
            }
        } else {
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode(""));
            processLoginId(queryId);
        }
        // Reached with a valid id or after the retry has failed. `start` belongs to the latest
        // attempt, so the reported duration covers only that request.
        long duration = SystemClock.elapsedRealtime() - start;
        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + duration + StringCrypto.decode(""));
        EventReporter.reportEvent(StringCrypto.decode(""), SdkCore.getSharedStore().getSlotId(), duration);
        // Set before the listener call and the drain, so that `runWhenInitialized` calls made from
        // then on run directly instead of queuing.
        initialized.set(true);
        // 通知准备完成的监听器
        ResultListener resultListener = SdkCore.getConfig().getResultListener();
        if (resultListener != null) {
            // The listener receives the validity flag and `SdkCore`'s current slot id, which
            // `processLoginId` may have just replaced.
            resultListener.onResult(isValid, SdkCore.getSharedStore().getSlotId());
        }
        // 执行等待的任务
        TaskExecutor2.execute(this::runPendingTasks);
        AdReporter.reportSwitch(isValid);
        // The device label is requested even when no valid query id was obtained.
        requestDeviceLabel();

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529314L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }

    /**
     * 处理获取到的queryId
     */
    private void processLoginId(String loginId) {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // Only an id that differs from the stored slot id is saved and used to log in; an equal id
        // is just logged.
        if (!loginId.equals(SdkCore.getSharedStore().getSlotId())) {
            SdkCore.saveStorageValue(loginId);
            // With no user info yet, the new id is already stored but the login is deferred;
            // something must later call `retryPendingLogin` to complete it.
            if (ServiceLocator.getService(UserService.class).getUserInfo() == null) {
                // 用户信息尚未就绪，稍后再登录
                pendingUserId = loginId;
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
                long currentThreadCpuTimeNanos = System.currentTimeMillis();
                long cpuUsageTimeNano = 1742549529313L;
                if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
                    System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
                }
                return;
            }
            login(loginId);
        } else {
            AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
        }
        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }

    private void login(String s) {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // The success path persists the id through `onLoginSuccess`; the error path only logs the
        // error's network response.
        ServiceLocator.getService(UserService.class).
                loginWithToken(s, response -> onLoginSuccess(s, response), (error) -> {
            long threadCpuTimeNanos1 = System.currentTimeMillis();
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + error.networkResponse);
            long currentThreadCpuTimeNanos1 = System.currentTimeMillis();
            long cpuUsageTimeNanos1 = 1742549529313L;
            if (currentThreadCpuTimeNanos1 - threadCpuTimeNanos1 > cpuUsageTimeNanos1) {
                System.out.println(currentThreadCpuTimeNanos1 - threadCpuTimeNanos1 + "");
            }
        });

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNanos = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNanos) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess(String loginId, JSONObject response) {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // Only the login id is written to preferences; nothing from the response object is read.
        PreferenceStore preferenceStore = new PreferenceStore(context, StringCrypto.decode(""));
        preferenceStore.putString(StringCrypto.decode(""), loginId);
        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode(""));

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }


    /**
     * 数据无效
     */
    private boolean isInvalid(String result) {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // Null, empty, or equal to the decoded marker string all count as invalid.
        boolean invalid = TextUtils.isEmpty(result) || StringCrypto.decode("").equals(result);

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
        return invalid;
    }


    /**
     * 请求设备ID
     */
    public void requestDeviceId(BidCallback<String> callback) {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // A known id is delivered on `TaskExecutor2`, never on the caller's thread. An unknown one
        // is queued until `dispatchCallbacks` runs.
        if (deviceId != null) {
            if (callback != null) {
                // 已经初始化完成，直接回调
                TaskExecutor2.execute(() -> notifyCallback(callback));
            }
        } else {
            pendingCallbacks.add(callback);
        }

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }


    /**
     * 通知完成的回调
     */
    private void notifyCallback(BidCallback callback) {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // Reads `deviceId` when the task runs, not when it was scheduled.
        callback.onSuccess(deviceId);

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }


    /**
     * 执行等待的任务
     */
    private void runPendingTasks() {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // Runs each queued task in insertion order on the executor thread, iterating over a
        // copy-on-write snapshot, then empties the list.
        if (pendingRunnables.size() > 0) {
            for (Runnable pendingRunnable : pendingRunnables) {
                pendingRunnable.run();
            }
            pendingRunnables.clear();
        }

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529314L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }

    /**
     * 初始化后执行的回调
     */
    public void runWhenInitialized(Runnable runnable) {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // Once initialized, tasks run on `TaskExecutor2`; before that they wait in
        // `pendingRunnables` for `runPendingTasks`.
        if (initialized.get()) {
            // 已经初始化，直接执行
            if (runnable != null) {
                TaskExecutor2.execute(runnable);
            }
        } else {
            // 否则等待初始化完成后执行
            pendingRunnables.add(runnable);
        }

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }

    public void retryPendingLogin() {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // Clearing the id after the call stops a second call from logging in again with the same
        // id.
        if (!TextUtils.isEmpty(pendingUserId)) {
            login(pendingUserId);
            pendingUserId = null;
        }

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }

    private void requestDeviceLabel() {

        long threadCpuTimeNanos = System.currentTimeMillis();


        long start = SystemClock.elapsedRealtime();
        // Like the query id request, this is asynchronous, and `start` is captured to time it.
        Main.getDeviceLabel(1, (result) -> onDeviceLabelResult(start, result));

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529313L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }

    /**
     * 设备标识的结果
     */
    private void onDeviceLabelResult(long start, String result) {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // Assigned before dispatch is scheduled, so later `requestDeviceId` calls with a non-null
        // result are answered directly instead of queuing.
        deviceId = result;
        long duration = SystemClock.elapsedRealtime() - start;
        // Validity only changes the log text; `deviceId`, the event report and the callbacks all
        // receive `result` as it is.
        boolean invalid = isInvalid(result);
        AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + (invalid ? StringCrypto.decode("") : StringCrypto.decode("")) + StringCrypto.decode("") + result + StringCrypto.decode("") + duration + StringCrypto.decode(""));
        EventReporter.reportEvent(StringCrypto.decode(""), result, duration);
        TaskExecutor2.execute(() -> dispatchCallbacks(result));

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529314L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }


    /**
     * 分发回调
     */
    private void dispatchCallbacks(String result) {

        long threadCpuTimeNanos = System.currentTimeMillis();

        // Every queued callback receives the same `result`, in the order it was added, and the
        // list is then emptied so none is called twice.
        if (pendingCallbacks.size() > 0) {
            for (BidCallback<String> pendingCallback : pendingCallbacks) {
                pendingCallback.onSuccess(result);
            }
            pendingCallbacks.clear();
        }

        long currentThreadCpuTimeNanos = System.currentTimeMillis();
        long cpuUsageTimeNano = 1742549529314L;
        if (currentThreadCpuTimeNanos - threadCpuTimeNanos > cpuUsageTimeNano) {
            System.out.println(currentThreadCpuTimeNanos - threadCpuTimeNanos + "");
        }
    }
}
