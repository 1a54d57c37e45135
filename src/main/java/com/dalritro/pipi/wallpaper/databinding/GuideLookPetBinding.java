/*
 * Wraps the guide_look_pet layout, exposing two ImageViews and one TextView as public final
 * fields. Instances come from inflate, which builds the tree and passes the root to bind, or from
 * bind alone for an existing tree. bind checks img1, imgHomePet and tv1 in that order. On the
 * first one not found, it skips construction and throws a NullPointerException naming that view's
 * resource. Every field of a built instance refers to a view inside getRoot's tree.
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

/**
 * 引导-查看宠物
 *
 */
public final class GuideLookPetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView imgHomePet;

    @NonNull
    public final TextView tv1;

    private GuideLookPetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
            @NonNull ImageView imgHomePet, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.img1 = img1;
        this.imgHomePet = imgHomePet;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLookPetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLookPetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guide_look_pet, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent makes this call throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideLookPetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgHomePet;
            ImageView imgHomePet = rootView.findViewById(id);
            if (imgHomePet == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv1;
            // findViewById returns a generic type, so a view under this id that is not a TextView
            // fails here with ClassCastException, not with the missing-view exception below.
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            return new GuideLookPetBinding((ConstraintLayout) rootView, img1, imgHomePet, tv1);
        }
        // Example: if img1 and imgHomePet exist but tv1 does not, id still holds tv1's id here,
        // and its full name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
