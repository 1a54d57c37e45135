/*
 * Gives typed access to the views of the app_widget1 layout. Two progress bars and four text views
 * are found under the root by id, and containerLayout is the root itself. inflate always ends in
 * bind, and an instance exists only when all seven lookups found a view. Otherwise bind throws a
 * NullPointerException whose message ends with the missing id's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class AppWidget1Binding implements ViewBinding {
    /**
     * Root handed to bind, cast to RelativeLayout. containerLayout points at this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar pbCharge;

    @NonNull
    public final ProgressBar pbStorage;

    @NonNull
    public final RelativeLayout rl1;

    /**
     * Not looked up by id: bind assigns the root here, so it is always the same object as
     * getRoot().
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final TextView tvChargeNum;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStorageNum;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so only bind creates instances, after checking every view.
     */
    private AppWidget1Binding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbCharge,
            @NonNull ProgressBar pbStorage, @NonNull RelativeLayout rl1,
            @NonNull RelativeLayout containerLayout, @NonNull TextView tvChargeNum,
            @NonNull TextView tvDate, @NonNull TextView tvStorageNum, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.pbCharge = pbCharge;
        this.pbStorage = pbStorage;
        this.rl1 = rl1;
        this.containerLayout = containerLayout;
        this.tvChargeNum = tvChargeNum;
        this.tvDate = tvDate;
        this.tvStorageNum = tvStorageNum;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppWidget1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppWidget1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when a parent is given. Attachment, if asked
        // for, happens in the next step.
        View root = inflater.inflate(R.layout.app_widget1, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppWidget1Binding bind(@NonNull View rootView) {
        // Holds whichever id is being looked up, so the error after a break can name it.
        int id;
        // A break from this labeled block skips the return and reaches the throw. The first
        // missing view ends the checks.
        missingId: {
            id = R.id.pbCharge;
            // The cast throws ClassCastException if the view exists but is not a ProgressBar.
            ProgressBar pbCharge = (ProgressBar) rootView.findViewById(id);
            if (pbCharge == null) {
                break missingId;
            }

            id = R.id.pbStorage;
            ProgressBar pbStorage = (ProgressBar) rootView.findViewById(id);
            if (pbStorage == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = (RelativeLayout) rootView.findViewById(id);
            if (rl1 == null) {
                break missingId;
            }

            // The root is cast here between lookups. A root that is not a RelativeLayout fails at
            // this point, after the first three checks.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = com.prirara.mfmmbz.R.id.tvChargeNum;
            TextView tvChargeNum = (TextView) rootView.findViewById(id);
            if (tvChargeNum == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvDate;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvStorageNum;
            TextView tvStorageNum = (TextView) rootView.findViewById(id);
            if (tvStorageNum == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvTime;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded.
            return new AppWidget1Binding((RelativeLayout) rootView, pbCharge, pbStorage, rl1,
                    containerLayout, tvChargeNum, tvDate, tvStorageNum, tvTime);
        }
        // Resolves the failing id to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // That name is appended to the StringCrypto.decrypt result to form the exception message.
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
