/*
 * Binds the tag overlay of a widget list item, three ImageViews under a FrameLayout root, either
 * from a fresh inflation or from a view the caller already has. Lookups run in a fixed order
 * inside a labeled block. The first missing view breaks out to a NullPointerException named after
 * its resource, so a returned binding always has all three views set.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ItemWidgetListTagLayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivLeftTag;

    @NonNull
    public final ImageView ivRightAdvertiseTag;

    @NonNull
    public final ImageView ivRightVipTag;

    private ItemWidgetListTagLayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLeftTag,
                                          @NonNull ImageView ivRightAdvertiseTag, @NonNull ImageView ivRightVipTag) {
        this.rootView = rootView;
        this.ivLeftTag = ivLeftTag;
        this.ivRightAdvertiseTag = ivRightAdvertiseTag;
        this.ivRightVipTag = ivRightVipTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetListTagLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that passes a null parent and false, so the caller receives an
        // unattached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetListTagLayerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching is left to the check
        // below so that bind always runs on the root itself.
        View root = inflater.inflate(R.layout.item_widget_list_tag_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetListTagLayerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups go left tag, advertise tag, then VIP tag; a missing earlier view means the
            // later ones are never searched.
            id = R.id.ivLeftTag;
            ImageView ivLeftTag = rootView.findViewById(id);
            if (ivLeftTag == null) {
                break missingId;
            }

            id = R.id.ivRightAdvertiseTag;
            ImageView ivRightAdvertiseTag = rootView.findViewById(id);
            if (ivRightAdvertiseTag == null) {
                break missingId;
            }

            id = R.id.ivRightVipTag;
            ImageView ivRightVipTag = rootView.findViewById(id);
            if (ivRightVipTag == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a FrameLayout; otherwise this
            // throws ClassCastException instead of the missing-view exception.
            return new ItemWidgetListTagLayerBinding((FrameLayout) rootView, ivLeftTag,
                    ivRightAdvertiseTag, ivRightVipTag);
        }
        // Runs only after a break, with id naming the view that findViewById could not find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
