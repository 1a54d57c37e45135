/*
 * Binds the fragment_wall_paper_list_mine layout: an inflate overload creates it, then bind finds
 * its RecyclerView and SmartRefreshLayout by id and stores both with the root, throwing a
 * NullPointerException that names whichever id is missing first.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.StringCrypto;

/**
 * A ViewBinding with a ConstraintLayout root and two required child views.
 */
public final class FragmentWallPaperListMineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id rcvWallpaperListFrag, not from an id matching the field name.
     */
    @NonNull
    public final RecyclerView rcvWallpaperList;

    /**
     * The SmartRefreshLayout from the scwang library; bind requires it, so a layout without it
     * cannot be bound.
     */
    @NonNull
    public final SmartRefreshLayout srlWallPaperList;

    private FragmentWallPaperListMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rcvWallpaperList, @NonNull SmartRefreshLayout srlWallPaperList) {
        this.rootView = rootView;
        this.rcvWallpaperList = rcvWallpaperList;
        this.srlWallPaperList = srlWallPaperList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWallPaperListMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflating with false returns the new
     * root rather than the parent, which bind needs.
     */
    @NonNull
    public static FragmentWallPaperListMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.fragment_wall_paper_list_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, because it is cast for the constructor after both
     * lookups succeed.
     */
    @NonNull
    public static FragmentWallPaperListMineBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Reached past only through a break; if rcvWallpaperListFrag is found but srlWallPaperList
        // is not, id holds the srlWallPaperList id when the exception is built.
        missingId: {
            id = R.id.rcvWallpaperListFrag;
            RecyclerView rcvWallpaperList = rootView.findViewById(id);
            if (rcvWallpaperList == null) {
                break missingId;
            }

            id = R.id.srlWallPaperList;
            SmartRefreshLayout srlWallPaperList = rootView.findViewById(id);
            if (srlWallPaperList == null) {
                break missingId;
            }

            // Both views are non-null here, matching the field annotations.
            return new FragmentWallPaperListMineBinding((ConstraintLayout) rootView, rcvWallpaperList,
                    srlWallPaperList);
        }
        // getResourceName throws Resources.NotFoundException for an id these resources do not
        // know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
