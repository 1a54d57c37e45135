/*
 * Binds the fan layout, a FrameLayout root holding a background ImageView and a fan-base
 * ImageView. bind looks the two children up in order and stops at the first one missing; both
 * inflate overloads route through bind, so every instance has both references set.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ViewWidgetCreativityFan221Binding implements ViewBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final ImageView fanBase;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Private; only bind calls it, after both lookups have succeeded.
     */
    private ViewWidgetCreativityFan221Binding(@NonNull FrameLayout rootLayout, @NonNull ImageView background, @NonNull ImageView fanBase) {
        this.rootLayout = rootLayout;
        this.background = background;
        this.fanBase = fanBase;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ViewWidgetCreativityFan221Binding bind(@NonNull View rootView) {
        // i records the id being looked up so the error below names whichever lookup failed; for
        // example, if ivBg is found but ivFanBase is not, i already holds the ivFanBase id when
        // control reaches the throw.
        int i = R.id.ivBg;
        ImageView ivBg = (ImageView) rootView.findViewById(R.id.ivBg);
        if (ivBg != null) {
            i = com.dalritro.pipi.wallpaper.R.id.ivFanBase;
            ImageView ivFanBase = (ImageView) rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.ivFanBase);
            if (ivFanBase != null) {
                // A root that is not a FrameLayout fails here with ClassCastException.
                return new ViewWidgetCreativityFan221Binding((FrameLayout) rootView, ivBg, ivFanBase);
            }
        }
        // Reached when either lookup returned null; the message ends with the resource name of i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }

    @NonNull
    public static ViewWidgetCreativityFan221Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetCreativityFan221Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true the root is added below, so
        // parent must be non-null then.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_creativity_fan_22_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
