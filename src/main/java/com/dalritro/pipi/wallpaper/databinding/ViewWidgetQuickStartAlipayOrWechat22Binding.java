/*
 * Wraps view_widget_quick_start_alipay_or_wechat_22, whose FrameLayout root holds a background
 * image, an icon, a logo and a title text. inflate creates the view tree and passes its root to
 * bind. bind resolves the four ids in order and returns an instance only when all are present;
 * otherwise it throws a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ViewWidgetQuickStartAlipayOrWechat22Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ViewWidgetQuickStartAlipayOrWechat22Binding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivBg, @NonNull ImageView ivIcon, @NonNull ImageView ivLogo,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWidgetQuickStartAlipayOrWechat22Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWidgetQuickStartAlipayOrWechat22Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The imported R here is com.prirara.mfmmbz.R, so the layout id is written with the full
        // com.dalritro.pipi.wallpaper.R name. With attachToParent true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_widget_quick_start_alipay_or_wechat_22,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWidgetQuickStartAlipayOrWechat22Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups run ivBg, ivIcon, ivLogo, tvTitle. If ivIcon and tvTitle are both absent, the
        // break happens while id holds ivIcon's id, so only ivIcon is named.
        missingId: {
            id = R.id.ivBg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // ivLogo is the only id here read from com.dalritro.pipi.wallpaper.R; the other three
            // come from the imported class.
            id = com.dalritro.pipi.wallpaper.R.id.ivLogo;
            ImageView ivLogo = (ImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException
            // is thrown.
            return new ViewWidgetQuickStartAlipayOrWechat22Binding((FrameLayout) rootView, ivBg,
                    ivIcon, ivLogo, tvTitle);
        }
        // The message is StringCrypto.decode's result followed by the full resource name of the id
        // saved before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
