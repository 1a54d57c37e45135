/*
 * Binds the fragment_widget_config layout, a ConstraintLayout root holding one
 * WidgetDetailConfigLayout under the configView id. inflate builds the tree detached, adds it to a
 * parent only on request, and calls bind. bind either returns a binding holding both views or
 * throws a NullPointerException naming the missing id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetDetailConfigLayout;

import unnamed.StringCrypto;

public final class FragmentWidgetConfigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WidgetDetailConfigLayout configView;

    private FragmentWidgetConfigBinding(@NonNull ConstraintLayout rootView,
            @NonNull WidgetDetailConfigLayout configView) {
        this.rootView = rootView;
        this.configView = configView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens through addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_widget_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWidgetConfigBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id that can reach the error path is configView.
        missingId: {
            id = R.id.configView;
            WidgetDetailConfigLayout configView = rootView.findViewById(id);
            if (configView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentWidgetConfigBinding((ConstraintLayout) rootView, configView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
