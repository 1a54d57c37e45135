/*
 * Gives typed access to the two image views of the guide_look_video_bell layout. inflate builds
 * the layout unattached, adds it to parent only when asked, and finishes through bind. bind also
 * serves trees inflated by other code. It resolves img1 and then imgVideoBell, returning an
 * instance only when both exist. Otherwise it throws a NullPointerException built from the
 * resource name of whichever view was missing first.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class GuideLookVideoBellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView imgVideoBell;

    private GuideLookVideoBellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
            @NonNull ImageView imgVideoBell) {
        this.rootView = rootView;
        this.img1 = img1;
        this.imgVideoBell = imgVideoBell;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLookVideoBellBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLookVideoBellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so inflate returns the layout's own root rather than the
        // parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.guide_look_video_bell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideLookVideoBellBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgVideoBell;
            ImageView imgVideoBell = rootView.findViewById(id);
            if (imgVideoBell == null) {
                break missingId;
            }

            // Nothing is built unless every lookup above passed, so a binding never contains null
            // views.
            return new GuideLookVideoBellBinding((ConstraintLayout) rootView, img1, imgVideoBell);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
