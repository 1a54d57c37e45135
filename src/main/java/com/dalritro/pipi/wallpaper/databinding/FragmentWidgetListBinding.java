/*
 * Binds the fragment_widget_list layout: a ConstraintLayout root holding a title ConstraintLayout,
 * a MinAbleTabLayout, two TextViews and a ViewPager2. inflate builds the tree detached, attaches
 * it to a parent only when asked and passes it to bind. bind finds the five views by id in
 * declaration order and keeps them with the root in a new instance. The first view not found stops
 * binding with a NullPointerException naming its resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringCrypto;

public final class FragmentWidgetListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Declared as MinAbleTabLayout, so the view under tbCategory must be of that type or a
     * subclass for the lookup's cast to succeed.
     */
    @NonNull
    public final MinAbleTabLayout categoryTabLayout;

    @NonNull
    public final TextView guideText;

    @NonNull
    public final TextView myWidgetText;

    @NonNull
    public final ViewPager2 categoryPager;

    private FragmentWidgetListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout titleLayout, @NonNull MinAbleTabLayout categoryTabLayout,
            @NonNull TextView guideText, @NonNull TextView myWidgetText,
            @NonNull ViewPager2 categoryPager) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.categoryTabLayout = categoryTabLayout;
        this.guideText = guideText;
        this.myWidgetText = myWidgetText;
        this.categoryPager = categoryPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWidgetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and, if attachToParent is true, added with addView, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_widget_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWidgetListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup. If, say, tvGuide is absent after clTitle and tbCategory
        // are found, id holds tvGuide's id at the break and the message names it, leaving
        // tvMyWidget and vpCategory unsearched.
        missingId: {
            id = R.id.clTitle;
            ConstraintLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // clTitle comes from this package's R, while this id and the remaining ones come from
            // com.prirara.mfmmbz.R.
            id = com.prirara.mfmmbz.R.id.tbCategory;
            MinAbleTabLayout categoryTabLayout = rootView.findViewById(id);
            if (categoryTabLayout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvGuide;
            TextView guideText = rootView.findViewById(id);
            if (guideText == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvMyWidget;
            TextView myWidgetText = rootView.findViewById(id);
            if (myWidgetText == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.vpCategory;
            ViewPager2 categoryPager = rootView.findViewById(id);
            if (categoryPager == null) {
                break missingId;
            }

            return new FragmentWidgetListBinding((ConstraintLayout) rootView, titleLayout,
                    categoryTabLayout, guideText, myWidgetText, categoryPager);
        }
        // Reached only through a break; the failing id's resource name is appended to the decoded
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
