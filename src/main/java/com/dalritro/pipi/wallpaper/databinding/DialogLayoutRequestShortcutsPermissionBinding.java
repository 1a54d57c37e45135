/*
 * Wraps the shortcut-permission dialog layout and exposes its close image and four text views as
 * typed fields. inflate builds the layout detached from any parent, optionally adds it to the
 * parent, and then delegates to bind. bind resolves the children in a fixed order and either
 * returns a holder or throws a NullPointerException naming the first absent id.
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

public final class DialogLayoutRequestShortcutsPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView contextText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the references found by bind. No view is created, copied or changed here.
     */
    private DialogLayoutRequestShortcutsPermissionBinding(@NonNull ConstraintLayout rootView,
                                                          @NonNull ImageView closeImage, @NonNull TextView contextText, @NonNull TextView leftText,
                                                          @NonNull TextView rightText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.contextText = contextText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root view given to bind, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static DialogLayoutRequestShortcutsPermissionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout parameters
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutRequestShortcutsPermissionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, which keeps the returned root equal to the layout's own top
        // view even when a parent is given; the parent only supplies layout parameters.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_layout_request_shortcuts_permission,
                parent, false);
        if (attachToParent) {
            // Attaching is done manually, so a true attachToParent with a null parent fails here
            // with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutRequestShortcutsPermissionBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error message after a break names exactly the failing
        // id.
        int id;
        // A break from this block skips the return and falls through to the error. The order of
        // the lookups decides which missing view gets reported: imgClose is checked first and
        // tvTitle last.
        missingId: {
            id = R.id.imgClose;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.tvContext;
            TextView contextText = rootView.findViewById(id);
            if (contextText == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all five children are found. A layout whose root is not
            // a ConstraintLayout therefore fails with ClassCastException rather than the message
            // below.
            return new DialogLayoutRequestShortcutsPermissionBinding((ConstraintLayout) rootView,
                    closeImage, contextText, leftText, rightText, titleText);
        }
        // Builds the message from the decoded prefix plus the full resource name of the missing
        // id; getResourceName itself throws if the id is unknown to these resources.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
