/*
 * Wraps an inflated progress layout and exposes its Lottie animation view and loading-name text
 * view as typed fields. Callers go through inflate, which inflates the layout resource and hands
 * the new view to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find.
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

public final class LayoutProgressBar2Binding implements ViewBinding {

    @NonNull
    public final LottieAnimationView label;

    @NonNull
    public final TextView loadingName;

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutProgressBar2Binding(@NonNull ConstraintLayout constraintLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.label = lottieAnimationView;
        this.loadingName = textView;
    }

    @NonNull
    public static LayoutProgressBar2Binding bind(@NonNull View view) {
        // i always holds the id being looked up, so the exception below names whichever child was
        // missing first. The label id comes from this app's R class and the loadingName id from
        // com.prirara.mfmmbz.R.
        int i = R.id.label;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.label);
        if (lottieAnimationView != null) {
            i = com.prirara.mfmmbz.R.id.loadingName;
            TextView textView = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.loadingName);
            if (textView != null) {
                return new LayoutProgressBar2Binding((ConstraintLayout) view, lottieAnimationView, textView);
            }
        }
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutProgressBar2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutProgressBar2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so the parent only supplies layout params. When z is
        // true the view is added afterwards, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_progress_bar2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
