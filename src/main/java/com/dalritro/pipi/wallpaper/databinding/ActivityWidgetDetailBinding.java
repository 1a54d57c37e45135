/*
 * Gives typed access to the views of the activity_widget_detail layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each child by id, casts it to its
 * expected type and stores it in a final field, and getRoot returns the root the instance was
 * built from. An instance exists only when every listed view was found, so callers can use every
 * field without null checks. A missing view makes bind throw a NullPointerException that names the
 * resource.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ActivityWidgetDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree: the same object that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgWidget;

    @NonNull
    public final RelativeLayout includeTitle;

    @NonNull
    public final LinearLayout llBackTitle;

    /**
     * Kept as a plain View because bind does not cast it to a narrower type.
     */
    @NonNull
    public final View titleLine;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tvSetWidget;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private ActivityWidgetDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgWidget,
            @NonNull RelativeLayout includeTitle, @NonNull LinearLayout llBackTitle,
            @NonNull View titleLine, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
            @NonNull TextView tvSetWidget, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgWidget = imgWidget;
        this.includeTitle = includeTitle;
        this.llBackTitle = llBackTitle;
        this.titleLine = titleLine;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvSetWidget = tvSetWidget;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent, if given, only supplies layout
        // params, and attaching happens in the next step.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_widget_detail, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityWidgetDetailBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked, so after a break it identifies the first view that
        // was not found.
        int id;
        // Labeled block: any break skips the return and falls through to the throw below. Lookups
        // run in field order and stop at the first miss.
        missingId: {
            id = R.id.imgWidget;
            // The cast throws ClassCastException if a view with this id exists but is not an
            // ImageView. That is a different failure from a missing view.
            ImageView imgWidget = (ImageView) rootView.findViewById(id);
            if (imgWidget == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.include_title;
            RelativeLayout includeTitle = (RelativeLayout) rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }

            id = R.id.llBackTitle;
            LinearLayout llBackTitle = (LinearLayout) rootView.findViewById(id);
            if (llBackTitle == null) {
                break missingId;
            }

            id = R.id.titleLine;
            View titleLine = rootView.findViewById(id);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = (TextView) rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = (TextView) rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = (TextView) rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = (TextView) rootView.findViewById(id);
            if (tv4 == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.tv5;
            TextView tv5 = (TextView) rootView.findViewById(id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tvSetWidget;
            TextView tvSetWidget = (TextView) rootView.findViewById(id);
            if (tvSetWidget == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The root cast fails if the layout
            // root is not a ConstraintLayout.
            return new ActivityWidgetDetailBinding((ConstraintLayout) rootView, imgWidget,
                    includeTitle, llBackTitle, titleLine, tv1, tv2, tv3, tv4, tv5, tvSetWidget,
                    tvTitle);
        }
        // Turns the failing id into its full resource name, in the usual package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Appends that name to the text returned by StringCrypto.decrypt, so the message ends with
        // the view that was absent.
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
