/*
 * Wraps the air-conditioner preview layout, whose root is itself an AirConditionerView, so the
 * binding keeps no child references and getRoot returns that same view. The inflate overloads
 * always end in bind, which only checks and casts the root.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerView;

import unnamed.StringCrypto;

public final class ViewWidgetCreativityAirConditionerPreviewBinding implements ViewBinding {
    @NonNull
    private final AirConditionerView airConditionerView;

    private ViewWidgetCreativityAirConditionerPreviewBinding(@NonNull AirConditionerView airConditionerView) {
        this.airConditionerView = airConditionerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public AirConditionerView getRoot() {
        return this.airConditionerView;
    }

    @NonNull
    public static ViewWidgetCreativityAirConditionerPreviewBinding bind(@NonNull View rootView) {
        // No child lookup is needed here; a rootView that is not an AirConditionerView fails with
        // ClassCastException at the cast.
        if (rootView != null) {
            return new ViewWidgetCreativityAirConditionerPreviewBinding((AirConditionerView) rootView);
        }
        throw new NullPointerException(StringCrypto.decode(""));
    }

    @NonNull
    public static ViewWidgetCreativityAirConditionerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetCreativityAirConditionerPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; when attachToParent is true the
        // root is added explicitly, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_widget_creativity_air_conditioner_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
