/*
 * Wraps the multiclass-wallpaper confirmation dialog layout, whose root is a RelativeLayout, and
 * exposes its close image and four text views. inflate builds the layout detached and passes the
 * root to bind, which looks up the children in a fixed order. bind either returns a holder or
 * throws a NullPointerException naming the first id that is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogMakeSureUseMulticlassWallpaperBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView applyText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind reaches this, after every lookup has succeeded, so each stored reference is
     * non-null.
     */
    private DialogMakeSureUseMulticlassWallpaperBinding(@NonNull RelativeLayout rootView,
                                                        @NonNull ImageView closeImage, @NonNull TextView titleText, @NonNull TextView messageText,
                                                        @NonNull TextView applyText, @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.applyText = applyText;
        this.cancelText = cancelText;
        this.closeImage = closeImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view passed to bind, typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static DialogMakeSureUseMulticlassWallpaperBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's layout attributes produce no layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMakeSureUseMulticlassWallpaperBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind always receives the dialog's own root instead of the
        // parent group.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_make_sure_use_multiclass_wallpaper,
                parent, false);
        if (attachToParent) {
            // Attaching is manual; if attachToParent is true, the parent must not be null, or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMakeSureUseMulticlassWallpaperBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error after a break can name it.
        int id;
        // Lookups run from imgClose to tvCancel, and the first null one ends the block, so later
        // absent views go unreported.
        missingId: {
            id = R.id.imgClose;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.tv0;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tvApply;
            TextView applyText = rootView.findViewById(id);
            if (applyText == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after the five lookups pass; a different root type
            // fails here with ClassCastException.
            return new DialogMakeSureUseMulticlassWallpaperBinding((RelativeLayout) rootView,
                    closeImage, titleText, messageText, applyText, cancelText);
        }
        // The message joins the decoded prefix with the full resource name of the missing id.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
