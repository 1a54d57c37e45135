// Stand-in for the Baidu ad SDK's ExpressResponse (com.baidu.mobads.sdk.api, not served): a loaded express (template)
// ad. The stand-in fills no ad, so no instance of it is ever handed out.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.LinkedHashMap;

public interface ExpressResponse {
    View getExpressAdView();

    int getStyleType();

    boolean isAdAvailable();

    void render();

    void bindInteractionActivity(Activity activity);

    void setInteractionListener(ExpressInteractionListener listener);

    String getPECPM();

    String getECPMLevel();

    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
