/*
 * Binds a tag list item whose whole layout is a single TextView. Both inflate overloads pass the
 * inflated view to bind, and bind simply wraps it. No child lookup happens, so the only failures
 * are a null view or a view that is not a TextView.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ItemTagListWallpaperBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * This is the same view as rootView; the layout has no children to look up.
     */
    @NonNull
    public final TextView tagText;

    private ItemTagListWallpaperBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagListWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagListWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the text view layout params without attaching it, so bind receives the
        // TextView itself.
        View root = inflater.inflate(R.layout.item_tag_list_wallpaper, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagListWallpaperBinding bind(@NonNull View rootView) {
        // This is an explicit guard, because a null here would otherwise surface only as a failure
        // inside the constructor call.
        if (rootView == null) {
            throw new NullPointerException(StringCrypto.decode(""));
        }

        // A root that is not a TextView throws a ClassCastException here.
        TextView tagText = (TextView) rootView;

        return new ItemTagListWallpaperBinding((TextView) rootView, tagText);
    }
}
