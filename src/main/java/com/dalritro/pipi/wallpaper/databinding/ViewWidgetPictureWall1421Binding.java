/*
 * Binds the FrameLayout root of view_widget_picture_wall_1_42_1 to its three picture views and its
 * border view. Both inflate methods end in bind. bind checks the four ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a built instance always
 * has every field set.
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

public final class ViewWidgetPictureWall1421Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView ivBorder;

    /**
     * Private, so only bind calls it, and only after all four lookups have succeeded.
     */
    private ViewWidgetPictureWall1421Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull ImageView ivBorder) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.ivBorder = ivBorder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWidgetPictureWall1421Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetPictureWall1421Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects. When
        // attachToParent is true, the caller must pass a non-null parent, and addView then adds
        // the root to it.
        View root = inflater.inflate(R.layout.view_widget_picture_wall_1_42_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetPictureWall1421Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups run image1, image2, image3, ivBorder. If image3 and ivBorder are both absent, id
        // still holds image3's id when the break happens, so only image3 is named.
        missingId: {
            id = R.id.image1;
            ImageView image1 = (ImageView) rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = (ImageView) rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = (ImageView) rootView.findViewById(id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.ivBorder;
            ImageView ivBorder = (ImageView) rootView.findViewById(id);
            if (ivBorder == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ViewWidgetPictureWall1421Binding((FrameLayout) rootView, image1, image2,
                    image3, ivBorder);
        }
        // The exception message is StringCrypto.decode's result followed by the full resource name
        // of the id saved before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
