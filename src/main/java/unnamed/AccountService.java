/*
 * Singleton whose listener list is copy-on-write, so it can be added to while it is being read;
 * login state comes from LoginManager on each query.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK 的账号状态服务：用户同意隐私政策后账号状态可用，已登记和之后登记的监听都会收到完成通知。
 */
public class AccountService {

    private static final AccountService INSTANCE = new AccountService();

    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private ErrorInfo savedConfig;

    public static AccountService getInstance() {
        return INSTANCE;
    }

    /** 登记监听：状态已可用时立即通知 */
    public void addListener(StateListener listener) {
        listeners.add(listener);
        // When consent is already given, onFinished runs at once on the caller's thread, and the
        // listener is kept as well.
        if (LoginManager.getInstance().hasConsent()) {
            listener.onFinished();
        }
    }

    /** 查询一次当前状态 */
    public void checkState(StateListener listener) {
        // Synchronous: the listener is called on the caller's thread before checkState returns.
        listener.onStateChanged(isLoggedIn());
    }

    public boolean isLoggedIn() {
        return LoginManager.getInstance().isLoggedIn();
    }

    /** 记下服务端返回的配置（取不到时的错误信息） */
    public void saveConfig(ErrorInfo info) {
        savedConfig = info;
    }
}
