/*
 * Binds a banner item layout with a circular author photo, a label and an author name. Callers
 * obtain a binding either by inflating the layout or by passing an existing view to bind. bind
 * checks the three children in order and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class ItemOpenVipBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the circleimageview library's CircleImageView, so the view with id imgAuthorPhoto
     * must be that class.
     */
    @NonNull
    public final CircleImageView authorPhoto;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView authorName;

    private ItemOpenVipBannerBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull CircleImageView authorPhoto, @NonNull TextView label,
                                     @NonNull TextView authorName) {
        this.rootView = rootView;
        this.authorPhoto = authorPhoto;
        this.label = label;
        this.authorName = authorName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOpenVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOpenVipBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. Attachment is decided only by the flag that follows.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_open_vip_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemOpenVipBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.imgAuthorPhoto;
            // findViewById returns its result through an unchecked generic cast, so a view of
            // another class under this id fails here with ClassCastException rather than a null.
            final CircleImageView authorPhoto = rootView.findViewById(id);
            if (authorPhoto == null) {
                break missingId;
            }

            // label is the view with id tv1.
            id = R.id.tv1;
            final TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tvAuthorName;
            final TextView authorName = rootView.findViewById(id);
            if (authorName == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed, and the root must be a
            // ConstraintLayout for the cast.
            return new ItemOpenVipBannerBinding((ConstraintLayout) rootView, authorPhoto, label,
                    authorName);
        }
        final String missingId =
                StringCrypto.decode(
                        "")
                        .concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
