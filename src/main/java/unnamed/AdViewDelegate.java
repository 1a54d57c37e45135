/*
 * View slots that one native ad layout exposes: containers, text, icon, image, logo and close
 * views, plus toggles for visibility, the close button and the download button.
 */
package unnamed;

import android.widget.TextView;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public interface AdViewDelegate {


    ViewGroup getBannerContainer();

    TextView getButtonView();

    ImageView getCloseButton();

    ViewGroup getContainer();

    Context getContext();

    TextView getDescView();

    ImageView getIconView();

    ImageView getImageView();

    View getLogoView();

    /**
     * AdViewHolderBase gives the index within its parent, or -1.
     */
    int getPosition();

    View getRootView();

    TextView getTitleView();

    void setCloseVisible(boolean closeVisible);

    void setDownloadVisible(boolean downloadVisible);

    void setNativeDate(AdObject2<?> nativeDate);

    void setVisible(boolean visible);
}
