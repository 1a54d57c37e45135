/*
 * Binds the dial layout that pairs a battery group and a storage group under a ConstraintLayout
 * root, each group having its own ConstraintLayout container, SimpleSectorProgressBar and
 * TextView. bind looks up six ids in a fixed order, clBattery, clStorage, pbBattery, pbStorage,
 * tvBattery, tvStorage, updating i before each lookup so the first missing one is named in the
 * thrown exception. Instances exist only through bind, and both inflate overloads end there, so
 * every field is non-null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleSectorProgressBar;

import unnamed.StringCrypto;

public final class ViewWidgetDialMacaron221Binding implements ViewBinding {
    @NonNull
    public final SimpleSectorProgressBar batteryProgress;
    @NonNull
    public final TextView batteryText;
    @NonNull
    public final ConstraintLayout batteryLayout;
    /**
     * Container for the storage group, found under the clStorage id.
     */
    @NonNull
    public final ConstraintLayout storageLayout;
    /**
     * Root of the inflated layout, returned by getRoot; also the view every lookup in bind
     * searches from.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final SimpleSectorProgressBar storageProgress;
    @NonNull
    public final TextView storageText;

    /**
     * Arguments arrive grouped by kind, containers then progress bars then texts, matching bind's
     * lookup order rather than the field declaration order.
     */
    private ViewWidgetDialMacaron221Binding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout batteryLayout, @NonNull ConstraintLayout storageLayout, @NonNull SimpleSectorProgressBar batteryProgress, @NonNull SimpleSectorProgressBar storageProgress, @NonNull TextView batteryText, @NonNull TextView storageText) {
        this.rootLayout = rootLayout;
        this.batteryLayout = batteryLayout;
        this.storageLayout = storageLayout;
        this.batteryProgress = batteryProgress;
        this.storageProgress = storageProgress;
        this.batteryText = batteryText;
        this.storageText = storageText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ViewWidgetDialMacaron221Binding bind(@NonNull View rootView) {
        // i starts at the first id so a null clBattery is reported correctly; if clBattery and
        // clStorage are found but pbBattery is null, i holds the pbBattery id at the throw and the
        // three later ids are never looked up.
        int i = R.id.clBattery;
        ConstraintLayout clBattery = (ConstraintLayout) rootView.findViewById(R.id.clBattery);
        if (clBattery != null) {
            i = R.id.clStorage;
            ConstraintLayout clStorage = (ConstraintLayout) rootView.findViewById(R.id.clStorage);
            if (clStorage != null) {
                i = com.prirara.mfmmbz.R.id.pbBattery;
                SimpleSectorProgressBar pbBattery = (SimpleSectorProgressBar) rootView.findViewById(com.prirara.mfmmbz.R.id.pbBattery);
                if (pbBattery != null) {
                    i = R.id.pbStorage;
                    SimpleSectorProgressBar pbStorage = (SimpleSectorProgressBar) rootView.findViewById(R.id.pbStorage);
                    if (pbStorage != null) {
                        i = com.prirara.mfmmbz.R.id.tvBattery;
                        TextView tvBattery = (TextView) rootView.findViewById(com.prirara.mfmmbz.R.id.tvBattery);
                        if (tvBattery != null) {
                            i = R.id.tvStorage;
                            TextView tvStorage = (TextView) rootView.findViewById(R.id.tvStorage);
                            if (tvStorage != null) {
                                // The root cast happens only after all six children are found; a
                                // non-ConstraintLayout root then fails with ClassCastException.
                                return new ViewWidgetDialMacaron221Binding((ConstraintLayout) rootView, clBattery, clStorage, pbBattery, pbStorage, tvBattery, tvStorage);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message ends with the resource name of i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }

    @NonNull
    public static ViewWidgetDialMacaron221Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetDialMacaron221Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true the root is added explicitly, so
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.view_widget_dial_macaron_22_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
