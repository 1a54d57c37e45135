/*
 * Holds the root of guide_set_charge_anim2 plus six of its views: two ConstraintLayouts, two
 * ImageViews and two TextViews. inflate creates the tree without attaching it, adds it to parent
 * on request, and hands it to bind. bind can also take any root already inflated from this layout.
 * It walks clBg, clCharge, img1, ivCharge, tv1 and tvCharge in that order, recording each id
 * before its lookup, and builds the binding only if all six are found. The first absent view ends
 * the walk, and the views after it are not searched.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class GuideSetChargeAnim2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final ConstraintLayout clCharge;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView ivCharge;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvCharge;

    /**
     * Private; bind is the only caller, and it passes views already checked for null.
     */
    private GuideSetChargeAnim2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBg, @NonNull ConstraintLayout clCharge,
            @NonNull ImageView img1, @NonNull ImageView ivCharge, @NonNull TextView tv1,
            @NonNull TextView tvCharge) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.clCharge = clCharge;
        this.img1 = img1;
        this.ivCharge = ivCharge;
        this.tv1 = tv1;
        this.tvCharge = tvCharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideSetChargeAnim2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideSetChargeAnim2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done separately below, so the
        // returned view is the layout root that bind needs.
        View root = inflater.inflate(R.layout.guide_set_charge_anim2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideSetChargeAnim2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            // Each id is stored before its lookup, so after a break id names the view that failed.
            id = R.id.clBg;
            ConstraintLayout clBg = rootView.findViewById(id);
            if (clBg == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.clCharge;
            ConstraintLayout clCharge = rootView.findViewById(id);
            if (clCharge == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ivCharge;
            ImageView ivCharge = rootView.findViewById(id);
            if (ivCharge == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvCharge;
            TextView tvCharge = rootView.findViewById(id);
            if (tvCharge == null) {
                break missingId;
            }

            // The root is cast, not searched for; a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException.
            return new GuideSetChargeAnim2Binding((ConstraintLayout) rootView, clBg, clCharge, img1,
                    ivCharge, tv1, tvCharge);
        }
        // Example: if clBg, clCharge and img1 are found but ivCharge is not, id holds ivCharge's
        // id, and tv1 and tvCharge are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
