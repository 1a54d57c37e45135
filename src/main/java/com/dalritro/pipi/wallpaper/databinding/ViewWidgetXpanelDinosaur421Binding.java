/*
 * Binds the largest widget layout to typed fields. It covers battery and storage groups, a
 * CircularProgressBar for storage, and bluetooth, brightness, cellular and wifi items that each
 * have an icon, a title and a value text. It also holds step and storage texts and three
 * WidgetTextClock views. Both inflate overloads inflate the layout and pass its root to bind,
 * which also serves roots inflated elsewhere. bind resolves twenty-five children in a fixed order
 * and builds the binding only if every one is found. Otherwise it throws, naming the first missing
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetTextClock;

import unnamed.StringCrypto;

/**
 * Each view field is final and set only through bind, so a binding never holds a partially
 * resolved layout.
 */
public final class ViewWidgetXpanelDinosaur421Binding implements ViewBinding {
    /**
     * Returned by getRoot. It is filled by casting the view passed to bind, so the layout root
     * must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Nested container found by id inside the root's subtree. It is distinct from rootLayout even
     * though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout batteryLayout;  // clBattery

    @NonNull
    public final ConstraintLayout storageLayout;  // clStorage

    @NonNull
    public final ImageView batteryIcon;  // ivBattery

    @NonNull
    public final ImageView backgroundImage;  // ivBg

    @NonNull
    public final ImageView bluetoothIcon;  // ivBluetooth

    @NonNull
    public final ImageView brightnessIcon;  // ivBrightness

    @NonNull
    public final ImageView cellularIcon;  // ivCellular

    @NonNull
    public final ImageView wifiIcon;  // ivWifi

    /**
     * Typed as the CircularProgressBar class from the circularprogressbar library. The view with
     * id pbStorage must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final CircularProgressBar storageProgress;  // pbStorage

    @NonNull
    public final TextView batteryText;  // tvBattery

    @NonNull
    public final TextView bluetoothText;  // tvBluetooth

    /**
     * Each of the four status items has a separate title field beside its value text, so a label
     * and its value are set independently.
     */
    @NonNull
    public final TextView bluetoothTitle;  // tvBluetoothTitle

    @NonNull
    public final TextView brightnessText;  // tvBrightness

    @NonNull
    public final TextView brightnessTitle;  // tvBrightnessTitle

    @NonNull
    public final TextView cellularText;  // tvCellular

    @NonNull
    public final TextView cellularTitle;  // tvCellularTitle

    /**
     * The date, time and weekday views must all be WidgetTextClock instances in the layout. A
     * plain TextView under these ids would fail the cast in bind.
     */
    @NonNull
    public final WidgetTextClock dateClock;  // tvDate

    /**
     * One of three storage texts next to storageText and totalStorageText, all looked up inside
     * the storage area of the layout.
     */
    @NonNull
    public final TextView lastStorageText;  // tvLastStorage

    @NonNull
    public final TextView stepText;  // tvStep

    @NonNull
    public final TextView storageText;  // tvStorage

    @NonNull
    public final WidgetTextClock timeClock;  // tvTime

    @NonNull
    public final TextView totalStorageText;  // tvTotalStorage

    @NonNull
    public final WidgetTextClock weekDayClock;  // tvWeekDay

    @NonNull
    public final TextView wifiText;  // tvWifi

    @NonNull
    public final TextView wifiTitle;  // tvWifiTitle

