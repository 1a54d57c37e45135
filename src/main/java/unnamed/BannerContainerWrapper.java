/*
 * Wraps an AdViewDelegate so that its container view sits inside a NativeAdContainer, and forwards
 * every other accessor and setter to the wrapped delegate unchanged. The constructor reparents the
 * views: the new NativeAdContainer takes the original container's place in its parent, and the
 * original container becomes a child of the new one. getContainer returns the new outer container
 * rather than the delegate's. Each method times its work with System.currentTimeMillis and prints
 * the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class BannerContainerWrapper implements AdViewDelegate {

    /**
     * The wrapped delegate; every method except getContainer forwards to it.
     */
    public final AdViewDelegate delegate;
    /**
     * Outer view created in the constructor, holding the delegate's original container as a child.
     */
    public final NativeAdContainer container;

    public BannerContainerWrapper(AdViewDelegate delegate) {
        this.delegate = delegate;
        // The delegate's container must be non-null, because getContext and getParent are called
        // on it directly; the wrapper is built with the same Context.
        ViewGroup container = delegate.getContainer();
        this.container = new NativeAdContainer(container.getContext());
        // 用 NativeAdContainer 替换原容器在父布局中的位置
        if (container.getParent() != null) {
            // getParent returns a ViewParent, so this cast assumes the parent is a ViewGroup.
            // addView below appends the wrapper at the end of the parent's children with default
            // layout params, so it does not keep the original child's index.
            ViewGroup parent = (ViewGroup) container.getParent();
            parent.removeView(container);
            parent.addView(this.container);

        }

        // Runs whether or not there was a parent: an unattached container still gets wrapped, and
        // the wrapper itself then stays unattached.
        this.container.addView(container);

    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Still returns the delegate's banner container, not the wrapper, unlike getContainer.
        ViewGroup result = delegate.getBannerContainer();
        long duration = System.currentTimeMillis() - startTime;
        // Compares the elapsed time with a fixed constant; output is printed only above it, and
        // the result is returned either way.
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context result = delegate.getContext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public void setNativeDate(AdObject2<?> nativeDate) {
        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(nativeDate);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        delegate.setVisible(visible);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the NativeAdContainer built in the constructor, so callers receive the outer
        // wrapper instead of delegate.getContainer().
        ViewGroup result = container;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int result = delegate.getPosition();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public View getLogoView() {
        long startTime = System.currentTimeMillis();
        View result = delegate.getLogoView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = delegate.getIconView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = delegate.getImageView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = delegate.getTitleView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getCloseButton() {
        long startTime = System.currentTimeMillis();
        ImageView result = delegate.getCloseButton();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Declared @NonNull, but the value is whatever the delegate returns, with no check.
        View result = delegate.getRootView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public void setDownloadVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        delegate.setDownloadVisible(visible);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView result = delegate.getDescView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView result = delegate.getButtonView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        delegate.setCloseVisible(visible);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549543289L) {
            System.out.println(duration + "ms)");
        }
    }

}
