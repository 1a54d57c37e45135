/*
 * Binds a recommendation item layout that pairs a still image with an ExoPlayer StyledPlayerView
 * and a count text. Both inflate methods hand the new view to bind. bind looks up the three
 * children in order and returns a binding only if every one is present. If one is missing, it
 * throws a NullPointerException whose message ends in that child's resource name.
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

import unnamed.StringCrypto;

public final class ItemPopularRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * Holds ExoPlayer's StyledPlayerView. The binding only finds the view; attaching a player and
     * releasing it are left to the caller.
     */
    @NonNull
    public final StyledPlayerView surfaceView;

    @NonNull
    public final TextView setUpCount;

    private ItemPopularRecommendBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView image, @NonNull StyledPlayerView surfaceView,
                                        @NonNull TextView setUpCount) {
        this.rootView = rootView;
        this.image = image;
        this.surfaceView = surfaceView;
        this.setUpCount = setUpCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopularRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters during inflation. The root is attached below, and
        // only when attachToParent is true.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_popular_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemPopularRecommendBinding bind(@NonNull View rootView) {
        int id;
        // Order of checks is image, player view, then count. id at the throw is the first one not
        // found: with the image present and the player view absent, the message names
        // popularRecommendSurfaceView.
        missingId:
        {
            id = R.id.popularRecommendImage;
            final ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.popularRecommendSurfaceView;
            final StyledPlayerView surfaceView = rootView.findViewById(id);
            if (surfaceView == null) {
                break missingId;
            }

            // setUpCount is the view with id setUpSum, and it must be a TextView.
            id = R.id.setUpSum;
            final TextView setUpCount = rootView.findViewById(id);
            if (setUpCount == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root class fails here
            // after all lookups succeed.
            return new ItemPopularRecommendBinding((ConstraintLayout) rootView, image, surfaceView,
                    setUpCount);
        }
        final String missingId =
                StringCrypto.decode(
                        "")
                        .concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
