/*
 * Supplies the layout and child views for one native ad style: getLayoutResId names the layout,
 * and each view getter does a fresh findViewById on the inherited rootView, with no caching. This
 * style has no main image view. The ad image is instead shown through a BannerImageRender that
 * bindAdToContainer attaches to the fl_ad_img container. The action view and the button view are
 * the same TextView. Every method times itself and prints the elapsed milliseconds only above one
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class StyleSixNativeAdHolder extends AdViewHolderBase {

    public StyleSixNativeAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // Returns null when the layout has no fl_ad_img child, and that null is what
        // bindAdToContainer would then hand to the render.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
        return viewGroup;
    }

    @Override
    public void bindAdToContainer() {
        long time = System.currentTimeMillis();
        // Each call builds a new BannerImageRender around a fresh lookup of the banner container.
        setImageRender(new BannerImageRender(getBannerContainer()));
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
    }

    @Override
    public int getLayoutResId() {
        long time = System.currentTimeMillis();
        int ygSdkNativeAdStyle6 = R.layout.yg_sdk_native_ad_style_6;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
        return ygSdkNativeAdStyle6;
    }

    @Override
    public View getCloseButton() {
        long time = System.currentTimeMillis();
        // Like every lookup here, this needs rootView to be set already; if the close_btn id is
        // absent from the inflated layout, null is returned.
        View view = rootView.findViewById(R.id.close_btn);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long time = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.icon_img);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.ad_title);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getMainImageView() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
        // Always null for this style, because the ad image goes through the banner container
        // render instead.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long time = System.currentTimeMillis();
        // The clickable action area is the button itself, so both getters return the same btn
        // lookup; the @NonNull promise holds only if the layout contains btn.
        View buttonView = getButtonView();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
        return buttonView;
    }

    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.des_tv);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getButtonView() {
        long time = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.btn);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1742549529302L) {
            System.out.println(time2 + "ms)");
        }
        return textView;
    }
}
