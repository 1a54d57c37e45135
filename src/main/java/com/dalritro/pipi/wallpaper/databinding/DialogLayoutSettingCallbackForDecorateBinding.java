/*
 * Wraps the decorate-callback dialog layout, whose root is a CardView, and exposes that card plus
 * six child views. inflate creates the root view and hands it to bind. bind casts the root once
 * for the rootCard field, then resolves the children in a fixed order. Any missing child aborts
 * with a NullPointerException carrying that child's resource name. After construction the holder
 * keeps only references.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class DialogLayoutSettingCallbackForDecorateBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView messageText;

    /**
     * Refers to the same object as rootView; bind sets both from the single root it receives.
     */
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final TextView sureText;

    @NonNull
    public final TextView titleText;

    /**
     * Called only from bind with every argument already checked, which is what makes every field
     * non-null.
     */
    private DialogLayoutSettingCallbackForDecorateBinding(@NonNull CardView rootView,
                                                          @NonNull CardView rootCard, @NonNull ImageView image, @NonNull ImageView closeImage,
                                                          @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView extraText,
                                                          @NonNull TextView sureText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.extraText = extraText;
        this.image = image;
        this.messageText = messageText;
        this.rootCard = rootCard;
        this.sureText = sureText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the root view passed to bind, which is also the object in rootCard.
        return rootView;
    }

    @NonNull
    public static DialogLayoutSettingCallbackForDecorateBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated card gets no layout parameters from a container until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutSettingCallbackForDecorateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so bind always receives the card itself and not the
        // parent group.
        View root = inflater.inflate(R.layout.dialog_layout_setting_callback_for_decorate, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutSettingCallbackForDecorateBinding bind(@NonNull View rootView) {
        // Keeps the id currently being looked up so that the error after a break names the right
        // view.
        int id;
        missingId: {
            // Unlike the lookups below, this cast runs first and is not guarded. A root that is
            // not a CardView throws ClassCastException before any id is checked, and that case
            // never reaches the missing-id message.
            CardView rootCard = (CardView) rootView;

            // Lookups run in this order, image first and sureText last, and only the first absent
            // one is reported.
            id = R.id.img1;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgSettingClose;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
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

            id = com.prirara.mfmmbz.R.id.tv3;
            TextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvSure;
            TextView sureText = rootView.findViewById(id);
            if (sureText == null) {
                break missingId;
            }

            // Casts the same root again; rootView and rootCard end up holding one identical
            // CardView.
            return new DialogLayoutSettingCallbackForDecorateBinding((CardView) rootView, rootCard,
                    image, closeImage, titleText, messageText, extraText, sureText);
        }
        // Reached only through a break. The decoded prefix is followed by the full resource name
        // of the id held in id, for example one ending in id/tvSure.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
