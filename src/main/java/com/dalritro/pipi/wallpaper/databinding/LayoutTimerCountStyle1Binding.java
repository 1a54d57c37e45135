/*
 * Binds the timer-count layout's root and six text views into final fields, so callers can reach
 * them without doing their own lookups. Callers either use inflate, which builds the view tree and
 * then hands it to bind, or call bind directly on a tree they already have. bind looks up each
 * child id in a fixed order and builds the object only when every lookup succeeds. Otherwise it
 * throws, naming the first id that was not found.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutTimerCountStyle1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv21;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMinute;

    @NonNull
    public final TextView tvSecond;

    /**
     * Private, so instances come only from bind, which guarantees that every argument was found in
     * the same tree.
     */
    private LayoutTimerCountStyle1Binding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv21,
            @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
        this.rootLayout = rootLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv21 = tv21;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutTimerCountStyle1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimerCountStyle1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params for
        // that parent type while leaving attachment to the step below. The parent must be non-null
        // whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_timer_count_style_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimerCountStyle1Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup returned null, and the throw below can name it.
        int id;
        missingId: {
            id = R.id.tv1;
            TextView tv1 = (TextView) rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = (TextView) rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv21;
            TextView tv21 = (TextView) rootView.findViewById(id);
            if (tv21 == null) {
                break missingId;
            }

            id = R.id.tvHour;
            TextView tvHour = (TextView) rootView.findViewById(id);
            if (tvHour == null) {
                break missingId;
            }

            id = R.id.tvMinute;
            TextView tvMinute = (TextView) rootView.findViewById(id);
            if (tvMinute == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            TextView tvSecond = (TextView) rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout, or it
            // fails with ClassCastException. The same failure happens if any child above is not a
            // TextView.
            return new LayoutTimerCountStyle1Binding((ConstraintLayout) rootView, tv1, tv2, tv21,
                    tvHour, tvMinute, tvSecond);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so a missing tvHour is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
