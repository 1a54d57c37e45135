/*
 * Binds the widget_default_4_4 layout. It exposes the child imgSet and the root RelativeLayout,
 * both as the root and as wrapperLayout. The layout id comes from one R class while imgSet's id
 * comes from another. bind requires imgSet to exist before it builds the holder.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class WidgetDefault44Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgSet;

    /**
     * Holds the same object as rootView; bind assigns the root to both.
     */
    @NonNull
    public final RelativeLayout wrapperLayout;

    private WidgetDefault44Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSet, @NonNull RelativeLayout wrapperLayout) {
        this.rootView = rootView;
        this.imgSet = imgSet;
        this.wrapperLayout = wrapperLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WidgetDefault44Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetDefault44Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the fully qualified R class, unlike the imported R used for
        // imgSet below.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.widget_default_4_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetDefault44Binding bind(@NonNull View rootView) {
        // imgSet is the only child looked up; if it is absent, no binding is created.
        ImageView imgSet = (ImageView) rootView.findViewById(R.id.imgSet);
        if (imgSet != null) {
            // The root doubles as wrapperLayout and must be a RelativeLayout, or the cast throws.
            RelativeLayout wrapperLayout = (RelativeLayout) rootView;
            return new WidgetDefault44Binding((RelativeLayout) rootView, imgSet, wrapperLayout);
        }
        // Only imgSet is checked, so the message always ends with imgSet's full resource name.
        throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(R.id.imgSet)));
    }
}