    /**
     * Private, so only bind constructs instances, after every argument has been found. There are
     * twenty-six positional parameters, and sixteen of them are TextViews. Swapping two TextView
     * arguments would compile yet bind wrong views, so the call in bind must match this order
     * exactly.
     */
    private ViewWidgetXpanelDinosaur421Binding(@NonNull ConstraintLayout rootLayout,
        @NonNull ConstraintLayout batteryLayout,
        @NonNull ConstraintLayout storageLayout,
        @NonNull ImageView batteryIcon,
        @NonNull ImageView backgroundImage,
        @NonNull ImageView bluetoothIcon,
        @NonNull ImageView brightnessIcon,
        @NonNull ImageView cellularIcon,
        @NonNull ImageView wifiIcon,
        @NonNull CircularProgressBar storageProgress,
        @NonNull TextView batteryText,
        @NonNull TextView bluetoothText,
        @NonNull TextView bluetoothTitle,
        @NonNull TextView brightnessText,
        @NonNull TextView brightnessTitle,
        @NonNull TextView cellularText,
        @NonNull TextView cellularTitle,
        @NonNull WidgetTextClock dateClock,
        @NonNull TextView lastStorageText,
        @NonNull TextView stepText,
        @NonNull TextView storageText,
        @NonNull WidgetTextClock timeClock,
        @NonNull TextView totalStorageText,
        @NonNull WidgetTextClock weekDayClock,
        @NonNull TextView wifiText,
        @NonNull TextView wifiTitle) {
        this.rootLayout = rootLayout;
        this.batteryLayout = batteryLayout;
        this.storageLayout = storageLayout;
        this.batteryIcon = batteryIcon;
        this.backgroundImage = backgroundImage;
        this.bluetoothIcon = bluetoothIcon;
        this.brightnessIcon = brightnessIcon;
        this.cellularIcon = cellularIcon;
        this.wifiIcon = wifiIcon;
        this.storageProgress = storageProgress;
        this.batteryText = batteryText;
        this.bluetoothText = bluetoothText;
        this.bluetoothTitle = bluetoothTitle;
        this.brightnessText = brightnessText;
        this.brightnessTitle = brightnessTitle;
        this.cellularText = cellularText;
        this.cellularTitle = cellularTitle;
        this.dateClock = dateClock;
        this.lastStorageText = lastStorageText;
        this.stepText = stepText;
        this.storageText = storageText;
        this.timeClock = timeClock;
        this.totalStorageText = totalStorageText;
        this.weekDayClock = weekDayClock;
        this.wifiText = wifiText;
        this.wifiTitle = wifiTitle;
    }

