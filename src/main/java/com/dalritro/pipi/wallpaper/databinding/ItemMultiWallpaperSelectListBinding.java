/*
 * Gives typed access to a list-item layout that holds a check box and a cover image. Both inflate
 * methods end in bind, which looks up each child by id in a fixed order and calls the private
 * constructor only after both are found. If either child is missing, binding stops with a
 * NullPointerException instead.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemMultiWallpaperSelectListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox imgCheckState;

    @NonNull
    public final ImageView imgCover;

    private ItemMultiWallpaperSelectListBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull CheckBox imgCheckState, @NonNull ImageView imgCover) {
        this.rootView = rootView;
        this.imgCheckState = imgCheckState;
        this.imgCover = imgCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultiWallpaperSelectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultiWallpaperSelectListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_multi_wallpaper_select_list, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The inflater itself never attaches, so the root is added at most once.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemMultiWallpaperSelectListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor. id keeps the last id tried, so the
        // message names the first missing view: with the check box found but the cover absent, the
        // throw names R.id.imgCover.
        missingId:
        {
            id = R.id.imgCheckState;
            final CheckBox imgCheckState = rootView.findViewById(id);
            if (imgCheckState == null) {
                break missingId;
            }

            id = R.id.imgCover;
            final ImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            // The bound root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemMultiWallpaperSelectListBinding((ConstraintLayout) rootView, imgCheckState,
                    imgCover);
        }
        final String missingId =
                StringCrypto.decode(
                        "")
                        .concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
