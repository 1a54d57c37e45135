/*
 * Binds the wallpaper-upload dialog layout to a holder for its root and two controls. inflate
 * creates the root without attaching it, adds it to a parent only when asked and always finishes
 * in bind. bind checks the upload control before the close control and throws at the first one
 * missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * <p>
 * 上传壁纸
 */
public final class DialogQrCodeWpUploadBinding implements ViewBinding {
    /**
     * The root is a BLConstraintLayout, so getRoot returns that type, and bind casts the inflated
     * root to it.
     */
    @NonNull
    private final BLConstraintLayout rootView;

    /**
     * A frame with id fl_btn_upload acts as the upload control, so click handling is set on this
     * frame.
     */
    @NonNull
    public final BLFrameLayout uploadButton;

    /**
     * Maps to id iv_btn_close; the binding only holds it and sets no listener.
     */
    @NonNull
    public final ImageView closeButton;

    private DialogQrCodeWpUploadBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLFrameLayout uploadButton, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.uploadButton = uploadButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrCodeWpUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQrCodeWpUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView attaches the root below, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_qr_code_wp_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrCodeWpUploadBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Checked first: when both controls are missing, the message names fl_btn_upload and
            // the close lookup never runs.
            BLFrameLayout uploadButton = rootView.findViewById(R.id.fl_btn_upload);
            if (uploadButton == null) {
                id = R.id.fl_btn_upload;
                break missingId;
            }
            ImageView closeButton = rootView.findViewById(R.id.iv_btn_close);
            if (closeButton == null) {
                id = R.id.iv_btn_close;
                break missingId;
            }
            // This ClassCastException applies if the layout's top element is not a
            // BLConstraintLayout, even when both children are found.
            return new DialogQrCodeWpUploadBinding((BLConstraintLayout) rootView, uploadButton, closeButton);
        }
        // Reached only through a break, so id is the first missing control's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
