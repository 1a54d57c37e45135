// Stand-in for the Baidu ad SDK's BaiduNativeManager (com.baidu.mobads.sdk.api, not served): feed and express ads for one
// ad position. No ad network is reachable, so every load request is answered with onNoAd.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.List;

public class BaiduNativeManager {
    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean isCacheVideo) {
    }

    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        NoFill.post(() -> listener.onNoAd(NoFill.CODE, NoFill.MESSAGE, null));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        NoFill.post(() -> listener.onNoAd(NoFill.CODE, NoFill.MESSAGE, null));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNoAd(int code, String message, NativeResponse response);

        void onNativeFail(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String message, ExpressResponse response);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
