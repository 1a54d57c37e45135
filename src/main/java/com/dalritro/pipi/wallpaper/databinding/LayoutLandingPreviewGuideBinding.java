/*
 * Binds a preview guide layout that holds a single Lottie animation view in a ConstraintLayout
 * root. The inflate overloads inflate the layout detached, attach it if asked, and pass the root
 * to bind. bind finds the animation view by id and either returns the holder or throws with the
 * missing resource's name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutLandingPreviewGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView fingersAnimation;

    private LayoutLandingPreviewGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView fingersAnimation) {
        this.rootView = rootView;
        this.fingersAnimation = fingersAnimation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLandingPreviewGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLandingPreviewGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root is returned and handed to bind; attaching
        // happens afterwards only if requested.
        View root = inflater.inflate(R.layout.layout_landing_preview_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLandingPreviewGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view is looked up by the id labelFingers but stored in the field
            // fingersAnimation, so search the layout for labelFingers when changing it.
            id = R.id.labelFingers;
            LottieAnimationView fingersAnimation = rootView.findViewById(id);
            if (fingersAnimation == null) {
                break missingId;
            }

            // The cast requires the top element of the layout to be a ConstraintLayout.
            return new LayoutLandingPreviewGuideBinding((ConstraintLayout) rootView,
                    fingersAnimation);
        }
        // With only one lookup, reaching here always means labelFingers was not found under the
        // root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
