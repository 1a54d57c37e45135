/*
 * Turns the seven abstract AdListener5 methods into no-ops. The interface's default methods keep
 * their behavior, so onAdShow still forwards to onAdShown and onAdClose still forwards to onClose.
 */
package unnamed;

/**
 * 广告回调的空实现，按需覆写。
 */
public abstract class AdListener4 implements AdListener5 {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String message) {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdError(AdTagInfo error) {
    }

    @Override
    public void onAdFinish() {
    }
}
