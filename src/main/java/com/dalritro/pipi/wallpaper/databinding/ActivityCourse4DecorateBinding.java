/*
 * Binds the activity_course_4_decorate layout, holding the root ConstraintLayout, a title
 * container, a back ImageView and a RecyclerView. inflate creates the tree and passes it to bind.
 * bind finds the three children in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityCourse4DecorateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView rcvList;

    /**
     * Parameter rcList is stored in the field rcvList; the argument order must stay aligned with
     * the single call in bind.
     */
    private ActivityCourse4DecorateBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clTitle,
            @NonNull ImageView imgBack, @NonNull RecyclerView rcList) {
        this.rootView = root;
        this.clTitle = clTitle;
        this.imgBack = imgBack;
        this.rcvList = rcList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCourse4DecorateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityCourse4DecorateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root itself, which bind
        // requires.
        View root = inflater.inflate(R.layout.activity_course_4_decorate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourse4DecorateBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so a missing one can be reported by name
        int id = R.id.clTitle;
        // For example, if rcvList is absent, clTitle and imgBack are found, id ends at
        // R.id.rcvList, and the throw below reports that name.
        ConstraintLayout clTitle = (ConstraintLayout) rootView.findViewById(R.id.clTitle);
        if (clTitle != null) {
            id = com.prirara.mfmmbz.R.id.imgBack;
            ImageView imgBack = (ImageView) rootView.findViewById(com.prirara.mfmmbz.R.id.imgBack);
            if (imgBack != null) {
                id = com.prirara.mfmmbz.R.id.rcvList;
                RecyclerView rcvList = (RecyclerView) rootView.findViewById(com.prirara.mfmmbz.R.id.rcvList);
                if (rcvList != null) {
                    // Only reached when all three children are non-null; the root is cast to
                    // ConstraintLayout at this point.
                    return new ActivityCourse4DecorateBinding((ConstraintLayout) rootView, clTitle, imgBack, rcvList);
                }
            }
        }
        // The resource name for id is appended to the message, naming the child that was not
        // found.
        throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
