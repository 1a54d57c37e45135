/*
 * Binds the landing home tab, which has a background image, explanation and label texts, a
 * RecyclerView, a "more" text and an embedded no-network layout. The inflate overloads inflate
 * detached, attach on request and call bind. bind resolves each view by id, reuses the root for
 * one field, and wraps the embedded layout in its own NoNetLayoutBinding. A missing view ends bind
 * with an exception naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutLandingHomeTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgLandingHome;

    @NonNull
    public final TextView explainLandingHome;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final ConstraintLayout magicLandingHomeTabRoot;

    @NonNull
    public final RecyclerView magicLandingRecyclerView;

    @NonNull
    public final TextView moreLandingHome;

    @NonNull
    public final NoNetLayoutBinding noNetLayout;

    private LayoutLandingHomeTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bgLandingHome, @NonNull TextView explainLandingHome,
            @NonNull TextView labelTextView,
            @NonNull ConstraintLayout magicLandingHomeTabRoot,
            @NonNull RecyclerView magicLandingRecyclerView, @NonNull TextView moreLandingHome,
            @NonNull NoNetLayoutBinding noNetLayout) {
        this.rootView = rootView;
        this.bgLandingHome = bgLandingHome;
        this.explainLandingHome = explainLandingHome;
        this.labelTextView = labelTextView;
        this.magicLandingHomeTabRoot = magicLandingHomeTabRoot;
        this.magicLandingRecyclerView = magicLandingRecyclerView;
        this.moreLandingHome = moreLandingHome;
        this.noNetLayout = noNetLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLandingHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLandingHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned View is this layout's ConstraintLayout
        // root, which bind and the root-as-field step below depend on.
        View root = inflater.inflate(R.layout.layout_landing_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLandingHomeTabBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup so that, after a break, the error path knows which
        // view was not found.
        missingId: {
            id = R.id.bgLandingHome;
            ImageView bgLandingHome = rootView.findViewById(id);
            if (bgLandingHome == null) {
                break missingId;
            }

            id = R.id.explainLandingHome;
            TextView explainLandingHome = rootView.findViewById(id);
            if (explainLandingHome == null) {
                break missingId;
            }

            id = R.id.labelTextView;
            TextView labelTextView = rootView.findViewById(id);
            if (labelTextView == null) {
                break missingId;
            }

            // The root view itself is exposed as this field
            ConstraintLayout magicLandingHomeTabRoot = (ConstraintLayout) rootView;

            // This id and the next two come from the com.prirara.mfmmbz R class, while the earlier
            // ones use the app's own R.
            id = com.prirara.mfmmbz.R.id.magicLandingRecyclerView;
            RecyclerView magicLandingRecyclerView = rootView.findViewById(id);
            if (magicLandingRecyclerView == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.moreLandingHome;
            TextView moreLandingHome = rootView.findViewById(id);
            if (moreLandingHome == null) {
                break missingId;
            }

            // The embedded layout is found as a plain View first, because it is bound as a whole
            // sub-layout rather than used as a single widget.
            id = com.prirara.mfmmbz.R.id.noNetLayout;
            View noNetLayout = rootView.findViewById(id);
            if (noNetLayout == null) {
                break missingId;
            }
            // The found view becomes the root for NoNetLayoutBinding.bind, and the noNetLayout
            // field exposes that nested binding instead of the raw view.
            NoNetLayoutBinding binding_noNetLayout = NoNetLayoutBinding.bind(noNetLayout);

            // rootView appears twice, once as the binding root and once as
            // magicLandingHomeTabRoot, so both fields refer to the same ConstraintLayout.
            return new LayoutLandingHomeTabBinding((ConstraintLayout) rootView, bgLandingHome,
                    explainLandingHome, labelTextView, magicLandingHomeTabRoot,
                    magicLandingRecyclerView, moreLandingHome, binding_noNetLayout);
        }
        // Only lookups made in this method set id, so a failure inside the nested bind call does
        // not reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
