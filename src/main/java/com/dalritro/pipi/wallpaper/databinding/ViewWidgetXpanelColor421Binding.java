/*
 * Binds a widget layout with a background image and five icon and text pairs (bluetooth,
 * brightness, cellular, step, wifi) to typed fields, so callers can update each item without
 * looking views up again. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind finds each child by id in a
 * fixed order and builds the binding only when every lookup succeeds. Otherwise it throws and
 * names the first missing id. The resulting object holds final view references and no other state.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once by the private constructor, so one binding always refers to the views of a single
 * inflated layout.
 */
public final class ViewWidgetXpanelColor421Binding implements ViewBinding {
    /**
     * The top-level view of the inflated layout, returned by getRoot. bind fills it by casting the
     * passed view, so the layout's root element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backgroundImage;  // ivBg

    @NonNull
    public final ImageView bluetoothIcon;  // ivBluetooth

    @NonNull
    public final ImageView brightnessIcon;  // ivBrightness

    @NonNull
    public final ImageView cellularIcon;  // ivCellular

    @NonNull
    public final ImageView stepIcon;  // ivStep

    @NonNull
    public final ImageView wifiIcon;  // ivWifi

    @NonNull
    public final TextView bluetoothText;  // tvBluetooth

    @NonNull
    public final TextView brightnessText;  // tvBrightness

    @NonNull
    public final TextView cellularText;  // tvCellular

    @NonNull
    public final TextView stepText;  // tvStep

    @NonNull
    public final TextView wifiText;  // tvWifi

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     * Six ImageViews and five TextViews are passed by position. Swapping two arguments of the same
     * type would still compile but would wire the wrong views, so the call in bind must keep this
     * order.
     */
    private ViewWidgetXpanelColor421Binding(@NonNull ConstraintLayout rootLayout,
        @NonNull ImageView backgroundImage,
        @NonNull ImageView bluetoothIcon,
        @NonNull ImageView brightnessIcon,
        @NonNull ImageView cellularIcon,
        @NonNull ImageView stepIcon,
        @NonNull ImageView wifiIcon,
        @NonNull TextView bluetoothText,
        @NonNull TextView brightnessText,
        @NonNull TextView cellularText,
        @NonNull TextView stepText,
        @NonNull TextView wifiText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.bluetoothIcon = bluetoothIcon;
        this.brightnessIcon = brightnessIcon;
        this.cellularIcon = cellularIcon;
        this.stepIcon = stepIcon;
        this.wifiIcon = wifiIcon;
        this.bluetoothText = bluetoothText;
        this.brightnessText = brightnessText;
        this.cellularText = cellularText;
        this.stepText = stepText;
        this.wifiText = wifiText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent, so LayoutInflater does not build the root's layout params from any
     * container. The caller must add getRoot to a parent itself.
     */
    @NonNull
    public static ViewWidgetXpanelColor421Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetXpanelColor421Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even when attaching, because inflate would otherwise
        // return the parent rather than the layout root. The parent only supplies layout params
        // here. The view is added explicitly below, and bind receives the actual root.
        View view = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_xpanel_color_42_1, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewWidgetXpanelColor421Binding bind(@NonNull View view) {
        // Updated before every lookup, so after a break it still holds the id that was not found,
        // and the exception message can name it.
        int id;

        // Labeled block: a failed lookup breaks out to the throw after the block and skips the
        // constructor. The return inside the block is reached only when all eleven lookups have
        // found a view.
        missingId:
        {
            // Lookups run in this order, so when several views are missing only the earliest is
            // reported. For example, a layout lacking both ivStep and tvWifi fails on ivStep.
            id = R.id.ivBg;
            ImageView backgroundImage = view.findViewById(id);
            if (backgroundImage == null) break missingId;

            id = com.dalritro.pipi.wallpaper.R.id.ivBluetooth;
            ImageView bluetoothIcon = view.findViewById(id);
            if (bluetoothIcon == null) break missingId;

            id = com.dalritro.pipi.wallpaper.R.id.ivBrightness;
            ImageView brightnessIcon = view.findViewById(id);
            if (brightnessIcon == null) break missingId;

            id = com.dalritro.pipi.wallpaper.R.id.ivCellular;
            ImageView cellularIcon = view.findViewById(id);
            if (cellularIcon == null) break missingId;

            id = com.dalritro.pipi.wallpaper.R.id.ivStep;
            ImageView stepIcon = view.findViewById(id);
            if (stepIcon == null) break missingId;

            id = com.dalritro.pipi.wallpaper.R.id.ivWifi;
            ImageView wifiIcon = view.findViewById(id);
            if (wifiIcon == null) break missingId;

            id = com.dalritro.pipi.wallpaper.R.id.tvBluetooth;
            TextView bluetoothText = view.findViewById(id);
            if (bluetoothText == null) break missingId;

            id = com.dalritro.pipi.wallpaper.R.id.tvBrightness;
            TextView brightnessText = view.findViewById(id);
            if (brightnessText == null) break missingId;

            id = com.dalritro.pipi.wallpaper.R.id.tvCellular;
            TextView cellularText = view.findViewById(id);
            if (cellularText == null) break missingId;

            id = com.dalritro.pipi.wallpaper.R.id.tvStep;
            TextView stepText = view.findViewById(id);
            if (stepText == null) break missingId;

            id = com.dalritro.pipi.wallpaper.R.id.tvWifi;
            TextView wifiText = view.findViewById(id);
            if (wifiText == null) break missingId;

            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException here, after all children were found.
            return new ViewWidgetXpanelColor421Binding((ConstraintLayout) view,
                    backgroundImage,
                    bluetoothIcon,
                    brightnessIcon,
                    cellularIcon,
                    stepIcon,
                    wifiIcon,
                    bluetoothText,
                    brightnessText,
                    cellularText,
                    stepText,
                    wifiText);
        }

        // Reports the first view that was not found in the layout
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(id)));
    }
}
