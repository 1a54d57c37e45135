/*
 * Binds the activity_charge_anim layout, holding its ConstraintLayout root and one FrameLayout
 * child found by id; inflate builds the tree and delegates to bind.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityChargeAnimBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fl;

    /**
     * Private; bind supplies both views after the single lookup succeeds.
     */
    private ActivityChargeAnimBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout fl) {
        this.rootView = root;
        this.fl = fl;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChargeAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityChargeAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_charge_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeAnimBinding bind(@NonNull View rootView) {
        // With a single lookup there is no id variable to track, and the exception below names
        // R.id.fl directly.
        FrameLayout fl = (FrameLayout) rootView.findViewById(R.id.fl);
        if (fl != null) {
            // The root is cast only after fl is found, so a missing child is reported before any
            // ClassCastException from a root of the wrong type.
            return new ActivityChargeAnimBinding((ConstraintLayout) rootView, fl);
        }
        // The message ends with the resource name of fl, the only view this binding can fail to
        // find.
        throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(R.id.fl)));
    }
}
