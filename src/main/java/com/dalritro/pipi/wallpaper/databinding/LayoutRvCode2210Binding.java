/*
 * Binds a list row layout with a RelativeLayout root holding a text view named day, an image view
 * named imgSet and two more text views. inflate inflates layout_rv_code_2210, and bind resolves
 * the four children by id. If one is missing, it throws with the resource name of the first
 * missing child.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutRvCode2210Binding implements ViewBinding {

    @NonNull
    public final ImageView imgSet;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView day;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv1;

    /**
     * Argument order differs from field declaration order: day, imgSet, tv1 and tv2 are passed in
     * that sequence. The three TextView slots would still compile if swapped, so keep this aligned
     * with the call in bind.
     */
    private LayoutRvCode2210Binding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.day = textView;
        this.imgSet = imageView;
        this.tv1 = textView2;
        this.tv2 = textView3;
    }

    @NonNull
    public static LayoutRvCode2210Binding bind(@NonNull View view) {
        // day's id is from this app's R class and the other three come from com.prirara.mfmmbz.R.
        // i is updated before each lookup, so a missing tv1, for instance, is reported as tv1.
        int i = R.id.day;
        TextView textView = (TextView) view.findViewById(R.id.day);
        if (textView != null) {
            i = com.prirara.mfmmbz.R.id.imgSet;
            ImageView imageView = (ImageView) view.findViewById(com.prirara.mfmmbz.R.id.imgSet);
            if (imageView != null) {
                i = com.prirara.mfmmbz.R.id.tv1;
                TextView textView2 = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tv1);
                if (textView2 != null) {
                    i = com.prirara.mfmmbz.R.id.tv2;
                    TextView textView3 = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tv2);
                    if (textView3 != null) {
                        return new LayoutRvCode2210Binding((RelativeLayout) view, textView, imageView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutRvCode2210Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRvCode2210Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params during inflation. When z is true the row is added
        // to viewGroup afterwards, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_rv_code_2210, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
