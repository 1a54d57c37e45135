/*
 * Binds the wallpaper list screen: a ConstraintLayout root with an included title bar, a
 * RecyclerView and a SmartRefreshLayout. The title bar gets its own ViewCommentTitleBinding, built
 * from the included view during bind, while the other two are plain references. Both inflate
 * overloads end in bind, which checks ids in order and throws on the first missing one with its
 * resource name.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutActWallPaperListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view, so the title bar's children are reached through this
     * object.
     */
    @NonNull
    public final ViewCommentTitleBinding includeTitle;

    @NonNull
    public final RecyclerView listWallPaperListAct;

    @NonNull
    public final SmartRefreshLayout srlWallPaperList;

    private LayoutActWallPaperListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ViewCommentTitleBinding includeTitle,
            @NonNull RecyclerView listWallPaperListAct,
            @NonNull SmartRefreshLayout srlWallPaperList
    ) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.listWallPaperListAct = listWallPaperListAct;
        this.srlWallPaperList = srlWallPaperList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActWallPaperListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates without a parent or attachment, so the caller receives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActWallPaperListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation itself never attaches; the check below adds the root, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_act_wall_paper_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActWallPaperListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.include_title;
            // Fetched as a plain View because it is only handed to ViewCommentTitleBinding.bind,
            // which takes the included layout's root.
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The nested binding is built right after the include is found, before the list and
            // refresh lookups run.
            ViewCommentTitleBinding binding_includeTitle = ViewCommentTitleBinding.bind(includeTitle);

            id = com.prirara.mfmmbz.R.id.listWallPaperListAct;
            RecyclerView listWallPaperListAct = rootView.findViewById(id);
            if (listWallPaperListAct == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.srlWallPaperList;
            SmartRefreshLayout srlWallPaperList = rootView.findViewById(id);
            if (srlWallPaperList == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout top element; the nested binding is stored
            // in place of the raw include view.
            return new LayoutActWallPaperListBinding((ConstraintLayout) rootView,
                    binding_includeTitle, listWallPaperListAct, srlWallPaperList);
        }
        // Only a break reaches here, so id names the view whose lookup returned null; e.g. a
        // missing srlWallPaperList is reported after the list and title were already found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
