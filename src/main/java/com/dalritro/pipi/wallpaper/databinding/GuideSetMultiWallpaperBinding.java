/*
 * Exposes the ivSetMultiWallpaper image of the guide_set_multi_wallpaper layout together with its
 * ConstraintLayout root. The inflate overloads build the tree unattached, add it to a parent if
 * asked, and pass it to bind. bind may also be called on a tree inflated elsewhere. It fails with
 * a NullPointerException naming the resource when the image is absent, so a constructed binding
 * always holds both views.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

/**
 * 设置多宫格壁纸
 *
 */
public final class GuideSetMultiWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSetMultiWallpaper;

    private GuideSetMultiWallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSetMultiWallpaper) {
        this.rootView = rootView;
        this.ivSetMultiWallpaper = ivSetMultiWallpaper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideSetMultiWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideSetMultiWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root rather than parent.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.guide_set_multi_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a missing view throws after the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static GuideSetMultiWallpaperBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            id = R.id.ivSetMultiWallpaper;
            ImageView ivSetMultiWallpaper = rootView.findViewById(id);
            if (ivSetMultiWallpaper == null) {
                break missingId;
            }

            // Reached only when the image was found; the root must itself be a ConstraintLayout,
            // or the cast throws.
            return new GuideSetMultiWallpaperBinding((ConstraintLayout) rootView, ivSetMultiWallpaper);
        }
        // Only one lookup exists, so the name resolved here is always the ivSetMultiWallpaper id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
