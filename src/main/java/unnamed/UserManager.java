/*
 * Keeps the current user's UserInfo for the SDK: it fetches it through ReportApi, caches it in
 * MMKV and passes the result to waiting listeners. fetchUserInfo answers from memory if it can, or
 * from a recent cached copy, in which case it marks needRefresh for a later refreshUserInfo.
 * Otherwise it starts one network request, and later callers queue their listeners until
 * setUserInfo or onUserInfoError drains them. loginWithRequest and bindAccount take separate
 * request paths that also parse and persist the reply. The bind flags mirror the latest UserInfo,
 * and requestWithParam and postWithParam refuse to send until a user is loaded.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserManager {

    /**
     * Store and key names used by fetchUserInfo, loadCachedUserInfo, setServerTime and
     * saveCacheTime; each is resolved once when the class loads.
     */
    private static final String mmkvName = StringCrypto.decode("");
    private static final String cacheTimeKey = StringCrypto.decode("");
    private static final String serverTimeKey = StringCrypto.decode("");
    private static final String userInfoKey = StringCrypto.decode("");
    private static final String lastRefreshKey = StringCrypto.decode("");

    private final ReportApi api;
    /**
     * Null until a fetch, cache hit, login or bind reply sets it; once it is non-null,
     * fetchUserInfo and addLoginCallback answer immediately without a request.
     */
    private UserInfo userInfo; // 用户信息
    /**
     * Listeners waiting on the single in-flight fetchUserInfo request; both lists being empty is
     * what means no fetch is pending. Copy-on-write lists let callers add while a drain iterates.
     */
    private final List<Callbacks.ResponseListener<UserInfo>> successCallbacks;
    private final List<Callbacks.ErrorListener> errorCallbacks;
    /**
     * Fallback for getServerTime while serverTime is not positive; loaded in the constructor and
     * replaced by saveCacheTime with any nonzero ctime.
     */
    private long cacheTime;
    private long serverTime;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * Set only when a fetch fails with no usable cache, so addLoginCallback can fail fast; cleared
     * when the next network fetch starts.
     */
    private boolean loginFailed = false;
    /**
     * Unlike successCallbacks, this list is never cleared, so every registered callback hears each
     * later setUserInfo and each failure.
     */
    private List<UserInfoCallback> callbacks;
    /**
     * Set when fetchUserInfo served a cached copy; refreshUserInfo consumes it once.
     */
    private boolean needRefresh = false;

    /**
     * Restores the persisted times so getServerTime has a value before any reply; an absent key
     * reads as MMKV's default of 0.
     */
    public UserManager(Context context) {
        api = new ReportApi(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();


        MMKV mmkv = MmkvProvider2.getMmkv(StringCrypto.decode(""));
        cacheTime = mmkv.decodeLong(StringCrypto.decode(""));
        serverTime = mmkv.decodeLong(StringCrypto.decode(""));
        callbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * A null request reports an error and sends nothing. A reply goes to handleResponse, which
     * replaces userInfo but does not drain the fetchUserInfo queues or the UserInfoCallback list.
     */
    public void loginWithRequest(UriRequest req, Callbacks.ResponseListener<UserInfo> success, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        if (req == null) {
            if (error != null) {
                error.onErrorResponse(new VolleyError(StringCrypto.decode("")));
            }

            long time = System.currentTimeMillis() - startTime;
            if (time > 1742549529334L) {
                System.out.println(time + "");
            }

            return;
        }
        // A missing config sends empty strings for the token and public name instead of failing.
        UriRequest.Uri2 config = req.getConfig();
        String uriToken = config != null ? config.getToken() : "";
        String uriPublicName = config != null ? config.getPublicName() : "";

        api.reportEvent(uriPublicName, uriToken, req.getLabel(), req.getTag(),
                response -> {
                    handleResponse(success, response);
                },
                e -> {
                    long startTime1 = System.currentTimeMillis();
                    AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + e.getMessage());
                    if (error != null) {
                        error.onErrorResponse(e);
                    }

                    long time1 = System.currentTimeMillis() - startTime1;
                    if (time1 > 1742549529335L) {
                        System.out.println(time1 + "");
                    }
                }
        );

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }
    }

    /**
     * Does nothing once bindWeixinFlag is true. The reply is handled by onUserInfoResponse, and a
     * failure is only logged because this method takes no listener.
     */
    public void bindAccount(String publicName, String trumpet, String secret, String secretTrumpet) {
        long startTime = System.currentTimeMillis();
        if (bindWeixinFlag) {
            AdLogger.info(StringCrypto.decode(""), StringCrypto.decode(""));

            long time = System.currentTimeMillis() - startTime;
            if (time > 1742549529334L) {
                System.out.println(time + "");
            }

            return;
        }

        api.reportEvent(publicName, trumpet, secret, secretTrumpet, response -> {
            onUserInfoResponse(response);
        }, e -> {
            long startTime1 = System.currentTimeMillis();
            AdLogger.error(StringCrypto.decode(""), StringCrypto.decode("") + e.getMessage());

            long time1 = System.currentTimeMillis() - startTime1;
            if (time1 > 1742549529335L) {
                System.out.println(time1 + "");
            }
        });

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }
    }

    /**
     * Parses the reply into userInfo, persists it and its ctime, then calls the single success
     * listener given to loginWithRequest. bindWeixinFlag can only be raised here, never cleared.
     */
    private void handleResponse(Callbacks.ResponseListener<UserInfo> success, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);

        saveUserInfoToCache(userInfo);
        saveCacheTime(userInfo.getCtime());

        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }

        if (success != null) {
            success.onResponse(userInfo);
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }
    }


    /**
     * Has three outcomes: an immediate answer from memory, adoption of a fresh cached copy, or a
     * network request. A call made while a request is pending only queues its listeners, which the
     * eventual setUserInfo or onUserInfoError serves.
     */
    public void fetchUserInfo(Callbacks.ResponseListener<UserInfo> success, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();

        if (userInfo != null) {
            if (success != null) {
                success.onResponse(userInfo);
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1742549529334L) {
                System.out.println(cost + "");
            }
            return;
        }

        // Empty queues mean this caller is first, so it registers its listeners and starts the
        // work itself.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (success != null) {
                successCallbacks.add(success);
            }

            if (error != null) {
                errorCallbacks.add(error);
            }

            // 检查缓存
            if (!SdkCore.isDebugConfig()) {
                UserInfo cachedInfo = loadCachedUserInfo();
                // This local shadows the field and holds the stored last-refresh time, not the
                // server clock.
                long serverTime = MmkvProvider2.getMmkv(mmkvName).decodeLong(lastRefreshKey);

                // The window is 30*60*1000 = 1,800,000 ms. A stored time 600,000 ms ago passes and
                // uses the cache; one 2,000,000 ms ago fails and falls through to the network
                // request.
                if (cachedInfo != null && System.currentTimeMillis() - serverTime < 30 * 60 * 1000) {
                    // 缓存30分钟内有效，直接使用并标记稍后刷新
                    AdLogger.info(null, StringCrypto.decode(""));
                    // Passing true makes setUserInfo skip re-persisting and re-stamping stale
                    // data, and needRefresh lets refreshUserInfo fetch the live copy later.
                    needRefresh = true;
                    setUserInfo(cachedInfo, true);
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1742549529334L) {
                        System.out.println(cost + "");
                    }
                    return;
                }
            }

            // Reset so that addLoginCallback queues, rather than failing fast, while this attempt
            // runs.
            loginFailed = false;
            
            // 请求用户信息
            api.requestUserInfo(response -> {
                applyUserInfoFromJson(response);
            }, e -> {
                onUserInfoError(e);
            });

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1742549529334L) {
                System.out.println(cost + "");
            }
            return;
        }

        // A fetch is already pending, so these listeners wait for its outcome instead of starting
        // a duplicate request.
        if (success != null) {
            successCallbacks.add(success);
        }

        if (error != null) {
            errorCallbacks.add(error);
        }

        AdLogger.info(null, StringCrypto.decode(""));

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1742549529334L) {
            System.out.println(cost + "");
        }
    }


    /**
     * Network success path for fetchUserInfo; false marks the data as fresh, so setUserInfo
     * persists it and updates timestamps.
     */
    private void applyUserInfoFromJson(JSONObject response) {
        long startTime = System.currentTimeMillis();
        setUserInfo(JSON.parseObject(response.toString(), UserInfo.class), false);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }
    }


    /**
     * Same parsing and persisting as handleResponse, but for bindAccount, which has no listener to
     * call.
     */
    private void onUserInfoResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfoToCache(userInfo);
        saveCacheTime(userInfo.getCtime());


        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // Used only by refreshUserInfo. A null parse leaves all state untouched. Both bind flags
        // are overwritten, so they can be cleared, and nothing is persisted and no listeners are
        // notified.
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
        if (info != null) {
            userInfo = info;
            bindWeixinFlag = info.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            TimeChecker.updateTimeStamp(userInfo.getCurrentTimeStamp());
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }
    }

    /**
     * Succeeds at once if a user is loaded and fails at once if the last fetch failed. Otherwise
     * cb stays registered and is called on every later success or failure.
     */
    public void addLoginCallback(UserInfoCallback cb) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            cb.onSuccess(userInfo);

            long time = System.currentTimeMillis() - startTime;
            if (time > 1742549529335L) {
                System.out.println(time + "");
            }

            return;
        }

        if (loginFailed) {
            cb.onFail(StringCrypto.decode(""));

            long time = System.currentTimeMillis() - startTime;
            if (time > 1742549529335L) {
                System.out.println(time + "");
            }

            return;
        }

        if (callbacks != null) {
            callbacks.add(cb);
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }

    }

    /**
     * May return null before any fetch, login or cache hit has completed.
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();

        UserInfo temp = userInfo;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }

        return temp;
    }


    /**
     * Returns null for a missing value, a parse error or a copy tagged with another device id. An
     * untagged copy or one matching the current device id is accepted.
     */
    private UserInfo loadCachedUserInfo() {
        long startTime = System.currentTimeMillis();

        try {
            String cacheInfo = MmkvProvider2.getMmkv(mmkvName).decodeString(userInfoKey);
            if (TextUtils.isEmpty(cacheInfo)) {

                long time = System.currentTimeMillis() - startTime;
                if (time > 1742549529335L) {
                    System.out.println(time + "");
                }
                
                return null;
            }
            UserInfo info = JSON.parseObject(cacheInfo, UserInfo.class);
            // 缓存属于其他设备时不使用
            if (TextUtils.isEmpty(info.getDeviceId()) ||
                    info.getDeviceId().equals(SdkCore.toDeviceId(SdkCore.getRawDeviceId()))) {
                // Replaces the stored timestamp with now, because the cached one dates from when
                // the copy was saved.
                info.setCurrentTimeStamp(System.currentTimeMillis());

                long time = System.currentTimeMillis() - startTime;
                if (time > 1742549529335L) {
                    System.out.println(time + "");
                }

                return info;
            }
        } catch (Exception e) {
            // 解析错误，返回null

            long time = System.currentTimeMillis() - startTime;
            if (time > 1742549529335L) {
                System.out.println(time + "");
            }

            return null;
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }

        return null;
    }

    /**
     * Falls back to any cached copy, with no 30-minute check here. Without one, it records the
     * failure, disables the config state and notifies both error listeners and UserInfoCallbacks.
     */
    private void onUserInfoError(VolleyError e) {
        long startTime = System.currentTimeMillis();
        UserInfo cachedInfo = loadCachedUserInfo();
        if (cachedInfo != null) {
            setUserInfo(cachedInfo, true);
        } else {
            loginFailed = true;
            // Disabled until a later setUserInfo with a non-null user re-enables it.
            ConfigManager2.getInstance().setEnabledState(false);
            
            for (Callbacks.ErrorListener errorListener : errorCallbacks) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(e);
                }
            }

            if (callbacks != null) {
                for (UserInfoCallback callback : callbacks) {
                    callback.onFail(e.getMessage());
                }
            }
        }
        // The queues end empty on both branches, so the next fetchUserInfo starts a fresh request.
        successCallbacks.clear();
        errorCallbacks.clear();

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }
    }

    /**
     * flag true means the data came from cache, so the timestamp update, ad initialization and
     * persistence are skipped. The queued success listeners run only for a non-null user, while
     * UserInfoCallbacks are called in either case.
     */
    private void setUserInfo(UserInfo info, boolean flag) {
        long startTime = System.currentTimeMillis();
        userInfo = info;
        if (userInfo != null) {
            ConfigManager2.getInstance().setEnabledState(true);
            bindWeixinFlag = userInfo.isBindWeixinFlag();
            bindAliFlag = userInfo.isBindAliFlag();
            // Runs only for fresh network data, so the stored copy and ctime always come from a
            // live reply.
            if (!flag) {
                TimeChecker.updateTimeStamp(userInfo.getCurrentTimeStamp());
                AdLoadManager2.initialize();
                saveCacheTime(userInfo.getCtime());
                saveUserInfoToCache(userInfo);
            }
            
            // Called after userInfo is set so the retried login can see the loaded user.
            DeviceIdManager.getInstance().retryPendingLogin();
            
            for (Callbacks.ResponseListener<UserInfo> successCallback : successCallbacks) {
                if (successCallback != null) {
                    successCallback.onResponse(userInfo);
                }
            }
        }
        // Cleared even when info is null, so the pending state ends and a later fetchUserInfo can
        // try again.
        successCallbacks.clear();
        errorCallbacks.clear();

        if (callbacks != null) {
            for (UserInfoCallback callback : callbacks) {
                callback.onSuccess(userInfo);
            }
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }
    }


    /**
     * Acts only after a cache hit, and only once. The flag is cleared before the request, so a
     * failed refresh, whose error is ignored, is not retried automatically.
     */
    public void refreshUserInfo() {
        long startTime = System.currentTimeMillis();

        if (needRefresh) {
            needRefresh = false;
            api.requestUserInfo(response -> {
                updateUserInfo(response);
            }, new Callbacks.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long startTime = System.currentTimeMillis();

                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1742549529334L) {
                        System.out.println(time + "");
                    }
                }
            });
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }
    }

    /**
     * Uses the config request and hands the parsed UserInfo to success without storing it, so
     * userInfo and the cache are unaffected.
     */
    public void queryUserInfo(Callbacks.ResponseListener<UserInfo> success, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();

        api.requestConfig(response -> {
            long startTime1 = System.currentTimeMillis();
            if (success != null) {
                success.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
            }

            long time1 = System.currentTimeMillis() - startTime1;
            if (time1 > 1742549529335L) {
                System.out.println(time1 + "");
            }
        }, e -> {
            long startTime1 = System.currentTimeMillis();
            // The error is logged and forwarded only when a success listener was supplied.
            if (success != null) {
                AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode("") + e.getMessage());
                if (error != null) {
                    error.onErrorResponse(e);
                }
            }

            long time1 = System.currentTimeMillis() - startTime1;
            if (time1 > 1742549529335L) {
                System.out.println(time1 + "");
            }
        });

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }
    }

    /**
     * @return 是否有微信登录
     */

    public boolean isBindWeixin() {
        // Mirrors the latest UserInfo; handleResponse and onUserInfoResponse can set it but never
        // clear it.
        long startTime = System.currentTimeMillis();
        boolean temp = bindWeixinFlag;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }

        return temp;
    }


    /**
     * Updated by setUserInfo, updateUserInfo and bindAliUserId.
     */
    public boolean isBindAli() {
        long startTime = System.currentTimeMillis();
        boolean temp = bindAliFlag;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }

        return temp;
    }

    /**
     * 绑定支付宝的userId
     */
    public void bindAliUserId(String aliUserId) {
        // Ignored for an empty id or while no user is loaded. The change is made in memory only;
        // the cached copy is rewritten only by a later persist.
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            bindAliFlag = true;
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }
    }


    /**
     * Requires a loaded user and a non-null error listener. Wraps param under one key and sends it
     * through reportEvents.
     */
    public void requestWithParam(String param, Callbacks.ResponseListener<JSONObject> success,
            Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            error.onErrorResponse(new VolleyError(StringCrypto.decode("")));

            long time = System.currentTimeMillis() - startTime;
            if (time > 1742549529334L) {
                System.out.println(time + "");
            }

            return;
        }

        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put(StringCrypto.decode(""), param);
        api.reportEvents(jsonMap, success, error);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }
    }

    /**
     * Same guard and request as requestWithParam.
     */
    public void postWithParam(String param, Callbacks.ResponseListener<JSONObject> success,
            Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();

        if (userInfo == null) {
            error.onErrorResponse(new VolleyError(StringCrypto.decode("")));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1742549529334L) {
                System.out.println(time + "");
            }

            return;
        }

        Map<String, String> jsonMap = new HashMap<>();
        jsonMap.put(StringCrypto.decode(""), param);
        api.reportEvents(jsonMap, success, error);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }
    }

    public void setServerTime(long t) {
        long startTime = System.currentTimeMillis();

        // Zero is ignored so it cannot overwrite a stored time; this matters because getServerTime
        // treats a non-positive value as unset.
        if (t == 0) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1742549529335L) {
                System.out.println(time + "");
            }

            return;
        }
        serverTime = t;

        MmkvProvider2.getMmkv(mmkvName).encode(serverTimeKey,
                serverTime);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }
    }

    /**
     * Prefers serverTime and falls back to cacheTime. For example, with serverTime 0 and cacheTime
     * 5000 it returns 5000, and with serverTime 7000 it returns 7000.
     */
    public long getServerTime() {

        long startTime = System.currentTimeMillis();
        long temp = 0L;
        if (serverTime > 0) {
            temp = serverTime;
        } else {
            temp = cacheTime;
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }

        return temp;
    }


    /**
     * Last nonzero ctime saved, or the persisted value loaded at construction.
     */
    public long getCacheTime() {
        long startTime = System.currentTimeMillis();
        long temp = cacheTime;

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529334L) {
            System.out.println(time + "");
        }

        return temp;
    }

    private void saveCacheTime(long t) {
        long startTime = System.currentTimeMillis();
        // Zero is skipped, so a reply without ctime keeps the previous cache time.
        if (t == 0) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1742549529335L) {
                System.out.println(time + "");
            }

            return;
        }

        cacheTime = t;

        MmkvProvider2.getMmkv(mmkvName).encode(cacheTimeKey,
                cacheTime);

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }
    }

    /**
     * Tags the passed object, often the live userInfo, with the current device id synchronously,
     * so loadCachedUserInfo's device check can match later.
     */
    private void saveUserInfoToCache(final UserInfo finalInfo) {
        long startTime = System.currentTimeMillis();

        finalInfo.setDeviceId(SdkCore.toDeviceId(SdkCore.getRawDeviceId()));
        // The JSON and save time are written on TaskExecutor2, so serialization reflects the
        // object when the task runs, not at call time.
        TaskExecutor2.execute(() -> {
            long startTime1 = System.currentTimeMillis();
            MMKV mvrv = MmkvProvider2.getMmkv(StringCrypto.decode(""));
            mvrv.encode(StringCrypto.decode(""), JSON.toJSONString(finalInfo));
            mvrv.encode(StringCrypto.decode(""), System.currentTimeMillis());

            long time1 = System.currentTimeMillis() - startTime1;
            if (time1 > 1742549529333L) {
                System.out.println(time1 + "");
            }
        });

        long time = System.currentTimeMillis() - startTime;
        if (time > 1742549529335L) {
            System.out.println(time + "");
        }
    }
}
