/*
 * Binds the guide_set_text_lock layout, holding its root and one ImageView found under the
 * ivCharge id. inflate creates the tree detached, attaches it when asked, and defers to bind. bind
 * alone suits an already inflated root. When ivCharge is not in the tree, bind throws a
 * NullPointerException with that id's resource name instead of returning.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class GuideSetTextLockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Uses the same ivCharge id name as the charge animation bindings; each binding searches only
     * its own tree.
     */
    @NonNull
    public final ImageView ivCharge;

    private GuideSetTextLockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCharge) {
        this.rootView = rootView;
        this.ivCharge = ivCharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideSetTextLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideSetTextLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so this returns the layout root, which bind then casts to
        // ConstraintLayout.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.guide_set_text_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideSetTextLockBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            id = R.id.ivCharge;
            ImageView ivCharge = rootView.findViewById(id);
            if (ivCharge == null) {
                break missingId;
            }

            // Built only when the lookup succeeded, so ivCharge is never null in a returned
            // binding.
            return new GuideSetTextLockBinding((ConstraintLayout) rootView, ivCharge);
        }
        // The missing view here can only be ivCharge, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
