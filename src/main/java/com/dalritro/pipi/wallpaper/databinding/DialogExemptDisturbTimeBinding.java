/*
 * Binds the dialog_exempt_disturb_time layout: a ConstraintLayout root holding a confirm TextView,
 * a WheelView and two labels. The inflate overloads create the root and pass it to bind. bind
 * checks the four ids in order and throws with the name of the first one missing.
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
import com.brimelor.wallpaper.view.wheel.view.WheelView;

import unnamed.StringCrypto;

/**
 * Immutable. All fields are final and filled once by bind through the private constructor.
 */
public final class DialogExemptDisturbTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final WheelView exemptDisturbTimeWheel;

    @NonNull
    public final TextView label1;

    /**
     * Declared as a plain View, so any widget type under label_2 is accepted without a cast.
     */
    @NonNull
    public final View label2;

    private DialogExemptDisturbTimeBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView confirm, @NonNull WheelView exemptDisturbTimeWheel,
                                           @NonNull TextView label1, @NonNull View label2) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.exemptDisturbTimeWheel = exemptDisturbTimeWheel;
        this.label1 = label1;
        this.label2 = label2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no LayoutParams until it is attached.
     */
    @NonNull
    public static DialogExemptDisturbTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the layout root comes back for bind. A true attachToParent needs a
     * non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static DialogExemptDisturbTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_exempt_disturb_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A WheelView lookup that finds a different view type fails with ClassCastException, not with
     * the missing-id exception.
     */
    @NonNull
    public static DialogExemptDisturbTimeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.confirm;
            TextView confirm = (TextView) rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.exemptDisturbTimeWheel;
            WheelView exemptDisturbTimeWheel = (WheelView) rootView.findViewById(id);
            if (exemptDisturbTimeWheel == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.label_1;
            TextView label1 = (TextView) rootView.findViewById(id);
            if (label1 == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.label_2;
            // No cast here, unlike the other three lookups, which matches the View-typed field.
            View label2 = rootView.findViewById(id);
            if (label2 == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views. rootView must be a
            // ConstraintLayout.
            return new DialogExemptDisturbTimeBinding((ConstraintLayout) rootView, confirm,
                    exemptDisturbTimeWheel, label1, label2);
        }
        // id still holds the failing lookup, for example the label_1 id if only confirm and the
        // wheel were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