    /**
     * Satisfies ViewBinding. It returns the layout root itself, not the parent passed to inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not generated and the caller
     * must attach getRoot itself.
     */
    @NonNull
    public static ViewWidgetXpanelDinosaur421Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetXpanelDinosaur421Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because inflate would otherwise return the parent, and bind
        // needs the layout root. The parent only provides layout params, and attachment happens
        // through addView below.
        View view = inflater.inflate(R.layout.view_widget_xpanel_dinosaur_42_1, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewWidgetXpanelDinosaur421Binding bind(@NonNull View view) {
        // Reassigned before each of the twenty-five lookups, so after a break it holds exactly the
        // id that returned null. The message after the block uses it.
        int id;

        // Labeled block: any null lookup breaks out and skips the constructor. The return inside
        // is reached only after every lookup has found a view.
        missingId:
        {
            // Lookups follow this order, so when several views are missing the exception names the
            // earliest. For example, a layout lacking both pbStorage and tvWifiTitle reports
            // pbStorage.
            id = R.id.clBattery;
            ConstraintLayout batteryLayout = view.findViewById(id);
            if (batteryLayout == null) break missingId;

            id = R.id.clStorage;
            ConstraintLayout storageLayout = view.findViewById(id);
            if (storageLayout == null) break missingId;

            id = R.id.ivBattery;
            ImageView batteryIcon = view.findViewById(id);
            if (batteryIcon == null) break missingId;

            id = com.prirara.mfmmbz.R.id.ivBg;
            ImageView backgroundImage = view.findViewById(id);
            if (backgroundImage == null) break missingId;

            id = R.id.ivBluetooth;
            ImageView bluetoothIcon = view.findViewById(id);
            if (bluetoothIcon == null) break missingId;

            id = R.id.ivBrightness;
            ImageView brightnessIcon = view.findViewById(id);
            if (brightnessIcon == null) break missingId;

            id = R.id.ivCellular;
            ImageView cellularIcon = view.findViewById(id);
            if (cellularIcon == null) break missingId;

            id = R.id.ivWifi;
            ImageView wifiIcon = view.findViewById(id);
            if (wifiIcon == null) break missingId;

            // The found view must be a CircularProgressBar. Otherwise the generic findViewById
            // result fails its cast at this assignment, before the null check runs.
            id = R.id.pbStorage;
            CircularProgressBar storageProgress = view.findViewById(id);
            if (storageProgress == null) break missingId;

            id = com.prirara.mfmmbz.R.id.tvBattery;
            TextView batteryText = view.findViewById(id);
            if (batteryText == null) break missingId;

            id = R.id.tvBluetooth;
            TextView bluetoothText = view.findViewById(id);
            if (bluetoothText == null) break missingId;

            id = R.id.tvBluetoothTitle;
            TextView bluetoothTitle = view.findViewById(id);
            if (bluetoothTitle == null) break missingId;

            id = R.id.tvBrightness;
            TextView brightnessText = view.findViewById(id);
            if (brightnessText == null) break missingId;

            id = R.id.tvBrightnessTitle;
            TextView brightnessTitle = view.findViewById(id);
            if (brightnessTitle == null) break missingId;

            id = R.id.tvCellular;
            TextView cellularText = view.findViewById(id);
            if (cellularText == null) break missingId;

            id = R.id.tvCellularTitle;
            TextView cellularTitle = view.findViewById(id);
            if (cellularTitle == null) break missingId;

            // Date, time and weekday lookups are interleaved with the text lookups rather than
            // grouped, so their position in the order matters only for which missing id is
            // reported first.
            id = com.prirara.mfmmbz.R.id.tvDate;
            WidgetTextClock dateClock = view.findViewById(id);
            if (dateClock == null) break missingId;

            id = R.id.tvLastStorage;
            TextView lastStorageText = view.findViewById(id);
            if (lastStorageText == null) break missingId;

            id = R.id.tvStep;
            TextView stepText = view.findViewById(id);
            if (stepText == null) break missingId;

            id = R.id.tvStorage;
            TextView storageText = view.findViewById(id);
            if (storageText == null) break missingId;

            id = com.prirara.mfmmbz.R.id.tvTime;
            WidgetTextClock timeClock = view.findViewById(id);
            if (timeClock == null) break missingId;

            id = R.id.tvTotalStorage;
            TextView totalStorageText = view.findViewById(id);
            if (totalStorageText == null) break missingId;

            id = R.id.tvWeekDay;
            WidgetTextClock weekDayClock = view.findViewById(id);
            if (weekDayClock == null) break missingId;

            id = R.id.tvWifi;
            TextView wifiText = view.findViewById(id);
            if (wifiText == null) break missingId;

            id = R.id.tvWifiTitle;
            TextView wifiTitle = view.findViewById(id);
            if (wifiTitle == null) break missingId;

            // The root is cast to ConstraintLayout after all children were found, so a layout with
            // another root type throws ClassCastException here. The argument order below must
            // follow the constructor's parameter list.
            return new ViewWidgetXpanelDinosaur421Binding((ConstraintLayout) view,
                    batteryLayout,
                    storageLayout,
                    batteryIcon,
                    backgroundImage,
                    bluetoothIcon,
                    brightnessIcon,
                    cellularIcon,
                    wifiIcon,
                    storageProgress,
                    batteryText,
                    bluetoothText,
                    bluetoothTitle,
                    brightnessText,
                    brightnessTitle,
                    cellularText,
                    cellularTitle,
                    dateClock,
                    lastStorageText,
                    stepText,
                    storageText,
                    timeClock,
                    totalStorageText,
                    weekDayClock,
                    wifiText,
                    wifiTitle);
        }

        // Reports the first view that was not found in the layout
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(id)));
    }
}
