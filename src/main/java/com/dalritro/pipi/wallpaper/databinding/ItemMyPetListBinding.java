/*
 * Binds a list-item layout with an inner content container, a preview image and three text views:
 * a cancel label, a name and an in-use label. The inflate methods create the view and pass it to
 * bind. bind looks up the five children in a fixed order and only then calls the constructor, so a
 * binding is never returned with a missing view. The first child that is not found stops the walk
 * and is named in a NullPointerException.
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

public final class ItemMyPetListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up by id cl1. It is the inner container, distinct from rootView, which is the
     * layout's root itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final TextView cancelOpenPetText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView useIngText;

    private ItemMyPetListBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout contentLayout, @NonNull ImageView preview,
                                 @NonNull TextView cancelOpenPetText, @NonNull TextView nameText,
                                 @NonNull TextView useIngText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.preview = preview;
        this.cancelOpenPetText = cancelOpenPetText;
        this.nameText = nameText;
        this.useIngText = useIngText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyPetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyPetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created without attaching, even when parent is given, so the attach step
        // below is the only place it joins a parent.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_my_pet_list, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemMyPetListBinding bind(@NonNull View rootView) {
        int id;
        // The walk goes cl1, imgPreView, tvCancelOpenPet, tvName, tvUseIng. If only tvUseIng is
        // absent, four lookups succeed and the exception names tvUseIng.
        missingId:
        {
            id = R.id.cl1;
            final ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.imgPreView;
            final ImageView preview = rootView.findViewById(id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.tvCancelOpenPet;
            final TextView cancelOpenPetText = rootView.findViewById(id);
            if (cancelOpenPetText == null) {
                break missingId;
            }

            id = R.id.tvName;
            final TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvUseIng;
            final TextView useIngText = rootView.findViewById(id);
            if (useIngText == null) {
                break missingId;
            }

            // Two arguments are ConstraintLayouts and three are TextViews, so their order must
            // follow the constructor parameters exactly.
            return new ItemMyPetListBinding((ConstraintLayout) rootView, contentLayout, preview,
                    cancelOpenPetText, nameText, useIngText);
        }
        // The message is a decoded prefix followed by the missing id's resource name.
        final String missingId =
                StringCrypto.decode(
                        "")
                        .concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
