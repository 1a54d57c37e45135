/*
 * Initializes the GDT ad SDK and fans each outcome out to every waiting caller. loadAd uses
 * initStarted as a gate. The caller that wins it resolves an app ID, writes privacy and collection
 * switches to GlobalSetting, then calls initWithoutStart and start. Callers arriving during that
 * attempt are queued in listeners, or told success at once if isReady() already holds. The SDK's
 * start callbacks end in notifyListeners, which reopens the gate and notifies the direct listener
 * and then every queued one. bindActivity also requests missing runtime permissions on API 23 and
 * above.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 腾讯广点通（GDT）广告源：初始化 SDK 并分发初始化结果。
 */
public class GdtAdSdkAdapter extends AdProvider2 {

    /**
     * Callers that arrived while an attempt was running. Access is synchronized on the set itself,
     * and notifyListeners drains and clears it. Being a set, a listener added twice is called back
     * once from here.
     */
    private final Set<LoadListener> listeners = new HashSet<>();
    /**
     * True from the moment a caller wins compareAndSet in loadAd until notifyListeners resets it.
     * A new attempt can therefore start after any result, success or failure.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * App ID of the latest attempt. It stays null until loadAd first runs, and readAppId,
     * getStatusInfo and the debug logs all read it.
     */
    private String appId;

