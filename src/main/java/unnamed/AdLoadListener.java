/*
 * Reports the eCPM of a loaded ad to a CounterCallback as a decimal string, but only for loaders
 * whose ad type is 5. onAdLoaded passes the eCPM to AdRevenueTracker, and that callback logs the
 * ad name and value before handing the decimal's string form to the caller. getPriority always
 * returns 6, and onAdExpired only times itself.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载计数监听器
 */
public class AdLoadListener implements AdCounter {
    /**
     * Tag used by both log calls in the tracker callback.
     */
    private static final String TAG = StringCrypto.decode("");
    @Override
    public int getPriority() {
        // 开始执行方法 - 监控
        final long startTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1742549529115L) {
            System.out.println(cost + "");
        }

        // Fixed priority that does not depend on any state.
        return 6;
    }
    @Override
    public void onAdLoaded(AdLoader adLoader, CounterCallback callback) {
        // 开始执行方法 - 监控
        final long startTime = System.currentTimeMillis();

        // A null loader returns early without ever calling the callback.
        if (adLoader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1742549529115L) {
                System.out.println(cost + "");
            }
            return;
        }

        // For any other ad type the callback is never invoked, so the caller gets no result.
        if (adLoader.getAdType() == 5) {
            // The name is read now into a final local so the lambda can use it when the tracker
            // reports.
            final String pname = adLoader.getAdName();
            AdRevenueTracker.getInstance().emitDecimal(adLoader.getEcpm(), aDecimal -> {
                // 开始执行方法 - 监控
                final long startTime1 = System.currentTimeMillis();

                AdLogger.log(TAG, StringCrypto.decode("") + pname);
                AdLogger.log(TAG, StringCrypto.decode("") + aDecimal.toString());
                // The callback receives the same string that was just logged.
                callback.onResult(aDecimal.toString());

                long cost1 = System.currentTimeMillis() - startTime1;
                if (cost1 > 1742549529115L) {
                    System.out.println(cost1 + "");
                }
            });
        }

        long cost2 = System.currentTimeMillis() - startTime;
        if (cost2 > 1742549529115L) {
            System.out.println(cost2 + "");
        }

    }

    @Override
    public void onAdExpired(CounterCallback callback) {
        // 开始执行方法 - 监控
        final long startTime2 = System.currentTimeMillis();

        // The callback is never invoked on expiry.
        long cost3 = System.currentTimeMillis() - startTime2;
        if (cost3 > 1742549529115L) {
            System.out.println(cost3 + "");
        }

    }
}
