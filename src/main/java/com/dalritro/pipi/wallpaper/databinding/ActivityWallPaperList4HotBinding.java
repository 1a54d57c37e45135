/*
 * Binds the activity_wall_paper_list4_hot layout to typed fields: a back image, a title, and a
 * RecyclerView inside a SmartRefreshLayout. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks each child in nested order and either returns the full holder or
 * throws a NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.StringCrypto;

public final class ActivityWallPaperList4HotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView rcvList4Tag;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final TextView tvTitle;

    private ActivityWallPaperList4HotBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.imgBack = imageView;
        this.rcvList4Tag = recyclerView;
        this.srl = smartRefreshLayout;
        this.tvTitle = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWallPaperList4HotBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWallPaperList4HotBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is written with this package's full R name because the imported R is
        // com.prirara.mfmmbz.R, which supplies every id used in bind.
        View inflate = layoutInflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_wall_paper_list4_hot, viewGroup, false);
        // The root is added only on request; with z true, viewGroup must be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityWallPaperList4HotBinding bind(@NonNull View view) {
        // i is updated before each lookup, so when a nesting level fails, the throw below reports
        // that level's id; for example, a missing srl leaves i equal to R.id.srl.
        int i = R.id.imgBack;
        ImageView imageView = (ImageView) view.findViewById(R.id.imgBack);
        if (imageView != null) {
            i = R.id.rcvList4Tag;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rcvList4Tag);
            if (recyclerView != null) {
                i = R.id.srl;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl);
                if (smartRefreshLayout != null) {
                    i = R.id.tvTitle;
                    TextView textView = (TextView) view.findViewById(R.id.tvTitle);
                    if (textView != null) {
                        // Reached only when all four lookups succeed; the root itself must be a
                        // ConstraintLayout for the cast.
                        return new ActivityWallPaperList4HotBinding((ConstraintLayout) view, imageView, recyclerView, smartRefreshLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }
}