    /**
     * The decoded name prefixes the debug, error and report messages built in loadAd,
     * notifyListeners, getStatusInfo and reportStatus.
     */
    @Override
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = AdUtils.xorDecrypt("");
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return result;
    }

    @Override
    public String getExtraInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = AdUtils.xorDecrypt("");
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return result;
    }

    /**
     * Accepts only 6. For example, 6 gives true and 12 gives false.
     */
    @Override
    public boolean checkAvailable(int slotWidthPx) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = slotWidthPx == 6;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return result;
    }

    /**
     * True for 6 or 12, so 12 is skipped here even though checkAvailable rejects it.
     */
    @Override
    public boolean shouldSkip(int slotWidthPx) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = slotWidthPx == 6 || slotWidthPx == 12;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return result;
    }

    @Override
    public void loadAd(Context context, SdkInitConfig config, LoadListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // 已在初始化中：未就绪时排队等待结果，已就绪时直接回调成功
        if (!initStarted.compareAndSet(false, true)) {
            // A null listener is dropped in this branch, so a doLoad during a running attempt has
            // no effect.
            if (listener != null && !isReady()) {
                synchronized (listeners) {
                    listeners.add(listener);
                }
                AdLogger.logInfo(null, AdUtils.xorDecrypt(""));
            } else if (listener != null) {
                listener.onLoaded(true, null);
                AdLogger.logInfo(null, AdUtils.xorDecrypt(""));
            }
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1742549543295L) {
                System.out.println(currentTimeMillis1 + "");
            }
            return;
        }
        // config must be non-null because callback() is dereferenced. A non-empty callback() value
        // wins; otherwise the first entry of getAppIds(prefix) is used. TextUtils.isEmpty treats
        // null and "" alike.
        String prefix = AdUtils.xorDecrypt("");
        this.appId = config.callback();
        if (TextUtils.isEmpty(appId)) {
            List<String> tagList = config.getAppIds(prefix);
            if (tagList != null && tagList.size() > 0) {
                this.appId = tagList.get(0);
            }
        }
        // With no app ID the attempt fails through notifyListeners rather than just returning.
        // That resets initStarted, so a later call can retry, and it also gives every queued
        // caller false.
        if (TextUtils.isEmpty(appId)) {
            AdUtils.xorDecrypt("");
            AdLogger.logError(null, AdUtils.xorDecrypt(""));
            notifyListeners(false, AdUtils.xorDecrypt(""), listener);
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1742549543295L) {
                System.out.println(currentTimeMillis1 + "");
            }
            return;
        }
        // Each switch is written to GlobalSetting before initWithoutStart and start, and every key
        // is set to false.
        Map<String, Boolean> convertInfo = new HashMap<>();
        convertInfo.put(AdUtils.xorDecrypt(""), false);
        GlobalSetting.setConvOptimizeInfo(convertInfo);
        Map<String, Boolean> agreeInfo = new HashMap<>();
        agreeInfo.put(AdUtils.xorDecrypt(""), false);
        agreeInfo.put(AdUtils.xorDecrypt(""), false);
        // Two more keys are turned off only when SdkCore.isFlagEnabled() is true.
        if (SdkCore.isFlagEnabled()) {
            agreeInfo.put(AdUtils.xorDecrypt(""), false);
            agreeInfo.put(AdUtils.xorDecrypt(""), false);
        }
        if (SdkCore.isDebugConfig()) {
            AdLogger.logDebug(null, AdUtils.xorDecrypt("") + agreeInfo.toString());
        }
        GlobalSetting.setAgreeReadPrivacyInfo(agreeInfo);
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MultiProcessFlag.setMultiProcess(true);
        // Initialization takes two steps, initWithoutStart with the resolved app ID and then
        // start. The result arrives later through the listener, not from this method.
        GDTAdSdk.initWithoutStart(context, this.appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Looper.myLooper() is null on a thread without a looper, and equals(null) is
                // false, so such threads count as off the main thread.
                boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
                AdLogger.logDebug(null, getSourceName() + AdUtils.xorDecrypt("") + readAppId(GdtAdSdkAdapter.this) + AdUtils.xorDecrypt("") + isMainThread);
                // On the main thread the result is delivered inline; otherwise it is handed to
                // TaskExecutor2.
                Runnable task = () -> dispatchSuccess(listener);
                if (isMainThread) {
                    task.run();
                } else {
                    TaskExecutor2.execute(task);
                }
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1742549543295L) {
                    System.out.println(currentTimeMillis1 + "");
                }
            }

            @Override
            public void onStartFailed(Exception e) {
                long currentTimeMillis = System.currentTimeMillis();
                boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
                // The same message is logged and passed to every listener as errorMsg.
                String errorMsg = getSourceName() + AdUtils.xorDecrypt("") + readAppId(GdtAdSdkAdapter.this) + AdUtils.xorDecrypt("") + isMainThread;
                AdLogger.logError(null, errorMsg);
                Runnable task = () -> dispatchFailure(errorMsg, listener);
                if (isMainThread) {
                    task.run();
                } else {
                    TaskExecutor2.execute(task);
                }
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1742549543295L) {
                    System.out.println(currentTimeMillis1 + "");
                }
            }

            // activate() runs before any listener is told of success, so listeners see the adapter
            // already activated.
            private void dispatchSuccess(LoadListener listener) {
                long currentTimeMillis = System.currentTimeMillis();
                activate();
                dispatchResult(GdtAdSdkAdapter.this, true, null, listener);
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1742549543295L) {
                    System.out.println(currentTimeMillis1 + "");
                }
            }

            // Failure skips activate() and only forwards the message.
            private void dispatchFailure(String errorMsg, LoadListener listener) {
                long currentTimeMillis = System.currentTimeMillis();
                dispatchResult(GdtAdSdkAdapter.this, false, errorMsg, listener);
                long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis1 > 1742549543295L) {
                    System.out.println(currentTimeMillis1 + "");
                }
            }
        });
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
    }

    /**
     * Static accessor the anonymous start listener uses to read appId. It may return null or an
     * empty string.
     */
    public static String readAppId(GdtAdSdkAdapter gdtAdSdkAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = gdtAdSdkAdapter.appId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return result;
    }

    /**
     * Static bridge that lets the anonymous start listener reach the private notifyListeners.
     */
    public static void dispatchResult(GdtAdSdkAdapter gdtAdSdkAdapter, boolean success, String errorMsg, LoadListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtAdSdkAdapter.notifyListeners(success, errorMsg, listener);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
    }

    /**
     * initStarted is cleared before any callback, so a listener that calls loadAd from onLoaded
     * starts a fresh attempt instead of being queued. The direct listener is called first, then
     * each queued one in set order, and the set is emptied after. For example, if A wins the gate
     * and B queues, success calls A.onLoaded(true, null), then B.onLoaded(true, null), leaving the
     * set empty and the gate open.
     */
    private void notifyListeners(boolean success, String errorMsg, LoadListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkCore.isDebugConfig()) {
            boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
            AdLogger.logDebug(null, getSourceName() + AdUtils.xorDecrypt("") + appId + AdUtils.xorDecrypt("") + isMainThread);
        }
        initStarted.set(false);
        if (listener != null) {
            listener.onLoaded(success, errorMsg);
        }
        synchronized (listeners) {
            if (listeners.size() > 0) {
                for (LoadListener l : listeners) {
                    l.onLoaded(success, errorMsg);
                }
                listeners.clear();
            }
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
    }

    /**
     * Checks three permissions and collects only the ones not granted. If any are missing, it
     * requests them all in one call with request code 1024, so two missing permissions give an
     * array of length two. The result comes back to the activity's onRequestPermissionsResult.
     */
    @TargetApi(23)
    private void requestPermissions(Activity currentActivity) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> permissions = new ArrayList<>();
        boolean hasPermission = currentActivity.checkSelfPermission(AdUtils.xorDecrypt("")) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            permissions.add((AdUtils.xorDecrypt("")));
        }
        hasPermission = currentActivity.checkSelfPermission(AdUtils.xorDecrypt("")) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            permissions.add((AdUtils.xorDecrypt("")));
        }
        hasPermission = currentActivity.checkSelfPermission(AdUtils.xorDecrypt("")) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            permissions.add((AdUtils.xorDecrypt("")));
        }
        if (permissions.size() > 0) {
            String[] array = new String[permissions.size()];
            permissions.toArray(array);
            currentActivity.requestPermissions(array, 1024);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
    }

    /**
     * Passes no listener, so the outcome reaches only callers queued in listeners.
     */
    @Override
    public void doLoad(Context context, SdkInitConfig config) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.logInfo(null, AdUtils.xorDecrypt(""));
        loadAd(context, config, null);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
    }

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = 30921;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return result;
    }

    /**
     * The superclass is bound first. The permission step is limited to API 23 and above because
     * Activity.checkSelfPermission and requestPermissions need that level.
     */
    @Override
    public void bindActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        super.bindActivity(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
    }

    /**
     * Logs and returns appId. The result is null before the first loadAd and empty if no app ID
     * was resolved.
     */
    public String getStatusInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.logDebug(null, getSourceName() + AdUtils.xorDecrypt("") + appId);
        String result = appId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
        return result;
    }

    /**
     * Forwards the privacy choice straight to GlobalSetting and logs it. It does not touch
     * initStarted, so it can be called before, during or after an attempt.
     */
    @Override
    public void reportStatus(boolean agreed) {
        long currentTimeMillis = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(agreed);
        AdLogger.logReport(null, getSourceName() + AdUtils.xorDecrypt("") + agreed);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1742549543295L) {
            System.out.println(currentTimeMillis1 + "");
        }
    }
}
