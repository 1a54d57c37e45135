/*
 * Binds the QR-code loading dialog layout to a holder for its root and its Lottie animation view.
 * inflate creates the root detached, attaches it only when asked, and delegates to bind. bind
 * resolves the animation view by id and either builds the holder or throws with the missing
 * resource name.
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

/**
 * <p>
 * 二维码加载弹框
 */
public final class DialogQrCodeLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The animation view shown while loading; the binding only holds it and does not start or stop
     * playback.
     */
    @NonNull
    public final LottieAnimationView lottieLoading;

    private DialogQrCodeLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottieLoading) {
        this.rootView = rootView;
        this.lottieLoading = lottieLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrCodeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQrCodeLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives correct layout params without attaching, and
        // addView then attaches only when attachToParent is true, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_qr_code_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrCodeLoadingBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // findViewById is generic, so a view with this id but of another type fails with
            // ClassCastException here, not a null.
            LottieAnimationView lottieLoading = rootView.findViewById(R.id.lottie_loading);
            if (lottieLoading == null) {
                id = R.id.lottie_loading;
                break missingId;
            }
            return new DialogQrCodeLoadingBinding((ConstraintLayout) rootView, lottieLoading);
        }
        // Reached only through the break, so id always holds the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
