/*
 * Binds a lock view layout holding a Lottie finger animation, a background image and a text view
 * in a ConstraintLayout root. Both inflate overloads end in bind, which finds the three children
 * by id in a fixed order. bind returns them in one holder, or throws naming the first view it
 * could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutLockViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView finger;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final TextView tv1;

    private LayoutLockViewBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView finger,
            @NonNull ImageView imgBg, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.finger = finger;
        this.imgBg = imgBg;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLockViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which bind
        // expects.
        View root = inflater.inflate(R.layout.layout_lock_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLockViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // finger uses the app's own R class, while imgBg and tv1 below take their ids from
            // com.prirara.mfmmbz.R.
            id = R.id.finger;
            LottieAnimationView finger = rootView.findViewById(id);
            if (finger == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgBg;
            ImageView imgBg = rootView.findViewById(id);
            if (imgBg == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            // Returned only when all three views were found; the root must be a ConstraintLayout
            // for the cast.
            return new LayoutLockViewBinding((ConstraintLayout) rootView, finger, imgBg, tv1);
        }
        // id still holds the value of the lookup that broke out, so the message names the missing
        // view's resource, such as the one for tv1 when only that text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
