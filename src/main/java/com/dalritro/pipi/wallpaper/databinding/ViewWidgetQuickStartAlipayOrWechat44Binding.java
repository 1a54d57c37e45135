/*
 * Holds the views of view_widget_quick_start_alipay_or_wechat_44 under a ConstraintLayout root: a
 * frame, a background, three icons, a logo and three titles. Either inflate path ends in bind,
 * which searches nine ids one after another and throws a NullPointerException naming the first
 * absent id. It calls the private constructor only when every lookup succeeds, so no public field
 * is null on a built instance.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Only bind calls the private constructor, and each field is final, so a binding keeps the same
 * views for its lifetime.
 */
public final class ViewWidgetQuickStartAlipayOrWechat44Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fl1;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivIcon2;

    @NonNull
    public final ImageView ivIcon3;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    private ViewWidgetQuickStartAlipayOrWechat44Binding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fl1, @NonNull ImageView ivBg, @NonNull ImageView ivIcon,
            @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull ImageView ivLogo,
            @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
        this.rootView = rootView;
        this.fl1 = fl1;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWidgetQuickStartAlipayOrWechat44Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetQuickStartAlipayOrWechat44Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.view_widget_quick_start_alipay_or_wechat_44, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetQuickStartAlipayOrWechat44Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups run fl1, ivBg, ivIcon, ivIcon2, ivIcon3, ivLogo, tvTitle, tvTitle2, tvTitle3. A
        // layout lacking both ivIcon3 and tvTitle3 is reported as missing ivIcon3, because the
        // break happens at the first failed check and id is not changed after it.
        missingId: {
            id = R.id.fl1;
            FrameLayout fl1 = (FrameLayout) rootView.findViewById(id);
            if (fl1 == null) {
                break missingId;
            }

            // ivBg, ivIcon and tvTitle take their ids from com.prirara.mfmmbz.R, while the other
            // six use the imported R class. Each lookup therefore matches only the id defined in
            // its own class.
            id = com.prirara.mfmmbz.R.id.ivBg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.ivIcon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivIcon2;
            ImageView ivIcon2 = (ImageView) rootView.findViewById(id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = R.id.ivIcon3;
            ImageView ivIcon3 = (ImageView) rootView.findViewById(id);
            if (ivIcon3 == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = com.prirara.mfmmbz.R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = (TextView) rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tvTitle3;
            TextView tvTitle3 = (TextView) rootView.findViewById(id);
            if (tvTitle3 == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ViewWidgetQuickStartAlipayOrWechat44Binding((ConstraintLayout) rootView, fl1,
                    ivBg, ivIcon, ivIcon2, ivIcon3, ivLogo, tvTitle, tvTitle2, tvTitle3);
        }
        // The exception message is StringCrypto.decode's result followed by the full resource name
        // of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
