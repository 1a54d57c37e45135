/*
 * Binds the 4K variant of the wallpaper list screen: a ConstraintLayout root with a title bar, a
 * RecyclerView, a back-button container, a SmartRefreshLayout and a title TextView. Unlike a
 * nested binding, the title bar is kept as a raw RelativeLayout, and its inner views are looked up
 * directly from the root. Both inflate overloads end in bind, which checks the five ids in order
 * and throws on the first missing one with its resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutActWallPaperListFor4kBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The included title bar held as its RelativeLayout root, so its children appear as separate
     * fields such as llBackTitle and tvTitle.
     */
    @NonNull
    public final RelativeLayout includeTitle;

    @NonNull
    public final RecyclerView listWallPaperListAct;

    @NonNull
    public final LinearLayout llBackTitle;

    @NonNull
    public final SmartRefreshLayout srlWallPaperList;

    @NonNull
    public final TextView tvTitle;

    private LayoutActWallPaperListFor4kBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout includeTitle,
            @NonNull RecyclerView listWallPaperListAct,
            @NonNull LinearLayout llBackTitle,
            @NonNull SmartRefreshLayout srlWallPaperList,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.listWallPaperListAct = listWallPaperListAct;
        this.llBackTitle = llBackTitle;
        this.srlWallPaperList = srlWallPaperList;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActWallPaperListFor4kBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActWallPaperListFor4kBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only shapes layout params during inflation; the optional addView below does
        // the attaching and fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_act_wall_paper_list_for_4k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActWallPaperListFor4kBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {
            // The include's id must be on a RelativeLayout; another view class with this id throws
            // ClassCastException from the typed assignment.
            id = R.id.include_title;
            RelativeLayout includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.listWallPaperListAct;
            RecyclerView listWallPaperListAct = rootView.findViewById(id);
            if (listWallPaperListAct == null) {
                break missingId;
            }

            // findViewById searches the whole tree under the root, so views inside the included
            // title bar are found without going through includeTitle.
            id = com.prirara.mfmmbz.R.id.llBackTitle;
            LinearLayout llBackTitle = rootView.findViewById(id);
            if (llBackTitle == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.srlWallPaperList;
            SmartRefreshLayout srlWallPaperList = rootView.findViewById(id);
            if (srlWallPaperList == null) {
                break missingId;
            }

            // Last lookup; if every earlier id resolved, a missing tvTitle is the one reported.
            id = com.prirara.mfmmbz.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which pairs each found view with the field
            // of the same name.
            return new LayoutActWallPaperListFor4kBinding((ConstraintLayout) rootView, includeTitle,
                    listWallPaperListAct, llBackTitle, srlWallPaperList, tvTitle);
        }
        // id still holds the failed lookup because each step assigns id before searching, and the
        // resolved name is appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
