/*
 * Binds the quick icon title layout, a ConstraintLayout root with one close ImageView. inflate
 * inflates the layout resource, and bind checks for the close image, building the binding or
 * throwing with that id's resource name.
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

public final class LayoutQuickIconTitleBinding implements ViewBinding {

    @NonNull
    public final ImageView imgClose;

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutQuickIconTitleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView) {
        this.rootView = constraintLayout;
        this.imgClose = imageView;
    }

    @NonNull
    public static LayoutQuickIconTitleBinding bind(@NonNull View view) {
        // With a single child no id tracker is needed. A missing imgClose always produces the
        // exception below, naming R.id.imgClose from com.prirara.mfmmbz.R.
        ImageView imageView = (ImageView) view.findViewById(R.id.imgClose);
        if (imageView != null) {
            return new LayoutQuickIconTitleBinding((ConstraintLayout) view, imageView);
        }
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(R.id.imgClose)));
    }

    @NonNull
    public static LayoutQuickIconTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutQuickIconTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout comes from this app's R class, while the child id comes from
        // com.prirara.mfmmbz.R. Attaching to viewGroup happens only when z is true.
        View inflate = layoutInflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_quick_icon_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
