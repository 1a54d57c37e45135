/*
 * Binds a text-lock list row holding a name text and a small preview image under a
 * ConstraintLayout root. inflate creates the row and always hands it to bind, which can also bind
 * an existing view. bind looks up the name first and the preview second. It returns a binding only
 * when both are found; otherwise it throws a NullPointerException naming the missing one.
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

import unnamed.StringCrypto;

public final class ItemTextLockMainListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView minPreviewImage;

    private ItemTextLockMainListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView nameText, @NonNull ImageView minPreviewImage) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.minPreviewImage = minPreviewImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextLockMainListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextLockMainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is handled below so bind gets
        // the row rather than the parent.
        View root = inflater.inflate(R.layout.item_text_lock_main_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextLockMainListBinding bind(@NonNull View rootView) {
        int id;
        // The two lookups run in order, and id is updated before each one so a break identifies
        // the view that failed.
        missingId: {
            id = R.id.name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // If the name is present but this view is not, id stays previewMinImage and the error
            // names it.
            id = com.prirara.mfmmbz.R.id.previewMinImage;
            ImageView minPreviewImage = rootView.findViewById(id);
            if (minPreviewImage == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass, so a wrong root type raises a
            // ClassCastException at this point.
            return new ItemTextLockMainListBinding((ConstraintLayout) rootView, nameText,
                    minPreviewImage);
        }
        // This is reached only through a break; the message ends with the resource name of the id
        // that was not found.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
