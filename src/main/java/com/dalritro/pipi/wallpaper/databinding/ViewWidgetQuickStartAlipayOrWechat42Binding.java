/*
 * Binds view_widget_quick_start_alipay_or_wechat_42, whose ConstraintLayout root has a single
 * required child, a background ImageView. Both inflate methods end in bind, which returns an
 * instance only when that child is found.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ViewWidgetQuickStartAlipayOrWechat42Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    private ViewWidgetQuickStartAlipayOrWechat42Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBg) {
        this.rootView = rootView;
        this.ivBg = ivBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWidgetQuickStartAlipayOrWechat42Binding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetQuickStartAlipayOrWechat42Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. If attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_42,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetQuickStartAlipayOrWechat42Binding bind(@NonNull View rootView) {
        // With a single view there is no labeled block: the one lookup, using the ivBg id from the
        // imported com.prirara.mfmmbz.R, either finds the view or throws at once with that id's
        // resource name.
        int id = R.id.ivBg;
        ImageView ivBg = (ImageView) rootView.findViewById(id);
        if (ivBg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringCrypto.decode("").concat(missingId));
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ViewWidgetQuickStartAlipayOrWechat42Binding((ConstraintLayout) rootView, ivBg);
    }
}
