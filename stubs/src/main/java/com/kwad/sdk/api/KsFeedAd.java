// Stand-in for the Kuaishou ad SDK's KsFeedAd (com.kwad.sdk.api, not served): a loaded feed ad. The stand-in fills no
// ad, so no instance of it is ever handed out.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsFeedAd {
    View getFeedView(Context context);

    Map<String, Object> getMediaExtraInfo();

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoSoundEnable(boolean enable);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
