/*
 * Binds a recommendation list row shown after a set action. The row holds an inner layout, four
 * images and a text, under a ConstraintLayout root. Both inflate overloads end in bind, and bind
 * can be called directly on an existing view. bind resolves the six children one after another and
 * returns a fully populated binding. If any child is absent, it throws a NullPointerException
 * naming that child's resource, so callers never receive a binding with a null field.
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

public final class ItemSetSuccessRecommendListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout setLayout;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ImageView textLockImage;

    @NonNull
    public final ImageView wechatImage;

    @NonNull
    public final TextView setText;

    /**
     * This constructor is private: instances come only from bind, which guarantees that every
     * argument has already been found.
     */
    private ItemSetSuccessRecommendListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout setLayout, @NonNull ImageView playImage,
            @NonNull ImageView previewImage, @NonNull ImageView textLockImage,
            @NonNull ImageView wechatImage, @NonNull TextView setText) {
        this.rootView = rootView;
        this.setLayout = setLayout;
        this.playImage = playImage;
        this.previewImage = previewImage;
        this.textLockImage = textLockImage;
        this.wechatImage = wechatImage;
        this.setText = setText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSetSuccessRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSetSuccessRecommendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching it is left to the check below so
        // bind sees the row root.
        View root = inflater.inflate(R.layout.item_set_success_recommend_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSetSuccessRecommendListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order. If, for example, clvSet is found but imgPlay is not,
        // the break leaves id equal to imgPlay, and the error names imgPlay even though later
        // views such as tvSet were never checked.
        missingId: {
            // findViewById searches the whole subtree, so these views may sit at any depth below
            // the root, not only as direct children.
            id = R.id.clvSet;
            ConstraintLayout setLayout = rootView.findViewById(id);
            if (setLayout == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgPlay;
            ImageView playImage = rootView.findViewById(id);
            if (playImage == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgPreView;
            ImageView previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgTextLock;
            ImageView textLockImage = rootView.findViewById(id);
            if (textLockImage == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.imgWechat;
            ImageView wechatImage = rootView.findViewById(id);
            if (wechatImage == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvSet;
            TextView setText = rootView.findViewById(id);
            if (setText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all six lookups succeed; a root of
            // any other type throws a ClassCastException at this point.
            return new ItemSetSuccessRecommendListBinding((ConstraintLayout) rootView, setLayout,
                    playImage, previewImage, textLockImage, wechatImage, setText);
        }
        // The message is built from the resource name of the first id that failed, which
        // identifies the missing view.
        String missingId = StringCrypto.decode("").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
