package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Callback receiving an ad position config together with its {@link AdLoader}.
 */
public interface LoaderCallback {
    void onLoaderReady(AdPositionConfig placement, AdLoader loader);
}
