/*
 * Bridges an external ad manager (AdManager2) into the bidding loader hierarchy. bindAd must run
 * first, because adManager is used without null checks in onActivityAttached, pause, the report
 * methods and release. It registers three listeners on the manager. A bid price from the manager
 * starts bidding, and a bid error resets state, records the error and reports start. Slot results
 * end in onLoadSuccess or a recorded failure, and show, click and close events are forwarded to
 * adListener. When an activity attaches, the manager's ad object is fetched and, for position
 * types 8 to 10, placed straight into the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告位加载器
 * 负责与广告管理器交互，处理竞价上报和广告展示
 */
public class AdPositionLoader extends BiddingAdLoader2 implements AdEventListener {


    /**
     * Set only by bindAd; null until then.
     */
    private AdManager2 adManager;                   // 广告管理器
    /**
     * Stays null unless bindAd is called, which makes createLoader skip its container setup.
     */
    private AdContainer2 containerCallback;   // 广告容器回调
    private final boolean isSpecialPosition; // 是否是特殊广告位
    private final boolean isNarrowPosition;  // 是否是窄幅广告位

    /**
     * 构造方法
     * @param context 上下文
     * @param provider 广告提供者
     * @param adPosition 广告位配置
     * @param eventListener 事件监听器
     * @param adContainer 广告容器
     * @param adPositionStr 广告位置字符串
     */
    public AdPositionLoader(Context context, AdProvider2 provider, PositionConfigBean.PositionConfigItem adPosition, AdListener5 eventListener, AdContainer adContainer, String adPositionStr) {
        super(context, provider, adPosition, eventListener, adContainer, adPositionStr);

        // 广告位类型为 8、9、10 时为特殊广告位
        int adPositionType = adPosition.getAdPositionType();
        // Example: type 10 is special but not narrow, so onActivityAttached calls showWideAd; type
        // 8 sets both flags and calls showNarrowAd.
        isSpecialPosition = adPositionType == 8 || adPositionType == 9 || adPositionType == 10;
        // 广告位类型为 8、9 时为窄幅广告位
        isNarrowPosition = adPositionType == 8 || adPositionType == 9;
    }

    /**
     * 竞价事件监听器，用于接收竞价相关事件
     * 处理ECPM接收和竞价结果
     */
    private final BidListener bidListener = new BidListener() {
        /**
         * 接收到ECPM时的回调
         * @param ecpm ECPM价格
         */
        @Override
        public void onBidResult(double ecpm) {
            // Only the price is passed on; the other three arguments are empty.
            startBidding("", ecpm, "", "");
        }

        /**
         * 竞价结果回调
         * 通过 ThreadUtil 调度处理竞价结果并上报
         * @param code 结果代码
         * @param msg 结果消息
         */
        @Override
        public void onBidError(int code, String msg) {
            // Order matters: bid state is reset before the error is recorded, and start is
            // reported last, using whatever lastLoader and lastPrice then hold.
            TaskExecutor2.execute(() -> {
                // 重置广告状态并记录竞价事件
                resetBidState();
                // Code and message are joined by a decoded separator into one string.
                recordBidEvent(code + StringCrypto.decode("AA==") + msg);
                // 上报竞价开始事件
                reportStart();
            });
        }
    };

    /**
     * 绑定广告管理器和容器回调
     * @param adManager 广告管理器
     * @param adContainer 广告容器回调
     */
    @Override
    public void bindAd(AdManager2 adManager, AdContainer2 adContainer) {
        this.adManager = adManager;
        this.containerCallback = adContainer;
        // 添加竞价事件监听器
        adManager.addListener(bidListener);
        // 设置广告提供者监听器
        adManager.setProvider(createSlotListener());
        // 设置广告事件回调
        adManager.setCallback(createEventListener());
    }

    /**
     * Activity附加时的回调
     * @param activity 当前Activity
     */
    @Override
    public void onActivityAttached(Activity activity) {
        // 记录当前广告对象
        adObject = adManager.getAdObject(activity);
        // adObject is stored even for non-special positions, so a later showAd can still display
        // it.
        if (!isSpecialPosition) return;
        if (adObject == null) return;
        // 根据广告位类型显示相应广告
        if (isNarrowPosition) {
            showNarrowAd(activity);
        } else {
            showWideAd(activity);
        }
    }


