/*
 * Holds the views of one quick start grid item: a RelativeLayout root, a CornerLayout, an icon
 * ImageView and a RelativeLayout looked up by id. An instance comes from inflating the grid item
 * layout or from binding an existing view. bind searches the ids in sequence and throws on the
 * first miss with that view's resource name. The references never change after construction.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.CornerLayout;

import unnamed.StringCrypto;

public final class ItemWidgetQuickStartGridListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CornerLayout cornerView;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final RelativeLayout rlRootView;

    private ItemWidgetQuickStartGridListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CornerLayout cornerView,
            @NonNull ImageView imgIcon,
            @NonNull RelativeLayout rlRootView
    ) {
        this.rootView = rootView;
        this.cornerView = cornerView;
        this.imgIcon = imgIcon;
        this.rlRootView = rlRootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetQuickStartGridListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root stays detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetQuickStartGridListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent false and a parent given, the parent still shapes the root's layout
        // params; with true, a null parent makes addView throw.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_widget_quick_start_grid_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetQuickStartGridListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {
            // The order here decides which id is reported when several are missing: cornerView
            // first, then imgIcon, then rlRootView.
            id = R.id.cornerView;
            CornerLayout cornerView = rootView.findViewById(id);
            if (cornerView == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            // findViewById tests the view it is called on before its descendants, so this lookup
            // succeeds whether the id sits on the root or on a child.
            id = R.id.rlRootView;
            RelativeLayout rlRootView = rootView.findViewById(id);
            if (rlRootView == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout top element; a different root type throws
            // ClassCastException.
            return new ItemWidgetQuickStartGridListBinding((RelativeLayout) rootView, cornerView,
                    imgIcon, rlRootView);
        }
        // id holds the last id assigned before the break, which is the one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
