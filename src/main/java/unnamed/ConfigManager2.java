/*
 * Keeps one process-wide instance that caches a session token and several state flags in
 * preferences, fetches account and configuration data over the network, and fans each result out
 * to queued callbacks or listeners. getConfigAsync queues UserCallbacks and runs requestConfig,
 * handleJson and completeUserResult. requestConfigAsync queues ConfigListeners and reaches
 * startSync, which runs only once enabled, hasPermission and networkReady are all set, and ends in
 * applyConfig. checkAndSyncUser runs fetchServerConfig, which ends in storeConfig and also answers
 * UserCallbacks. The flags requesting, fetching and pendingRequest hold each path to one request
 * at a time, and dailyDone with lastUpdateTime stops startSync from running again on the same day
 * once a sync has completed.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager2 {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ConfigManager2 instance;
    /**
     * Bound to the main looper; scheduleDailyRefresh posts its delayed clearSyncing here.
     */
    private final Handler mainHandler;
    private String sessionId;
    private boolean ready;
    /**
     * Nullable on purpose: when set it overrides ready in isReady, and when null isReady falls
     * back to ready.
     */
    public Boolean cachedValue;
    private boolean fetching;
    private boolean requesting;
    private boolean dailyDone;
    public int mode;
    public boolean forceRefresh;
    private boolean locked;
    private boolean pendingRequest;
    private boolean configLoaded;
    private boolean enabled;
    private boolean disabled;
    private boolean hasPermission;
    private boolean networkReady;
    private boolean userLoading;
    private boolean syncing;
    private boolean pendingStart;
    private PreferenceStore prefs;
    /**
     * Zero means not yet computed; otherwise it holds a value from 0 to 9 taken from the user
     * agent hash.
     */
    private int delayMinutes;

    private ErrorInfo currentConfig;
    private List<UserCallback> pendingCallbacks;
    private List<ConfigListener> pendingListeners;

    /**
     * Counts failures of requestConfig; its retry branch runs only while this is still 0.
     */
    private int errorCount = 0;
    /**
     * Same single-retry counter for the startSync request.
     */
    private int tryCount = 0;
    private long lastUpdateTime;
    private RemoteLoader remoteLoader;

    private ConfigManager2() {
        mainHandler = new Handler(Looper.getMainLooper());
        enabled = false;
        configLoaded = false;
        locked = false;
        hasPermission = false;
        networkReady = false;
        // From Android Q on, the flag is set without a runtime check; below Q it depends on the
        // granted permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(SdkCore.getAppContext(), StringCrypto.decode("")) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        prefs = new PreferenceStore(SdkCore.getAppContext(), StringCrypto.decode(""));
        pendingCallbacks = new CopyOnWriteArrayList<>();
        pendingListeners = new CopyOnWriteArrayList<>();
        // Runs last so prefs exists before it is read.
        loadFromPrefs();
    }

    public static ConfigManager2 getInstance() {
        if (instance == null) {
            synchronized (ConfigManager2.class) {
                if (instance == null) {
                    instance = new ConfigManager2();
                }
            }
        }
        return instance;
    }

    /**
     * The preference read happens once, guarded by configLoaded, but the token push below runs on
     * every call, so calling again later re-applies the token once SdkCore has a config. A missing
     * key for ready yields true, and cachedValue stays null when its key is absent.
     */
    public void loadFromPrefs() {
        if (!configLoaded) {
            String cachedSessionId = prefs.getString(StringCrypto.decode(""));
            boolean cachedReady = prefs.getBoolean(StringCrypto.decode(""), true);
            sessionId = cachedSessionId;
            ready = cachedReady;
            mode = prefs.getInt(StringCrypto.decode(""));
            forceRefresh = prefs.getBoolean(StringCrypto.decode(""));
            if (prefs.contains(StringCrypto.decode(""))) {
                cachedValue = prefs.getBoolean(StringCrypto.decode(""));
            }
            configLoaded = true;
        }

        if (!TextUtils.isEmpty(sessionId) && SdkCore.getConfig() != null) {
            SdkCore.getConfig().setTokenValue(sessionId);
        }
    }

    public boolean isReady() {
        if (cachedValue != null) {
            return cachedValue;
        }
        return ready;
    }

    public ErrorInfo getCurrentConfig() {
        return currentConfig;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Example: with excludedCodes ["3"], code 5 is logged and sent through AdReporter and the
     * method returns, while code 3 goes to EventSender. When the list is null or empty, every code
     * goes to EventSender.
     */
    public void reportFailure(int adErrorCode, String message) {
        Application ctx = SdkCore.getAppContext();
        if (ctx == null) {
            return;
        }

        if (currentConfig != null && currentConfig.excludedCodes != null && !currentConfig.excludedCodes.isEmpty()) {
            // Codes are compared as strings, so the list must hold decimal text such as "5".
            if (!currentConfig.excludedCodes.contains(String.valueOf(adErrorCode))) {
                AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + adErrorCode + StringCrypto.decode(""));
                AdReporter.reportCodeEvent(adErrorCode, message, true, false);
                return;
            }
        }

        EventSender reporter = new EventSender(ctx);
        reporter.sendFailure(adErrorCode, message);
    }

    public void notifyChange(int result) {
        Application ctx = SdkCore.getAppContext();
        if (ctx == null) {
            return;
        }
        EventSender reporter = new EventSender(ctx);
        reporter.notifyStatus(result);
    }

    /**
     * Checks run in a fixed order: a finished daily sync answers with currentConfig, no network
     * answers with the cached JSON or a new ErrorInfo with -1, a disabled manager answers -2, and
     * only then is the listener queued. The early branches call the listener directly, so it must
     * be non-null there.
     */
    public void requestConfigAsync(int networkState, ConfigListener listener) {
        if (dailyDone) {
            listener.onConfig(currentConfig);
        } else {
            if (!DeviceInfo3.isNetworkConnected(SdkCore.getAppContext().getApplicationContext())) {
                ErrorInfo fallbackInfo = readCachedConfig();
                if (fallbackInfo == null) {
                    fallbackInfo = new ErrorInfo();
                    fallbackInfo.resultCode = -1;
                }
                listener.onConfig(fallbackInfo);
                return;
            }

            if (this.disabled) {
                ErrorInfo disableInfo = new ErrorInfo();
                disableInfo.resultCode = -2;
                listener.onConfig(disableInfo);
            } else {
                // The queued listener is answered later by notifyListeners, from applyConfig, the
                // final startSync failure or setEnabledState(false).
                addListener(listener);
                handleStateAsync(networkState);
            }
        }
    }

    /**
     * Any parse failure is swallowed, so callers see null for both missing and unreadable data.
     */
    private ErrorInfo readCachedConfig() {
        try {
            String json = prefs.getString(StringCrypto.decode(""));
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json, ErrorInfo.class);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * A known token answers at once with code 200, built from the cached fields; with no network
     * the answer is -1; otherwise the callback waits for requestConfig.
     */
    public void getConfigAsync(UserCallback callback) {
        if (!TextUtils.isEmpty(sessionId)) {
            AccountInfo info = new AccountInfo();
            info.resultCode = 200;
            info.sessionId = sessionId;
            info.loggedIn = ready;
            info.status = mode;
            info.active = forceRefresh;
            callback.onAccount(info);
            return;
        }

        if (!DeviceInfo3.isNetworkConnected(SdkCore.getAppContext().getApplicationContext())) {
            AccountInfo info = new AccountInfo();
            info.resultCode = -1;
            callback.onAccount(info);
            return;
        }

        addCallback(callback);
        requestConfig();
    }

    private void requestConfig() {
        // A request already in flight will answer this callback too, since it was queued first.
        if (requesting) {
            return;
        }

        requesting = true;
        EventSender client = new EventSender(SdkCore.getAppContext().getApplicationContext());
        client.send(response -> {
            handleJson(response);
        }, error -> {
            AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + error.getMessage());
            sendEvent(StringCrypto.decode(""), error.getMessage());
            if (errorCount == 0) {
                errorCount++;
                AdLogger.error(StringCrypto.decode(""), StringCrypto.decode(""));
                // Cleared before the recursive call so the guard above lets the single retry
                // through.
                requesting = false;
                requestConfig();
            } else {
                AccountInfo accountInfo = new AccountInfo();
                accountInfo.resultCode = 500;
                // Every queued callback gets the same 500 result.
                dispatchToCallbacks(accountInfo);
                requesting = false;
            }
        });
    }

    /**
     * The parsed result is marked 200 before the event is sent. When AdFreeChecker reports
     * ad-free, the ConfigManager subscription is skipped and the account is loaded at once.
     */
    private void handleJson(JSONObject response) {
        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + response);
        AccountInfo accountInfo = ResponseParser.parseAccount(response);
        accountInfo.resultCode = 200;
        String sessionId = accountInfo.sessionId;
        boolean loggedIn = accountInfo.loggedIn;
        sendDetailedEvent(StringCrypto.decode(""), sessionId, loggedIn, accountInfo.status, accountInfo.active);
        if (AdFreeChecker.instance.isAdFree()) {
            loadUserConfig(accountInfo);
        } else {
            ConfigManager.getInstance().subscribe(SdkCore.getAppContext().getApplicationContext(), adUnionExempt -> {
                onUserLoaded(accountInfo, adUnionExempt);
            });
        }
    }

    private void onUserLoaded(AccountInfo accountInfo, String adUnionExempt) {
        // Any non-empty value forces loggedIn to true; an empty one leaves the parsed value.
        if (!TextUtils.isEmpty(adUnionExempt)) {
            accountInfo.loggedIn = true;
        }
        loadUserConfig(accountInfo);
    }

    /**
     * The account provider may answer on another thread, so its result is posted to the main
     * thread; without a provider, cached is null.
     */
    private void loadUserConfig(AccountInfo accountInfo) {
        if (SdkCore.getConfig().getAccountProvider() != null) {
            SdkCore.getConfig().getAccountProvider().loadAccount(accountInfo, configCached -> {
                accountInfo.cached = configCached;
                TaskExecutor2.runOnMainThread(() -> completeUserResult(accountInfo, configCached));
            });
        } else {
            completeUserResult(accountInfo, null);
        }
    }

    /**
     * Also ends the userLoading wait used by checkAndSyncUser. The loop walks a snapshot of the
     * list, and clear() then empties it, so each callback is called once per dispatch.
     */
    private void dispatchToCallbacks(AccountInfo accountInfo) {
        userLoading = false;
        if (pendingCallbacks != null) {
            for (UserCallback callback : pendingCallbacks) {
                callback.onAccount(accountInfo);
            }
            pendingCallbacks.clear();
        }
    }

    private void addCallback(UserCallback callback) {
        if (callback == null) {
            return;
        }
        // Only a fallback; the constructor already creates the list.
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
    }

    /**
     * Order of guards: an in-flight request, then a sync done earlier on the same day, then the
     * three readiness flags. If fetchServerConfig is running, pendingStart makes storeConfig or
     * the fetch failure call this again.
     */
    public void startSync() {
        if (pendingRequest) {
            return;
        }

        if (dailyDone) {
            if (isSameDay(System.currentTimeMillis(), lastUpdateTime)) {
                return;
            } else {
                // A new day clears the mark so the sync can run again.
                dailyDone = false;
            }
        }

        if (enabled && hasPermission && networkReady) {
            if (fetching) {
                pendingStart = true;
                return;
            }
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode(""));
            pendingRequest = true;
            DeviceReporter reporter = new DeviceReporter(SdkCore.getAppContext().getApplicationContext());
            reporter.load(true, response -> {
                AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + response);
                // Replaces currentConfig; onCurrentConfigLoaded reads this field, not a local
                // copy.
                currentConfig = ResponseParser.parseDetail(response);
                currentConfig.resultCode = 200;
                String sessionToken = currentConfig.sessionId;
                boolean loggedIn = currentConfig.loggedIn;
                sendDetailedEvent(StringCrypto.decode(""), sessionToken, loggedIn, currentConfig.status, currentConfig.active);
                ConfigManager.getInstance().subscribe(SdkCore.getAppContext().getApplicationContext(), adUnionExempt -> {
                    onCurrentConfigLoaded(adUnionExempt);
                });
            }, error -> {
                AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + error.getMessage());
                sendEvent(StringCrypto.decode(""), error.getMessage());
                // Cleared before the retry so the first guard does not block it.
                pendingRequest = false;
                if (tryCount == 0) {
                    tryCount++;
                    AdLogger.error(StringCrypto.decode(""), StringCrypto.decode(""));
                    startSync();
                } else {
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.resultCode = 500;
                    // After the second failure the listeners get 500 and pendingRequest stays
                    // false, so a later call can try again.
                    notifyListeners(errorInfo);
                }
            });
        }
    }

    // Reads currentConfig at each step, since the field may be replaced while callbacks are pending.
    private void onCurrentConfigLoaded(String adUnionExempt) {
        if (!TextUtils.isEmpty(adUnionExempt)) {
            currentConfig.loggedIn = true;
        }

        if (SdkCore.getConfig().getAccountProvider() != null) {
            SdkCore.getConfig().getAccountProvider().loadAccount(currentConfig, configCached -> {
                currentConfig.cached = configCached;
                TaskExecutor2.runOnMainThread(() -> {
                    applyConfig(currentConfig, configCached);
                });
            });
        } else {
            applyConfig(currentConfig, null);
        }

        // Runs right after loadAccount is started, so with an asynchronous provider it may come
        // before applyConfig.
        AdReporter.reportError(currentConfig, adUnionExempt);
    }

    /**
     * Same flow as onCurrentConfigLoaded but for the fetchServerConfig result, which it holds as a
     * parameter and hands to storeConfig.
     */
    private void onConfigLoaded(ErrorInfo errorInfo, String adUnionExempt) {
        if (!TextUtils.isEmpty(adUnionExempt)) {
            errorInfo.loggedIn = true;
        }

        if (SdkCore.getConfig().getAccountProvider() != null) {
            SdkCore.getConfig().getAccountProvider().loadAccount(errorInfo, configCached -> {
                errorInfo.cached = configCached;
                TaskExecutor2.runOnMainThread(() -> {
                    storeConfig(errorInfo, configCached);
                });
            });
        } else {
            storeConfig(errorInfo, null);
        }
    }

    /**
     * Order matters: the daily mark and the persisted state are in place before listeners run, and
     * pendingRequest is cleared only after them, so a startSync called from a listener returns at
     * once.
     */
    private void applyConfig(ErrorInfo errorInfo, Boolean cached) {
        // getInstance() returns this same singleton.
        getInstance().markDailyDone();
        AccountService.getInstance().saveConfig(errorInfo);
        // The true argument makes updateState write the values to preferences.
        updateState(errorInfo.sessionId, errorInfo.loggedIn, errorInfo.status, errorInfo.active, true, cached);
        markConfigSaved();
        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null && errorInfo.share != null) {
            userService.saveShareId(errorInfo.share.shareId);
        }
        notifyListeners(errorInfo);
        pendingRequest = false;
        flushPending();
        saveConfigAsync(errorInfo);
    }

    public void markDailyDone() {
        dailyDone = true;
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Passes false, so these values update memory and the SDK token but are not written to
     * preferences. requesting is cleared only after dispatch, so a requestConfig started from a
     * callback returns at once.
     */
    private void completeUserResult(AccountInfo accountInfo, Boolean configCached) {
        updateState(accountInfo.sessionId, accountInfo.loggedIn, accountInfo.status, accountInfo.active, false, configCached);
        StateRecorder.record(accountInfo.deviceId);
        dispatchToCallbacks(accountInfo);
        requesting = false;
    }

    private void flushPending() {
        // Example: with cachedValue false, isReady is false and every adapter is started; with it
        // true nothing happens.
        if (isReady()) {
            return;
        }

        if (SdkCore.getConfig() != null) {
            AdSourceManager.getOrCreate(SdkCore.getConfig()).startAllAdapters();
        }
    }

    private void saveConfigAsync(final ErrorInfo errorInfo) {
        // The JSON serialization and the preference write run on TaskExecutor2, off the main
        // thread.
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                ConfigManager2.this.prefs.setString(StringCrypto.decode(""), JSON.toJSONString(errorInfo));
            }
        });
    }

    public void handleStateAsync(final int state) {
        // Moves the work to the main thread, where the flags are changed.
        TaskExecutor2.runOnMainThread(() -> onNetworkStateChanged(state));
    }

    // Around midnight, syncing is delayed by a per-device number of minutes to spread out requests.
    public void scheduleDailyRefresh() {
        long checkTime = System.currentTimeMillis();
        // Inside the first ten minutes after midnight, startSync is not called directly;
        // clearSyncing runs it after a delay, and syncing makes repeat calls return.
        if (dailyDone && isSameDay(checkTime, lastUpdateTime)) {
            return;
        }
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int nowMinutes = Calendar.getInstance().get(Calendar.MINUTE);
            if (nowMinutes <= 10) {
                if (syncing) {
                    AdLogger.error(StringCrypto.decode(""), StringCrypto.decode(""));
                    return;
                }
                if (delayMinutes == 0) {
                    // The remainder lies between -9 and 9, so abs gives 0 to 9; a result of 0
                    // leaves the field at 0 and the same value is computed again next time.
                    delayMinutes = Math.abs(DeviceInfo3.getUserAgent(SdkCore.getAppContext()).hashCode() % 10);
                }

                int nowSeconds = Calendar.getInstance().get(Calendar.SECOND);
                // Example: delayMinutes 7 at 00:03 gives 4 minutes, or 240000 ms; at 00:07 or
                // 00:08 it gives 0, so the post runs at once.
                long diffMinutes = (delayMinutes < nowMinutes) ? 0 : (delayMinutes - nowMinutes);
                long delayMs = diffMinutes * 60 * 1000;
                if (delayMs < 0) {
                    delayMs = 0;
                }

                AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + nowMinutes + StringCrypto.decode("") + nowSeconds);
                AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + delayMs);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ConfigManager2.this.clearSyncing();
                    }
                }, delayMs);
                // Set after posting; clearSyncing clears it before calling startSync.
                syncing = true;
                return;
            }
        }
        startSync();
    }

    /**
     * One RemoteLoader is created lazily and reused for every later URL. Success reports (true,
     * "") and failure reports the error message; a null cb is allowed.
     */
    public void requestData(final String url, final ResultCallback3 cb) {
        Application ctx = SdkCore.getAppContext();
        if (ctx == null) {
            return;
        }
        if (remoteLoader == null) {
            remoteLoader = new RemoteLoader(ctx);
        }
        remoteLoader.load(url, response -> {
            AdReporter.logByLevel(url, true);
            if (cb != null) {
                cb.onResult(true, "");
            }
        }, error -> {
            AdReporter.logByLevel(url, false);
            if (cb != null) {
                cb.onResult(false, error.getMessage());
            }
        });
    }

    public boolean readServerFlag() {
        // Defaults to false when the key has never been written.
        return prefs.getBoolean(StringCrypto.decode(""), false);
    }

    /**
     * Parameters map as result to ready, status to mode and active to forceRefresh; info decides
     * whether the values are also written to preferences.
     */
    private void updateState(String sessionId, boolean result, int status, boolean active, boolean info, Boolean cached) {
        this.sessionId = sessionId;
        this.ready = result;
        this.mode = status;
        if (active) {
            // Runs when active turns on or an earlier attempt left locked set. Example:
            // forceRefresh false and active true with no logged-in user fetches positions and
            // clears locked; with a logged-in user locked is set, so the next active update tries
            // again.
            if (!forceRefresh || locked) {
                if (!SdkCore.isUserLoggedIn()) {
                    AdPositionManager2.getInstance().fetchConfigFromServer();
                    locked = false;
                } else {
                    locked = true;
                }
            }
        }

        // Written after the check above, which relies on the previous value.
        forceRefresh = active;
        cachedValue = cached;
        if (!TextUtils.isEmpty(sessionId)) {
            if (SdkCore.getConfig() != null) {
                SdkCore.getConfig().setTokenValue(sessionId);
            }
        }
        if (info) {
            if (!TextUtils.isEmpty(sessionId)) {
                // An empty token is not stored, so the last non-empty one is kept.
                prefs.setString(StringCrypto.decode(""), sessionId);
            }
            prefs.setBoolean(StringCrypto.decode(""), result);
            prefs.setInt(StringCrypto.decode(""), status);
            prefs.setBoolean(StringCrypto.decode(""), active);
            // A null cached value is not written, so the stored flag is left as it was.
            if (cached != null) {
                prefs.setBoolean(StringCrypto.decode(""), cached);
            }
        }
    }

    /**
     * A null message is replaced by a fixed default. A JSONException is only printed, and the
     * event is still sent with the fields put before it.
     */
    private void sendEvent(String event, String errorMessage) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringCrypto.decode(""), event);
            String message = errorMessage;
            if (message == null) {
                message = StringCrypto.decode("");
            }
            eventData.put(StringCrypto.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + eventData.toString());
        EventReporter3.getInstance(SdkCore.getAppContext()).sendEvent(StringCrypto.decode(""), eventData);
    }

    /**
     * Callers pass the event name, session token, logged-in flag, status and active flag, in the
     * order of these parameters.
     */
    private void sendDetailedEvent(String result, String lastFailed, boolean cacheUsed, int dailyLimit, boolean someStatus) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringCrypto.decode(""), result);
            eventData.put(StringCrypto.decode(""), StringCrypto.decode(""));
            eventData.put(StringCrypto.decode(""), lastFailed);
            eventData.put(StringCrypto.decode(""), cacheUsed);
            eventData.put(StringCrypto.decode(""), dailyLimit);
            eventData.put(StringCrypto.decode(""), someStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + eventData.toString());
        EventReporter3.getInstance(SdkCore.getAppContext()).sendEvent(StringCrypto.decode(""), eventData);
    }

    private void addListener(ConfigListener listener) {
        // Null listeners are dropped, so they are never called back.
        if (listener == null) {
            return;
        }
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        pendingListeners.add(listener);
    }

    /**
     * Each queued listener gets the same object once, and the queue is then emptied.
     */
    private void notifyListeners(ErrorInfo errorInfo) {
        if (pendingListeners != null) {
            for (ConfigListener listener : pendingListeners) {
                listener.onConfig(errorInfo);
            }
            pendingListeners.clear();
        }
    }

    /**
     * On success fetching stays set until storeConfig clears it. On failure queued UserCallbacks
     * get 500, fetching is cleared, and a startSync deferred through pendingStart is run again.
     */
    private void fetchServerConfig() {
        if (fetching) {
            return;
        }
        fetching = true;
        DeviceReporter sender = new DeviceReporter(SdkCore.getAppContext().getApplicationContext());
        // false selects a different request mode of DeviceReporter than the true used by
        // startSync.
        sender.load(false, response -> {
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + response);
            ErrorInfo resInfo = ResponseParser.parseDetail(response);
            resInfo.resultCode = 200;
            String sessionId = resInfo.sessionId;
            boolean loggedIn = resInfo.loggedIn;
            sendDetailedEvent(StringCrypto.decode(""), sessionId, loggedIn, resInfo.status, resInfo.active);
            ConfigManager.getInstance().subscribe(SdkCore.getAppContext().getApplicationContext(), adUnionExempt -> {
                onConfigLoaded(resInfo, adUnionExempt);
            });
        }, error -> {
            AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + error.getMessage());
            sendEvent(StringCrypto.decode(""), error.getMessage());
            AccountInfo errInfo = new AccountInfo();
            errInfo.resultCode = 500;
            dispatchToCallbacks(errInfo);
            fetching = false;
            if (pendingStart) {
                startSync();
            }
        });
    }

    private void storeConfig(ErrorInfo errorInfo, Boolean cached) {
        AccountService.getInstance().saveConfig(errorInfo);
        markConfigSaved();
        // Values are persisted only when the result is not logged in.
        updateState(errorInfo.sessionId, errorInfo.loggedIn, errorInfo.status, errorInfo.active, !errorInfo.loggedIn, cached);
        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null && errorInfo.share != null) {
            userService.saveShareId(errorInfo.share.shareId);
        }

        // Passing ErrorInfo here means, by the language, that it is an AccountInfo subtype.
        dispatchToCallbacks(errorInfo);
        fetching = false;
        // Resumes a startSync deferred while this fetch ran.
        if (pendingStart) {
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode(""));
            startSync();
        }
    }

    private void markConfigSaved() {
        prefs.setBoolean(StringCrypto.decode(""), true);
    }

    /**
     * Both times are formatted with the same pattern in the default time zone, and they count as
     * one day when the strings match. A new formatter is made on each call because
     * SimpleDateFormat is not thread-safe.
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat format = new SimpleDateFormat(StringCrypto.decode(""));
        String date1 = format.format(Long.valueOf(time1));
        String date2 = format.format(Long.valueOf(time2));
        return date1.equals(date2);
    }

    private void clearSyncing() {
        syncing = false;
        startSync();
    }

    private void onNetworkStateChanged(int networkType) {
        // Values 1 or 2 set hasPermission and 3 or 4 set networkReady. Only the first change of
        // each flag starts work, and other values are ignored.
        if (networkType == 1 || networkType == 2) {
            if (!hasPermission) {
                hasPermission = true;
                startSync();
            }
        } else if (networkType == 3 || networkType == 4) {
            if (!networkReady) {
                networkReady = true;
                // Resumes a user load that checkAndSyncUser left waiting for the network.
                if (userLoading && enabled) {
                    checkAndSyncUser();
                }
                startSync();
            }
        }
    }

    /**
     * True sets enabled, resumes a waiting user load and tries startSync. False sets disabled
     * without clearing enabled and answers every queued callback and listener with DISABLED; after
     * that, requestConfigAsync answers -2 right away.
     */
    public void setEnabledState(boolean enabled) {
        if (enabled) {
            this.enabled = true;
            if (userLoading && networkReady) {
                checkAndSyncUser();
            }
            startSync();
        } else {
            this.disabled = true;
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.resultCode = DISABLED;
            dispatchToCallbacks(accountInfo);

            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.resultCode = DISABLED;
            notifyListeners(errorInfo);
        }
    }

    public void checkAndSyncUser() {
        // Nothing is fetched once permission is set or a sync is in flight.
        if (hasPermission || pendingRequest) {
            return;
        }

        if (!enabled || !networkReady) {
            // Marks the load as waiting, so setEnabledState or onNetworkStateChanged call this
            // again when the missing flag arrives.
            userLoading = true;
            if (!enabled) {
                // The user info request has empty handlers, so its result does not change any
                // state here.
                ServiceLocator.get(UserService.class).requestUserInfo(new Callbacks.ResponseListener<UserInfo>() {
                    @Override
                    public void onResponse(UserInfo userInfo) {
                    }
                }, new Callbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            }
        } else {
            ConfigManager2.this.fetchServerConfig();
        }
    }

    /**
     * Same value as the literal -2 in requestConfigAsync.
     */
    private static final int DISABLED = -2;
}
