/*
 * Binds the activity_wall_paper_list_mine layout to typed fields: a title bar with a back image
 * and a title, a background frame, and a TabLayout paired with a ViewPager2. inflate inflates the
 * layout detached and passes its root to bind. bind finds the six children in nested order and
 * returns a holder, or throws a NullPointerException naming the first id that is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityWallPaperListMineBinding implements ViewBinding {
    /**
     * Filled from the view with id flBg.
     */
    @NonNull
    public final FrameLayout backgroundLayout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgBack;
    /**
     * Filled from the view with id tbMine, and viewPager comes from vpMine; the field names do not
     * match the ids.
     */
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Filled from the view with id clTitle, the first one bind checks.
     */
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameters come in a different order from the field declarations: the second
     * ConstraintLayout is the title bar, not the root.
     */
    private ActivityWallPaperListMineBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TabLayout tabLayout, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.titleLayout = constraintLayout2;
        this.backgroundLayout = frameLayout;
        this.imgBack = imageView;
        this.tabLayout = tabLayout;
        this.tvTitle = textView;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static ActivityWallPaperListMineBinding bind(@NonNull View view) {
        // i tracks the id of the current lookup so the throw can name the missing view; clTitle
        // and flBg come from this package's R, and the other four ids from com.prirara.mfmmbz.R.
        int i = R.id.clTitle;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.clTitle);
        if (constraintLayout != null) {
            i = R.id.flBg;
            FrameLayout frameLayout = (FrameLayout)
                    view.findViewById(R.id.flBg);
            if (frameLayout != null) {
                i = com.prirara.mfmmbz.R.id.imgBack;
                ImageView imageView = (ImageView) view.findViewById(com.prirara.mfmmbz.R.id.imgBack);
                if (imageView != null) {
                    i = com.prirara.mfmmbz.R.id.tbMine;
                    TabLayout tabLayout = (TabLayout) view.findViewById(com.prirara.mfmmbz.R.id.tbMine);
                    if (tabLayout != null) {
                        i = com.prirara.mfmmbz.R.id.tvTitle;
                        TextView textView = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tvTitle);
                        if (textView != null) {
                            i = com.prirara.mfmmbz.R.id.vpMine;
                            ViewPager2 viewPager2 = (ViewPager2) view.findViewById(com.prirara.mfmmbz.R.id.vpMine);
                            if (viewPager2 != null) {
                                // Runs only once all six lookups succeed; the root itself must be
                                // a ConstraintLayout for the cast.
                                return new ActivityWallPaperListMineBinding((ConstraintLayout) view, constraintLayout, frameLayout, imageView, tabLayout, textView, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if vpMine is missing, i still equals com.prirara.mfmmbz.R.id.vpMine, so the
        // message ends with that id's resource name.
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityWallPaperListMineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWallPaperListMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against the parent without attaching lets the root take the parent's layout
        // params; attaching happens below only when z is true, which then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.activity_wall_paper_list_mine, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
