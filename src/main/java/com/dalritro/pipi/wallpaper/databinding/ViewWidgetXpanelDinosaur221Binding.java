/*
 * Binds a smaller widget layout to typed fields: a background, a battery group with icon and text,
 * a step count, and three WidgetTextClock views for time, date and weekday. The two inflate
 * overloads inflate the layout and hand its root to bind, which also accepts a root inflated
 * elsewhere. bind resolves eight children by id in a fixed order and constructs the binding only
 * when all of them are present. Otherwise it throws with the resource name of the first missing
 * id.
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

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetTextClock;

import unnamed.StringCrypto;

/**
 * All view fields are final and non-null once built, so code holding a binding can use any field
 * without null checks.
 */
public final class ViewWidgetXpanelDinosaur221Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * A nested ConstraintLayout, separate from the root. findViewById searches the whole subtree,
     * so it need not be a direct child of the root.
     */
    @NonNull
    public final ConstraintLayout batteryLayout;  // clBattery

    @NonNull
    public final ImageView batteryIcon;  // ivBattery

    @NonNull
    public final ImageView backgroundImage;  // ivBg

    @NonNull
    public final TextView batteryText;  // tvBattery

    /**
     * The view with this id must be a WidgetTextClock or a subclass. findViewById returns it
     * through a generic cast, so a different class in the layout surfaces as ClassCastException at
     * the assignment in bind.
     */
    @NonNull
    public final WidgetTextClock dateClock;  // tvDate

    @NonNull
    public final TextView stepText;  // tvStep

    @NonNull
    public final WidgetTextClock timeClock;  // tvTime

    @NonNull
    public final WidgetTextClock weekDayClock;  // tvWeekDay

    /**
     * Private, so only bind creates instances, after confirming every view exists. The arguments
     * are positional, and the three WidgetTextClock parameters share a type, so the call in bind
     * must keep this order to avoid swapping clocks.
     */
    private ViewWidgetXpanelDinosaur221Binding(@NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout batteryLayout,
        @NonNull ImageView batteryIcon,
        @NonNull ImageView backgroundImage,
        @NonNull TextView batteryText,
        @NonNull WidgetTextClock dateClock,
        @NonNull TextView stepText,
        @NonNull WidgetTextClock timeClock,
        @NonNull WidgetTextClock weekDayClock) {
        this.rootLayout = rootLayout;
        this.batteryLayout = batteryLayout;
        this.batteryIcon = batteryIcon;
        this.backgroundImage = backgroundImage;
        this.batteryText = batteryText;
        this.dateClock = dateClock;
        this.stepText = stepText;
        this.timeClock = timeClock;
        this.weekDayClock = weekDayClock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewWidgetXpanelDinosaur221Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root's XML layout params are then not applied, and the
        // caller attaches getRoot manually.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetXpanelDinosaur221Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root instead of the parent,
        // which is what bind needs. Attachment, when requested, happens through addView below,
        // which then requires a non-null parent.
        View view = inflater.inflate(R.layout.view_widget_xpanel_dinosaur_22_1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewWidgetXpanelDinosaur221Binding bind(@NonNull View view) {
        // Holds the id of the current lookup, so once control leaves the labeled block it
        // identifies the view that was missing.
        int id;

        // Any null lookup breaks to the throw after the block. Only when all eight lookups succeed
        // is the constructor called and returned.
        missingId:
        {
            // The order of lookups decides which id is reported when several are absent. For
            // example, missing tvDate and tvWeekDay reports tvDate.
            id = R.id.clBattery;
            ConstraintLayout batteryLayout = view.findViewById(id);
            if (batteryLayout == null) break missingId;

            id = R.id.ivBattery;
            ImageView batteryIcon = view.findViewById(id);
            if (batteryIcon == null) break missingId;

            id = com.prirara.mfmmbz.R.id.ivBg;
            ImageView backgroundImage = view.findViewById(id);
            if (backgroundImage == null) break missingId;

            id = com.prirara.mfmmbz.R.id.tvBattery;
            TextView batteryText = view.findViewById(id);
            if (batteryText == null) break missingId;

            id = com.prirara.mfmmbz.R.id.tvDate;
            WidgetTextClock dateClock = view.findViewById(id);
            if (dateClock == null) break missingId;

            id = R.id.tvStep;
            TextView stepText = view.findViewById(id);
            if (stepText == null) break missingId;

            id = com.prirara.mfmmbz.R.id.tvTime;
            WidgetTextClock timeClock = view.findViewById(id);
            if (timeClock == null) break missingId;

            id = R.id.tvWeekDay;
            WidgetTextClock weekDayClock = view.findViewById(id);
            if (weekDayClock == null) break missingId;

            // Casts the root to ConstraintLayout, so a layout whose root element is another type
            // fails here with ClassCastException.
            return new ViewWidgetXpanelDinosaur221Binding((ConstraintLayout) view,
                    batteryLayout,
                    batteryIcon,
                    backgroundImage,
                    batteryText,
                    dateClock,
                    stepText,
                    timeClock,
                    weekDayClock);
        }

        // Reports the first view that was not found in the layout
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(id)));
    }
}
