/*
 * Binds the two image views of the guide_look_hot_subject layout to final fields. inflate creates
 * the view tree detached, adds it to the given parent if asked, and then delegates to bind. bind
 * can also be used on a tree inflated elsewhere. Lookups run img1 first, then imgSubject, and stop
 * at the first null, so the exception names exactly one missing id.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * 引导-查看热门话题
 *
 */
public final class GuideLookHotSubjectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView imgSubject;

    private GuideLookHotSubjectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
            @NonNull ImageView imgSubject) {
        this.rootView = rootView;
        this.img1 = img1;
        this.imgSubject = imgSubject;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLookHotSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML are not turned into layout params
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLookHotSubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.guide_look_hot_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideLookHotSubjectBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view, which is reported below.
        int id;
        missingId: {
            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgSubject;
            ImageView imgSubject = rootView.findViewById(id);
            if (imgSubject == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root view itself is cast rather than
            // looked up.
            return new GuideLookHotSubjectBinding((ConstraintLayout) rootView, img1, imgSubject);
        }
        // id still holds the value from the failed lookup. For example, if img1 is found but
        // imgSubject is not, this resolves imgSubject's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("")
                .concat(missingId));
    }
}
