/*
 * Contract for one ad built by an external ad source plugin. Listeners are attached for bid
 * results, for the loading outcome and for display events. The displayable object is fetched per
 * Activity, and bid start, win and loss are pushed in by the caller.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 外部广告源插件（{@link AdProvider}）按广告形式建出的一个广告：收竞价结果、回报加载与展示事件，
 * 取可展示的广告对象，接收竞价输赢的通知。
 */
public interface AdManager2 {

    /** 加载结果 */
    interface SlotListener {
        void onLoaded();

        void onFailed(String message);
    }

    /** 展示事件 */
    interface EventListener {
        void onShown();

        void onClicked();

        void onClosed();
    }

    void addListener(BidListener listener);

    void removeListener(BidListener listener);

    void setProvider(SlotListener listener);

    void setCallback(EventListener listener);

    /** 该页面上可展示的广告对象；没有时为 null */
    Object getAdObject(Activity activity);

    void deactivate();

    void destroy();

    void notifyStart(ViewGroup container, int price);

    void notifyWin(ViewGroup container, int price);

    /** 竞价输了：输给的加载器 */
    void notifyLose(AdLoader winner);
}
