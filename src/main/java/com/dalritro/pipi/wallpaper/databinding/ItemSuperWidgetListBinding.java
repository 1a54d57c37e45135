/*
 * Binds one row of the widget list, holding three frames, two images, a scaling layout and a name
 * text under a ConstraintLayout root. Inflating always ends in bind, and bind can also be used
 * alone on an existing view. bind resolves the seven children in order. A single missing child
 * stops the process with a NullPointerException naming it, so a returned binding always has every
 * field set.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout;

import unnamed.StringCrypto;

public final class ItemSuperWidgetListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This frame comes from the id cdCover; the image with id imgCover is held separately in
     * coverImage.
     */
    @NonNull
    public final FrameLayout coverFrame;

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView liveBgImage;

    @NonNull
    public final FrameLayout livePreviewFrame;

    /**
     * This is a project view type; bind looks it up by id exactly like the platform views.
     */
    @NonNull
    public final WidgetScaleLayout liveScaleLayout;

    @NonNull
    public final TextView nameText;

    private ItemSuperWidgetListBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout coverFrame, @NonNull FrameLayout previewFrame,
            @NonNull ImageView coverImage, @NonNull ImageView liveBgImage,
            @NonNull FrameLayout livePreviewFrame, @NonNull WidgetScaleLayout liveScaleLayout,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.coverFrame = coverFrame;
        this.previewFrame = previewFrame;
        this.coverImage = coverImage;
        this.liveBgImage = liveBgImage;
        this.livePreviewFrame = livePreviewFrame;
        this.liveScaleLayout = liveScaleLayout;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSuperWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSuperWidgetListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent for layout params but not attached, so the value
        // passed to bind is the row itself.
        View root = inflater.inflate(R.layout.item_super_widget_list, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSuperWidgetListBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the seven lookups, so after a break it holds the id of
        // the view that was not found.
        missingId: {
            id = R.id.cdCover;
            FrameLayout coverFrame = rootView.findViewById(id);
            if (coverFrame == null) {
                break missingId;
            }

            // The found view is assigned to a FrameLayout variable, so a view of another class
            // under this id would fail with a ClassCastException rather than the missing-id path.
            id = R.id.imagePreview;
            FrameLayout previewFrame = rootView.findViewById(id);
            if (previewFrame == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgCover;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.liveBg;
            ImageView liveBgImage = rootView.findViewById(id);
            if (liveBgImage == null) {
                break missingId;
            }

            id = R.id.livePreview;
            FrameLayout livePreviewFrame = rootView.findViewById(id);
            if (livePreviewFrame == null) {
                break missingId;
            }

            id = R.id.liveScaleLayout;
            // The lookup result is assigned straight to WidgetScaleLayout; the layout must declare
            // that class for this id.
            WidgetScaleLayout liveScaleLayout = rootView.findViewById(id);
            if (liveScaleLayout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvName;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The root is cast last. A root that is not a ConstraintLayout throws a
            // ClassCastException even when all children were found.
            return new ItemSuperWidgetListBinding((ConstraintLayout) rootView, coverFrame,
                    previewFrame, coverImage, liveBgImage, livePreviewFrame, liveScaleLayout,
                    nameText);
        }
        // This is reached only after a failed lookup; the missing view's resource name is appended
        // to the message.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
