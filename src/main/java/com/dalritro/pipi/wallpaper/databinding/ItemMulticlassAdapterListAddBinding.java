/*
 * Binds a list-item layout that carries a single text view, the add label with id tvAdd, and
 * exposes it as addText. Both inflate overloads delegate to bind, which succeeds only when that
 * child exists under a ConstraintLayout root.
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

public final class ItemMulticlassAdapterListAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addText;

    private ItemMulticlassAdapterListAddBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull TextView addText) {
        this.rootView = rootView;
        this.addText = addText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMulticlassAdapterListAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached, so the caller decides where it
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMulticlassAdapterListAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout parameters for the root.
        // Attaching happens separately below, and only when requested.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_multiclass_adapter_list_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemMulticlassAdapterListAddBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // There is only one lookup, so reaching the throw always means tvAdd was missing. Its
            // resource name ends the exception message.
            id = R.id.tvAdd;
            final TextView addText = rootView.findViewById(id);
            if (addText == null) {
                break missingId;
            }

            return new ItemMulticlassAdapterListAddBinding((ConstraintLayout) rootView, addText);
        }
        final String missingId =
                StringCrypto.decode(
                        "")
                        .concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
