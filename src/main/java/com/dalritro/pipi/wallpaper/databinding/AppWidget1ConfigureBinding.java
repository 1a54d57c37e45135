/*
 * Gives typed access to the button and text field of the app_widget1_configure layout. inflate
 * builds the tree from that layout and passes its root to bind, which finds both views by id,
 * casts them and keeps them in final fields. If either is missing, bind throws a
 * NullPointerException naming the absent id, so an instance always holds both views.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class AppWidget1ConfigureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addButton;

    @NonNull
    public final EditText appwidgetText;

    /**
     * Private, so instances come only from bind with both views present.
     */
    private AppWidget1ConfigureBinding(@NonNull LinearLayout rootView,
            @NonNull Button addButton, @NonNull EditText appwidgetText) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.appwidgetText = appwidgetText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppWidget1ConfigureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidget1ConfigureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. addView below does so only when asked, and it needs a
        // non-null parent then.
        View root = inflater.inflate(R.layout.app_widget1_configure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidget1ConfigureBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so the message after a break names that view.
        int id;
        // A break exits this labeled block to the throw. add_button is checked before
        // appwidget_text.
        missingId: {
            id = R.id.add_button;
            Button addButton = (Button) rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.appwidget_text;
            EditText appwidgetText = (EditText) rootView.findViewById(id);
            if (appwidgetText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new AppWidget1ConfigureBinding((LinearLayout) rootView, addButton, appwidgetText);
        }
        // Resolves the missing id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Appends that name to the StringCrypto.decrypt result as the exception message.
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
