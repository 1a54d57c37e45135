/*
 * Wraps the loading dialog layout and exposes its Lottie progress animation and progress text.
 * inflate creates the root view and passes it to bind, which finds the two children in order. bind
 * then returns a holder, or throws a NullPointerException naming whichever id was missing first.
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

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView progressAnimation;

    @NonNull
    public final TextView progressText;

    /**
     * Stores references only and is reached only from bind after both lookups succeed.
     */
    private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LottieAnimationView progressAnimation, @NonNull TextView progressText) {
        this.rootView = rootView;
        this.progressAnimation = progressAnimation;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root's layout attributes are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind always gets the dialog's own root; attaching, if
        // requested, happens next.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // The animation is looked up before the text, so if both are absent only the animation's
        // id is reported.
        missingId: {
            id = R.id.pb;
            LottieAnimationView progressAnimation = rootView.findViewById(id);
            if (progressAnimation == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvProgress;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens after both lookups; a different root type raises
            // ClassCastException instead of the missing-id error.
            return new DialogLoadingBinding((ConstraintLayout) rootView, progressAnimation,
                    progressText);
        }
        // The message combines the decoded prefix with the full resource name of the id that
        // failed.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
