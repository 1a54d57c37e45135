/*
 * Fans out each AdListener5 callback to one primary listener and then to a list of extra
 * listeners, in that order. bindManager stores the request manager for later lookup through
 * getManager. onEvent calls onAdEvent, which is an empty hook for subclasses.
 */
package unnamed;

import java.util.List;

/**
 * 把一次广告请求的回调分发给设置的监听和后来加入的监听。
 */
public class AdEventListener2 implements AdCache {
    private final AdListener5 listener;
    private final List<AdListener5> listeners;
    private AdRequestManager manager;

    /**
     * Either argument may be null and is then skipped. The list is kept by reference, so listeners
     * added to it later are reached too.
     */
    public AdEventListener2(AdListener5 listener, List<AdListener5> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    @Override
    public void bindManager(AdRequestManager manager) {
        this.manager = manager;
    }

    public AdRequestManager getManager() {
        return manager;
    }

    /** 广告对象报来一个事件（展示、点击），随后分发给监听 */
    public void onEvent() {
        onAdEvent();
    }

    public void onAdEvent() {
    }

    /**
     * Calls the primary first, then each non-null entry that is not the primary itself. Example:
     * primary A with list [A, null, B, B] gives calls A, B, B, so only the primary is protected
     * from repeats.
     */
    private void each(java.util.function.Consumer<AdListener5> action) {
        if (listener != null) {
            action.accept(listener);
        }
        if (listeners != null) {
            for (AdListener5 l : listeners) {
                if (l != null && l != listener) {
                    action.accept(l);
                }
            }
        }
    }

    @Override
    public void onAdLoaded() {
        each(AdListener5::onAdLoaded);
    }

    @Override
    public void onAdFailed(String message) {
        each(l -> l.onAdFailed(message));
    }

    @Override
    public void onAdShown() {
        each(AdListener5::onAdShown);
    }

    @Override
    public void onAdClicked() {
        each(AdListener5::onAdClicked);
    }

    @Override
    public void onAdClosed() {
        each(AdListener5::onAdClosed);
    }

    @Override
    public void onAdError(AdTagInfo error) {
        each(l -> l.onAdError(error));
    }

    @Override
    public void onAdFinish() {
        each(AdListener5::onAdFinish);
    }
}
