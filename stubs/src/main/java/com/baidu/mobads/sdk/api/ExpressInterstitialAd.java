// Stand-in for the Baidu ad SDK's ExpressInterstitialAd (com.baidu.mobads.sdk.api, not served): no ad network is
// reachable, so load() is answered with onNoAd, and there is nothing to show.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setAppSid(String appSid) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        NoFill.post(() -> {
            if (listener != null) {
                listener.onNoAd(NoFill.CODE, NoFill.MESSAGE);
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    public void show(Activity activity) {
    }

    public String getPECPM() {
        return "";
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }
}
