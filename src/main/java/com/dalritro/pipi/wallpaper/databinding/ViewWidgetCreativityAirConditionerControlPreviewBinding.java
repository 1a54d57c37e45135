/*
 * Wraps the air-conditioner control preview layout, a FrameLayout root holding one
 * AirConditionerControlView, so callers get a typed reference instead of repeating the lookup.
 * Both inflate overloads end in bind, which does the one findViewById lookup and throws if the
 * child is absent, so every instance holds a non-null controlView.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerControlView;

import unnamed.StringCrypto;

public final class ViewWidgetCreativityAirConditionerControlPreviewBinding implements ViewBinding {
    @NonNull
    public final AirConditionerControlView controlView;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Private, so instances come only from bind, after its null check has passed.
     */
    private ViewWidgetCreativityAirConditionerControlPreviewBinding(@NonNull FrameLayout rootLayout, @NonNull AirConditionerControlView controlView) {
        this.rootLayout = rootLayout;
        this.controlView = controlView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ViewWidgetCreativityAirConditionerControlPreviewBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree under rootView, including rootView itself.
        AirConditionerControlView controlView = (AirConditionerControlView) rootView.findViewById(R.id.controlView);
        if (controlView != null) {
            return new ViewWidgetCreativityAirConditionerControlPreviewBinding((FrameLayout) rootView, controlView);
        }
        // Reached only when the lookup returned null; the thrown message ends with the resource
        // name of the missing id, in the form package:id/controlView.
        String missingId = rootView.getResources().getResourceName(R.id.controlView);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }

    @NonNull
    public static ViewWidgetCreativityAirConditionerControlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetCreativityAirConditionerControlPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply only layout params; attaching
        // happens explicitly below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_widget_creativity_air_conditioner_control_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
