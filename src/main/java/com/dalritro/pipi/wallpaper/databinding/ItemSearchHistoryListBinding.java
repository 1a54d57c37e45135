/*
 * Keeps references to the views of one search-history list row: the root layout, an image and a
 * tag text. The two inflate overloads inflate the row layout and then call bind. bind can also be
 * called directly on an already inflated view. bind checks the image first and the text second,
 * and it stops at the first view it cannot find by throwing a NullPointerException that names that
 * view's resource.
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

public final class ItemSearchHistoryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the root cast to ConstraintLayout, so it and getRoot() return the same view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView hotImage;

    @NonNull
    public final TextView tagName;

    private ItemSearchHistoryListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView hotImage,
            @NonNull TextView tagName) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.hotImage = hotImage;
        this.tagName = tagName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so it can supply layout params; attaching happens below so that
        // bind always receives the row root.
        View root = inflater.inflate(R.layout.item_search_history_list, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchHistoryListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so leaving the block tells the code below
        // which view is missing.
        missingId: {
            // If the inflated root is not a ConstraintLayout, this cast throws a
            // ClassCastException before any lookup runs.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.imgHot;
            ImageView hotImage = rootView.findViewById(id);
            if (hotImage == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvTagName;
            TextView tagName = rootView.findViewById(id);
            if (tagName == null) {
                break missingId;
            }

            return new ItemSearchHistoryListBinding((ConstraintLayout) rootView, rootLayout,
                    hotImage, tagName);
        }
        // The resource name of the failed id is appended to the message, so the error points
        // straight at the layout entry that lacks the view.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
