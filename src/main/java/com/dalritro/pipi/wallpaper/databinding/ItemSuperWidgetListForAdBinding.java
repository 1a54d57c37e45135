/*
 * Binds an ad row in the widget list: a frame for ad content and a background image under a
 * ConstraintLayout root. inflate creates the row and passes it to bind, and bind can also be
 * applied to an existing view. bind finds the frame and then the image, and throws a
 * NullPointerException naming the first one absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemSuperWidgetListForAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This frame is only referenced here; whatever content it later holds is added by the code
     * that uses this binding.
     */
    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final ImageView bgImage;

    private ItemSuperWidgetListForAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adFrame, @NonNull ImageView bgImage) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.bgImage = bgImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuperWidgetListForAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuperWidgetListForAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, while attaching is decided separately below so bind
        // always gets the row root.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_super_widget_list_for_ad, parent, false);
        if (attachToParent) {
            // attachToParent only works with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuperWidgetListForAdBinding bind(@NonNull View rootView) {
        int id;
        // id records each lookup before it runs, so the failure path knows whether flAd or imgBg
        // was missing.
        missingId: {
            id = R.id.flAd;
            FrameLayout adFrame = rootView.findViewById(id);
            if (adFrame == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView bgImage = rootView.findViewById(id);
            if (bgImage == null) {
                break missingId;
            }

            // The cast of the root happens after both lookups succeed.
            return new ItemSuperWidgetListForAdBinding((ConstraintLayout) rootView, adFrame,
                    bgImage);
        }
        // The message carries the resource name of the missing id.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
