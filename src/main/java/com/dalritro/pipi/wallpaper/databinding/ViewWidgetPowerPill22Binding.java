/*
 * Collects the views of view_widget_power_pill_22 under its ConstraintLayout root: a frame
 * container, a background image, a SimpleHorizontalProgressBar and three text views. inflate
 * builds the layout and hands its root to bind. bind searches six ids in order and either returns
 * a fully populated instance or throws a NullPointerException carrying the resource name of the
 * first absent view.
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
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar;

import unnamed.StringCrypto;

public final class ViewWidgetPowerPill22Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id fl1, not from an id named container.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivBg;

    /**
     * bind casts the found view to SimpleHorizontalProgressBar, so the layout must declare that
     * type at this id.
     */
    @NonNull
    public final SimpleHorizontalProgressBar pbBattery;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvPre;

    @NonNull
    public final TextView tvTitle;

    private ViewWidgetPowerPill22Binding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull ImageView ivBg,
            @NonNull SimpleHorizontalProgressBar pbBattery, @NonNull TextView tvBattery,
            @NonNull TextView tvPre, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivBg = ivBg;
        this.pbBattery = pbBattery;
        this.tvBattery = tvBattery;
        this.tvPre = tvPre;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWidgetPowerPill22Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetPowerPill22Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root. When attachToParent is true,
        // parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.view_widget_power_pill_22, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetPowerPill22Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Ids come from two resource classes: fl1 and tvPre from the imported R, and ivBg,
        // pbBattery, tvBattery and tvTitle from com.prirara.mfmmbz.R. Each lookup therefore
        // depends on the id its own class defines. If tvBattery alone is absent, the first three
        // lookups pass, id holds tvBattery's id at the break, and that name is reported.
        missingId: {
            id = R.id.fl1;
            FrameLayout container = (FrameLayout) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ivBg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            // A view found here with a different type fails the cast below with ClassCastException
            // instead of being reported as missing.
            id = com.prirara.mfmmbz.R.id.pbBattery;
            SimpleHorizontalProgressBar pbBattery = (SimpleHorizontalProgressBar) rootView.findViewById(id);
            if (pbBattery == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvBattery;
            TextView tvBattery = (TextView) rootView.findViewById(id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.tvPre;
            TextView tvPre = (TextView) rootView.findViewById(id);
            if (tvPre == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root must be a ConstraintLayout, or
            // this cast throws.
            return new ViewWidgetPowerPill22Binding((ConstraintLayout) rootView, container, ivBg,
                    pbBattery, tvBattery, tvPre, tvTitle);
        }
        // Reached only by a break. The message is StringCrypto.decode's result followed by the
        // full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
