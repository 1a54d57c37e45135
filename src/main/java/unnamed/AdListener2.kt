/*
 * All twelve callbacks default to doing nothing; AdActivityTracker's full-screen ad, for example,
 * overrides six of them to add and remove its overlay view.
 */
package unnamed

/**
 * 业务层广告回调：每个回调带上发起请求的 [AdController]，按需覆写。
 */
abstract class AdListener2 {
    open fun onAdLoaded(controller: AdController) {}
    open fun onAdShowed(controller: AdController) {}
    open fun onAdFailed(controller: AdController) {}
    open fun onAdShowFailed(controller: AdController) {}
    open fun onAdClosed(controller: AdController) {}
    open fun onAdFinish(controller: AdController) {}
    open fun onAdClicked(controller: AdController) {}
    open fun onAdRewarded(controller: AdController) {}
    open fun onAdSkipped(controller: AdController) {}
    open fun onAdExpired(controller: AdController) {}
    open fun onAdDismissed(controller: AdController) {}
    open fun onAdReady(controller: AdController) {}
}
