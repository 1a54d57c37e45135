/*
 * Binds a layout with a ConstraintLayout root, inflated from
 * R.layout.view_widget_student_calendar_42, to one ImageView and eight TextViews. Either inflate
 * overload builds the layout, can add it to a parent, and hands the root to bind. bind searches
 * the nine ids in a fixed order and throws at the first one not found. Otherwise it passes every
 * view to the private constructor, which fills the final fields that callers then read.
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

/**
 * All fields are final and set once, so an instance reflects only the view tree it was built from.
 */
public final class ViewWidgetStudentCalendar42Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivViewBg;

    /**
     * The tvPinyin and tvText fields each carry their own id; nothing in the binding pairs a
     * tvPinyin field with a tvText field of the same number, so any such pairing is up to the
     * caller.
     */
    @NonNull
    public final TextView tvPinyin1;

    @NonNull
    public final TextView tvPinyin2;

    @NonNull
    public final TextView tvPinyin3;

    @NonNull
    public final TextView tvPinyin4;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    @NonNull
    public final TextView tvText4;

    /**
     * Private and reached only from bind. The eight TextView arguments are assigned purely by
     * position, pinyin fields first and then text fields, so reordering them compiles but binds
     * the wrong views.
     */
    private ViewWidgetStudentCalendar42Binding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootView = constraintLayout;
        this.ivViewBg = imageView;
        this.tvPinyin1 = textView;
        this.tvPinyin2 = textView2;
        this.tvPinyin3 = textView3;
        this.tvPinyin4 = textView4;
        this.tvText1 = textView5;
        this.tvText2 = textView6;
        this.tvText3 = textView7;
        this.tvText4 = textView8;
    }

    @NonNull
    public static ViewWidgetStudentCalendar42Binding bind(@NonNull View view) {
        // i holds the id currently searched, so the throw can name it; for example, if ivViewBg
        // and tvPinyin1 are found but tvPinyin2 is not, the message names the tvPinyin2 id.
        int i = R.id.ivViewBg;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.tvPinyin1;
            // findViewById returns null when no view under the root has this id; a found view that
            // is not a TextView makes the cast throw ClassCastException.
            TextView textView = (TextView) view.findViewById(i);
            // Each check nests the next lookup, so the constructor is reached only when all nine
            // children exist, and the first missing id skips every later lookup.
            if (textView != null) {
                i = R.id.tvPinyin2;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    i = R.id.tvPinyin3;
                    TextView textView3 = (TextView) view.findViewById(i);
                    if (textView3 != null) {
                        i = R.id.tvPinyin4;
                        TextView textView4 = (TextView) view.findViewById(i);
                        if (textView4 != null) {
                            i = R.id.tvText1;
                            TextView textView5 = (TextView) view.findViewById(i);
                            if (textView5 != null) {
                                i = R.id.tvText2;
                                TextView textView6 = (TextView) view.findViewById(i);
                                if (textView6 != null) {
                                    i = R.id.tvText3;
                                    TextView textView7 = (TextView) view.findViewById(i);
                                    if (textView7 != null) {
                                        i = R.id.tvText4;
                                        TextView textView8 = (TextView) view.findViewById(i);
                                        if (textView8 != null) {
                                            // The root is cast to ConstraintLayout only once all
                                            // children are found.
                                            return new ViewWidgetStudentCalendar42Binding((ConstraintLayout) view, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; the message ends with the resource name of the id left in
        // i.
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewWidgetStudentCalendar42Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout parameters from XML have no parent to apply
        // them.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewWidgetStudentCalendar42Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater never attaches; a given parent only supplies layout parameters, and the
        // manual attach below keeps the inflated root, not the parent, as what bind receives.
        View inflate = layoutInflater.inflate(R.layout.view_widget_student_calendar_42, viewGroup, false);
        // A true z with a null parent makes addView throw NullPointerException; bind runs after
        // the attach, so a missing child throws even once the view is in the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
