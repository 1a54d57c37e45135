/*
 * Declares the operations callers may use on a refresh layout. Most setters return
 * RefreshLayoutApi so calls can be chained. Header, footer and content are passed as
 * RefreshComponent, and setState takes RefreshState from the smartrefresh library.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新布局对外接口
 */

public interface RefreshLayoutApi{
    RefreshLayoutApi resetNoMoreData();
    @NonNull
    RefreshHeader getRefreshHeader();//放心，不会null的
    RefreshLayoutApi setEnableRefresh(boolean enableRefresh);
    RefreshLayoutApi setRefreshHeader(@NonNull RefreshComponent header);
    ValueAnimator animateHeight(int height);
    RefreshLayoutApi setRefreshFooter(@NonNull RefreshComponent footer, boolean to);
    RefreshLayoutApi setHeaderHeight(@NonNull RefreshComponent header, int height);
    RefreshLayoutApi setDragRate(int fractionContent);

    RefreshLayoutApi setState(@NonNull RefreshState state);
    /**
     * The footer comes back as RefreshLayout, although setRefreshFooter accepts a
     * RefreshComponent.
     */
    @NonNull
    RefreshLayout getRefreshFooter();

    RefreshLayoutApi setEnableLoadMore(int index, boolean enabled);
    RefreshLayoutApi setRefreshContent(@NonNull RefreshComponent footer, boolean v);
}
