/*
 * Passes null as the base class's first argument and returns null from getView, so this ad
 * supplies no view of its own.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * 百度图片信息流广告：素材与点击同 {@link BaiduNativeAd}，没有视频视图。
 */
public class ImageFeedAd extends BaiduNativeAd {

    public ImageFeedAd(NativeResponse nativeResponse, AdListener5 adListener) {
        super(null, nativeResponse, adListener);
    }

    @Override
    public View getView() {
        return null;
    }
}
