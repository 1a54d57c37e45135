/*
 * Binds the base_tab_layout hierarchy: a ConstraintLayout root with a more-options icon and popup
 * layout, a tab strip, a ViewPager2 and an included no-network section wrapped in its own
 * NoNetLayoutBinding. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringCrypto;

public final class BaseTabLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView moreOptionsIcon;

    @NonNull
    public final CategoryPopLayout moreOptionsLayout;

    /**
     * Nested binding for the included no-network section, built from that section's root view
     * during bind.
     */
    @NonNull
    public final NoNetLayoutBinding noNetBinding;

    @NonNull
    public final MinAbleTabLayout tabOptions;

    @NonNull
    public final ViewPager2 viewPager;

    private BaseTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView moreOptionsIcon, @NonNull CategoryPopLayout moreOptionsLayout, @NonNull NoNetLayoutBinding noNetBinding, @NonNull MinAbleTabLayout tabOptions, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.moreOptionsIcon = moreOptionsIcon;
        this.moreOptionsLayout = moreOptionsLayout;
        this.noNetBinding = noNetBinding;
        this.tabOptions = tabOptions;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BaseTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so a supplied parent only contributes layout
        // parameters. addView then attaches on request, and a null parent combined with
        // attachToParent true throws NullPointerException there.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.base_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseTabLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing
        int id;
        // id always holds the id being checked, so on a break it names the view that was missing.
        // For example, if baseTabOptions is absent the block stops there, viewPager is never
        // looked up, and the message ends with the resource name of baseTabOptions. A null
        // rootView throws NullPointerException at the first findViewById.
        missingId: {
            id = R.id.baseTabMoreOptionsIcon;
            ImageView moreOptionsIcon = rootView.findViewById(id);
            if (moreOptionsIcon == null) {
                break missingId;
            }

            id = R.id.baseTabMoreOptionsLayout;
            CategoryPopLayout moreOptionsLayout = rootView.findViewById(id);
            if (moreOptionsLayout == null) {
                break missingId;
            }

            id = R.id.baseTabNoNetRoot;
            View baseTabNoNetRoot = rootView.findViewById(id);
            if (baseTabNoNetRoot == null) {
                break missingId;
            }
            // Hands the included section's root to NoNetLayoutBinding before tabOptions and
            // viewPager are checked.
            NoNetLayoutBinding noNetBinding = NoNetLayoutBinding.bind(baseTabNoNetRoot);

            id = R.id.baseTabOptions;
            MinAbleTabLayout tabOptions = rootView.findViewById(id);
            if (tabOptions == null) {
                break missingId;
            }

            id = R.id.baseTabViewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root of another type throws
            // ClassCastException here.
            return new BaseTabLayoutBinding((ConstraintLayout) rootView, moreOptionsIcon,
                    moreOptionsLayout, noNetBinding, tabOptions, viewPager);
        }
        // getResourceName returns the full package:type/name form, which is appended to the text
        // returned by StringCrypto.decode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
