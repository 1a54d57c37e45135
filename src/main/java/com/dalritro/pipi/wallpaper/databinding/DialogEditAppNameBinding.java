/*
 * Binds the dialog_edit_app_name layout: a ConstraintLayout root containing a CardView, an
 * EditText, an ImageView and three TextViews. Inflation always goes through bind, which resolves
 * each id in order and throws with the resource name of the first one that is absent. Callers read
 * the text field and wire up the close, cancel and confirm views through the public fields.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Immutable. The six public child fields and the private root are all set once, in the private
 * constructor, from bind's results.
 */
public final class DialogEditAppNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first lookup in bind. If it is missing, no later id is checked.
     */
    @NonNull
    public final CardView cvRoot;

    @NonNull
    public final TextView editAppNameCancel;

    @NonNull
    public final ImageView editAppNameClose;

    /**
     * Typed as EditText, so bind throws ClassCastException if the layout places a plain TextView
     * under this id.
     */
    @NonNull
    public final EditText editAppNameEditText;

    @NonNull
    public final TextView editAppNameSure;

    @NonNull
    public final TextView editAppNameTitle;

    private DialogEditAppNameBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvRoot,
                                     @NonNull TextView editAppNameCancel,
                                     @NonNull ImageView editAppNameClose,
                                     @NonNull EditText editAppNameEditText,
                                     @NonNull TextView editAppNameSure,
                                     @NonNull TextView editAppNameTitle) {
        this.rootView = rootView;
        this.cvRoot = cvRoot;
        this.editAppNameCancel = editAppNameCancel;
        this.editAppNameClose = editAppNameClose;
        this.editAppNameEditText = editAppNameEditText;
        this.editAppNameSure = editAppNameSure;
        this.editAppNameTitle = editAppNameTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The inflated root gets no LayoutParams from a container
     * until it is attached later.
     */
    @NonNull
    public static DialogEditAppNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is kept false in the inflater call so the layout root, not parent, is returned.
     * attachToParent then decides whether to add it manually, and requires a non-null parent when
     * true.
     */
    @NonNull
    public static DialogEditAppNameBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_app_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root from any source, including an already inflated layout. The root must be a
     * ConstraintLayout for the final cast, and its subtree must contain all six ids.
     */
    @NonNull
    public static DialogEditAppNameBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first child view that is missing.
        int id;
        // Each check stores the id before the lookup, so breaking out leaves id pointing at the
        // view that was not found.
        missingId: {
            id = R.id.cvRoot;
            CardView cvRoot = (CardView) rootView.findViewById(id);
            if (cvRoot == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.editAppNameCancel;
            TextView editAppNameCancel = (TextView) rootView.findViewById(id);
            if (editAppNameCancel == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.editAppNameClose;
            ImageView editAppNameClose = (ImageView) rootView.findViewById(id);
            if (editAppNameClose == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.editAppNameEditText;
            EditText editAppNameEditText = (EditText) rootView.findViewById(id);
            if (editAppNameEditText == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.editAppNameSure;
            TextView editAppNameSure = (TextView) rootView.findViewById(id);
            if (editAppNameSure == null) {
                break missingId;
            }

            id = R.id.editAppNameTitle;
            TextView editAppNameTitle = (TextView) rootView.findViewById(id);
            if (editAppNameTitle == null) {
                break missingId;
            }

            // Built only after the sixth lookup succeeds. The root is cast here, not checked
            // earlier.
            return new DialogEditAppNameBinding((ConstraintLayout) rootView, cvRoot,
                    editAppNameCancel, editAppNameClose, editAppNameEditText, editAppNameSure,
                    editAppNameTitle);
        }
        // For example, a missing editAppNameSure gives its full package:id/name here. That name
        // follows the StringCrypto.decrypt prefix in the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
