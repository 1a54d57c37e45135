/*
 * Holds typed references to the views of the dialog_single_pay layout: a RelativeLayout root plus
 * an author image, a close image, a LinearLayout and four text views. Both inflate overloads end
 * in bind, which finds each child by id in a fixed order and either builds the holder or throws,
 * while the constructor only stores what bind found. Callers reach the root through getRoot and
 * the children through the public final fields.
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
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class DialogSinglePayBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView imgAuthor;

    @NonNull
    public final TextView tvGrantVip;

    @NonNull
    public final TextView tvBtnStr;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout llSinglePay;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * Private so every instance comes from bind, which has already checked each argument for null
     * before calling it.
     */
    private DialogSinglePayBinding(@NonNull RelativeLayout relativeLayout, @NonNull CircleImageView circleImageView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = relativeLayout;
        this.imgAuthor = circleImageView;
        this.imgClose = imageView;
        this.llSinglePay = linearLayout;
        this.tv1 = textView;
        this.tv2 = textView2;
        this.tvBtnStr = textView3;
        this.tvGrantVip = textView4;
    }

    @NonNull
    public static DialogSinglePayBinding bind(@NonNull View view) {
        int i;
        // Lookups nest so that a null stops all later ones and stores that id in i, so only the
        // first missing view is reported. For example, with imgClose found but llSinglePay absent,
        // i becomes R.id.llSinglePay and tv1 onward are never searched.
        CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.imgAuthor);
        if (circleImageView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.imgClose);
            if (imageView != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llSinglePay);
                if (linearLayout != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tv1);
                    if (textView != null) {
                        TextView textView2 = (TextView) view.findViewById(R.id.tv2);
                        if (textView2 != null) {
                            TextView textView3 = (TextView) view.findViewById(R.id.tvBtnStr);
                            if (textView3 != null) {
                                TextView textView4 = (TextView) view.findViewById(R.id.tvGrantVip);
                                if (textView4 != null) {
                                    // Casting view assumes the passed-in view is the
                                    // RelativeLayout root itself; any other root type fails with
                                    // ClassCastException here.
                                    return new DialogSinglePayBinding((RelativeLayout) view, circleImageView, imageView, linearLayout, textView, textView2, textView3, textView4);
                                }
                                i = R.id.tvGrantVip;
                            } else {
                                i = R.id.tvBtnStr;
                            }
                        } else {
                            i = R.id.tv2;
                        }
                    } else {
                        i = R.id.tv1;
                    }
                } else {
                    i = R.id.llSinglePay;
                }
            } else {
                i = R.id.imgClose;
            }
        } else {
            i = R.id.imgAuthor;
        }
        // Reached only after a failed lookup; the message is the StringCrypto.decode result
        // followed by the resource name of the id left in i.
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogSinglePayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSinglePayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout root that bind expects; when z
        // is true it is attached afterwards with addView, while viewGroup still supplies layout
        // params during inflation.
        View inflate = layoutInflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_single_pay, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
