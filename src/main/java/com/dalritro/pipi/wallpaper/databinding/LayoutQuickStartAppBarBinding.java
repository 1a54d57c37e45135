/*
 * Binds the quick-start app bar, whose layout is inflated directly into a caller-supplied parent
 * rather than as a standalone view. inflateInto adds the layout's content to viewGroup and then
 * binds against that parent. getRoot therefore returns the parent itself, and both image views are
 * found among its descendants.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutQuickStartAppBarBinding implements ViewBinding {

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    private final View rootView;

    private LayoutQuickStartAppBarBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = view;
        this.ivBg = imageView;
        this.ivIcon = imageView2;
    }

    @NonNull
    public static LayoutQuickStartAppBarBinding bind(@NonNull View view) {
        // i follows the lookup order, ivBg then ivIcon, so the exception names the first image
        // view not found.
        int i = R.id.ivBg;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBg);
        if (imageView != null) {
            i = R.id.ivIcon;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivIcon);
            if (imageView2 != null) {
                return new LayoutQuickStartAppBarBinding(view, imageView, imageView2);
            }
        }
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutQuickStartAppBarBinding inflateInto(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // This two-argument inflate attaches the inflated content to viewGroup. That is why
            // bind is then called on the parent instead of on the return value.
            layoutInflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_quick_start_app_bar, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException(StringCrypto.decode(""));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
