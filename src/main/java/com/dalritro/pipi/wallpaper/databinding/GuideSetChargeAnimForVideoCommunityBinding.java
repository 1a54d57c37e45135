/*
 * Provides typed fields for three child views of the guide_set_charge_anim_for_video_community
 * layout: two ImageViews and a TextView. Callers get an instance from inflate, or from bind on a
 * tree they inflated. inflate builds the tree detached, adds the root to parent when
 * attachToParent is true, and calls bind. bind looks up imgChargeGuideFinger, ivCharge and
 * tvCharge in order, keeping the current id so the first missing one can be named in the
 * NullPointerException it throws. A returned binding never holds a null view.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class GuideSetChargeAnimForVideoCommunityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgChargeGuideFinger;

    @NonNull
    public final ImageView ivCharge;

    @NonNull
    public final TextView tvCharge;

    /**
     * Private, so callers must go through bind, which rejects a tree missing any of the three
     * views.
     */
    private GuideSetChargeAnimForVideoCommunityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgChargeGuideFinger, @NonNull ImageView ivCharge,
            @NonNull TextView tvCharge) {
        this.rootView = rootView;
        this.imgChargeGuideFinger = imgChargeGuideFinger;
        this.ivCharge = ivCharge;
        this.tvCharge = tvCharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideSetChargeAnimForVideoCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params; use the
        // three-argument form to supply one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideSetChargeAnimForVideoCommunityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so this returns its own root; the parent only
        // contributes layout params.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.guide_set_charge_anim_for_video_community,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideSetChargeAnimForVideoCommunityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            id = R.id.imgChargeGuideFinger;
            ImageView imgChargeGuideFinger = rootView.findViewById(id);
            if (imgChargeGuideFinger == null) {
                break missingId;
            }

            id = R.id.ivCharge;
            ImageView ivCharge = rootView.findViewById(id);
            if (ivCharge == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.tvCharge;
            // A view found under this id that is not a TextView causes ClassCastException at this
            // assignment.
            TextView tvCharge = rootView.findViewById(id);
            if (tvCharge == null) {
                break missingId;
            }

            // Reached only after all three lookups returned views; the root itself is cast to
            // ConstraintLayout.
            return new GuideSetChargeAnimForVideoCommunityBinding((ConstraintLayout) rootView,
                    imgChargeGuideFinger, ivCharge, tvCharge);
        }
        // For example, if imgChargeGuideFinger and ivCharge resolve but tvCharge does not, the
        // message carries tvCharge's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
