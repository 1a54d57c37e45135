/*
 * Base for an ad source. Subclasses supply the source name and the loading work in doLoad, while
 * the base drives loading and keeps two volatile flags. loadAd sets initializing, runs doLoad
 * synchronously, and counts the load as successful only if the subclass cleared the flag through
 * onInitialized during that call. The ready flag is set and cleared through activate and
 * deactivate, and read by isReady and isInitialized. init and initWithListener simply call loadAd,
 * and most other members return fixed defaults that subclasses may override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告源提供者的抽象基类
 */
public abstract class AdProvider2 {

    /**
     * Receives the outcome of loadAd; the base implementation always passes a null message.
     */
    public interface LoadListener {
        void onLoaded(boolean success, String message);
    }

    /**
     * Public and unsynchronized, changed directly or through setEnabled.
     */
    public boolean enabled = true;

    /**
     * Volatile so that a change made by activate or deactivate on one thread is seen by readers on
     * other threads.
     */
    private volatile boolean ready = false;

    /**
     * True while loadAd runs doLoad, unless onInitialized clears it first; its value right after
     * doLoad returns is the load result.
     */
    private volatile boolean initializing = false;


    /**
     * 子类需实现：返回所属SDK标识
     */
    public abstract String getSourceName();

    /** 同 getSourceName */
    public String getSourceType() {
        return getSourceName();
    }

    /**
     * 子类需实现：发起广告加载
     */
    public abstract void doLoad(Context context, SdkInitConfig config);

    /**
     * Deprecated default that never asks to skip, whatever the error code.
     */
    @Deprecated
    public boolean shouldSkip(int errCode) {
        long currentTimeMillis = System.currentTimeMillis();
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
        return false;
    }

    /**
     * Deprecated default that reports every sequence number as available.
     */
    @Deprecated
    public boolean checkAvailable(int adSeq) {
        long currentTimeMillis = System.currentTimeMillis();
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
        return true;
    }

    /**
     * 对外统一加载入口
     */
    public void loadAd(Context context, SdkInitConfig config, LoadListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Must be set before doLoad, so that an onInitialized call made inside doLoad can clear
        // it.
        initializing = true;
        doLoad(context, config);
        // Success means the flag was cleared during doLoad. Example: if doLoad calls onInitialized
        // before returning, loaded is true; if doLoad only starts work that finishes on a later
        // callback, loaded is false.
        boolean loaded = !initializing;
        // Reset in both cases, so isInitializing reads false once loadAd returns.
        initializing = false;
        // The listener is optional; when it is given, it is called on the caller's thread before
        // loadAd returns.
        if (listener != null) {
            listener.onLoaded(loaded, null);
        }
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    public void bindActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    /**
     * Returns the same value as getSourceName.
     */
    public String getVisibility() {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceName = getSourceName();
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
        return sourceName;
    }

    public void onPositionChanged(String newPosition) {
        long currentTimeMillis = System.currentTimeMillis();
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    /**
     * Marks the source ready; this is the only place that sets the flag to true.
     */
    public void activate() {
        long currentTimeMillis = System.currentTimeMillis();
        this.ready = true;
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    public void deactivate() {
        long currentTimeMillis = System.currentTimeMillis();
        this.ready = false;
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.ready;
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
        return z;
    }

    public boolean isCachedOnly() {
        long currentTimeMillis = System.currentTimeMillis();
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
        return false;
    }

    /**
     * Logs a warning with a null tag, built from the source name.
     */
    public void reportStatus(boolean success) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.warn(null, getSourceName() + StringCrypto.decode(""));
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
        return 0;
    }

    /**
     * The default is null, so callers must handle a missing value.
     */
    public String getExtraInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        long tempCurrentMillis = System.currentTimeMillis() - currentTimeMillis;
        if (tempCurrentMillis > 1742549529046L) {
            System.out.println(tempCurrentMillis + "");
        }
        return null;
    }

    /** 正在初始化（加载中） */
    /** 广告平台的 SDK 启动完成 */
    protected void onInitialized() {
        // Affects loadAd's result only when called before doLoad returns; a later call just clears
        // the flag.
        initializing = false;
    }

    public boolean isInitializing() {
        return initializing;
    }

    /** 同 loadAd，不要结果 */
    public void init(Context context, SdkInitConfig config) {
        // Same as loadAd with a null listener, so the result is discarded.
        loadAd(context, config, null);
    }

    /** 同 loadAd */
    public void initWithListener(Context context, SdkInitConfig config, LoadListener listener) {
        loadAd(context, config, listener);
    }

    /** 同 isReady */
    public boolean isInitialized() {
        return isReady();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
