/*
 * Binds dialog_add_pet_for_single, a ConstraintLayout root holding add-pet and replace-pet
 * sections, a close icon and three texts. bind finds the six children in order and builds the
 * binding when all exist. Otherwise it throws a NullPointerException whose message is the
 * StringCrypto.decode text followed by the resource name of the first missing id.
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

public final class DialogAddPetForSingleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAddPet;

    @NonNull
    public final ConstraintLayout clReplacePet;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView text1;

    /**
     * text2 and text3 are the views with ids tv21 and tv31, not tv2 and tv3.
     */
    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    private DialogAddPetForSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAddPet, @NonNull ConstraintLayout clReplacePet, @NonNull ImageView imgClose, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
        this.rootView = rootView;
        this.clAddPet = clAddPet;
        this.clReplacePet = clReplacePet;
        this.imgClose = imgClose;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAddPetForSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogAddPetForSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, and attaching is a separate addView
        // call, so attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_add_pet_for_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPetForSingleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing
        int id;
        // A null rootView throws NullPointerException on the first findViewById call. If, for
        // example, clReplacePet is missing, id holds its value at the break and the lookups from
        // imgClose onward are skipped.
        missingId: {
            id = R.id.clAddPet;
            ConstraintLayout clAddPet = rootView.findViewById(id);
            if (clAddPet == null) {
                break missingId;
            }

            id = R.id.clReplacePet;
            ConstraintLayout clReplacePet = rootView.findViewById(id);
            if (clReplacePet == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.tv21;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.tv31;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all six lookups pass.
            return new DialogAddPetForSingleBinding((ConstraintLayout) rootView, clAddPet,
                    clReplacePet, imgClose, text1, text2, text3);
        }
        // id still holds the last value assigned, which is exactly the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
