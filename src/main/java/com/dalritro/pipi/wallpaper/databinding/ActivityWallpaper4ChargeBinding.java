/*
 * Binds the activity_wallpaper4_charge layout to typed fields: a title bar, and a wallpaper
 * RecyclerView inside a SmartRefreshLayout. The inflate overloads inflate the layout detached and
 * pass its root to bind. bind looks up the five children in nested order and returns a holder, or
 * throws a NullPointerException naming the first id it could not find.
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

public final class ActivityWallpaper4ChargeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Taken from the view with id include_title and kept as a plain RelativeLayout, not as a
     * nested binding.
     */
    @NonNull
    public final RelativeLayout includeTitle;
    /**
     * Taken from listWallPaperListAct; backTitleLayout comes from llBackTitle and refreshLayout
     * from srlWallPaperList.
     */
    @NonNull
    public final RecyclerView wallPaperList;
    @NonNull
    public final LinearLayout backTitleLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after all five lookups have succeeded, so every field is non-null.
     */
    private ActivityWallpaper4ChargeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.includeTitle = relativeLayout;
        this.wallPaperList = recyclerView;
        this.backTitleLayout = linearLayout;
        this.refreshLayout = smartRefreshLayout;
        this.tvTitle = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWallpaper4ChargeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the root is neither attached nor given parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWallpaper4ChargeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_wallpaper4_charge, viewGroup, false);
        // With z true the caller must pass a non-null viewGroup, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityWallpaper4ChargeBinding bind(@NonNull View view) {
        // i is set before each lookup, so if the chain stops, the throw names that level's id;
        // include_title uses this package's R and the other ids use com.prirara.mfmmbz.R.
        int i = R.id.include_title;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.include_title);
        if (relativeLayout != null) {
            i = com.prirara.mfmmbz.R.id.listWallPaperListAct;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(com.prirara.mfmmbz.R.id.listWallPaperListAct);
            if (recyclerView != null) {
                i = com.prirara.mfmmbz.R.id.llBackTitle;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(com.prirara.mfmmbz.R.id.llBackTitle);
                if (linearLayout != null) {
                    i = com.prirara.mfmmbz.R.id.srlWallPaperList;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(com.prirara.mfmmbz.R.id.srlWallPaperList);
                    if (smartRefreshLayout != null) {
                        i = com.prirara.mfmmbz.R.id.tvTitle;
                        TextView textView = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tvTitle);
                        if (textView != null) {
                            return new ActivityWallpaper4ChargeBinding((ConstraintLayout) view, relativeLayout, recyclerView, linearLayout, smartRefreshLayout, textView);
                        }
                    }
                }
            }
        }
        // Example: a layout lacking llBackTitle leaves i at com.prirara.mfmmbz.R.id.llBackTitle,
        // and that id's resource name ends the exception message.
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }
}
