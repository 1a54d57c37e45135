/*
 * Supplies a base ad view holder with the views of a banner-style list ad layout, each looked up
 * by id in rootView on every call rather than stored. setupBanner wraps the ad container in a
 * BannerImageRender and binds it, while the icon and button lookups return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prirara.mfmmbz.R;

public class BannerAdViewHolder extends AdViewHolderBase {

    public BannerAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.adContainer);
    }

    @Override
    public void setupBanner() {
        // The render draws into the same container that getBannerContainer finds in the inflated
        // layout.
        BannerImageRender render = new BannerImageRender(getBannerContainer());
        render.setImageStyle(2);
        bindImageRender(render);
    }

    @Override
    public ImageView getCloseButton() {
        return rootView.findViewById(R.id.adClose);
    }

    @Override
    public ImageView getLogoView() {
        return rootView.findViewById(R.id.adTag);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.adTitle);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.adDes);
    }

    @Override
    public ImageView getIconView() {
        // Callers get no icon view from this holder and must check for null before using the
        // result.
        return null;
    }

    @Override
    public TextView getButtonView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.imgAdBanner);
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public int getLayoutId() {
        // The base class uses this layout, so rootView holds the ids looked up above.
        return R.layout.layout_theme_list_ad_custom_style;
    }

}
