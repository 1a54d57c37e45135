/*
 * Binds the fragment_wall_paper_list_search_result layout, whose only required child is a
 * RecyclerView. Either inflate overload creates the layout and calls bind, which finds that view
 * by id and wraps it with the root, or throws a NullPointerException naming the id when it is
 * absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

/**
 * A ViewBinding with a ConstraintLayout root and one required child view.
 */
public final class FragmentWallPaperListSearchResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id rcvWallpaperListFrag, the same id the mine-list binding uses.
     */
    @NonNull
    public final RecyclerView rcvWallpaperList;

    private FragmentWallPaperListSearchResultBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull RecyclerView rcvWallpaperList) {
        this.rootView = rootView;
        this.rcvWallpaperList = rcvWallpaperList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWallPaperListSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWallPaperListSearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.fragment_wall_paper_list_search_result, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout because of the cast at construction, and findViewById
     * searches it and its descendants.
     */
    @NonNull
    public static FragmentWallPaperListSearchResultBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the required view when it is missing.
        int id;
        // With one lookup, a break always leaves id set to the rcvWallpaperListFrag id.
        missingId: {
            id = R.id.rcvWallpaperListFrag;
            RecyclerView rcvWallpaperList = rootView.findViewById(id);
            if (rcvWallpaperList == null) {
                break missingId;
            }

            // Reached only when the RecyclerView was found, so the binding never holds a null
            // list.
            return new FragmentWallPaperListSearchResultBinding((ConstraintLayout) rootView,
                    rcvWallpaperList);
        }
        // getResourceName gives the id's package:type/name form for the message, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
