/*
 * Wraps an AbstractLoadCallback so that a position-config result always ends in a load attempt or
 * a failure report. onConfigLoaded takes the first ad id from the config and posts loader.load to
 * TaskExecutor2. onFailure logs, reports an event, then goes through reportFailure, which falls
 * back to the preset slotId if one is set. Empty or missing config is routed the same way as a
 * failure. setTag and setSlotId should be called before either callback fires, since both fields
 * are read when the callbacks run.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告配置加载器，基于内部加载器，又封装了一层容错
 */
public final class AdConfigLoader2 implements LoadCallback2 {

    /**
     * Prepended to every log line and passed as a field of the failure event report.
     */
    private final String logPrefix;
    /**
     * May be null; then neither success nor failure does anything past logging and reporting.
     */
    private final AbstractLoadCallback loader;
    private String slotId;
    private String tag;

    public AdConfigLoader2(String logPrefix, AbstractLoadCallback callback) {
        this.logPrefix = logPrefix;
        this.loader = callback;
    }

    @Override
    public void onFailure(int code, String message) {
        AdLogger.logInfo(tag, logPrefix + message);
        EventReporter3.getInstance(SdkCore.getAppContext())
                .reportAdDetails(3, logPrefix, "", "", message);
        // 广告位配置请求失败了， 请求广告
        reportFailure(code, message);
    }

    /**
     * slotId is read inside the posted Runnable, so the value seen is the one present when the
     * task runs, not when it was queued.
     */
    private void reportFailure(int code, String message) {
        if (loader == null) {
            return;
        }
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                // 有预设广告位ID时直接加载，否则回调失败
                if (TextUtils.isEmpty(slotId)) {
                    loader.onFailure(code, message);
                } else {
                    loader.load(slotId);
                }
            }
        });
    }

    /**
     * 广告配置加载回调
     */
    @Override
    public void onConfigLoaded(PositionConfigBean item) {
        // A null bean, a null config list or an empty list all count as failure with code -1, so a
        // preset slotId still gets loaded.
        if (item == null || item.getAdConfig() == null || item.getAdConfig().isEmpty()) {
            AdLogger.logInfo(tag, logPrefix + StringDecoder.decode(""));
            reportFailure(-1, StringDecoder.decode(""));
            return;
        }
        AdLogger.logWarn(tag, logPrefix + StringDecoder.decode(""));
        // Only the first config entry is used; any later entries are ignored.
        String adId = item.getAdConfig().get(0).getAdId();
        if (loader != null) {
            TaskExecutor2.execute(new Runnable() {
                @Override
                public void run() {
                    loader.load(adId);
                }
            });
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /**
     * onConfigLoaded is final and empty, so subclasses only supply load and may override
     * onFailure.
     */
    public static abstract class AbstractLoadCallback implements LoadCallback2 {
        @Deprecated
        @Override
        public final void onConfigLoaded(PositionConfigBean bean) {
        }

        /**
         * Default ignores failures; override to react when no slotId fallback exists.
         */
        @Override
        public void onFailure(int code, String message) {
        }

        /**
         * 加载指定广告位
         *
         * @param desiredPositionId 希望使用的广告位
         */
        public abstract void load(String desiredPositionId);

    }


}
