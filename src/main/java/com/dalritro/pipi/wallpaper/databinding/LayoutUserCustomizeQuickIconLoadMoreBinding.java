/*
 * Binds the load-more quick-icon layout: its ConstraintLayout root, one ImageView and one
 * TextView. inflate creates the tree and passes it to bind. bind looks up the two children in
 * order and returns the binding when both exist; otherwise it throws, naming the missing id.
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

public final class LayoutUserCustomizeQuickIconLoadMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView addAppIconView;

    @NonNull
    public final TextView notice;

    /**
     * Only bind calls this, so both view fields are set from views that were actually found.
     */
    private LayoutUserCustomizeQuickIconLoadMoreBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView addAppIconView, @NonNull TextView notice) {
        this.rootLayout = rootLayout;
        this.addAppIconView = addAppIconView;
        this.notice = notice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutUserCustomizeQuickIconLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment, for callers that place the returned root
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserCustomizeQuickIconLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false, then adding the view by hand, means the
        // parent is only dereferenced when attachToParent is true.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_user_customize_quick_icon_load_more,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserCustomizeQuickIconLoadMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.addAppIconView;
            ImageView addAppIconView = (ImageView) rootView.findViewById(id);
            if (addAppIconView == null) {
                break missingId;
            }

            // Ids in this method come from two different R classes, each line naming its own. A
            // lookup succeeds only if the inflated layout holds a view with that exact numeric id.
            id = com.dalritro.pipi.wallpaper.R.id.notice;
            TextView notice = (TextView) rootView.findViewById(id);
            if (notice == null) {
                break missingId;
            }

            return new LayoutUserCustomizeQuickIconLoadMoreBinding((ConstraintLayout) rootView, addAppIconView,
                    notice);
        }
        // Reached only when a lookup above returned null. id still holds that lookup's id, so the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
