/*
 * Holds typed references to the views of the guide_ku_yin layout, so callers can reach them
 * without repeated lookups. Callers either use one of the two inflate overloads, which pass the
 * new root to bind, or hand an already inflated root to bind directly. bind looks up each child by
 * id in a fixed order and builds the binding only once all three are found. The first missing view
 * causes a NullPointerException that carries that id's resource name. An instance cannot change
 * after construction, and its fields point at views inside the tree returned by getRoot.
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

public final class GuideKuYinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView imgVideo;

    /**
     * Private, so instances come only from bind, which checks every argument for null first.
     */
    private GuideKuYinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
            @NonNull ImageView img2, @NonNull ImageView imgVideo) {
        this.rootView = rootView;
        this.img1 = img1;
        this.img2 = img2;
        this.imgVideo = imgVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideKuYinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideKuYinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so LayoutInflater can build layout params for the root.
        // attachToRoot stays false so the call returns the layout's own root; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.guide_ku_yin, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature, so passing true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideKuYinBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgVideo;
            ImageView imgVideo = rootView.findViewById(id);
            if (imgVideo == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // with ClassCastException.
            return new GuideKuYinBinding((ConstraintLayout) rootView, img1, img2, imgVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
