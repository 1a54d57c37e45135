/*
 * Binds the progress overlay layout: a ConstraintLayout root holding a Lottie animation view and a
 * progress text view. inflate inflates the layout and passes the result to bind. bind resolves the
 * two children by id and throws if either is absent. progressContainer and the root end up as the
 * same object.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutProgressBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout progressContainer;

    @NonNull
    public final LottieAnimationView pb;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvProgress;

    private LayoutProgressBarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.progressContainer = constraintLayout2;
        this.pb = lottieAnimationView;
        this.tvProgress = textView;
    }

    @NonNull
    public static LayoutProgressBarBinding bind(@NonNull View view) {
        // The root is cast here and later passed as both rootView and progressContainer, so the
        // two fields always point at one view. A root of any other type fails with
        // ClassCastException before any lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the current id, so the failure message names the first child not found; pb is
        // checked before tvProgress.
        int i = R.id.pb;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.pb);
        if (lottieAnimationView != null) {
            i = com.prirara.mfmmbz.R.id.tvProgress;
            TextView textView = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tvProgress);
            if (textView != null) {
                return new LayoutProgressBarBinding((ConstraintLayout) view, constraintLayout, lottieAnimationView, textView);
            }
        }
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, if given, only shapes the layout params here. Attaching happens below when z
        // is true, and that step requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_progress_bar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
