// Stand-in for the Kuaishou ad SDK's KsLoadManager (com.kwad.sdk.api, not served): the load requests and the listeners
// that they answer. KsAdSDK.getLoadManager() answers each request with a no-fill error.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);

    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    void loadDrawAd(KsScene scene, DrawAdListener listener);

    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);

    /** The token for a server-side bid; the SDK makes it for its server. */
    String getBidRequestToken(KsScene scene);

    interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        default void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
        }

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        default void onRewardVideoResult(List<KsRewardVideoAd> ads) {
        }

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }
}
