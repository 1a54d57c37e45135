/*
 * Binds the dialog_gender layout: a ConstraintLayout root with three ImageViews and one TextView.
 * Both inflate overloads end in bind. bind checks each id in order and either returns the binding
 * or throws a NullPointerException naming the first id missing.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

/**
 * Immutable. Its four child fields and private root are set once by the private constructor.
 */
public final class DialogGenderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView boysImage;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView girlImage;

    @NonNull
    public final TextView label1;

    /**
     * Called only from bind, after all four lookups have succeeded.
     */
    private DialogGenderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView boysImage,
                                @NonNull ImageView close, @NonNull ImageView girlImage,
                                @NonNull TextView label1) {
        this.rootView = rootView;
        this.boysImage = boysImage;
        this.close = close;
        this.girlImage = girlImage;
        this.label1 = label1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container params yet.
     */
    @NonNull
    public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached so bind receives the layout root itself. Passing true with a
     * null parent throws at addView.
     */
    @NonNull
    public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view whose subtree has these ids can be bound, but the root must be a ConstraintLayout
     * for the final cast.
     */
    @NonNull
    public static DialogGenderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        missingId: {
            // The field boysImage is filled from the id boysImge. The same holds for girlImage and
            // girlImge below.
            id = R.id.boysImge;
            ImageView boysImage = (ImageView) rootView.findViewById(id);
            if (boysImage == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.girlImge;
            ImageView girlImage = (ImageView) rootView.findViewById(id);
            if (girlImage == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.label_1;
            TextView label1 = (TextView) rootView.findViewById(id);
            if (label1 == null) {
                break missingId;
            }

            // Reached only when all four views were found.
            return new DialogGenderBinding((ConstraintLayout) rootView, boysImage, close, girlImage,
                    label1);
        }
        // If close is missing, for example, id holds the close id and the message ends with its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
