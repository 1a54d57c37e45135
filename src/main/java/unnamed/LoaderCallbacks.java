/*
 * Starts an ad load on a loader only when it reports ready, choosing which loader receives the
 * callbacks and logging each step under one tag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderCallbacks {
    private static final String logTag = StringCrypto.decode("");
    private static final String logMessage = StringCrypto.decode("");

    /**
     * 调用广告加载器并输出日志
     * @param currentLoader            本广告加载器
     * @param callbackDelegateLoader   广告回调的实际代理，如果为null，则回调给本广告
     */
    @SuppressWarnings("AlibabaNestedIfDepth")
    public static void loadAd(@Nullable AdLoader currentLoader,
                                       @Nullable AdLoader callbackDelegateLoader) {
        // A null current loader ends the call; a null delegate falls back to the current loader,
        // so dispatchLoad always gets a non-null target. When the loader isn't ready, nothing is
        // dispatched and only a log line is written.
        AdLogger.log(logTag, StringCrypto.decode(""));
        if (currentLoader == null) {
            return;
        }
        if (callbackDelegateLoader == null) {
            callbackDelegateLoader = currentLoader;
        }
        if (currentLoader.isReady()) {
            currentLoader.dispatchLoad(callbackDelegateLoader);
            AdLogger.log(logTag, StringCrypto.decode(""));
        } else {
            AdLogger.log(logTag, StringCrypto.decode(""));
        }
    }

    /**
     * 调用广告加载器并输出日志，兜底加载器不为空时用它作为回调
     * @param currentLoader             本广告加载器
     * @param callbackDelegateLoader    广告回调的实际代理
     * @param backupLoader              兜底广告加载器
     */
    @SuppressWarnings("AlibabaNestedIfDepth")
    public static void loadAdWithFallback(@Nullable AdLoader currentLoader,
                                                      @Nullable AdLoader callbackDelegateLoader,
                                                      @Nullable AdLoader backupLoader) {
        AdLogger.log(logTag, StringCrypto.decode(""));
        if (currentLoader == null) {
            AdLogger.log(logTag, StringCrypto.decode(""));
            return;
        }
        // A backup loader overrides the delegate as callback target; unlike loadAd the delegate is
        // not defaulted, so with both null the target passed on is null.
        AdLoader callbackTarget = (backupLoader != null) ? backupLoader : callbackDelegateLoader;
        if (currentLoader.isReady()) {
            currentLoader.dispatchLoadWithBackup(callbackTarget);
            // Both branches log source type, position id and request id, so a null from
            // getAdSource would throw here.
            AdLogger.log(logTag, StringCrypto.decode("") +
                    currentLoader.getAdSource().getSourceType() + StringCrypto.decode("") +
                    currentLoader.getPositionId() + StringCrypto.decode("") +
                    currentLoader.getRequestId() + StringCrypto.decode(""));
        } else {
            AdLogger.log(logTag, StringCrypto.decode("") +
                    currentLoader.getAdSource().getSourceType() + StringCrypto.decode("") +
                    currentLoader.getPositionId() + StringCrypto.decode("") +
                    currentLoader.getRequestId() + StringCrypto.decode(""));
        }
    }
}
