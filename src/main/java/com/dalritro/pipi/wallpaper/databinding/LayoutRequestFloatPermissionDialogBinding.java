/*
 * Binds the floating-window permission dialog layout: a RelativeLayout root with a close image, an
 * inner RelativeLayout and three text views, one named tvOpen. inflate inflates the layout and
 * passes it to bind. bind resolves the five children in a fixed order and builds the binding only
 * once all of them are found.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutRequestFloatPermissionDialogBinding implements ViewBinding {

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RelativeLayout rl1;

    /**
     * The argument order here (root, close image, inner layout, then the three text views) must
     * match the call in bind. Three arguments share the TextView type and would still compile if
     * swapped.
     */
    private LayoutRequestFloatPermissionDialogBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.imgClose = imageView;
        this.rl1 = relativeLayout2;
        this.tv1 = textView;
        this.tv2 = textView2;
        this.tvOpen = textView3;
    }

    @NonNull
    public static LayoutRequestFloatPermissionDialogBinding bind(@NonNull View view) {
        // Lookup order is imgClose, rl1, tv1, tv2, tvOpen. i is reassigned before each lookup, so
        // a layout missing only tv2 throws with tv2's resource name. rl1 comes from this app's R
        // class, the others from com.prirara.mfmmbz.R.
        int i = R.id.imgClose;
        ImageView imageView = (ImageView) view.findViewById(R.id.imgClose);
        if (imageView != null) {
            i = com.dalritro.pipi.wallpaper.R.id.rl1;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(com.dalritro.pipi.wallpaper.R.id.rl1);
            if (relativeLayout != null) {
                i = R.id.tv1;
                TextView textView = (TextView) view.findViewById(R.id.tv1);
                if (textView != null) {
                    i = R.id.tv2;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv2);
                    if (textView2 != null) {
                        i = R.id.tvOpen;
                        TextView textView3 = (TextView) view.findViewById(R.id.tvOpen);
                        if (textView3 != null) {
                            return new LayoutRequestFloatPermissionDialogBinding((RelativeLayout) view, imageView, relativeLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns i into its full
        // resource name for the message.
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutRequestFloatPermissionDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRequestFloatPermissionDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is attached to viewGroup here only when z is true, so z true with a null parent
        // is not supported.
        View inflate = layoutInflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_request_float_permission_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
