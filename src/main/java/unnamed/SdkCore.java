/*
 * SdkCore is a static entry point that keeps the process-wide SDK state: the Application, the
 * SdkInitConfig, the initStarted and initialized flags, one shared AdConfigRecord and the token
 * fields. Most public methods pass calls on to services from ServiceLocator or to singleton
 * managers. initializeBase does a light start and sets initStarted. initFull does the full start:
 * it checks the process, sets up modules, ad and analytics managers, sets initialized, starts
 * main-process features and then applies any token that was queued before init. Many entry points
 * check these flags first, and methods that read config need one of the init paths or setConfig to
 * have run.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;
import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkCore {
    /**
     * Set only by setCallbackAndRegister; the user-info callbacks in fetchUserInfo read it through
     * getCallback and skip it while it is null.
     */
    private static WxAuthCallback callback;
    private static boolean debugEnabled = false;
    /**
     * Cache of the process name from getChannel; it stays null or empty until a lookup returns a
     * non-empty name.
     */
    private static String cachedChannel;

    private static final int STATE_ACTIVE = 1;

    private static final int STATE_PENDING = 2;

    private SdkCore() {}

    /**
     * Writes the slot id into the one shared record and returns that same record, so calls to the
     * setters below can be chained on it.
     */
    public static AdConfigRecord saveStorageValue(String slotId) {
        sharedStore.setSlotId(slotId);
        return sharedStore;
    }

    /**
     * Set to true only near the end of initFull; ensureInit, getInnerBuy, getVipService and the
     * warning guards below all read it.
     */
    private static boolean initialized;

    // Returns false when the current process name is on the excluded list
    private static boolean isPackageValid(Application app){
        // Starts as valid, so a thrown exception or a null process name lets initialization go on.
        boolean isValid = true;
        try {
            String param = getChannelName();
            if (param != null) {
                // The process name is rewritten with a decoded pattern and replacement before it
                // is looked up in the decoded exclusion text.
                String normalized = param.replaceAll(StringCrypto.decode(""), StringCrypto.decode(""));

                if (StringCrypto.decode("").contains(normalized)) isValid = false;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return isValid;
    }


    @MainThread
    public static void initializeBase(Application app, SdkInitConfig config) {

        // appContext must be set before isPackageValid, because getChannelName reads the process
        // name through it.
        appContext = app;
        // An excluded process returns here before the config is stored, so getConfig stays as it
        // was.
        if (!isPackageValid(app)){
            return;
        }
        SdkCore.config = config;

        AdLogger.setDebug(config.isDebug());

        AdInitializer.init(app, config.isTestMode());
        ConfigManager2.getInstance().loadFromPrefs();
        if (!MockChecker.Companion.isFree()) {
            DeviceInfo3.initUserAgent(appContext);
        }

        // initStarted is raised before setupModules so that a later initFull sees it and does not
        // run setupModules a second time.
        if (!initialized) {
            initStarted = true;
            setupModules();
        }

        LoginStateNotifier.setLoggedIn(LoginManager.getInstance().isLoggedIn());

        // Only the main process, whose process name equals the package name, goes on to the
        // preload policy and the user-info fetch.
        if(!isSamePackage(appContext)){
            return;
        }
        // Checking isPreloadEnabled here keeps runAfterChecks from throwing its
        // IllegalStateException.
        if (config.isPreloadEnabled() && !MockChecker.Companion.isEnabled()) {
            runAfterChecks();
        }

        fetchUserInfo();
    }

    public interface FinishListener {
        void onFinish();
    }

    /**
     * Stores the given string as the region of the shared record and returns that record.
     */
    public static AdConfigRecord getVersionCodeRecord(String version) {
        sharedStore.setRegion(version);
        return sharedStore;
    }

    public static AdConfigRecord setStoreKey(String key) {
        sharedStore.setKey(key);
        return sharedStore;
    }

    public static boolean addListener(AccountInfo listener) {
        return LoginManager.getInstance().addAccountListener(listener);
    }

    private static SdkInitConfig config;

    @Nullable
    public static FunctionInnerBuy getInnerBuy() {
        // Returns null before initFull has finished or when no InnerBuyProvider is registered.
        if (initialized) {
            InnerBuyProvider service = ServiceLocator.getService(InnerBuyProvider.class);
            if (service != null) {
                return service;
            }
        }
        return null;
    }

    private static Application appContext;

    public static void startFeature(Activity activity, StateListener stateListener) {
        // Unlike most guarded methods, this one only logs the warning and still goes on to record
        // the agreement and add the listener.
        if (!isInitStarted() && !isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
        }
        PolicyGate.agreeItem(0);
        AccountService.getInstance().addListener(stateListener);
    }

    public static void reportUserId(String custom_id) {
        EventReporter3.getInstance(appContext).reportWithPendingUser(custom_id);
    }

    public static void bindAdCache(@Nullable LifecycleOwner lifecycleOwner, @NonNull AdCacheListener helper) {
        AdCacheMonitor.bind(lifecycleOwner, helper);
    }

    /**
     * When no AdService is registered, the callback still gets one result: false, two decoded
     * strings and an empty JSONObject. A null callback gets nothing.
     */
    public static void requestData(String param1String, AdService.ResultCallback callback) {
        AdService adService = ServiceLocator.getService(AdService.class);
        if (adService == null) {
            if (callback != null)
                callback.onResult(false, StringCrypto.decode(""), StringCrypto.decode(""), new JSONObject());
            return;
        }
        adService.showAdWith(param1String, callback);
    }

    /**
     * Works like requestData, including the failure result when AdService is missing, but sends
     * the extra string through requestWithExtra.
     */
    public static void requestDataWithExtra(String param1String, String extra, AdService.ResultCallback callback) {
        AdService adService = ServiceLocator.getService(AdService.class);
        if (adService == null) {
            if (callback != null)
                callback.onResult(false, StringCrypto.decode(""), StringCrypto.decode(""), new JSONObject());
            return;
        }
        adService.requestWithExtra(param1String, extra, callback);
    }

    public static long getCachedTime(String param1String) {
        return DeviceIdManager.getInstance().getTimestamp(param1String);
    }

    @MainThread
    public static void initFull(Application app, SdkInitConfig config) {
        // Runs initNetwork before the initialized check, so every call to initFull sets appContext
        // and passes the debug flags to LoginManager again, even after the first full start.
        initWithFlags(app,false);
        if (initialized){
            return;
        }

        // In debug mode a non-empty channel value that is not a decimal integer makes
        // Integer.parseInt throw NumberFormatException and stops initFull here; for example "12"
        // passes and "ab" throws.
        if (config.isDebug()) {
            String channelValue = config.getChannelValue();
            if (!TextUtils.isEmpty(channelValue)) {
                Integer.parseInt(channelValue);
            }
        }

        Utils.init(app);
        appContext = app;
        AdLogger.setDebug(config.isDebug());
        SdkCore.config = config;
        AdInitializer.init(app, config.isTestMode());

        TimedStatus.init(app);

        SystemClock.currentThreadTimeMillis();

        // For an excluded process initFull returns here, after logging and AdInitializer are set
        // up but before the reflection step, analytics and modules, and initialized stays false.
        if (!isPackageValid(app)){
            return;
        }

        prepareReflection();

        initCoreServices(app, config);

        ConfigManager2.getInstance().loadFromPrefs();
        DeviceInfo3.initUserAgent(appContext);

        // If initializeBase ran first, initStarted is true and the modules are already set up, so
        // this step is skipped.
        if (!initStarted) {
            setupModules();
        }

        AdPlatformManager.getInstance().init(appContext, config);
        LoginStateNotifier.init(config);
        AdConfigCache.readAdConfig();
        AdPositionManager2.getInstance().refreshOrUseCache();
        AdPositionManager2.getInstance().scheduleDailyRefresh();
        AdPositionManager2.getInstance().refreshIfPending();
        BackgroundReporter.init(appContext);
        AdSourceManager.getOrCreate(config);

        // initialized is raised before the main-process features and flushPendingToken run, so
        // applyToken saves the queued token instead of queuing it again.
        initialized = true;
        initStarted = false;

        if (isSamePackage(appContext)) {
            EventReporter3.getInstance(app).reportInit();
            ProcessLifecycleObserver.init();
            startBaseFeatures(app);
        }

        // A negative launch mode turns off the scheduled refresh; zero and above are passed to
        // TimerManager.
        if (config.getLaunchMode() >= 0) {
            TimerManager.getInstance().scheduleRefresh(config.getLaunchMode());
        }

        flushPendingToken();
        StartupTracker.getInstance().start();

        if (isDebugConfig()) {
            NavigationHelper.showPrivacy(app);
            DeviceInfoV.init(app);
        }
    }

    /**
     * Throws IllegalStateException when preload is turned off in the config, so callers check
     * isPreloadEnabled first. The Runnable passed to applyPolicy has an empty body.
     */
    public static void runAfterChecks() {
        if (!config.isPreloadEnabled()) {
            throw new IllegalStateException(StringCrypto.decode(""));
        }
        PermissionRequester.getInstance(appContext).applyPolicy(appContext, new Runnable() {
            @Override
            public void run() {
                // nothing to do once the policy is applied
            }
        });
    }

    /**
     * Needs a non-null config with the ads flag set; otherwise it throws, which is why
     * startBaseFeatures checks isAdsEnabledFlag first.
     */
    public static void initNetworkStartup() {
        if (!config.isAdsEnabledFlag()) {
            throw new IllegalStateException(StringCrypto.decode(""));
        }
        DeviceIdManager.getInstance().init(appContext);
    }

    private static void startBaseFeatures(Application app) {
        // Runs on TaskExecutor2, so the preload policy, device-id setup, user-info fetch and
        // process guard do not block the thread that called initFull.
        TaskExecutor2.execute(() -> {
            if (config != null && config.isPreloadEnabled()) {
                runAfterChecks();
            }

            if (config != null && config.isAdsEnabledFlag()) {
                initNetworkStartup();
            }

            if (config != null) {
                fetchUserInfo();
            }
            ProcessGuard.ensureRunning();
            Log.i(StringCrypto.decode(""), StringCrypto.decode("") + getInstanceId() + StringCrypto.decode("") + getUserAgent(app));
        });
    }

    /**
     * Returns the single record that is created when the class loads. It is never replaced, so
     * every caller shares its slot id, region, key, OAID and user agent.
     */
    public static AdConfigRecord getSharedStore() {
        return sharedStore;
    }

    public static void submitData(String param1String) {
        DeviceIdManager.getInstance().saveTimestamp(param1String);
    }

    // Channel from the config, a debug override, or the APK itself
    public static String getChannelId(Context context) {
        // The order of sources is config value, then a non-null debug override (which replaces
        // even a non-empty config value), then the APK channel, then a decoded default. For
        // example, an empty config value with a context and no debug mode falls through to
        // ApkChannelReader.
        String result = null;
        if (config != null) {
            result = config.getChannelValue();
        }

        // With a null context, both the debug override and the APK lookup are skipped, so an empty
        // config value goes straight to the default.
        if (context != null) {
            if (isDebugConfig()) {
                String override = NavigationHelper.getOverrideChannel();
                if (override != null) {
                    result = override;
                }
            }

            if (TextUtils.isEmpty(result)) {
                result = ApkChannelReader.getChannel(context);
            }
        }

        if (TextUtils.isEmpty(result)) {
            result = StringCrypto.decode("");
        }
        return result;
    }

    /**
     * Holds a token passed to applyToken before initialization; flushPendingToken applies it once
     * and clears it. A later call before init replaces an earlier one.
     */
    private static String pendingToken = null;

    public static boolean isFeatureEnabled(String param1String) {
        return DeviceInfoV.isEnabled(appContext, param1String);
    }

    private static boolean initStarted;

    /**
     * Needs a non-null config, because getDefaultLogConfigs is called on it without a check; the
     * later null checks in this method do not guard that call.
     */
    private static void setupModules(){
        Utils.init(appContext);
        MMKV.initialize(appContext);
        if (isDebugConfig()) {
            MMKV.setLogLevel(MMKVLogLevel.LevelDebug);
        }

        ServiceLocator.init(appContext);

        // Log configs come from the app config when present and from NavigationHelper's defaults
        // otherwise; both branches give the result to LogConfigManager.
        LogConfigE[] configs = config.getDefaultLogConfigs();
        if (configs == null) {
            configs = NavigationHelper.getLogConfigs();
            LogConfigManager.getInstance().setLogConfigs(configs);
        } else {
            LogConfigManager.getInstance().setLogConfigs(configs);
        }
        // The process check is done once and reused below, so lifecycle callbacks, the foreground
        // monitor and legacy tracking are registered only in the main process.
        boolean isMainProcess = isSamePackage(appContext);
        if (isMainProcess) {
            ActivityLifecycleHelper lifecycleHelper = new ActivityLifecycleHelper(config);
            appContext.registerActivityLifecycleCallbacks(lifecycleHelper);
            appContext.registerActivityLifecycleCallbacks(RewardShowRegistry.getLifecycleCallback());
            ForegroundMonitor.getInstance().init(appContext);
        }
        EventReporter3.getInstance(appContext).flush();

        if (isMainProcess) {
            // The legacy flag adds an activity tracker and sends device and app info, again only
            // in the main process.
            if (config != null && config.isLegacy()) {
                appContext.registerActivityLifecycleCallbacks(new ActivityTracker());
                DeviceInfo2.uploadDeviceInfo();
                DeviceInfo2.reportAppInfo();
            }
        }

        if (config != null) {
            LogSettings.debug = config.isDebug();
        }

        FileDownloader.init(appContext);
        new AdCacheController().register2();
        AdPositionManager2.getInstance().init();
        AdConfigCache.initAppKey();
        PrivacyConfigCache.cacheCategoryPrivacy(config.getCustomerId());
    }


    public static void setConfig(SdkInitConfig config) {
        SdkCore.config = config;
    }

    public static String getConfigString() {
        return config != null ? config.getTokenValue() : "";
    }

    /**
     * Returns null when no AdService is registered; otherwise the service's session id.
     */
    public static String getSessionToken() {
        AdService service = ServiceLocator.getService(AdService.class);
        if (service == null) {
            return null;
        }
        return service.getSessionId();
    }

    /**
     * Throws through ensureInit until initFull has set initialized.
     */
    public static int getConfigVersion() {
        ensureInit();
        return config.getVersionCode();
    }

    /**
     * Returns null before initFull has finished; after that, whatever ServiceLocator holds for
     * ConsentService, which may also be null.
     */
    @Nullable
    public static ConsentChecker getVipService() {
        if (!initialized) {
            return null;
        }
        return ServiceLocator.getService(ConsentService.class);
    }

    public static void setStatus(int state) {
        ConfigManager2.getInstance().handleStateAsync(state);
    }

    public static void refreshConfig() {
        ConfigManager2.getInstance().startSync();
    }

    public static boolean isSilentMode() {
        return debugEnabled;
    }

    public static void notifyWithCallback(String slotId, final Reporter listener) {
        AdSourceManager.getInstance().initWithCallback(slotId, listener);
    }

    public static String getDeviceToken() {
        ensureInit();
        return config.getDeviceId();
    }

    private static AdConfigRecord sharedStore = new AdConfigRecord();
    /**
     * Throws RuntimeException with a decoded message. It guards the methods that read config or
     * managers that only a full start prepares.
     */
    private static void ensureInit() {
        if (!initialized) {
            throw new RuntimeException(StringCrypto.decode(""));
        }
    }

    /**
     * True only after setTokenInfo was called with a non-empty token; applyToken does not change
     * tokenInfo.
     */
    public static boolean hasToken() {
        return tokenInfo != null && !TextUtils.isEmpty(tokenInfo.getToken());
    }

    public static void applyToken(String token) {
        // Before init the token is only kept in pendingToken, even when it is empty. initFull
        // applies it later through flushPendingToken.
        if (!initialized) {
            pendingToken = token;
            return;
        }
        ensureInit();
        // After init an empty or null token is ignored, so the stored token is not cleared.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (config != null) {
            config.setTokenValue(token);
        }
        TokenStore.getInstance(appContext).saveToken(token);
    }

    /**
     * Needs initFull to have run, and calls the finish listener from the config at once on the
     * calling thread.
     */
    public static void startServices() {
        ensureInit();
        config.getFinishListener().onFinish();
    }

    public static String getVersionName() {
        if (config != null) {
            return config.getVersionName();
        }
        return "";
    }

    /**
     * Returns false when no AdService is registered; otherwise whatever isAdReady reports.
     */
    public static boolean isVip() {
        AdService service = ServiceLocator.getService(AdService.class);
        if (service == null) {
            return false;
        }
        return service.isAdReady();
    }

    private static void flushPendingToken() {
        // An empty pending token is left as it is and not applied.
        if (!TextUtils.isEmpty(pendingToken)) {
            applyToken(pendingToken);
            pendingToken = null;
        }
    }

    public static void requestAdCache(int slot, LoadCallback listener) {
        AdCacheMonitor.requestCache(slot, listener);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Read back by both getPendingKey and getPageId.
     */
    private static String sessionKey;
    public static void setPendingKey(String key) {
        sessionKey = key;
    }

    public static String getPendingKey() {
        return sessionKey;
    }

    public static void registerHandler(String param1String, ResultCallback3 param1IAiSdkCallBack) {
        ConfigManager2.getInstance().requestData(param1String, param1IAiSdkCallBack);
    }

    public static boolean isFlagEnabled(){
        return ConfigManager2.getInstance().isReady();
    }

    public static void sendEvent(String param1String, JSONObject param1JSONObject) {
        // This guard, which logs a decoded warning and drops the call when neither initStarted nor
        // initialized is set, is repeated in the event, page and account methods below; it lets
        // calls through during initializeBase as well as after initFull.
        if (!isInitStarted() && !isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }

        EventReporter5.getInstance().trackEvent(param1String, param1JSONObject);
    }

    public static void addUserListener(UserListener listener) {
        // Gets the UserService without a null check, so it needs that service to be registered
        // through setupModules.
        ServiceLocator.getService(UserService.class).addUserListener(listener);
    }

    public static void registerAdCache(@NonNull AdCacheListener helper) {
        AdCacheMonitor.register(helper);
    }

    public static void initNetwork(Application app, boolean isDebug, boolean isDebugOption) {
        appContext = app;
        LoginManager.getInstance().initNetwork(isDebug, isDebugOption);
    }

    /**
     * The instance id is the channel id worked out from appContext, so it follows the same order
     * of sources as getChannelId.
     */
    public static String getInstanceId() {
        return getChannelId(appContext);
    }

    /**
     * The second flag is always true on this path; only the debug flag comes from the caller.
     */
    public static void initWithFlags(Application app, boolean debug) {
        initNetwork(app, debug, true);
    }

    public static void flushQueue() {
        EventReporter3.getInstance(appContext).flushQueue();
    }

    public static boolean isInitStarted() {
        return initStarted;
    }

    public static void startWebView(Context context, String interceptType) {
        LaunchHelper.launchFromJson(context, interceptType);
    }

    /**
     * Returns null when UserService or its user info is missing.
     */
    public static String getUserId() {
        UserService service = ServiceLocator.getService(UserService.class);
        if (service != null) {
            UserInfo info = service.getUserInfo();
            if (info != null) {
                return info.getUserId();
            }
        }
        return null;
    }


    /**
     * Throws before initFull; after that, each ad adapter from AdSourceManager is bound to the
     * activity in list order.
     */
    public static void notifyActivityCreated(Activity activity) {
        ensureInit();

        List<AdProvider2> adapters = AdSourceManager.getInstance().getAdapters();
        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).bindActivity(activity);
        }
    }

    /**
     * Needs a full start; while only initializeBase has run, this logs the warning and does not
     * preload.
     */
    public static void activateSwitch() {
        if(!isInitialized()){
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }
        AdManagerQueue.getInstance().preLoadAds();
    }

    public static void recordDuration(String eventId, long duration) {
        EventReporter3.getInstance(appContext).reportLong(eventId, duration);
    }

    public static void openPage(Activity activity) {
        if (!isInitStarted() && !isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }
        NavigationHelper.showPage(activity);
    }

    public static void trackData(JSONObject data) {
        if (!isInitStarted() && !isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }
        EventReporter5.getInstance().trackData(data);
    }

    public static void showLoginPage(Activity activity) {
        LoginManager.getInstance().login(activity);
    }

    public static void showAccountPage(Activity activity) {
        LoginManager.getInstance().openAccount(activity);
    }

    public static void reportEvent(JSONObject eventData) {
        if (!isInitStarted() && !isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }
        EventReporter5.getInstance().trackData(eventData);
    }

    public static void reportWithDefaults(JSONObject eventData) {
        if (!isInitStarted() && !isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }
        EventReporter5.getInstance().reportInit(eventData, null, null);
    }

    @Deprecated
    public static void resetConfig() {
        ConfigManager2.getInstance().notifyChange(6);
    }

    @Deprecated
    public static void showLogoutTip(Activity activity) {
        if (!isInitStarted() && !isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }
        // The logout tip activity starts only when the state check reports a logged-off account;
        // otherwise nothing is shown.
        AccountManager.getInstance(activity).checkState(isLogoff -> {
            if (isLogoff) {
                LogoutTipActivity.start(activity);
            }
        });
    }

    public static Activity getTopActivity() {
        return ActivityLifecycleHelper.getCurrentActivity();
    }

    public static void startMonitor() {
        SyncManager.getInstance().commitPending();
    }

    /**
     * Gets the PayService without a null check and passes a fixed value of 1 together with the
     * callback.
     */
    public static void requestAdWithCallback(Context context, WxAuthCallback callback) {
        PayService paymentService = ServiceLocator.getService(PayService.class);
        paymentService.requestAd(context, 1, callback);
    }

    private static TokenInfo tokenInfo;
    public static void setTokenInfo(String token, long expireTime) {
        tokenInfo = new TokenInfo(token, expireTime);
    }

    public static void shareContent(Activity activity) {
        // Needs a full start, unlike the guards above that also accept initStarted.
        if (!isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }

        try {
            JSONObject configObj = new JSONObject();
            configObj.put(StringCrypto.decode(""), StringCrypto.decode(""));

            JSONObject dataObj = new JSONObject();
            String region = DeviceInfoUtils.getSdkRegion();
            String channel = AppHelper.getCurrentAppName(getAppContext());
            // The data value is the SDK region and the current app name joined with a decoded
            // separator; the nested JSON is passed to LaunchHelper as a string.
            dataObj.put(StringCrypto.decode(""), region + StringCrypto.decode("") + channel);
            dataObj.put(StringCrypto.decode(""), true);

            configObj.put(StringCrypto.decode(""), dataObj);

            LaunchHelper.launchFromJson(activity, configObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public static void launchFromActivity(Activity activity) {
        if (!isInitStarted() && !isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }
        AccountManager.getInstance(activity).checkLogout(activity);
    }

    /**
     * Does nothing but warn before a full start; after it, asks AccountManager to fetch the remote
     * state with two null arguments.
     */
    public static void logout(Context context) {
        if (!isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }
        AccountManager.getInstance(context).fetchRemoteState(null, null);
    }

    public static void showAd(Activity activity, boolean autoDismiss, AlipayAuthCallback listener) {
        ServiceLocator.getService(AlipayAuthService.class).show(activity, autoDismiss, listener);
    }

    public static void showAdAutoDismiss(Activity activity, AlipayAuthCallback listener) {
        ServiceLocator.getService(AlipayAuthService.class).show(activity, true, listener);
    }

    public static void logEvent(String activityName, String eventKey, String buttonName, String resultValue) {
        StatsReporter.reportKeyValues(activityName, eventKey, buttonName, resultValue);
    }

    /**
     * Keeps the callback here for fetchUserInfo and also registers it with PayService, which must
     * be registered because there is no null check.
     */
    public static void setCallbackAndRegister(WxAuthCallback pendingJump) {
        callback = pendingJump;
        PayService paymentService = ServiceLocator.getService(PayService.class);
        paymentService.setAuthCallback(pendingJump);
    }

    public static void setListener(int phase, ConfigListener callback) {
        ConfigManager2.getInstance().requestConfigAsync(phase, callback);
    }

    /**
     * A null config counts as STATE_ACTIVE (1); otherwise the config priority is returned.
     */
    public static int getRunMode() {
        return config == null ? STATE_ACTIVE : config.getPriority();
    }

    /**
     * True for any run mode other than 1; for example, priority 2 gives true and a missing config
     * gives false.
     */
    public static boolean isNormalMode() {
        return getRunMode() != STATE_ACTIVE;
    }

    /**
     * Returns 0 when no AdService is registered.
     */
    public static long getSessionDuration() {
        AdService adService = ServiceLocator.getService(AdService.class);
        if (adService == null) {
            return 0L;
        }
        return adService.getElapsedTime();
    }

    public static String getDefaultString(){
        return StringCrypto.decode("");
    }

    public static int getBuildNumber() {
        return 30944;
    }

    /**
     * The timestamp is added before signing, so the signature covers it; the signature is then
     * added and the decorator runs on the signed object.
     */
    public static String buildSignedParams(Context context) {
        JSONObject params = DeviceInfoUtils.buildDeviceJson(context);
        try {
            long timestamp = System.currentTimeMillis();
            params.put(StringCrypto.decode(""), timestamp);
            String signature = Convert.signParams(params);
            params.put(StringCrypto.decode(""), signature);
            ParamDecorator.decorate(params);
        } catch (JSONException e) {
            // the params are returned as far as they were built
        }
        return params.toString();
    }

    public static JSONObject buildDeviceInfo() {
        JSONObject result = new JSONObject();

        try {
            // Needs a non-null config. Only JSONException is caught around this block, so a null
            // config throws out of the method.
            String userAgent = DeviceInfo3.getUserAgent(appContext);
            result.put(StringCrypto.decode(""), config.getTokenValue());

            result.put(StringCrypto.decode(""), StringCrypto.decode(""));

            // The user agent is stored in two forms, Base64 and encrypted; an empty agent gives
            // empty strings for both. A failure here keeps the token fields already written.
            try {
                String encodedUA = TextUtils.isEmpty(userAgent) ? "" : Base64Codec.encode(userAgent);
                result.put(StringCrypto.decode(""), encodedUA);

                String sdkVersion = TextUtils.isEmpty(userAgent)
                        ? ""
                        : Convert.encrypt(userAgent);
                result.put(StringCrypto.decode(""), sdkVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Deprecated
    public static boolean hasAgreedPrivacy() {
        // Returns false with a warning before init; otherwise returns the flag that AccountManager
        // holds for the application.
        if (!isInitStarted() && !isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return false;
        }
        AccountManager accountManager = AccountManager.getInstance(appContext);
        return accountManager.getFlag();
    }

    public static BalanceStore getBalanceStore() {
        return BalanceStore.getInstance();
    }

    public static BigDecimal getBalance() {
        return BalanceManager.getInstance().getBalance();
    }

    public static boolean isUserLoggedIn() {
        return LoginManager.getInstance().isLoggedIn();
    }

    /**
     * Wraps the type and data in an EventPayload, posts it on the default EventBus under code 0,
     * and delivers it to any subscribers.
     */
    public static void postMessage(String type, String data) {
        EventBus.getDefault().post(new EventMessage(0, new EventPayload(type, data)));
    }

    // True when running in the app's main process
    public static boolean isSamePackage(Context context) {
        // Compares the cached process name with the package name; the main process is named after
        // the package, while other processes usually carry a suffix.
        return TextUtils.equals(getChannelName(), context.getPackageName());
    }

    public static Application getAppContext(){
        // Before any init path has set appContext, this falls back to the application known to the
        // utilcode library.
        if (appContext == null) {
            return Utils.getApp();
        }
        return appContext;
    }

    public static String getAliUserId() {
        UserService service = ServiceLocator.getService(UserService.class);
        // Calls getUserInfo twice; null comes back when the service or its user info is missing.
        if (service != null && service.getUserInfo() != null) {
            return service.getUserInfo().getAliUserId();
        }
        return null;
    }

    /**
     * Needs a non-null config because it reads from it directly.
     */
    public static String getDefaultSignature() {
        return config.getDefaultSignature();
    }

    public static boolean isPrivacyFeatureReady() {
        if (!isInitStarted() && !isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return false;
        }
        return AccountService.getInstance().isLoggedIn();
    }

    /**
     * Returns 0 when UserService or its user info is missing.
     */
    public static int getMustangUserNum() {
        UserService service = ServiceLocator.getService(UserService.class);
        if (service != null) {
            UserInfo info = service.getUserInfo();
            if (info != null) {
                return info.getMustangUserNum();
            }
        }
        return 0;
    }

    public static String getChannelName() {
        return getChannel(appContext);
    }

    public static TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public static void showInterstitial(Activity activity, InterstitialCallback listener) {
        LoginManager.getInstance().showInterstitial(activity, listener);
    }

    public static String signRequestBody(@NonNull String body) {
        return Convert.signRequestBody(body);
    }

    public static String getPageId() {
        return sessionKey;
    }

    public static String getChannel(Context context) {
        // The process name is looked up only while the cache is empty, so the first non-empty
        // result is reused for the life of the process even if another context is passed later.
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = AppHelper.getProcessName(context);
        }
        return cachedChannel;
    }

    public static String getUserAgent(Context context) {
        // A user agent in the shared record takes precedence; DeviceInfo3 is asked only when the
        // record has none.
        String userAgent = getSharedStore().getUserAgent();
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = DeviceInfo3.getUserAgent(context);
        }
        return userAgent;
    }

    /** 记下取到的 OAID */
    public static void storeOaid(String oaid) {
        getSharedStore().setOaid(oaid);
    }

    public static String getProductId() {
        return config != null ? config.getProductId() : null;
    }

    public static String getAppId() {
        return config != null ? config.getAppId() : null;
    }

    public static String getTrackId() {
        return config != null ? config.getTrackId() : null;
    }

    public static Application getApplication() {
        return getAppContext();
    }

    public static SdkInitConfig getConfig() {
        return config;
    }

    public static boolean isDebugConfig() {
        // Copies config to a local so that a concurrent setConfig cannot make the null check and
        // the isDebug call see different objects.
        SdkInitConfig current = config;
        if (current == null) {
            return false;
        }
        return current.isDebug();
    }

    /**
     * Needs a full start; before it, this only logs the warning, so the flag is not stored for
     * later.
     */
    public static void setPreLoadLogin(boolean preLoadLogin) {
        if (!isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }
        AdManagerQueue.getInstance().setEnabled(preLoadLogin);
    }

    public static void startPreLoad() {
        if (!isInitialized()) {
            AdLogger.logWarn(null,
                    StringCrypto.decode(""));
            return;
        }
        AdManagerQueue.getInstance().startPreLoad();
    }

    public static WxAuthCallback getCallback() {
        return callback;
    }

    /**
     * Does nothing without a config; otherwise it turns every adapter of the ad source manager for
     * that config on or off.
     */
    public static void setAdSourceEnabled(boolean enabled) {
        SdkInitConfig current = config;
        if (current == null) {
            return;
        }
        AdSourceManager.getOrCreate(current).setAdaptersEnabled(enabled);
    }

    public static String getServerTag() {
        SdkInitConfig current = config;
        // Only a present config that is not on the test server gets the first decoded tag; a
        // missing config or a test server gets the second.
        if (current != null && !current.isTestServer()) {
            return StringCrypto.decode("");
        }
        return StringCrypto.decode("");
    }

    // Codes 5, 6, 7, 10, 10029 and 10030 are not forwarded
    public static void notifyConfigEvent(int code, String message) {
        // Any other code is reported, for example 3 or 10031; the listed codes are dropped without
        // a log.
        if (code != 5 && code != 6 && code != 7 && code != 10 && code != 10029 && code != 10030) {
            ConfigManager2.getInstance().reportFailure(code, message);
        }
    }

    public static String encodeValue(String value) {
        return TextEncoder.encode(value);
    }

    /**
     * Requests user info only when UserService is registered and has none yet, so repeated calls
     * do not send duplicate requests.
     */
    public static void ensureUserInfo() {
        UserService service = ServiceLocator.getService(UserService.class);
        if (service == null) {
            return;
        }
        if (service.getUserInfo() != null) {
            return;
        }
        fetchUserInfo();
    }

    private static void fetchUserInfo() {
        // A logged-in user returns here; only a user who is not logged in goes on to the request
        // below.
        if (LoginManager.getInstance().isLoggedIn()) {
            return;
        }
        // The UserService is used without a null check, so initializeBase and initFull need it
        // registered by setupModules before this call.
        ServiceLocator.getService(UserService.class).requestUserInfo(new Callbacks.ResponseListener<UserInfo>() {
            public void handleUserInfo(UserInfo info) {
                AdLogger.logInfo(StringCrypto.decode(""),
                        StringCrypto.decode("") + info.toString());
                AdLogger.logInfo(StringCrypto.decode(""),
                        StringCrypto.decode("") + info.toString());
                // The callback is read again from the static field when the response arrives, so a
                // callback set after the request was sent still gets the result.
                if (SdkCore.getCallback() != null) {
                    SdkCore.getCallback().onUserInfo(info);
                }
            }

            @Override
            public void onResponse(UserInfo result) {
                handleUserInfo(result);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdLogger.logError(StringCrypto.decode(""),
                        StringCrypto.decode("") + error.getMessage());
                // On a network error the callback gets null, so callers must treat null as a
                // failed fetch.
                if (SdkCore.getCallback() != null) {
                    SdkCore.getCallback().onUserInfo(null);
                }
            }
        });
    }

    // Adjusts framework internals through reflection on API 28 and above
    private static void prepareReflection() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        // Each step has its own try block, so a failure in the first step does not stop the
        // second.
        try {
            Class.forName(StringCrypto.decode(""))
                    .getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> targetClass = Class.forName(StringCrypto.decode(""));
            // A decoded static method with no arguments supplies the instance whose decoded
            // boolean field is then set to true; every exception is printed and dropped.
            Method declaredMethod = targetClass.getDeclaredMethod(StringCrypto.decode(""));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);
            Field declaredField = targetClass.getDeclaredField(StringCrypto.decode(""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initCoreServices(Context context, SdkInitConfig config) {
        String appId;
        if (config != null) {
            appId = config.getAnalyticsAppId();
        } else {
            appId = "";
        }
        // Without an analytics app id, the analytics setup is skipped with a warning and nothing
        // runs in the background.
        if (TextUtils.isEmpty(appId)) {
            AdLogger.logWarn(null, StringCrypto.decode(""));
            return;
        }
        String finalAppId = appId;
        TaskExecutor2.execute(() -> {
            AdLogger.logInfo(null,
                    StringCrypto.decode("") + finalAppId);
            // The analytics config takes the channel from getChannelId with this context. Auto
            // start and auto tracking are off, tracking is on, and logs follow the debug flag.
            AnalyticsConfig analyticsConfig = new AnalyticsConfig(finalAppId, getChannelId(context));
            analyticsConfig.setUploadMode(0);
            analyticsConfig.setAutoStart(false);
            analyticsConfig.setAutoTrackEnabled(false);
            analyticsConfig.setLogEnabled(isDebugConfig());
            AnalyticsAgent.setEncryptEnabled(true);
            analyticsConfig.setTrackEnabled(true);
            AnalyticsInstance instance = AnalyticsAgent.newInstance();
            AnalyticsRegistry.getInstance().register(context, instance);
            // When an activity is already in front, it is passed to the analytics instance;
            // otherwise the instance starts from the context alone.
            Activity topActivity = ActivityUtils.getTopActivity();
            if (topActivity == null) {
                instance.init(context, analyticsConfig);
            } else {
                instance.initWithActivity(context, analyticsConfig, topActivity);
            }
            AdLogger.logInfo(null,
                    StringCrypto.decode(""));
        });
    }

}
