/*
 * Binds the views of the widget2_item_my_middle_adapter layout to final typed fields: a card
 * container, a delete image, two text views and a WidgetScaleLayout. Inflating goes through the
 * three-argument inflate, which creates the hierarchy and passes its root to bind. bind checks
 * each required child in a fixed order and builds an instance only when every one exists. A
 * missing child ends in a NullPointerException naming that child's resource.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout;

import unnamed.StringCrypto;

public final class Widget2ItemMyMiddleAdapterBinding implements ViewBinding {
    /**
     * The root kept for getRoot; callers add this view, not a child, to their hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cdContainer;

    @NonNull
    public final ImageView ivDelete;


    @NonNull
    public final TextView tvInstallation;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final WidgetScaleLayout wsContainer;

    private Widget2ItemMyMiddleAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdContainer, @NonNull ImageView ivDelete, @NonNull TextView tvInstallation, @NonNull TextView tvName, @NonNull WidgetScaleLayout wsContainer) {
        this.rootView = rootView;
        this.cdContainer = cdContainer;
        this.ivDelete = ivDelete;
        this.tvInstallation = tvInstallation;
        this.tvName = tvName;
        this.wsContainer = wsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static Widget2ItemMyMiddleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that leaves the new root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Widget2ItemMyMiddleAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding manually keeps the parent's layout params
        // while letting bind run on the layout root itself rather than on the parent.
        View root = inflater.inflate(R.layout.widget2_item_my_middle_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Widget2ItemMyMiddleAdapterBinding bind(@NonNull View rootView) {
        // Each step overwrites id before searching, so the value left at the throw is the first
        // view not found.
        int id = R.id.cdContainer;
        CardView cdContainer = (CardView) rootView.findViewById(R.id.cdContainer);
        if (cdContainer != null) {
            id = R.id.ivDelete;
            ImageView ivDelete = (ImageView) rootView.findViewById(R.id.ivDelete);
            if (ivDelete != null) {
                id = R.id.tvInstallation;
                TextView tvInstallation = (TextView) rootView.findViewById(R.id.tvInstallation);
                if (tvInstallation != null) {
                    // Unlike its neighbours, tvName's id comes from a second R class; keep the
                    // lookup and the recorded id in step when changing it.
                    id = com.prirara.mfmmbz.R.id.tvName;
                    TextView tvName = (TextView) rootView.findViewById(com.prirara.mfmmbz.R.id.tvName);
                    if (tvName != null) {
                        id = R.id.wsContainer;
                        WidgetScaleLayout wsContainer = (WidgetScaleLayout) rootView.findViewById(R.id.wsContainer);
                        if (wsContainer != null) {
                            // The root must be a ConstraintLayout or this cast fails at runtime.
                            return new Widget2ItemMyMiddleAdapterBinding((ConstraintLayout) rootView, cdContainer, ivDelete, tvInstallation, tvName, wsContainer);
                        }
                    }
                }
            }
        }
        // Example: if only wsContainer is absent, the four earlier lookups pass, id equals
        // R.id.wsContainer, and that resource's name is appended to the message.
        throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
