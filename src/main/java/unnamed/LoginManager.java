/*
 * Process-wide singleton holding privacy consent and a logged-in flag, both read from SPUtils when
 * it is created or when restoreState runs. showInterstitial is the consent gate. If consent is
 * already given, it calls onClose at once. Otherwise it shows a dialog: agree stores consent and
 * calls onClose, and decline reports CODE_DECLINED. login does nothing, and this class never
 * writes the logged-in key.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.SPUtils;
import com.prirara.mfmmbz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 的账号状态与隐私政策同意：同意状态保存在本地，未同意时 showInterstitial 弹出隐私政策确认框，
 * 用户点"同意"后保存并回调 onClose，点"不同意"回调 onFailed(2)。
 */
public class LoginManager {

    /**
     * Keys in the default SPUtils store; restoreState reads both, with false as the default.
     */
    private static final String KEY_CONSENT = "privacy_consent_agreed";
    private static final String KEY_LOGGED_IN = "account_logged_in";

    /** 用户不同意隐私政策 */
    public static final int CODE_DECLINED = 2;

    /**
     * volatile, so the double-checked locking in getInstance never sees a half-built instance.
     */
    private static volatile LoginManager instance;

    private final List<AccountInfo> accountListeners = new ArrayList<>();
    private boolean consent;
    private boolean loggedIn;
    private boolean debug;

    private LoginManager() {
        restoreState();
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                // Second check inside the lock: two threads that both pass the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /** 读回保存的同意与登录状态 */
    public void restoreState() {
        consent = SPUtils.getInstance().getBoolean(KEY_CONSENT, false);
        loggedIn = SPUtils.getInstance().getBoolean(KEY_LOGGED_IN, false);
    }

    public boolean hasConsent() {
        return consent;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /** 未同意隐私政策前只做受限的事 */
    public boolean isRestricted() {
        return !consent;
    }

    public boolean addAccountListener(AccountInfo listener) {
        return accountListeners.add(listener);
    }

    public void initNetwork(boolean isDebug, boolean isDebugOption) {
        // Debug is on only when both flags are true.
        debug = isDebug && isDebugOption;
    }

    /** 登录：本构建没有可用的登录服务，登录以取消结束，状态不变 */
    public void login(Activity activity) {
    }

    public void openAccount(Activity activity) {
        // Does the same as login.
        login(activity);
    }

    /** 隐私政策确认：已同意过直接 onClose，否则弹框由用户选择 */
    public void showInterstitial(Activity activity, InterstitialCallback callback) {
        // A stored agreement skips the dialog, and onClose runs right away on the calling thread.
        if (consent) {
            callback.onClose();
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacy_consent);
        // Not cancelable, so back presses and outside taps cannot close it without a choice.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_consent_agree).setOnClickListener((View v) -> {
            // Memory and storage are both updated before onClose, so the callback already sees
            // hasConsent() return true.
            consent = true;
            SPUtils.getInstance().put(KEY_CONSENT, true);
            dialog.dismiss();
            callback.onClose();
        });
        dialog.findViewById(R.id.tv_consent_decline).setOnClickListener((View v) -> {
            // Declining stores nothing, so the next call shows the dialog again.
            dialog.dismiss();
            callback.onFailed(CODE_DECLINED);
        });
        dialog.show();
    }
}
