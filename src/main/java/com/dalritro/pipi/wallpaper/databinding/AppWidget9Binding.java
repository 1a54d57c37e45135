/*
 * Wraps the single RelativeLayout of the app_widget9 layout in a ViewBinding, either by inflating
 * it through a LayoutInflater or by binding a view that is already inflated; the layout's root
 * view also serves as the widgetLayout field.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class AppWidget9Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout widgetLayout;

    private AppWidget9Binding(@NonNull RelativeLayout root, @NonNull RelativeLayout widgetLayout) {
        this.root = root;
        this.widgetLayout = widgetLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppWidget9Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidget9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters, and attaching
        // happens separately below. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.app_widget9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidget9Binding bind(@NonNull View rootView) {
        // Without this check a null view would pass both casts and yield a binding whose fields
        // are null.
        if (rootView == null) {
            throw new NullPointerException(StringCrypto.decode(""));
        }

        // The root view is itself the widget layout
        RelativeLayout widgetLayout = (RelativeLayout) rootView;

        return new AppWidget9Binding((RelativeLayout) rootView, widgetLayout);
    }
}
