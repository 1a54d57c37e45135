/*
 * Binds a small list-item layout with a preview image and a name text. The inflate overloads
 * funnel into bind, which finds both children by id under a ConstraintLayout root. It constructs
 * the binding only when both are present and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class ItemPetListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final TextView nameText;

    private ItemPetListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView preview,
                               @NonNull TextView nameText) {
        this.rootView = rootView;
        this.preview = preview;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; when attachToParent is true, the next lines add it to
        // parent, which must then be non-null.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_pet_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemPetListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The ids imgPreView and tvName also appear in the my-pet item binding, but each bind
            // searches only the tree rooted at the view it is given.
            id = R.id.imgPreView;
            final ImageView preview = rootView.findViewById(id);
            if (preview == null) {
                break missingId;
            }

            // Reaching this lookup means the preview was found, so a throw from here on always
            // names tvName.
            id = R.id.tvName;
            final TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new ItemPetListBinding((ConstraintLayout) rootView, preview, nameText);
        }
        // Built only after a break, when id holds the absent child. The resource name is appended
        // so the message identifies that child.
        final String missingId =
                StringCrypto.decode(
                        "")
                        .concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
