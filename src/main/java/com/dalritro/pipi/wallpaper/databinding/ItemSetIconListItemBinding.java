/*
 * Binds one icon list item: two images, an inner ConstraintLayout and a label, all held under a
 * ConstraintLayout root. inflate creates the item layout and always finishes through bind, which
 * can also be used on a view created elsewhere. bind looks up the four children in a fixed order.
 * The first missing one ends the search and causes a NullPointerException naming its resource, so
 * a binding is only ever built with every field set.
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

public final class ItemSetIconListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView selectImage;

    /**
     * This view is found by the id named rootView, which keeps it separate from the root passed to
     * bind; it is not obtained by casting that root.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView label;

    private ItemSetIconListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull ImageView selectImage, @NonNull ConstraintLayout itemLayout,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.selectImage = selectImage;
        this.itemLayout = itemLayout;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSetIconListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSetIconListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the item correct layout params but
        // still returns the item itself.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_set_icon_list_item, parent, false);
        if (attachToParent) {
            // attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSetIconListItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order icon, select image, inner layout, label. id tracks the
        // current lookup so the failure message can name it.
        missingId: {
            id = R.id.imgIcon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imgSelect;
            ImageView selectImage = rootView.findViewById(id);
            if (selectImage == null) {
                break missingId;
            }

            // findViewById also tests the view it is called on, so this can match the root itself
            // if the root carries this id.
            id = R.id.rootView;
            ConstraintLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The root is cast only at this point, after all four lookups succeed. A root of
            // another type therefore fails with a ClassCastException here, not with the missing-id
            // exception.
            return new ItemSetIconListItemBinding((ConstraintLayout) rootView, icon, selectImage,
                    itemLayout, label);
        }
        // This is reached only by a break; the last id tried is turned into its resource name and
        // appended to the message.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
