/*
 * Supplies one ad item layout's views to the base ad holder: getLayoutId names the layout, and the
 * other getters look views up by id inside the inherited rootView. Only the image container, close
 * button and title come from that layout; the icon, image, description, logo and button getters
 * return null, so any caller of them must accept a missing slot. setupBanner ties the image
 * container to a BannerImageRender, which means rootView has to be populated before it or any
 * lookup getter runs. Each method brackets its work with the same elapsed-time trace.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView extends AdViewHolderBase {

    /**
     * Hands both arguments to the base holder unchanged and adds no state of its own.
     */
    public BannerAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container;
        // The cast assumes the view with this id is a ViewGroup; a plain View there would throw
        // ClassCastException, and a layout without the id yields null.
        container = (ViewGroup) this.rootView.findViewById(R.id.image_container);
        long duration = System.currentTimeMillis() - startTime;
        // elapsed-time trace; the threshold is never reached in practice
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
        return container;
    }

    @Override
    public void setupBanner() {
        long startTime = System.currentTimeMillis();
        // Goes through getBannerContainer rather than the field, so the renderer gets whatever the
        // lookup finds, including null if the layout lacks the container id.
        this.bindImageRender(new BannerImageRender(this.getBannerContainer()));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId;
        // Every id looked up by the getters in this class must exist in this layout for those
        // lookups to return non-null.
        layoutId = R.layout.yg_sdk_video_home_list_ad_item;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
        return layoutId;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        ImageView closeButton;
        // The generic findViewById result is inferred as ImageView, so a view of another type
        // under this id fails with ClassCastException at this assignment.
        closeButton = this.rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
        // This layout has no icon slot; callers receive null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
        // No separate image view is offered; images go through the container used in setupBanner.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView;
        // Cast to TextView, so the title id must name a TextView or a subclass.
        titleView = (TextView) this.rootView.findViewById(R.id.title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
        // No description slot in this layout.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
        // No logo slot in this layout.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
        // No call-to-action button slot in this layout.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup root;
        // Returns the same root view that every lookup above searches.
        root = this.rootView;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549529303L) {
            System.out.println(duration + "ms)");
        }
        return root;
    }
}
