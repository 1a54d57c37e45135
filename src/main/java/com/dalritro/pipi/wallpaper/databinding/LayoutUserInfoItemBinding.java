/*
 * Binds one user-info item row: a ConstraintLayout root with two TextViews and two ImageViews.
 * LayoutUserInfoActivityBinding calls bind once for each of its four item includes, and inflate
 * gives the same binding for a freshly built row. bind finds info, rulerId, title and
 * userInfoAvatar in that order and throws on the first one missing.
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

import dev.utils.R;

import unnamed.StringCrypto;

public final class LayoutUserInfoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView info;

    @NonNull
    public final ImageView rulerId;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView userInfoAvatar;

    /**
     * Private; instances come only from bind, after all four lookups succeed.
     */
    private LayoutUserInfoItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView info, @NonNull ImageView rulerId, @NonNull TextView title,
            @NonNull ImageView userInfoAvatar) {
        this.rootLayout = rootLayout;
        this.info = info;
        this.rulerId = rulerId;
        this.title = title;
        this.userInfoAvatar = userInfoAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutUserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is dereferenced only in the attach branch, so it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_user_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserInfoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This R is the one imported at the top, while rulerId and userInfoAvatar come from a
            // different R class. Each line's numeric id must match the one the layout uses.
            id = R.id.info;
            TextView info = (TextView) rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.rulerId;
            // The cast requires rulerId to be an ImageView in the layout; any other view type
            // throws ClassCastException.
            ImageView rulerId = (ImageView) rootView.findViewById(id);
            if (rulerId == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.userInfoAvatar;
            ImageView userInfoAvatar = (ImageView) rootView.findViewById(id);
            if (userInfoAvatar == null) {
                break missingId;
            }

            return new LayoutUserInfoItemBinding((ConstraintLayout) rootView, info, rulerId, title,
                    userInfoAvatar);
        }
        // id still holds the failing lookup's id. For example, a row without userInfoAvatar is
        // reported by that resource name after info, rulerId and title were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
