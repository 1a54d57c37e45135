/*
 * Binds the record layout, a FrameLayout root with one background ImageView found under the ivBg
 * id. The inflate overloads build the view tree and hand it to bind, which does the lookup and the
 * root cast, so every instance holds a non-null background.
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

public final class ViewWidgetCreativityRecord221Binding implements ViewBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Private; instances come only from bind, after its null check.
     */
    private ViewWidgetCreativityRecord221Binding(@NonNull FrameLayout rootLayout, @NonNull ImageView background) {
        this.rootLayout = rootLayout;
        this.background = background;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ViewWidgetCreativityRecord221Binding bind(@NonNull View rootView) {
        // The lookup covers the whole subtree under rootView, not only its direct children.
        ImageView background = (ImageView) rootView.findViewById(R.id.ivBg);
        if (background != null) {
            return new ViewWidgetCreativityRecord221Binding((FrameLayout) rootView, background);
        }
        // Only reached on a failed lookup; the message ends with the resource name of the ivBg id.
        String missingId = rootView.getResources().getResourceName(R.id.ivBg);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }

    @NonNull
    public static ViewWidgetCreativityRecord221Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetCreativityRecord221Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only; attachToParent true adds the root explicitly and needs
        // a non-null parent.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_creativity_record_22_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
