/*
 * Keeps a stored account flag and decides whether to show the logout tip screen. checkLogout asks
 * AccountService for the current state, and only an inactive state leads on to checkState.
 * checkState answers true at once when the stored flag is set; otherwise it requests remote data
 * through the AdConfigLoader and hands the response to applyRemoteState. applyRemoteState saves
 * the flags with saveFlags and then reports the parsed state, and a true result opens
 * LogoutTipActivity. The flags live in a PreferenceStore built from SdkCore's application context
 * on each call, while the single instance holds only the loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class AccountManager {
    /**
     * Volatile, so a thread that skips the lock in getInstance sees an instance that another
     * thread has fully constructed.
     */
    private static volatile AccountManager instance;
    private static final String PREF_KEY = StringCrypto.decode("");
    /**
     * Remote loader used by checkState and fetchRemoteState; inside checkState a local
     * PreferenceStore also named store shadows it, which is why that method writes this.store.
     */
    private final AdConfigLoader store;

    // 私有构造方法，初始化配置存储逻辑
    private AccountManager(Context context) {
        // Holding the application context rather than the one passed in lets the singleton outlive
        // an Activity given as context without keeping that Activity alive.
        store = new AdConfigLoader(context.getApplicationContext());
    }

    /**
     * 获取AccountManager的单例实例。
     * 如果尚未初始化，则在同步块内创建AccountManager的新实例。
     *
     * @param context 用于获取上下文的Context对象
     * @return AccountManager的单例实例
     */
    public static AccountManager getInstance(Context context) {
        long l2 = System.currentTimeMillis();
        // Double-checked locking: the outer check skips synchronization once an instance exists,
        // and the inner check stops two threads that both saw null from each creating one. Only
        // the first caller's context is used, and later contexts are ignored.
        if (instance == null) {
            synchronized (AccountManager.class) {
                try {
                    if (instance == null) {
                        instance = new AccountManager(context);
                    }
                } catch (Throwable throwable) {
                    long l1 = System.currentTimeMillis() - l2;
                    if (l1 > 1742549528542L) {
                        System.out.println(l1 + "");
                    }
                    // A constructor failure is rethrown unchanged and leaves instance null, so the
                    // next call tries again.
                    throw throwable;
                }
            }
        }

        AccountManager accountManager = instance;

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549528542L) {
            System.out.println(l1 + "");
        }

        return accountManager;
    }

    /**
     * 根据JSON响应对象来应用远程状态
     *
     * @param callback 回调接口，用于在状态应用后通知结果
     * @param response JSON响应对象，包含远程状态信息
     */
    private void applyRemoteState(Callback2 callback, JSONObject response) {
        // Both booleans default to false when absent, and the time is kept only for a true state;
        // a false state writes 0. For example, a response with state true and time 5000 saves
        // 5000, and one with state false and time 5000 saves 0, which clears any earlier time. The
        // flags are written before the callback fires.
        long l2 = System.currentTimeMillis();
        // 解析远程状态，默认为false
        boolean state = response.optBoolean(StringCrypto.decode(""), false);
        // 保存状态，仅当state为true时记录时间
        saveFlags(state, response.optBoolean(StringCrypto.decode(""), false),
                state ? response.optLong(StringCrypto.decode(""), 0L) : 0L);
        // 回调结果
        callback.onResult(state);

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549528543L) {
            System.out.println(l1 + "");
        }
    }

    /**
     * 检查当前状态，若未激活则查询状态，结果为true时显示注销提示页面
     *
     * @param activity 用于显示注销提示的Activity
     */
    public void checkLogout(final Activity activity) {
        long l2 = System.currentTimeMillis();
        // 通过AccountService检查当前状态
        AccountService.getInstance().checkState(new StateListener() {
            @Override
            public void onFinished() {

                // onFinished does nothing beyond its timing check; only onStateChanged drives the
                // flow.
                long l2 = System.currentTimeMillis();
                long l1 = System.currentTimeMillis() - l2;
                if (l1 > 1742549528541L) {
                    System.out.println(l1 + "");
                }
            }

            @Override
            public void onStateChanged(boolean active) {
                // An active state ends the flow here with no tip, and only an inactive one goes on
                // to checkState.
                long l2 = System.currentTimeMillis();
                // 如果状态已经激活则不继续检查
                if (active) {
                    long l1 = System.currentTimeMillis() - l2;
                    if (l1 > 1742549528541L) {
                        System.out.println(l1 + "");
                    }
                    return;
                }
                // 查询本地或远程状态
                checkState(result -> {
                    long l22 = System.currentTimeMillis();
                    // 结果为true时显示注销提示页面
                    if (result) {
                        // activity is captured from checkLogout and used whenever this callback
                        // fires, possibly after a remote request completes.
                        LogoutTipActivity.start(activity);
                    }

                    long l12 = System.currentTimeMillis() - l22;
                    if (l12 > 1742549528541L) {
                        System.out.println(l12 + "");
                    }
                });

                long l1 = System.currentTimeMillis() - l2;
                if (l1 > 1742549528541L) {
                    System.out.println(l1 + "");
                }
            }
        });

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549528542L) {
            System.out.println(l1 + "");
        }

    }

    /**
     * 设置标志值并将它们保存到本地存储中
     *
     * @param result   第一个标志
     * @param lockFarm 第二个标志
     * @param callTime 要保存的时间值
     */
    public void saveFlags(boolean result, boolean lockFarm, long callTime) {
        // A new PreferenceStore is built from SdkCore's application context on each call, so these
        // writes do not go through the loader held by this instance.
        long l2 = System.currentTimeMillis();
        // 使用SDK的应用上下文创建PreferenceStore
        PreferenceStore store = new PreferenceStore(SdkCore.getAppContext(), StringCrypto.decode(""));
        // 保存两个标志和时间值
        store.putBoolean(StringCrypto.decode(""), result);
        store.putBoolean(StringCrypto.decode(""), lockFarm);
        store.putLong(StringCrypto.decode(""), callTime);

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549528542L) {
            System.out.println(l1 + "");
        }
    }

    /**
     * 从本地存储中读取标志值
     *
     * @return 存储的标志值，默认为false
     */
    public boolean getFlag() {
        long l2 = System.currentTimeMillis();

        // Returns false when nothing has been saved under the key yet.
        PreferenceStore store = new PreferenceStore(SdkCore.getAppContext(), StringCrypto.decode(""));
        boolean result = store.getBoolean(StringCrypto.decode(""), false);
        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549528542L) {
            System.out.println(l1 + "");
        }
        return result;
    }

    /**
     * 从远程读取状态信息
     *
     * @param success 成功回调，当数据成功获取时调用
     * @param error   错误回调，当获取数据过程中出现错误时调用
     */
    public void fetchRemoteState(Callbacks.ResponseListener<JSONObject> success, Callbacks.ErrorListener error) {
        // Uses the loader's fallback request, whereas checkState uses requestPrimary. The
        // listeners are passed straight through, and nothing is saved here.
        long l2 = System.currentTimeMillis();
        // 使用AdConfigLoader请求远程数据
        store.requestFallback(success, error);

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549528543L) {
            System.out.println(l1 + "");
        }
    }

    /**
     * 检查并获取当前状态
     * 此方法首先检查本地存储中的标志
     * 如果为true，则直接通过回调返回true
     * 否则异步请求远程数据，保存状态后通过回调返回结果
     *
     * @param callback 回调接口，用于处理检查或异步请求的结果
     */
    public void checkState(Callback2 callback) {
        // The callback can run synchronously, before this method returns, when the stored flag is
        // true, or later from the remote response, so callers must handle both. The remote path
        // passes null as its error listener.
        long l2 = System.currentTimeMillis();
        // 从应用上下文中获取本地存储
        PreferenceStore store =
                new PreferenceStore(SdkCore.getAppContext(), StringCrypto.decode(""));
        // 检查本地标志
        if (store.getBoolean(StringCrypto.decode(""), false)) {
            // 标志为true则直接回调结果
            callback.onResult(true);
        } else {
            // 请求远程数据，并在响应中应用状态结果
            this.store.requestPrimary(r -> applyRemoteState(callback, r), null);
        }

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549528542L) {
            System.out.println(l1 + "");
        }
    }

    /**
     * 状态查询结果的回调接口
     */
    public interface Callback2 {
        /**
         * 状态查询结束时调用的回调方法
         *
         * @param authorized 查询结果
         */
        void onResult(boolean authorized);

    }
}
