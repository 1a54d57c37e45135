/*
 * Lazily created singleton that asks for a runtime permission set with a one-day throttle. When
 * lastDenyTime is set and under a day old, requestPermission reports denial and shows a tip dialog
 * that opens a system screen for this package instead of prompting. Otherwise it stores a
 * timestamp, schedules a tip through PermissionTipController, and prompts through PermissionUtils;
 * both callbacks cancel that tip before running the caller's Runnable. Timestamps persist in a
 * PreferenceStore and are mirrored in two fields, and applyPolicy passes an API-level-dependent
 * state code to ConfigManager2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 权限申请工具类，负责通用权限请求逻辑。
 */
public class PermissionRequester {

    /**
     * Created on first getInstance call under the class lock.
     */
    private static PermissionRequester instance;
    /**
     * Nonzero and under a day old, it makes requestPermission skip the system prompt; loaded in
     * the constructor and refreshed by saveTimestamp when the matching key is saved.
     */
    private long lastDenyTime;

    /**
     * Loaded in the constructor and refreshed by saveTimestamp for its own key.
     */
    private long lastAskTime;
    /**
     * Tag for every AdLogger.log call in this class.
     */
    private static final String prefKey = StringCrypto.decode("");

    /**
     * 86,400,000 ms fits in an int; it is widened to long when compared with the elapsed time.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Schedules and cancels the permission tip; clearTimestamp and resetCache delegate to it.
     */
    private PermissionTipController cache;

    /**
     * Needs SdkCore's application context to be available by the first getInstance call, because
     * both timestamps are read here from the same store.
     */
    private PermissionRequester() {
        PreferenceStore cache = new PreferenceStore(
            SdkCore.getAppContext(), StringCrypto.decode(""));
        this.lastAskTime = cache.getLong(StringCrypto.decode(""));
        this.lastDenyTime = cache.getLong(StringCrypto.decode(""));
        this.cache = new PermissionTipController();
    }

    /**
     * Checks instance once without the lock and again inside it, so concurrent first calls create
     * only one requester.
     */
    public static PermissionRequester getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized(PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }

        PermissionRequester requester;
        requester = instance;
        long duration = System.currentTimeMillis() - startTime;
        // elapsed-time trace; the threshold is never reached in practice
        if (duration > 1742549529332L) {
            System.out.println(duration + "");
        }

