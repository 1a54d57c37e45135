/*
 * Binds the dialog_super_widget_set layout: a ConstraintLayout root with a close image and five
 * text views. The inflate overloads create the root, and bind finds each child by id, returning a
 * holder with every field set or throwing for the first id it cannot find.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogSuperWidgetSetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvSetWidget;

    @NonNull
    public final TextView tvSetWallpaper;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv21;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments follow bind's lookup order, ivClose then tv11, tv21, tvSetWallpaper, tvSetWidget
     * and tvTitle, which differs from the field declaration order.
     */
    private DialogSuperWidgetSetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.ivClose = imageView;
        this.tv11 = textView;
        this.tv21 = textView2;
        this.tvSetWallpaper = textView3;
        this.tvSetWidget = textView4;
        this.tvTitle = textView5;
    }

    @NonNull
    public static DialogSuperWidgetSetBinding bind(@NonNull View view) {
        int i;
        // Nested checks make each search depend on the previous one succeeding; for example, a
        // missing tv21 sets i to R.id.tv21 and leaves tvSetWallpaper, tvSetWidget and tvTitle
        // unsearched.
        ImageView imageView = (ImageView) view.findViewById(R.id.ivClose);
        if (imageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv11);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.tv21);
                if (textView2 != null) {
                    TextView textView3 = (TextView) view.findViewById(R.id.tvSetWallpaper);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) view.findViewById(R.id.tvSetWidget);
                        if (textView4 != null) {
                            TextView textView5 = (TextView) view.findViewById(R.id.tvTitle);
                            if (textView5 != null) {
                                // Casting assumes view is the layout's ConstraintLayout root.
                                return new DialogSuperWidgetSetBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, textView4, textView5);
                            }
                            i = R.id.tvTitle;
                        } else {
                            i = R.id.tvSetWidget;
                        }
                    } else {
                        i = R.id.tvSetWallpaper;
                    }
                } else {
                    i = R.id.tv21;
                }
            } else {
                i = R.id.tv11;
            }
        } else {
            i = R.id.ivClose;
        }
        // Only runs after a failed lookup; the message appends the missing id's full resource name
        // to the StringCrypto.decode result.
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogSuperWidgetSetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind was given.
        return this.rootView;
    }

    @NonNull
    public static DialogSuperWidgetSetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view, so bind always gets the layout root; viewGroup
        // only lends layout params unless z requests addView.
        View inflate = layoutInflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_super_widget_set, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
