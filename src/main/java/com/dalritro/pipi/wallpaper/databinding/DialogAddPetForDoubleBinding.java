/*
 * Binds dialog_add_pet_for_double: a ConstraintLayout root with two plain images, a close icon,
 * two pet images, three texts and two replace-pet labels. inflate always ends in bind, which looks
 * up the ten children by id in declaration order and builds the binding only when every lookup
 * succeeds. The first failed lookup ends the search and becomes a NullPointerException naming that
 * id. Callers reach the views through the public fields and the root through getRoot.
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

public final class DialogAddPetForDoubleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * image1 and image2 are the views with ids img1 and img2; text1 to text3 map to tv1 to tv3.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgPet1;

    @NonNull
    public final ImageView imgPet2;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView tvReplacePet1;

    @NonNull
    public final TextView tvReplacePet2;

    private DialogAddPetForDoubleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView imgClose, @NonNull ImageView imgPet1, @NonNull ImageView imgPet2, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView tvReplacePet1, @NonNull TextView tvReplacePet2) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.imgClose = imgClose;
        this.imgPet1 = imgPet1;
        this.imgPet2 = imgPet2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.tvReplacePet1 = tvReplacePet1;
        this.tvReplacePet2 = tvReplacePet2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogAddPetForDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater creates no LayoutParams from the root's layout
        // attributes.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogAddPetForDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false whatever the argument says. Attachment is done by addView below, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_add_pet_for_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddPetForDoubleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing
        int id;
        // Trace: if every child except tv3 is present, img1 through tv2 pass, id becomes tv3 and
        // the block breaks. The two replace labels are never searched, and the thrown message ends
        // with tv3's full resource name.
        missingId: {
            id = R.id.img1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgPet1;
            ImageView imgPet1 = rootView.findViewById(id);
            if (imgPet1 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgPet2;
            ImageView imgPet2 = rootView.findViewById(id);
            if (imgPet2 == null) {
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

            id = com.prirara.mfmmbz.R.id.tv3;
            TextView text3 = rootView.findViewById(id);
            if (text3 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvReplacePet1;
            TextView tvReplacePet1 = rootView.findViewById(id);
            if (tvReplacePet1 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvReplacePet2;
            TextView tvReplacePet2 = rootView.findViewById(id);
            if (tvReplacePet2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout; this point is
            // reached only after all ten lookups succeed.
            return new DialogAddPetForDoubleBinding((ConstraintLayout) rootView, image1, image2,
                    imgClose, imgPet1, imgPet2, text1, text2, text3, tvReplacePet1, tvReplacePet2);
        }
        // Resources.getResourceName returns the package:type/entry form and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
