/*
 * Binds the activity_avatar_personalized layout, whose only bound view is its root: inflate
 * creates the tree and bind wraps it without any id lookup.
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

import unnamed.StringCrypto;

public final class ActivityAvatarPersonalizedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clContain;

    private ActivityAvatarPersonalizedBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clContain) {
        this.rootView = root;
        this.clContain = clContain;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAvatarPersonalizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityAvatarPersonalizedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_avatar_personalized, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAvatarPersonalizedBinding bind(@NonNull View rootView) {
        // Only a null root is rejected. No child lookup takes place, so any non-null
        // ConstraintLayout binds, and a root of another type fails with a ClassCastException at
        // the cast below.
        if (rootView != null) {
            ConstraintLayout clContain = (ConstraintLayout) rootView;
            return new ActivityAvatarPersonalizedBinding((ConstraintLayout) rootView, clContain);
        }
        // Thrown only for a null rootView; no resource name is appended, because no id is
        // involved.
        throw new NullPointerException(StringCrypto.decode(""));
    }
}
