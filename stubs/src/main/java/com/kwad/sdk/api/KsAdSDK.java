// Stand-in for the Kuaishou ad SDK's entry KsAdSDK (com.kwad.sdk.api, not served): no ad network is reachable,
// so every load request made through its KsLoadManager is answered with the SDK's no-fill error.
package com.kwad.sdk.api;

import android.content.Context;


public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
        }

        @Override
        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            NoFill.post(() -> listener.onError(NoFill.CODE, NoFill.MESSAGE));
        }

        @Override
        public String getBidRequestToken(KsScene scene) {
            return "";
        }
    };

    private static boolean initialized;

    /** Takes the app's settings; there is no SDK to start, so nothing else happens. */
    public static boolean init(Context context, SdkConfig config) {
        initialized = true;
        return true;
    }

    public static void start() {
    }

    public static void setPersonalRecommend(boolean personalRecommend) {
    }

    /** Null before init, as in the SDK. */
    public static KsLoadManager getLoadManager() {
        return initialized ? LOAD_MANAGER : null;
    }
}
