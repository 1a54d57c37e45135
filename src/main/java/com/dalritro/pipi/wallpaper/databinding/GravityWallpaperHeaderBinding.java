/*
 * Binds the gravity_wallpaper_header layout, whose ConstraintLayout root holds three header images
 * and three tag images. inflate creates the tree detached, adds it to a parent only on request and
 * passes it to bind. bind looks up all six ImageViews by id, header images first and then tags,
 * and returns a binding holding them with the root. The first missing view ends binding with a
 * NullPointerException that names its resource.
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

public final class GravityWallpaperHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * headerImage1 to headerImage3 map to gravityHeaderImage1 to gravityHeaderImage3, and
     * tagImage1 to tagImage3 map to imgTag1 to imgTag3, by matching numbers.
     */
    @NonNull
    public final ImageView headerImage1;

    @NonNull
    public final ImageView headerImage2;

    @NonNull
    public final ImageView headerImage3;

    @NonNull
    public final ImageView tagImage1;

    @NonNull
    public final ImageView tagImage2;

    @NonNull
    public final ImageView tagImage3;

    private GravityWallpaperHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView headerImage1, @NonNull ImageView headerImage2,
            @NonNull ImageView headerImage3, @NonNull ImageView tagImage1,
            @NonNull ImageView tagImage2, @NonNull ImageView tagImage3) {
        this.rootView = rootView;
        this.headerImage1 = headerImage1;
        this.headerImage2 = headerImage2;
        this.headerImage3 = headerImage3;
        this.tagImage1 = tagImage1;
        this.tagImage2 = tagImage2;
        this.tagImage3 = tagImage3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GravityWallpaperHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GravityWallpaperHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so the returned root is always the inflated layout; a
        // true value then needs a non-null parent for addView.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.gravity_wallpaper_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GravityWallpaperHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and each sets id first. If gravityHeaderImage2 is missing,
        // only gravityHeaderImage1 has been found, the break leaves id at gravityHeaderImage2, and
        // the tag images are never looked up.
        missingId: {
            id = R.id.gravityHeaderImage1;
            ImageView headerImage1 = rootView.findViewById(id);
            if (headerImage1 == null) {
                break missingId;
            }

            id = R.id.gravityHeaderImage2;
            ImageView headerImage2 = rootView.findViewById(id);
            if (headerImage2 == null) {
                break missingId;
            }

            id = R.id.gravityHeaderImage3;
            ImageView headerImage3 = rootView.findViewById(id);
            if (headerImage3 == null) {
                break missingId;
            }

            id = R.id.imgTag1;
            ImageView tagImage1 = rootView.findViewById(id);
            if (tagImage1 == null) {
                break missingId;
            }

            id = R.id.imgTag2;
            ImageView tagImage2 = rootView.findViewById(id);
            if (tagImage2 == null) {
                break missingId;
            }

            id = R.id.imgTag3;
            ImageView tagImage3 = rootView.findViewById(id);
            if (tagImage3 == null) {
                break missingId;
            }

            // All six ImageViews were found; the root must also be a ConstraintLayout for this
            // cast.
            return new GravityWallpaperHeaderBinding((ConstraintLayout) rootView, headerImage1,
                    headerImage2, headerImage3, tagImage1, tagImage2, tagImage3);
        }
        // The failing id's resource name is appended to the decoded prefix to form the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
