/*
 * Seven abstract callbacks plus default methods that alias or ignore the rest, so an ad source may
 * fire either name of an alias pair.
 */
package unnamed;

/**
 * 广告位的加载与展示回调。
 */
public interface AdListener5 {
    void onAdLoaded();

    void onAdFailed(String message);

    /** 失败，没有原因 */
    default void onAdFailed() {
        onAdFailed("");
    }

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    /** 展示失败 */
    void onAdError(AdTagInfo error);

    /** 激励视频播放完成 */
    void onAdFinish();

    /** 点了关闭（关闭的回调是 onAdClosed） */
    default void onClose() {
    }

    /** 同 onClose */
    default void onAdClose() {
        // onAdClose and notifyClosed both reach onClose, so overriding onClose covers all three
        // names, while overriding an alias cuts that name off from onClose.
        onClose();
    }

    /** 同 onClose */
    default void notifyClosed() {
        onClose();
    }

    /** 广告页面已关掉（关闭的回调是 onAdClosed） */
    default void onDismiss() {
    }

    default void onPageDismissed() {
    }

    /** 同 onAdShown */
    default void onAdShow() {
        // Overriding onAdShown is enough to receive onAdShow calls as well.
        onAdShown();
    }

    /** 跳过了视频 */
    default void onSkippedVideo() {
    }

    /** 展示失败（没有错误信息） */
    default void onAdShowFailed() {
    }

    /** 激励达成（可发放奖励） */
    default void onRewardFinish() {
    }
}
