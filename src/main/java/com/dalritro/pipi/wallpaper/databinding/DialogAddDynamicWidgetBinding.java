/*
 * Binds dialog_add_dynamic_widget, a ConstraintLayout holding two images (one a close icon) and
 * three texts, including an add label. The inflate overloads feed bind, which searches the root
 * for each child in a fixed order. It returns a binding only if all five exist, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class DialogAddDynamicWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field image1 is bound to the view with id img1; text1 and text2 likewise map to tv1 and tv2.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView tvAdd;

    private DialogAddDynamicWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1, @NonNull ImageView imgClose, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.image1 = image1;
        this.imgClose = imgClose;
        this.text1 = text1;
        this.text2 = text2;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAddDynamicWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogAddDynamicWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, so a non-null parent only shapes the layout parameters. With
        // attachToParent true the parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_add_dynamic_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddDynamicWidgetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing
        int id;
        // The order of the checks decides which id is reported. If both imgClose and tvAdd are
        // missing, the block breaks at imgClose and only that name reaches the message.
        missingId: {
            id = R.id.img1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvAdd;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens last, so a root of another type throws
            // ClassCastException only after all children were found.
            return new DialogAddDynamicWidgetBinding((ConstraintLayout) rootView, image1, imgClose,
                    text1, text2, tvAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
