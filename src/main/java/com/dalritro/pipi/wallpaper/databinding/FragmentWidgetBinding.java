/*
 * Binds the fragment_widget layout: a RelativeLayout root holding an included status bar, a title
 * bar, nine numbered LinearLayouts, a course LinearLayout and four TextViews. inflate builds the
 * tree, adds it to a parent only when asked, and hands the root to bind. bind looks each view up
 * by id in a fixed order, wraps the included status bar in its own binding, and builds one
 * instance holding every view. The first view not found stops the search and raises a
 * NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * 小组件 ui
 *
 */
public final class FragmentWidgetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Binding for the included status bar layout, made by IncludeLayoutStatusBarBinding.bind on
     * the view found under includeStatusBar rather than held as a plain view reference.
     */
    @NonNull
    public final IncludeLayoutStatusBarBinding statusBarBinding;

    @NonNull
    public final LinearLayout ll1Layout;

    @NonNull
    public final LinearLayout ll2Layout;

    @NonNull
    public final LinearLayout ll3Layout;

    @NonNull
    public final LinearLayout ll4Layout;

    @NonNull
    public final LinearLayout ll5Layout;

    @NonNull
    public final LinearLayout ll6Layout;

    @NonNull
    public final LinearLayout ll7Layout;

    @NonNull
    public final LinearLayout ll8Layout;

    @NonNull
    public final LinearLayout ll9Layout;

    @NonNull
    public final LinearLayout llCourseLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tv1Text;

    @NonNull
    public final TextView tv2Text;

    @NonNull
    public final TextView tv3Text;

    @NonNull
    public final TextView tv4Text;

    /**
     * Private, so instances come only from bind after every view has been found; the fields are
     * final and never change afterwards.
     */
    private FragmentWidgetBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeLayoutStatusBarBinding statusBarBinding, @NonNull LinearLayout ll1Layout,
            @NonNull LinearLayout ll2Layout, @NonNull LinearLayout ll3Layout,
            @NonNull LinearLayout ll4Layout, @NonNull LinearLayout ll5Layout,
            @NonNull LinearLayout ll6Layout, @NonNull LinearLayout ll7Layout,
            @NonNull LinearLayout ll8Layout, @NonNull LinearLayout ll9Layout,
            @NonNull LinearLayout llCourseLayout, @NonNull RelativeLayout titleLayout,
            @NonNull TextView tv1Text, @NonNull TextView tv2Text, @NonNull TextView tv3Text,
            @NonNull TextView tv4Text) {
        this.rootView = rootView;
        this.statusBarBinding = statusBarBinding;
        this.ll1Layout = ll1Layout;
        this.ll2Layout = ll2Layout;
        this.ll3Layout = ll3Layout;
        this.ll4Layout = ll4Layout;
        this.ll5Layout = ll5Layout;
        this.ll6Layout = ll6Layout;
        this.ll7Layout = ll7Layout;
        this.ll8Layout = ll8Layout;
        this.ll9Layout = ll9Layout;
        this.llCourseLayout = llCourseLayout;
        this.titleLayout = titleLayout;
        this.tv1Text = tv1Text;
        this.tv2Text = tv2Text;
        this.tv3Text = tv3Text;
        this.tv4Text = tv4Text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater: the root is always inflated detached and,
        // if requested, added below with addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWidgetBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so a break leaves it at the id that failed. For
        // example, if ll3 is absent, ll1 and ll2 are found, the search stops at ll3, the exception
        // names ll3, and later views are never searched.
        missingId: {
            id = R.id.includeStatusBar;
            View includeStatusBar = rootView.findViewById(id);
            if (includeStatusBar == null) {
                break missingId;
            }
            // The include container is checked for null first, so the nested bind is only reached
            // with a found view.
            IncludeLayoutStatusBarBinding statusBarBinding = IncludeLayoutStatusBarBinding.bind(includeStatusBar);

            // The nine numbered LinearLayouts are looked up one after another; their ids come from
            // com.prirara.mfmmbz.R, while the include and title ids come from this package's R.
            id = com.prirara.mfmmbz.R.id.ll1;
            LinearLayout ll1Layout = rootView.findViewById(id);
            if (ll1Layout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ll2;
            LinearLayout ll2Layout = rootView.findViewById(id);
            if (ll2Layout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ll3;
            LinearLayout ll3Layout = rootView.findViewById(id);
            if (ll3Layout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ll4;
            LinearLayout ll4Layout = rootView.findViewById(id);
            if (ll4Layout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ll5;
            LinearLayout ll5Layout = rootView.findViewById(id);
            if (ll5Layout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ll6;
            LinearLayout ll6Layout = rootView.findViewById(id);
            if (ll6Layout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ll7;
            LinearLayout ll7Layout = rootView.findViewById(id);
            if (ll7Layout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ll8;
            LinearLayout ll8Layout = rootView.findViewById(id);
            if (ll8Layout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ll9;
            LinearLayout ll9Layout = rootView.findViewById(id);
            if (ll9Layout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.llCourse;
            LinearLayout llCourseLayout = rootView.findViewById(id);
            if (llCourseLayout == null) {
                break missingId;
            }

            // findViewById's generic result is cast to the declared type, so a view of a type
            // other than RelativeLayout under this id throws ClassCastException.
            id = R.id.rlTitle;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv1;
            TextView tv1Text = rootView.findViewById(id);
            if (tv1Text == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv2;
            TextView tv2Text = rootView.findViewById(id);
            if (tv2Text == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv3;
            TextView tv3Text = rootView.findViewById(id);
            if (tv3Text == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tv4;
            TextView tv4Text = rootView.findViewById(id);
            if (tv4Text == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the root itself must be a
            // RelativeLayout for the cast to hold.
            return new FragmentWidgetBinding((RelativeLayout) rootView, statusBarBinding, ll1Layout,
                    ll2Layout, ll3Layout, ll4Layout, ll5Layout, ll6Layout, ll7Layout, ll8Layout,
                    ll9Layout, llCourseLayout, titleLayout, tv1Text, tv2Text, tv3Text, tv4Text);
        }
        // getResourceName resolves the failing id to its full resource name, which is appended to
        // the prefix from StringCrypto.decode to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
