/*
 * Binds a layout with a ConstraintLayout root, inflated from
 * R.layout.view_widget_student_calendar_22, to one ImageView and one TextView. inflate builds the
 * layout, can add it to a parent, and calls bind. bind finds both ids in order and throws naming
 * the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ViewWidgetStudentCalendar22Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivViewBg;

    @NonNull
    public final TextView tvTitle;

    private ViewWidgetStudentCalendar22Binding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ivViewBg = imageView;
        this.tvTitle = textView;
    }

    @NonNull
    public static ViewWidgetStudentCalendar22Binding bind(@NonNull View view) {
        // i holds the id being searched, so a failure reports the ivViewBg id, or the tvTitle id
        // when only that one is absent.
        int i = R.id.ivViewBg;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = com.prirara.mfmmbz.R.id.tvTitle;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                // The root cast happens only after both lookups succeed; a non-ConstraintLayout
                // root throws ClassCastException here.
                return new ViewWidgetStudentCalendar22Binding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewWidgetStudentCalendar22Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewWidgetStudentCalendar22Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only lends layout parameters here; attaching is manual so that bind receives
        // the inflated root. A true z with a null parent throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.view_widget_student_calendar_22, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
