/*
 * Inflates or wraps the dialog_desktop_island_repair layout and collects its root ConstraintLayout
 * plus eight child views into one object. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and either builds the binding or throws on the first id it cannot
 * find. Callers then use the public final fields and pass getRoot to whatever displays the dialog.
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

/**
 * Each field is final and is set only by the private constructor, so the view lookups happen once,
 * in bind.
 */
public final class DialogDesktopIslandRepairBinding implements ViewBinding {
    /**
     * The view the layout was inflated into. It is private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAccessible;

    @NonNull
    public final ConstraintLayout clFloat;

    @NonNull
    public final TextView tv21;

    @NonNull
    public final TextView tv22;

    @NonNull
    public final TextView tv31;

    @NonNull
    public final TextView tv32;

    @NonNull
    public final TextView tvAccessible;

    @NonNull
    public final TextView tvFloat;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private DialogDesktopIslandRepairBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout clAccessible, @NonNull ConstraintLayout clFloat,
                                             @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv31,
                                             @NonNull TextView tv32, @NonNull TextView tvAccessible, @NonNull TextView tvFloat) {
        this.rootView = rootView;
        this.clAccessible = clAccessible;
        this.clFloat = clFloat;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tv31 = tv31;
        this.tv32 = tv32;
        this.tvAccessible = tvAccessible;
        this.tvFloat = tvFloat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDesktopIslandRepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so LayoutInflater returns the layout's own root instead of
     * parent, while parent still supplies layout params. Attaching is then done by hand with
     * addView. Passing attachToParent true with a null parent throws NullPointerException at
     * addView.
     */
    @NonNull
    public static DialogDesktopIslandRepairBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_desktop_island_repair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the view and its descendants, so any subtree holding these ids works.
     * rootView itself must be a ConstraintLayout, or the cast at construction throws
     * ClassCastException.
     */
    @NonNull
    public static DialogDesktopIslandRepairBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.clAccessible;
            ConstraintLayout clAccessible = (ConstraintLayout) rootView.findViewById(id);
            if (clAccessible == null) {
                break missingId;
            }

            id = R.id.clFloat;
            ConstraintLayout clFloat = (ConstraintLayout) rootView.findViewById(id);
            if (clFloat == null) {
                break missingId;
            }

            id = R.id.tv21;
            TextView tv21 = (TextView) rootView.findViewById(id);
            if (tv21 == null) {
                break missingId;
            }

            id = R.id.tv22;
            TextView tv22 = (TextView) rootView.findViewById(id);
            if (tv22 == null) {
                break missingId;
            }

            id = R.id.tv31;
            TextView tv31 = (TextView) rootView.findViewById(id);
            if (tv31 == null) {
                break missingId;
            }

            id = R.id.tv32;
            TextView tv32 = (TextView) rootView.findViewById(id);
            if (tv32 == null) {
                break missingId;
            }

            id = R.id.tvAccessible;
            TextView tvAccessible = (TextView) rootView.findViewById(id);
            if (tvAccessible == null) {
                break missingId;
            }

            id = R.id.tvFloat;
            TextView tvFloat = (TextView) rootView.findViewById(id);
            if (tvFloat == null) {
                break missingId;
            }

            return new DialogDesktopIslandRepairBinding((ConstraintLayout) rootView, clAccessible,
                    clFloat, tv21, tv22, tv31, tv32, tvAccessible, tvFloat);
        }
        // If tv21 is found but tv22 is not, id still holds the tv22 id here. getResourceName then
        // returns its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the StringCrypto.decrypt prefix followed by that name. A bad layout
        // therefore fails here in bind, not later when a field is used.
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
