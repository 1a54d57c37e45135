/*
 * Gives typed access to the views of the activity_woodenfish_tapping layout. inflate creates the
 * tree and passes its root to bind, which fills one final field per view. contentView is not
 * looked up: it is the root itself, so contentView and getRoot() return the same object. Any id
 * that is not found stops bind with a NullPointerException naming that id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ActivityWoodenfishTappingBinding implements ViewBinding {
    /**
     * Root passed to bind. It is also stored in contentView.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView, because bind assigns the cast root here instead of calling
     * findViewById.
     */
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final FrameLayout flWavesContainer;

    @NonNull
    public final FrameLayout flWoodenFish;

    @NonNull
    public final FrameLayout flWoodenFishText;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivWoodenFish;

    @NonNull
    public final ConstraintLayout label1;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind once all views are present.
     */
    private ActivityWoodenfishTappingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentView, @NonNull FrameLayout flWavesContainer,
            @NonNull FrameLayout flWoodenFish, @NonNull FrameLayout flWoodenFishText,
            @NonNull ImageView ivClose, @NonNull ImageView ivWoodenFish,
            @NonNull ConstraintLayout label1, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.flWavesContainer = flWavesContainer;
        this.flWoodenFish = flWoodenFish;
        this.flWoodenFishText = flWoodenFishText;
        this.ivClose = ivClose;
        this.ivWoodenFish = ivWoodenFish;
        this.label1 = label1;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWoodenfishTappingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWoodenfishTappingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The parent only shapes layout params, and the explicit
        // addView below does any attaching.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_woodenfish_tapping, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWoodenfishTappingBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on a break it still holds the id that came back null.
        int id;
        missingId: {
            // The root cast comes first, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any id is checked.
            ConstraintLayout contentView = (ConstraintLayout) rootView;

            id = R.id.flWavesContainer;
            FrameLayout flWavesContainer = (FrameLayout) rootView.findViewById(id);
            if (flWavesContainer == null) {
                break missingId;
            }

            id = R.id.flWoodenFish;
            FrameLayout flWoodenFish = (FrameLayout) rootView.findViewById(id);
            if (flWoodenFish == null) {
                break missingId;
            }

            id = R.id.flWoodenFishText;
            FrameLayout flWoodenFishText = (FrameLayout) rootView.findViewById(id);
            if (flWoodenFishText == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivWoodenFish;
            ImageView ivWoodenFish = (ImageView) rootView.findViewById(id);
            if (ivWoodenFish == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.label1;
            ConstraintLayout label1 = (ConstraintLayout) rootView.findViewById(id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded. rootView is cast again for the root
            // field.
            return new ActivityWoodenfishTappingBinding((ConstraintLayout) rootView, contentView,
                    flWavesContainer, flWoodenFish, flWoodenFishText, ivClose, ivWoodenFish, label1,
                    tvTitle);
        }
        // Turns the missing id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Appends that name to the StringCrypto.decrypt result, so the exception identifies the
        // absent view.
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
