/*
 * Keeps direct references to the views of one search-guess list row, so callers do not look them
 * up again on each use. Callers either inflate the row layout, which always ends by passing the
 * new root to bind, or call bind on a view they already inflated. bind looks up the two text views
 * in a fixed order. It either returns a binding that holds them or throws a NullPointerException
 * naming the first one it could not find.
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

import unnamed.StringCrypto;

public final class ItemSearchGuessListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView: bind fills it by casting the root, not by looking up a
     * child.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView rankNum;

    @NonNull
    public final TextView tagName;

    private ItemSearchGuessListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView rankNum,
            @NonNull TextView tagName) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.rankNum = rankNum;
        this.tagName = tagName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchGuessListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes have no container to turn them into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchGuessListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets the parent build layout params for the root. The
        // separate addView below keeps the inflated row, not the parent, as the view handed to
        // bind.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_search_guess_list, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchGuessListBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so a break leaves it pointing at the view that was
        // not found.
        missingId: {
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.imgRankNum;
            TextView rankNum = rootView.findViewById(id);
            if (rankNum == null) {
                break missingId;
            }

            id = R.id.tvTagName;
            TextView tagName = rootView.findViewById(id);
            if (tagName == null) {
                break missingId;
            }

            return new ItemSearchGuessListBinding((ConstraintLayout) rootView, rootLayout, rankNum,
                    tagName);
        }
        // This is reached only through a break. The exception message ends with the missing view's
        // resource name in package:type/name form; for example, it names tvTagName when only that
        // view is absent.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
