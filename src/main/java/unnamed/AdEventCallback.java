/*
 * Lifecycle callbacks with no defaults, so every implementer must handle all eleven, including the
 * untyped onAdResult payload.
 */
package unnamed;

/**
 * 广告从加载、展示到关闭的各个事件回调（{@link AdEventLogger} 逐个记下）。
 */
public interface AdEventCallback {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String error);

    void onAdResult(Object result);

    void onAdStarted();

    void onAdCompleted();

    void onSkippedVideo();

    void onAdDismissed();

    void onAdPreloaded();
}
