/*
 * Wraps the dialog_detain_for_get_free_chance layout: a ConstraintLayout root with twelve
 * children, covering a frame and bar for progress, several images, a LinearLayout and four text
 * views. The inflate overloads produce the root view and delegate to bind. bind finds each child
 * by id in declaration order and stops at the first missing one with a NullPointerException naming
 * that id. Once built, the binding only hands out the views it found; it holds no other state.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Immutable holder whose twelve public fields mirror the child ids. The fields are typed to the
 * classes bind casts to, so a layout that puts a different widget under one of these ids fails in
 * bind with ClassCastException.
 */
public final class DialogDetainForGetFreeChanceBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view that bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flProgressBar;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView ivBackbound;

    @NonNull
    public final ImageView ivFolder;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivUnlock;

    @NonNull
    public final LinearLayout llUnlock;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTips2;

    @NonNull
    public final TextView tvUnlock;

    /**
     * Only bind calls this, after every lookup succeeded, so no argument reaches it as null.
     */
    private DialogDetainForGetFreeChanceBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull FrameLayout flProgressBar, @NonNull ImageView imgClose,
                                                @NonNull ImageView ivBackbound, @NonNull ImageView ivFolder,
                                                @NonNull ImageView ivIcon, @NonNull ImageView ivUnlock,
                                                @NonNull LinearLayout llUnlock, @NonNull ProgressBar progressBar,
                                                @NonNull TextView tvPercent, @NonNull TextView tvTips,
                                                @NonNull TextView tvTips2, @NonNull TextView tvUnlock) {
        this.rootView = rootView;
        this.flProgressBar = flProgressBar;
        this.imgClose = imgClose;
        this.ivBackbound = ivBackbound;
        this.ivFolder = ivFolder;
        this.ivIcon = ivIcon;
        this.ivUnlock = ivUnlock;
        this.llUnlock = llUnlock;
        this.progressBar = progressBar;
        this.tvPercent = tvPercent;
        this.tvTips = tvTips;
        this.tvTips2 = tvTips2;
        this.tvUnlock = tvUnlock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means LayoutInflater creates no LayoutParams for the root. Any layout_
     * attributes on the XML root are dropped until the view is added somewhere.
     */
    @NonNull
    public static DialogDetainForGetFreeChanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the layout root itself, which bind needs
     * for its cast. parent is used only to build matching layout params.
     */
    @NonNull
    public static DialogDetainForGetFreeChanceBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_detain_for_get_free_chance, parent, false);
        // Attaching happens before bind. A missing child therefore still throws after the root is
        // already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the same order as the constructor parameters. The first null result decides
     * which resource name appears in the exception.
     */
    @NonNull
    public static DialogDetainForGetFreeChanceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        // The labelled block replaces twelve separate throw sites. Every failed check jumps to the
        // shared code after the block, and id still holds the id that failed.
        missingId: {
            id = R.id.flProgressBar;
            FrameLayout flProgressBar = (FrameLayout) rootView.findViewById(id);
            if (flProgressBar == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgClose;
            ImageView imgClose = (ImageView) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.ivBackbound;
            ImageView ivBackbound = (ImageView) rootView.findViewById(id);
            if (ivBackbound == null) {
                break missingId;
            }

            id = R.id.ivFolder;
            ImageView ivFolder = (ImageView) rootView.findViewById(id);
            if (ivFolder == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ivIcon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ivUnlock;
            ImageView ivUnlock = (ImageView) rootView.findViewById(id);
            if (ivUnlock == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.llUnlock;
            LinearLayout llUnlock = (LinearLayout) rootView.findViewById(id);
            if (llUnlock == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvPercent;
            TextView tvPercent = (TextView) rootView.findViewById(id);
            if (tvPercent == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvTips;
            TextView tvTips = (TextView) rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvTips2;
            TextView tvTips2 = (TextView) rootView.findViewById(id);
            if (tvTips2 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvUnlock;
            TextView tvUnlock = (TextView) rootView.findViewById(id);
            if (tvUnlock == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new DialogDetainForGetFreeChanceBinding((ConstraintLayout) rootView,
                    flProgressBar, imgClose, ivBackbound, ivFolder, ivIcon, ivUnlock, llUnlock,
                    progressBar, tvPercent, tvTips, tvTips2, tvUnlock);
        }
        // For example, if every view up to tvTips is found but tvTips2 is missing, id holds the
        // tvTips2 id and this returns its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is that resource name after the prefix returned by
        // StringCrypto.decrypt.
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
