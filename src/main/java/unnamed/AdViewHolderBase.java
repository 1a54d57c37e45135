/*
 * Inflates the subclass layout at construction and lets setupBanner pick an image renderer. Each
 * ad is then bound through setNativeDate, which fills whichever text views the subclass supplies
 * and registers the root for clicks. Visibility toggles act on rootView or on the subclass's close
 * and button views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自渲染广告视图的基类：按 {@link #getLayoutId()} 填出视图，子类给出各个控件，
 * {@link #setNativeDate} 把一条原生广告的素材放进去并登记点击。
 */
public abstract class AdViewHolderBase implements AdViewDelegate {
    protected final Context context;
    protected final ViewGroup parent;
    protected final ViewGroup rootView;
    private BaseImageRender imageRender;
    private AdObject2<?> nativeData;

    public AdViewHolderBase(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        // With attachToRoot false, parent supplies only layout params; rootView is not added to it
        // here.
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // Runs inside the constructor, as getLayoutId does, so subclass overrides run before the
        // subclass's own field initializers.
        setupBanner();
    }

    public abstract int getLayoutId();

    /** 子类在这里设置大图的渲染（{@link #bindImageRender}） */
    public abstract void setupBanner();

    public void bindImageRender(BaseImageRender render) {
        this.imageRender = render;
    }

    @Override
    public ViewGroup getContainer() {
        return rootView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getPosition() {
        // -1 when there is no parent or rootView is not among its children.
        return parent != null ? parent.indexOfChild(rootView) : -1;
    }

    @Override
    public void setNativeDate(AdObject2<?> data) {
        nativeData = data;
        // The null is stored before returning, so a later setDownloadVisible hides the button.
        if (data == null) {
            return;
        }
        if (getTitleView() != null) {
            getTitleView().setText(data.getTitle());
        }
        if (getDescView() != null) {
            getDescView().setText(data.getDescription());
        }
        if (getButtonView() != null) {
            getButtonView().setText(data.getButtonText());
        }
        if (imageRender != null) {
            imageRender.bindData(data);
        }
        // Clicks register on the subclass root view when there is one, otherwise on the inflated
        // root.
        View clickView = getRootView() != null ? getRootView() : rootView;
        data.registerView(rootView, clickView);
    }

    @Override
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCloseVisible(boolean closeVisible) {
        if (getCloseButton() != null) {
            getCloseButton().setVisibility(closeVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDownloadVisible(boolean downloadVisible) {
        if (getButtonView() != null) {
            getButtonView().setVisibility(downloadVisible && nativeData != null && nativeData.isDownloadAd() ? View.VISIBLE : View.GONE);
        }
    }
}