    /**
     * 暂停广告管理器
     */
    @Override
    public void pause() {
        adManager.deactivate();
    }

    // 竞价开始上报
    @Override
    public void reportStart() {
        // With no previous loader, the manager receives a null container together with lastPrice.
        ViewGroup containerName = lastLoader != null ? lastLoader.getAdContainer().getContainer() : null;
        adManager.notifyStart(containerName, lastPrice);
    }

    /**
     * 竞价成功上报
     */
    @Override
    public void onWinReported() {
        // Same shape as reportStart, but uses the winning loader and bidPrice.
        ViewGroup containerName = winnerLoader != null ? winnerLoader.getAdContainer().getContainer() : null;
        adManager.notifyWin(containerName, bidPrice);
    }

    /**
     * 竞价失败上报
     */
    @Override
    public void requestPlatformAd() {
        adManager.notifyLose(loseInfo);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    /**
     * 创建广告加载器
     * 除了调用父类方法外，还设置了容器名称和回调
     */
    @Override
    public AdLoader createLoader(Context context, AdRequestManager adLoadParam,
                                 AdContainer adContainer, String adPositionStr, AdCache adEventCallback) {
        // 先调用父类方法创建基本加载器
        AdLoader loader = super.createLoader(context, adLoadParam, adContainer, adPositionStr, adEventCallback);
        // Without bindAd, the parent's loader is returned unchanged.
        if (containerCallback == null) return loader;
        // 设置容器名称
        ViewGroup container = adContainer != null ? adContainer.getContainer() : null;
        // A null adContainer passes a null container to the callback.
        containerCallback.setContainer(container);
        // 添加传入的广告事件回调
        containerCallback.addCallback(adEventCallback);
        return loader;
    }

    /**
     * 释放资源
     * 销毁广告管理器
     */
    @Override
    public void release() {
        // The parent is released before the manager is destroyed.
        super.release();
        adManager.destroy();
    }

    /** 插件建出广告时即开始加载，结果经 {@link #createSlotListener()} 回来 */
    @Override
    public void loadAd() {
        // Only logs the position id; load results arrive through the slot listener set in bindAd.
        AdLogger.info(logTag, StringCrypto.decode("") + adPositionId);
    }

    /** 把插件给的广告视图放进容器 */
    @Override
    public void showAd(Activity activity) {
        ViewGroup container = adContainer != null ? adContainer.getContainer() : null;
        // Nothing is shown if the manager returned no View or there is no container.
        if (adObject instanceof View && container != null) {
            // Clearing first leaves only this ad in the container, and it detaches the same view
            // before it is re-added, so repeated calls replace the ad rather than stack it.
            container.removeAllViews();
            container.addView((View) adObject);
        }
    }

    /** 窄幅广告：放进容器（同 showAd） */
    public void showNarrowAd(Activity activity) {
        showAd(activity);
    }

    /** 宽幅广告：放进容器（同 showAd） */
    public void showWideAd(Activity activity) {
        showAd(activity);
    }

    /** 竞价交给插件：告诉它本次竞价开始 */
    @Override
    public void requestBid() {
        // Bidding only tells the manager that a round started.
        reportStart();
    }

    @Override
    public void onReportExposure() {
        AdLogger.info(logTag, StringCrypto.decode("") + adPositionId);
    }

    private AdManager2.SlotListener createSlotListener() {
        return new AdManager2.SlotListener() {
            @Override
            public void onLoaded() {
                onLoadSuccess();
            }

            @Override
            public void onFailed(String message) {
                // A failure arriving after loading already completed is ignored, so the error is
                // not recorded and finishLoad is not run a second time.
                if (completed) {
                    return;
                }
                recordLoadError(message);
                finishLoad();
            }
        };
    }

    private AdManager2.EventListener createEventListener() {
        return new AdManager2.EventListener() {
            @Override
            public void onShown() {
                // With no adListener set, show, click and close events are dropped.
                if (adListener != null) adListener.onAdShown();
            }

            @Override
            public void onClicked() {
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onClosed() {
                if (adListener != null) adListener.onAdClosed();
            }
        };
    }
}
