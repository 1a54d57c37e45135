/*
 * Forwards each app download state callback to AdLogger.debug, tagged with the owning loader's ad
 * name. Each callback passes a fixed state label and the app name. Byte counts and file names are
 * not logged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 穿山甲广告引起的应用下载：进度记进所属加载器的日志。
 */
public class AdDownloadListener implements TTAppDownloadListener {

    /**
     * May be null; log then tags the entry with the text null.
     */
    private final AdLoader loader;

    public AdDownloadListener(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * The tag is a fixed prefix plus the loader's ad name; the message is the state label followed
     * directly by the app name, with no separator.
     */
    private void log(String state, String appName) {
        AdLogger.debug(StringCrypto.decode("") + (loader != null ? loader.getAdName() : null), state + appName);
    }

    @Override
    public void onIdle() {
        // onIdle has no app name, so only the state label is logged.
        log(StringCrypto.decode(""), "");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        log(StringCrypto.decode(""), appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        log(StringCrypto.decode(""), appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        log(StringCrypto.decode(""), appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        log(StringCrypto.decode(""), appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        log(StringCrypto.decode(""), appName);
    }
}
