/*
 * Binds a tab item variant that has a text label and a BLView selection marker inside a
 * RelativeLayout root. inflate builds the layout without attaching, adds it to the parent if
 * asked, and defers to bind. bind finds both children by id, and when one is missing it throws
 * with that view's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.noober.background.view.BLView;

import unnamed.StringCrypto;

public final class LayoutHomtTabItemNatureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvTab;

    @NonNull
    public final BLView vSelected;

    private LayoutHomtTabItemNatureBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvTab, @NonNull BLView vSelected) {
        this.rootView = rootView;
        this.tvTab = tvTab;
        this.vSelected = vSelected;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomtTabItemNatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomtTabItemNatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned View is the layout root, which bind then casts and
        // searches.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_homt_tab_item_nature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomtTabItemNatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvTab;
            TextView tvTab = rootView.findViewById(id);
            if (tvTab == null) {
                break missingId;
            }

            id = R.id.vSelected;
            // BLView is a view class from the com.noober.background library; the lookup fails if
            // the layout element with this id is declared as a different type, because the
            // assignment casts the result.
            BLView vSelected = rootView.findViewById(id);
            if (vSelected == null) {
                break missingId;
            }

            // Both lookups must succeed to get here; a missing tvTab is reported before vSelected
            // is ever looked up.
            return new LayoutHomtTabItemNatureBinding((RelativeLayout) rootView, tvTab, vSelected);
        }
        // After a break, id holds the value of whichever lookup failed, so the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
