/*
 * bindAd receives the AdManager2 and the AdContainer2 request; the activity and pause calls come
 * afterwards.
 */
package unnamed;

import android.app.Activity;

/**
 * 由外部广告源插件供广告的加载器：绑上插件广告，页面来了就取广告对象，离开时停下。
 */
public interface AdEventListener {
    void bindAd(AdManager2 adManager, AdContainer2 adInfo);

    void onActivityAttached(Activity activity);

    void pause();
}
