/*
 * Counter entries ordered by priority that report through a CounterCallback when an ad loads and
 * when it expires.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告计数项：广告加载完成时计一次（结果经回调给出），过期时清掉。
 */
public interface AdCounter {
    int getPriority();

    void onAdLoaded(AdLoader loader, CounterCallback callback);

    void onAdExpired(CounterCallback callback);
}
