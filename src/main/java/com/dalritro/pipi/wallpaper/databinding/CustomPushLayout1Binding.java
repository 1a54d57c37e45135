/*
 * Binds custom_push_layout_1: a RelativeLayout root holding a content text, two images, a title
 * and a "more" text. bind checks the five looked-up children in order and throws a
 * NullPointerException carrying the resource name of the first one not found. rlContent is never
 * looked up; it is the root itself, so rlContent and getRoot() return the same object.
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

public final class CustomPushLayout1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView copywritingContent;

    @NonNull
    public final ImageView copywritingImage;

    @NonNull
    public final ImageView layoutBackground;

    /**
     * Same object as rootView, because bind assigns the root instead of searching for a child.
     */
    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    private CustomPushLayout1Binding(@NonNull RelativeLayout rootView, @NonNull TextView copywritingContent, @NonNull ImageView copywritingImage, @NonNull ImageView layoutBackground, @NonNull RelativeLayout rlContent, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.copywritingContent = copywritingContent;
        this.copywritingImage = copywritingImage;
        this.layoutBackground = layoutBackground;
        this.rlContent = rlContent;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomPushLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CustomPushLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters, and attaching is
        // a separate addView call. With attachToParent true, a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.custom_push_layout_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPushLayout1Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing
        int id;
        // Worked case: if layoutBackground is absent, id equals R.id.layoutBackground when the
        // block breaks, tvMore and tvTitle are never searched, and the exception names
        // layoutBackground.
        missingId: {
            id = R.id.copywritingContent;
            TextView copywritingContent = rootView.findViewById(id);
            if (copywritingContent == null) {
                break missingId;
            }

            id = R.id.copywritingImage;
            ImageView copywritingImage = rootView.findViewById(id);
            if (copywritingImage == null) {
                break missingId;
            }

            id = R.id.layoutBackground;
            ImageView layoutBackground = rootView.findViewById(id);
            if (layoutBackground == null) {
                break missingId;
            }

            // The root is cast directly, so a root that is not a RelativeLayout throws
            // ClassCastException here, after the first three children were found.
            RelativeLayout rlContent = (RelativeLayout) rootView;

            id = com.prirara.mfmmbz.R.id.tvMore;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new CustomPushLayout1Binding((RelativeLayout) rootView, copywritingContent,
                    copywritingImage, layoutBackground, rlContent, tvMore, tvTitle);
        }
        // Resolves the id of the failed lookup to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
