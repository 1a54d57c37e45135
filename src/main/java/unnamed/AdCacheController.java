/*
 * Starts or tears down an AdCacheMonitor in response to config events delivered through the
 * default EventBus. Once register2 subscribes this instance, each posted ConfigEvent reaches
 * onGlobalConfig2Event on the main thread, where the settings switch decides whether the monitor
 * runs. unregister2 stops delivery. The monitor field is the only shared state, and it is created
 * at most once for each period the switch stays on.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheController {

    /**
     * Null whenever monitoring is off; only the main-thread event handler assigns it.
     */
    private AdCacheMonitor monitor;

    /**
     * 用于处理GlobalConfig2事件
     *
     * 注意必须使用主线程进行
     *
     * @param js 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigEvent js) {
        // 开始执行方法 - 监控
        final long startTime = System.currentTimeMillis();

        // A null config or null settings leaves the monitor unchanged, so only an event that
        // carries settings can turn monitoring on or off.
        AdConfig cc2 = js.getConfig();
        if (cc2 != null) {
            AdConfig.Settings settings = cc2.settings;
            if (settings != null) {
                // A value of 1 enables monitoring and any other value, 0 included, disables it.
                // Repeated enable events skip creation because monitor is already non-null, so
                // init and start run once per enable cycle.
                if (settings.monitorSwitch == 1) {
                    if (monitor == null) {
                        monitor = new AdCacheMonitor();
                        monitor.init();
                        monitor.start();
                    }
                } else {
                    // stop runs before destroy. The field is cleared even when it was already
                    // null, so a disable event with no running monitor only logs.
                    if (monitor != null) {
                        monitor.stop();
                        monitor.destroy();
                    }
                    monitor = null;
                    AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
                }
            }
        }

        // The elapsed milliseconds are printed only when they exceed the fixed threshold.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1742549529127L) {
            System.out.println(cost + "");
        }

    }

    public void register2() {
        // 开始执行方法 - 监控
        final long startTime1 = System.currentTimeMillis();

        // Events cannot reach onGlobalConfig2Event until this call; pair it with unregister2 so
        // the default bus releases this instance.
        EventBus.getDefault().register(this);

        long cost1 = System.currentTimeMillis() - startTime1;
        if (cost1 > 1742549529127L) {
            System.out.println(cost1 + "");
        }

    }

    public void unregister2() {
        // 开始执行方法 - 监控
        final long startTime2 = System.currentTimeMillis();

        EventBus.getDefault().unregister(this);

        long cost2 = System.currentTimeMillis() - startTime2;
        if (cost2 > 1742549529127L) {
            System.out.println(cost2 + "");
        }

    }
}