        return requester;
    }

    public void requestPermission(
        Activity ctx,
        String rationale,
        Runnable onGranted,
        Runnable onDenied) {
        long startTime = System.currentTimeMillis();
        String tipText;

        // On API 33+ with a target of 33+, either of two permissions being granted
        // (checkSelfPermission returning 0) counts; otherwise one permission is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ctx.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
            ? ContextCompat.checkSelfPermission(ctx, StringCrypto.decode("")) == 0 || ContextCompat.checkSelfPermission(ctx,
            StringCrypto.decode("")) == 0
            : ContextCompat.checkSelfPermission(ctx, StringCrypto.decode("")) == 0) {
            // Already granted: onGranted runs synchronously and no timestamp or tip is touched.
            onGranted.run();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549529332L) {
                System.out.println(duration + "");
            }
        } else {
            // A null or empty rationale falls back to the default tip text.
            if (TextUtils.isEmpty(rationale)) {
                tipText = StringCrypto.decode("");
            } else {
                tipText = rationale;
            }

            // Example: a denial stored at T and a call at T+2h gives 7,200,000 < 86,400,000, so
            // onDenied runs and the tip dialog shows with no system prompt; at T+25h the prompt is
            // shown again.
            if (this.lastDenyTime != 0L && System.currentTimeMillis() - this.lastDenyTime < ONE_DAY_MILLIS) {
                AdLogger.log(prefKey, StringCrypto.decode(""));
                // onDenied runs before the dialog appears, so the caller is notified even if the
                // user ignores the dialog.
                onDenied.run();
                showPermissionTipDialog(ctx, tipText);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1742549529332L) {
                    System.out.println(duration + "");
                }
            } else {
                // The timestamp is stored and the tip scheduled before the request; resetCache in
                // either callback cancels the tip.
                saveTimestamp(StringCrypto.decode(""));
                clearTimestamp(tipText);
                // Captured for the 500 ms check in onDenied.
                long requestTime = System.currentTimeMillis();
                String[] permissions;
                // Same condition as the grant check, so the requested set matches what was
                // checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ctx.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{StringCrypto.decode(""), StringCrypto.decode("")};
                } else {
                    permissions = PermissionConstants.getPermissions(StringCrypto.decode(""));
                }

                // Captured by the onDenied callback for its tip dialog.
                String dialogTip = tipText;
                PermissionUtils.permission(permissions).rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        long callbackStart = System.currentTimeMillis();
                        // Always continues straight to the request without showing its own
                        // rationale UI.
                        shouldRequest.again(true);
                        long callbackDuration = System.currentTimeMillis() - callbackStart;
                        if (callbackDuration > 1742549529331L) {
                            System.out.println(callbackDuration + "");
                        }
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        long callbackStart = System.currentTimeMillis();
                        // Cancels the scheduled tip before the caller's success action.
                        PermissionRequester.this.resetCache();
                        onGranted.run();
                        long callbackDuration = System.currentTimeMillis() - callbackStart;
                        if (callbackDuration > 1742549529331L) {
                            System.out.println(callbackDuration + "");
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        long callbackStart = System.currentTimeMillis();
                        // Cancels the scheduled tip on every denial path too.
                        PermissionRequester.this.resetCache();
                        // Null-safe emptiness checks for both lists.
                        boolean hasDeniedForever = deniedForever != null && deniedForever.size() > 0;
                        boolean hasDenied = denied != null && denied.size() > 0;
                        // a denial right after the request means the system dialog was not shown
                        if (hasDeniedForever && hasDenied && System.currentTimeMillis() - requestTime < 500L) {
                            PermissionRequester.this.showPermissionTipDialog(ctx, dialogTip);
                        }

                        // Runs on every denial, after the dialog if one was shown.
                        onDenied.run();
                        long callbackDuration = System.currentTimeMillis() - callbackStart;
                        if (callbackDuration > 1742549529331L) {
                            System.out.println(callbackDuration + "");
                        }
                    }
                }).theme(ScreenUtils::setFullScreen).request();

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1742549529333L) {
                    System.out.println(duration + "");
                }
            }
        }
    }

    /**
     * Shows the tip; confirming shows a toast and starts an activity whose data Uri carries this
     * package name, while cancelling does nothing besides the timing trace.
     */
    private void showPermissionTipDialog(final Activity ctx, String tip) {
        long startTime = System.currentTimeMillis();
        (new PermissionTipDialog(ctx)).show(StringCrypto.decode(""), tip, new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                ToastUtils.showLong(StringCrypto.decode(""));
                Intent intent = new Intent(StringCrypto.decode(""));
                // Uri.fromParts builds the data from a decoded scheme and the package name, with
                // no fragment.
                intent.setData(Uri.fromParts(StringCrypto.decode(""), ctx.getPackageName(), null));
                intent.addFlags(268435456);
                ctx.startActivity(intent);
                long runDuration = System.currentTimeMillis() - runStart;
                if (runDuration > 1742549529332L) {
                    System.out.println(runDuration + "");
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                long runDuration = System.currentTimeMillis() - runStart;
                if (runDuration > 1742549529332L) {
                    System.out.println(runDuration + "");
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529333L) {
            System.out.println(duration + "");
        }
    }

    /**
     * The context is ignored; this is the same singleton as getInstance().
     */
    public static PermissionRequester getInstance(Context context) {
        return getInstance();
    }

    /**
     * Reads the persisted value on each call instead of the mirrored fields.
     */
    public long getTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        long timestamp = (new PreferenceStore(SdkCore.getAppContext(), StringCrypto.decode(""))).getLong(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529333L) {
            System.out.println(duration + "");
        }

        return timestamp;
    }

    /**
     * Persists the current time under key, and mirrors it into a field only when key equals one of
     * the two decoded keys; any other key is only persisted.
     */
    public void saveTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        long nowTime = System.currentTimeMillis();
        (new PreferenceStore(SdkCore.getAppContext(), StringCrypto.decode(""))).putLong(key, nowTime);
        if (StringCrypto.decode("").equals(key)) {
            this.lastAskTime = nowTime;
        } else if (StringCrypto.decode("").equals(key)) {
            this.lastDenyTime = nowTime;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529333L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Only schedules a tip with the given text; nothing is removed from the preference store.
     */
    public void clearTimestamp(String tip) {
        long startTime = System.currentTimeMillis();
        this.cache.scheduleTip(tip);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529333L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Cancels whatever tip clearTimestamp scheduled.
     */
    public void resetCache() {
        long startTime = System.currentTimeMillis();
        this.cache.cancelTip();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529333L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Below API 23 it logs and sends state 1; otherwise it sends state 2. The context is not used.
     */
    public void applyPolicy(Context context) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AdLogger.log(prefKey, StringCrypto.decode(""));
            ConfigManager2.getInstance().handleStateAsync(1);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549529332L) {
                System.out.println(duration + "");
            }

            return;
        }
        ConfigManager2.getInstance().handleStateAsync(2);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529332L) {
            System.out.println(duration + "");
        }

    }

    /** 按权限策略处理后执行 onApplied */
    public void applyPolicy(Context context, Runnable onApplied) {
        // onApplied runs on the caller's thread right after applyPolicy(context) returns.
        applyPolicy(context);
        onApplied.run();
    }
}
