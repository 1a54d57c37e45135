/*
 * Holds typed references to the ten image views and the LinearLayout root of the
 * view_widget_picture_scroll_42_image layout. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes a view that is already inflated
 * straight to bind. bind looks up every child by id once and throws a NullPointerException naming
 * the first id it cannot find. It builds the instance only after all lookups succeed, so every
 * public field of a built instance is non-null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Only bind creates instances, because the constructor is private, and each final field is set
 * once from the views bind found.
 */
public final class ViewWidgetPictureScroll42ImageBinding implements ViewBinding {
    /**
     * getRoot returns this view, and bind casts the passed view to LinearLayout, so the layout's
     * top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each imageN field holds the view with id ivImageN. Constructor parameters follow bind's
     * lookup order, which puts image10 right after image1 rather than in numeric order.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image10;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView image6;

    @NonNull
    public final ImageView image7;

    @NonNull
    public final ImageView image8;

    @NonNull
    public final ImageView image9;

    private ViewWidgetPictureScroll42ImageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView image1, @NonNull ImageView image10, @NonNull ImageView image2,
            @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
            @NonNull ImageView image6, @NonNull ImageView image7, @NonNull ImageView image8,
            @NonNull ImageView image9) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image10 = image10;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWidgetPictureScroll42ImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater derives no layout params from a container and the
        // root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetPictureScroll42ImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent, and bind always receives that root. The parent only supplies
        // layout params here, and addView below does the attaching.
        View root = inflater.inflate(R.layout.view_widget_picture_scroll_42_image, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetPictureScroll42ImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step stores the id before searching, so after a break id names the first missing
        // view. If ivImage1 is present but ivImage10 and ivImage2 are both absent, the search
        // stops at ivImage10 and only that name is reported.
        missingId: {
            id = R.id.ivImage1;
            ImageView image1 = (ImageView) rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.ivImage10;
            ImageView image10 = (ImageView) rootView.findViewById(id);
            if (image10 == null) {
                break missingId;
            }

            id = R.id.ivImage2;
            ImageView image2 = (ImageView) rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.ivImage3;
            ImageView image3 = (ImageView) rootView.findViewById(id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.ivImage4;
            ImageView image4 = (ImageView) rootView.findViewById(id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.ivImage5;
            ImageView image5 = (ImageView) rootView.findViewById(id);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.ivImage6;
            ImageView image6 = (ImageView) rootView.findViewById(id);
            if (image6 == null) {
                break missingId;
            }

            id = R.id.ivImage7;
            ImageView image7 = (ImageView) rootView.findViewById(id);
            if (image7 == null) {
                break missingId;
            }

            id = R.id.ivImage8;
            ImageView image8 = (ImageView) rootView.findViewById(id);
            if (image8 == null) {
                break missingId;
            }

            id = R.id.ivImage9;
            ImageView image9 = (ImageView) rootView.findViewById(id);
            if (image9 == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ViewWidgetPictureScroll42ImageBinding((LinearLayout) rootView, image1,
                    image10, image2, image3, image4, image5, image6, image7, image8, image9);
        }
        // Reached only through a break. getResourceName turns the saved int id into its full
        // resource name, and the message is the result of StringCrypto.decode followed by that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
