/*
 * Wraps one inflated preview dialog layout and hands out typed references to its six child views.
 * Both inflate overloads produce the layout's root view and pass it to bind. bind looks up each
 * child by id in a fixed order. It then either builds the holder or throws a NullPointerException
 * naming the first id it could not find. An instance only stores the references it is given and
 * changes nothing after construction.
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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.base.custom.LockView;

import unnamed.StringCrypto;

public final class DialogLayoutPreviewForCpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LockView lockView;

    @NonNull
    public final StyledPlayerView playerView;

    @NonNull
    public final ConstraintLayout settingContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Only bind calls this, after every lookup has succeeded, so every field it sets is non-null.
     */
    private DialogLayoutPreviewForCpBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout settingContainer, @NonNull ImageView closeImage,
                                            @NonNull LockView lockView, @NonNull StyledPlayerView playerView,
                                            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.settingContainer = settingContainer;
        this.closeImage = closeImage;
        this.lockView = lockView;
        this.playerView = playerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that was passed to bind, typed as the layout's root class.
        return rootView;
    }

    @NonNull
    public static DialogLayoutPreviewForCpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout parameters from, so the
        // root's own layout attributes are not applied; use the three-argument overload when the
        // parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutPreviewForCpBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing the parent still lets the inflater create
        // matching layout parameters, and attaching is done by hand below so that bind always
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_layout_preview_for_cp, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutPreviewForCpBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still identifies the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block. Lookups run top to bottom, so if
        // both imgClose and tv2 are absent, only imgClose is reported.
        missingId: {
            id = R.id.clSetCp;
            ConstraintLayout settingContainer = rootView.findViewById(id);
            if (settingContainer == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.lockView;
            LockView lockView = rootView.findViewById(id);
            if (lockView == null) {
                break missingId;
            }

            id = R.id.playerView;
            StyledPlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type raises
            // ClassCastException here, and that happens only after all six lookups have passed.
            return new DialogLayoutPreviewForCpBinding((ConstraintLayout) rootView, settingContainer,
                    closeImage, lockView, playerView, titleText, subtitleText);
        }
        // Reached only through a break. The message is the decoded prefix followed by the full
        // resource name of the missing id, for example a name ending in id/playerView.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
