/*
 * Wraps the payment-agreement dialog layout and exposes one RelativeLayout, six text views and a
 * plain divider view. inflate builds the root without attaching and hands it to bind, optionally
 * adding it to a parent first. bind resolves the eight children in a fixed order. It then returns
 * a holder, or throws a NullPointerException naming the first id it could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class DialogMakeSureAgreeForPayDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agreeAutoText;

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final TextView agreeVipText;

    @NonNull
    public final TextView cancelText;

    /**
     * Typed as a plain View, so any widget class placed under this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * Called only by bind once all eight lookups have returned non-null views; the arguments are
     * passed in lookup order, not field declaration order.
     */
    private DialogMakeSureAgreeForPayDialogBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull RelativeLayout infoLayout, @NonNull TextView titleText,
                                                   @NonNull TextView messageText, @NonNull TextView agreeText,
                                                   @NonNull TextView agreeAutoText, @NonNull TextView agreeVipText, @NonNull TextView cancelText,
                                                   @NonNull View divider) {
        this.rootView = rootView;
        this.agreeAutoText = agreeAutoText;
        this.agreeText = agreeText;
        this.agreeVipText = agreeVipText;
        this.cancelText = cancelText;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static DialogMakeSureAgreeForPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no layout parameters are generated for the root from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMakeSureAgreeForPayDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout's top view; the parent, if
        // any, only provides layout parameters.
        View root = inflater.inflate(R.layout.dialog_make_sure_agree_for_pay_dialog, parent, false);
        if (attachToParent) {
            // Manual attach; a null parent combined with a true attachToParent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMakeSureAgreeForPayDialogBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id that returned null.
        int id;
        // Any null lookup breaks to the error below. With rlInfo present but both tvAgree and
        // vLine absent, tvAgree is reported because it is checked earlier.
        missingId: {
            id = R.id.rlInfo;
            RelativeLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv1;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv2;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvAgree;
            TextView agreeText = rootView.findViewById(id);
            if (agreeText == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvAgreeAuto;
            TextView agreeAutoText = rootView.findViewById(id);
            if (agreeAutoText == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvAgreeVip;
            TextView agreeVipText = rootView.findViewById(id);
            if (agreeVipText == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvCancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.vLine;
            // findViewById's generic return type is inferred as View here, so no narrower cast can
            // fail for this element.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // The root cast follows all eight lookups; if the layout's root is not a
            // ConstraintLayout, ClassCastException is thrown at this point.
            return new DialogMakeSureAgreeForPayDialogBinding((ConstraintLayout) rootView, infoLayout,
                    titleText, messageText, agreeText, agreeAutoText, agreeVipText, cancelText,
                    divider);
        }
        // Builds the message from the decoded prefix plus the full resource name of the missing
        // id, which identifies the view to add to the layout.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
