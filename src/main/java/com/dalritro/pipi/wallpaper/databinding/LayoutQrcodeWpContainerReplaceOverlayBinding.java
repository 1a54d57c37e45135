/*
 * Binds the QR-code replace overlay, whose root is a ScalableConstraintLayout holding two
 * BLTextView buttons, one to re-crop and one to replace the QR code. inflate produces the view
 * tree, and bind looks up both buttons by id, returning the binding only when both exist.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.qrcode.detail.view.ScalableConstraintLayout;

import unnamed.StringCrypto;

public final class LayoutQrcodeWpContainerReplaceOverlayBinding implements ViewBinding {

    @NonNull
    private final ScalableConstraintLayout rootView;

    @NonNull
    public final BLTextView tvBtnReCropQrcode;

    @NonNull
    public final BLTextView tvBtnReplaceQrcode;

    /**
     * The constructor is private, so every instance comes from bind, which has already checked
     * that both buttons are non-null.
     */
    private LayoutQrcodeWpContainerReplaceOverlayBinding(@NonNull ScalableConstraintLayout scalableConstraintLayout, @NonNull BLTextView bLTextView, @NonNull BLTextView bLTextView2) {
        this.rootView = scalableConstraintLayout;
        this.tvBtnReCropQrcode = bLTextView;
        this.tvBtnReplaceQrcode = bLTextView2;
    }

    @NonNull
    public static LayoutQrcodeWpContainerReplaceOverlayBinding bind(@NonNull View view) {
        // Ids are checked in order, re-crop then replace. i is updated before each lookup so the
        // thrown message names the one that failed.
        int i = R.id.tv_btn_re_crop_qrcode;
        BLTextView bLTextView = (BLTextView) view.findViewById(R.id.tv_btn_re_crop_qrcode);
        if (bLTextView != null) {
            i = R.id.tv_btn_replace_qrcode;
            BLTextView bLTextView2 = (BLTextView) view.findViewById(R.id.tv_btn_replace_qrcode);
            if (bLTextView2 != null) {
                // The root cast runs only after both children are found, so a layout with the
                // wrong root type fails with ClassCastException rather than the
                // NullPointerException below.
                return new LayoutQrcodeWpContainerReplaceOverlayBinding((ScalableConstraintLayout) view, bLTextView, bLTextView2);
            }
        }
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutQrcodeWpContainerReplaceOverlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ScalableConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutQrcodeWpContainerReplaceOverlayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, viewGroup must be non-null, because the view is added to it here rather
        // than by the inflater.
        View inflate = layoutInflater.inflate(R.layout.layout_qrcode_wp_container_replace_overlay, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
