/*
 * Base wrapper for one native ad that pairs the platform's ad object with a listener. Every
 * content getter and view hook here is an empty default (null, 0, false or no-op) for subclasses
 * to override. Show and click events go to the event listener when one is attached, otherwise to
 * the ad listener, and never to both.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 一条原生（自渲染）广告：广告平台给的广告对象 {@link #ad} 与其素材；各平台的子类从平台对象取素材、登记点击视图，
 * 并把展示与点击转给 {@link #adListener}。
 */
public class AdObject2<T> {

    protected final T ad;
    protected final AdListener5 adListener;
    /**
     * Protected and never set in this base class, so getImageUrls returns null unless a subclass
     * fills it.
     */
    protected List<String> imageUrls;

    public AdObject2(T ad, AdListener5 adListener) {
        // Neither argument is checked; a null listener only means events go nowhere when no event
        // listener is attached either.
        this.ad = ad;
        this.adListener = adListener;
    }

    /** 把广告绑到容器里的视图上（点击区域） */
    public void registerView(ViewGroup container, View clickView) {
    }

    /** 视图绑到容器之后 */
    public void onViewBound(ViewGroup container, View sourceView) {
    }

    /** 登记可点击的视图 */
    public void registerClickViews(ViewGroup container, List<View> clickViews) {
    }

    /** 视频广告的视图；只有图片时为 null */
    public View getView() {
        return null;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public String getBrandName() {
        return null;
    }

    public String getLogoUrl() {
        return null;
    }

    public String getExtraInfo() {
        return null;
    }

    /** 广告标识文字 */
    public String getSourceTag() {
        return null;
    }

    /** 广告标识图 */
    public int getLogoResId() {
        return 0;
    }

    /** 是否下载类广告 */
    public boolean isDownloadAd() {
        return false;
    }

    public void destroy() {
    }

    /** 展示后由此把广告的事件转给加载器的监听；没有时直接回调 {@link #adListener} */
    protected AdEventListener2 eventListener;

    /**
     * Replaces any earlier listener rather than adding one; setEventListener and addListener route
     * here too, so only the last listener attached receives events.
     */
    public void addEventListener(AdEventListener2 eventListener) {
        this.eventListener = eventListener;
    }

    public void setEventListener(AdEventListener2 eventListener) {
        addEventListener(eventListener);
    }

    public void addListener(AdEventListener2 eventListener) {
        addEventListener(eventListener);
    }

    public void notifyShow() {
        // onEvent always fires before the specific callback; with neither listener set, the show
        // is silently dropped.
        if (eventListener != null) {
            eventListener.onEvent();
            eventListener.onAdShown();
        } else if (adListener != null) {
            adListener.onAdShown();
        }
    }

    public void notifyClick() {
        // Same routing as notifyShow: onEvent first, then the click callback, with adListener used
        // only when no event listener is attached.
        if (eventListener != null) {
            eventListener.onEvent();
            eventListener.onAdClicked();
        } else if (adListener != null) {
            adListener.onAdClicked();
        }
    }
}
