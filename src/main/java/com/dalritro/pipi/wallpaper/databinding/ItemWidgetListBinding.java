/*
 * Holds typed references to the four views of one widget list item under a ConstraintLayout root.
 * Both inflate overloads end in bind, which looks each child up by id in a fixed order. It stops
 * at the first id it cannot find and throws with that view's resource name. The fields are final
 * and are set once by the private constructor, so a binding keeps pointing at the hierarchy it was
 * built from.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemWidgetListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgWidgetPre;

    @NonNull
    public final TextView tvAddWidget;

    @NonNull
    public final TextView tvWidgetName;

    @NonNull
    public final View vLine;

    private ItemWidgetListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgWidgetPre,
            @NonNull TextView tvAddWidget,
            @NonNull TextView tvWidgetName,
            @NonNull View vLine
    ) {
        this.rootView = rootView;
        this.imgWidgetPre = imgWidgetPre;
        this.tvAddWidget = tvAddWidget;
        this.tvWidgetName = tvWidgetName;
        this.vLine = vLine;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root without parent-derived layout params and
        // detached, so the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is given to the inflater only so it can create layout params for the root;
        // attaching happens separately below, so attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_widget_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.imgWidgetPre;
            ImageView imgWidgetPre = rootView.findViewById(id);
            if (imgWidgetPre == null) {
                break missingId;
            }

            id = R.id.tvAddWidget;
            TextView tvAddWidget = rootView.findViewById(id);
            if (tvAddWidget == null) {
                break missingId;
            }

            id = R.id.tvWidgetName;
            TextView tvWidgetName = rootView.findViewById(id);
            if (tvWidgetName == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ItemWidgetListBinding((ConstraintLayout) rootView, imgWidgetPre,
                    tvAddWidget, tvWidgetName, vLine);
        }
        // Only a break reaches this line, so id still holds the failed lookup: if imgWidgetPre is
        // found but tvAddWidget is not, tvAddWidget's name is resolved and vLine is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
