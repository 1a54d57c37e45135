/*
 * Binds a widget layout whose root is a ConstraintLayout to typed references for eight ImageViews,
 * fifteen TextViews and one plain View, so callers reach the children without repeated id lookups.
 * Either inflate overload creates the layout from R.layout.view_widget_simple_weather_42_1, can
 * add it to a parent, and passes the inflated root to bind. bind looks up each child id in a fixed
 * order and throws at the first one it cannot find. Otherwise it calls the private constructor,
 * which stores the views in final fields. After that the object only exposes those fields and
 * getRoot.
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
 * Every field is final and set once by the constructor, so an instance stays tied to the view tree
 * it was built from; inflate again and build a new binding to get fresh views.
 */
public final class ViewWidgetSimpleWeather421Binding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivApparent;

    @NonNull
    public final ImageView ivApparentTemperature;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivTemperature;

    /**
     * ivTemperature through ivTemperature4 are separate children with their own ids, as are tvDay,
     * tvTemperature and tvMaxMinTemperature with their 2 to 4 suffixes; the binding links nothing
     * between same-numbered fields, so any grouping is left to the code that fills them.
     */
    @NonNull
    public final ImageView ivTemperature2;

    @NonNull
    public final ImageView ivTemperature3;

    @NonNull
    public final ImageView ivTemperature4;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvApparentTemperature;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDay2;

    @NonNull
    public final TextView tvDay3;

    @NonNull
    public final TextView tvDay4;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMaxMinTemperature;

    @NonNull
    public final TextView tvMaxMinTemperature2;

    @NonNull
    public final TextView tvMaxMinTemperature3;

    @NonNull
    public final TextView tvMaxMinTemperature4;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTemperature2;

    @NonNull
    public final TextView tvTemperature3;

    @NonNull
    public final TextView tvTemperature4;

    /**
     * Typed as plain View, so the layout may use any view class for this id; bind does no cast for
     * it.
     */
    @NonNull
    public final View vArrow;

    /**
     * Private, so instances come only from bind. Arguments map to fields purely by position, and
     * many share a type, so a swapped argument still compiles and silently binds the wrong child;
     * keep this order in step with the call in bind.
     */
    private ViewWidgetSimpleWeather421Binding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull View view) {
        this.rootView = constraintLayout;
        this.ivApparent = imageView;
        this.ivApparentTemperature = imageView2;
        this.ivBg = imageView3;
        this.ivLocation = imageView4;
        this.ivTemperature = imageView5;
        this.ivTemperature2 = imageView6;
        this.ivTemperature3 = imageView7;
        this.ivTemperature4 = imageView8;
        this.tv2 = textView;
        this.tvApparentTemperature = textView2;
        this.tvDay = textView3;
        this.tvDay2 = textView4;
        this.tvDay3 = textView5;
        this.tvDay4 = textView6;
        this.tvLocation = textView7;
        this.tvMaxMinTemperature = textView8;
        this.tvMaxMinTemperature2 = textView9;
        this.tvMaxMinTemperature3 = textView10;
        this.tvMaxMinTemperature4 = textView11;
        this.tvTemperature = textView12;
        this.tvTemperature2 = textView13;
        this.tvTemperature3 = textView14;
        this.tvTemperature4 = textView15;
        this.vArrow = view;
    }

    @NonNull
    public static ViewWidgetSimpleWeather421Binding bind(@NonNull View view) {
        // i always holds the id being searched, so the throw after the chain can name exactly that
        // id; for example, if ivApparent is found but ivApparentTemperature is not, i still holds
        // the ivApparentTemperature id when control reaches the throw.
        int i = R.id.ivApparent;
        // findViewById searches the root and its descendants and returns null when no view has the
        // id; if the view exists but is not an ImageView, the cast throws ClassCastException
        // instead.
        ImageView imageView = (ImageView) view.findViewById(i);
        // Each null check nests the next lookup, so control reaches the constructor only when all
        // twenty-four children are present; the first missing one drops straight to the throw and
        // later ids are never searched.
        if (imageView != null) {
            i = R.id.ivApparentTemperature;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = com.prirara.mfmmbz.R.id.ivBg;
                ImageView imageView3 = (ImageView) view.findViewById(i);
                if (imageView3 != null) {
                    i = R.id.ivLocation;
                    ImageView imageView4 = (ImageView) view.findViewById(i);
                    if (imageView4 != null) {
                        i = R.id.ivTemperature;
                        ImageView imageView5 = (ImageView) view.findViewById(i);
                        if (imageView5 != null) {
                            i = R.id.ivTemperature2;
                            ImageView imageView6 = (ImageView) view.findViewById(i);
                            if (imageView6 != null) {
                                i = R.id.ivTemperature3;
                                ImageView imageView7 = (ImageView) view.findViewById(i);
                                if (imageView7 != null) {
                                    i = R.id.ivTemperature4;
                                    ImageView imageView8 = (ImageView) view.findViewById(i);
                                    if (imageView8 != null) {
                                        i = com.prirara.mfmmbz.R.id.tv2;
                                        TextView textView = (TextView) view.findViewById(i);
                                        if (textView != null) {
                                            i = R.id.tvApparentTemperature;
                                            TextView textView2 = (TextView) view.findViewById(i);
                                            if (textView2 != null) {
                                                i = R.id.tvDay;
                                                TextView textView3 = (TextView) view.findViewById(i);
                                                if (textView3 != null) {
                                                    i = R.id.tvDay2;
                                                    TextView textView4 = (TextView) view.findViewById(i);
                                                    if (textView4 != null) {
                                                        i = R.id.tvDay3;
                                                        TextView textView5 = (TextView) view.findViewById(i);
                                                        if (textView5 != null) {
                                                            i = R.id.tvDay4;
                                                            TextView textView6 = (TextView) view.findViewById(i);
                                                            if (textView6 != null) {
                                                                i = R.id.tvLocation;
                                                                TextView textView7 = (TextView) view.findViewById(i);
                                                                if (textView7 != null) {
                                                                    i = R.id.tvMaxMinTemperature;
                                                                    TextView textView8 = (TextView) view.findViewById(i);
                                                                    if (textView8 != null) {
                                                                        i = R.id.tvMaxMinTemperature2;
                                                                        TextView textView9 = (TextView) view.findViewById(i);
                                                                        if (textView9 != null) {
                                                                            i = R.id.tvMaxMinTemperature3;
                                                                            TextView textView10 = (TextView) view.findViewById(i);
                                                                            if (textView10 != null) {
                                                                                i = R.id.tvMaxMinTemperature4;
                                                                                TextView textView11 = (TextView) view.findViewById(i);
                                                                                if (textView11 != null) {
                                                                                    i = com.prirara.mfmmbz.R.id.tvTemperature;
                                                                                    TextView textView12 = (TextView) view.findViewById(i);
                                                                                    if (textView12 != null) {
                                                                                        i = com.prirara.mfmmbz.R.id.tvTemperature2;
                                                                                        TextView textView13 = (TextView) view.findViewById(i);
                                                                                        if (textView13 != null) {
                                                                                            i = R.id.tvTemperature3;
                                                                                            TextView textView14 = (TextView) view.findViewById(i);
                                                                                            if (textView14 != null) {
                                                                                                i = R.id.tvTemperature4;
                                                                                                TextView textView15 = (TextView) view.findViewById(i);
                                                                                                if (textView15 != null) {
                                                                                                    i = R.id.vArrow;
                                                                                                    // Kept as a plain View with no cast, matching the
                                                                                                    // vArrow field type.
                                                                                                    View findViewById = view.findViewById(i);
                                                                                                    if (findViewById != null) {
                                                                                                        // The root itself is cast to ConstraintLayout only
                                                                                                        // here, after every child is found, so a layout with
                                                                                                        // another root type fails with ClassCastException at
                                                                                                        // this point.
                                                                                                        return new ViewWidgetSimpleWeather421Binding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, findViewById);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the full resource name
        // that getResourceName gives for the missing id held in i.
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attach, so the root's layout parameters from XML have no
     * parent to apply them; use the three-argument form with a parent when those matter.
     */
    @NonNull
    public static ViewWidgetSimpleWeather421Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, which is the view to add to a hierarchy or hand to
        // a host.
        return this.rootView;
    }

    @NonNull
    public static ViewWidgetSimpleWeather421Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater is never asked to attach; a given parent only supplies layout parameters.
        // Attaching is done by hand below so that bind gets the inflated root rather than the
        // parent the inflater would return on attach.
        View inflate = layoutInflater.inflate(R.layout.view_widget_simple_weather_42_1, viewGroup, false);
        // If z is true and the parent is null, addView is called on null and throws
        // NullPointerException, so pass a parent whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child still throws even though the inflated
        // view may already sit inside the parent.
        return bind(inflate);
    }
}
