/*
 * Binds a screen made of a WebView and a no-network panel, which holds a container, an image and a
 * hint text. The inflate overloads inflate the layout, attach it only on request, and hand the
 * root to bind. bind checks the four ids in a fixed order and either returns all of them together
 * or throws for the first one absent. getRoot exposes the ConstraintLayout those lookups started
 * from.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutKuyinWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNoNetRoot;

    @NonNull
    public final ImageView imgNoNet;

    @NonNull
    public final WebView mWebView;

    @NonNull
    public final TextView tvNoNetHint;

    private LayoutKuyinWebViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNoNetRoot, @NonNull ImageView imgNoNet,
            @NonNull WebView mWebView, @NonNull TextView tvNoNetHint) {
        this.rootView = rootView;
        this.clNoNetRoot = clNoNetRoot;
        this.imgNoNet = imgNoNet;
        this.mWebView = mWebView;
        this.tvNoNetHint = tvNoNetHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutKuyinWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKuyinWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps inflate from returning the parent, so bind always receives the
        // layout's own ConstraintLayout root.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_kuyin_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutKuyinWebViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; if both clNoNetRoot and mWebView were missing, only
        // clNoNetRoot would be reported.
        missingId: {
            id = R.id.clNoNetRoot;
            ConstraintLayout clNoNetRoot = rootView.findViewById(id);
            if (clNoNetRoot == null) {
                break missingId;
            }

            // imgNoNet and tvNoNetHint take their ids from the app's own R class, while
            // clNoNetRoot and mWebView use the imported com.prirara.mfmmbz R class.
            id = com.dalritro.pipi.wallpaper.R.id.imgNoNet;
            ImageView imgNoNet = rootView.findViewById(id);
            if (imgNoNet == null) {
                break missingId;
            }

            id = R.id.mWebView;
            WebView mWebView = rootView.findViewById(id);
            if (mWebView == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.tvNoNetHint;
            TextView tvNoNetHint = rootView.findViewById(id);
            if (tvNoNetHint == null) {
                break missingId;
            }

            // Reached only with all four views found; the root must be a ConstraintLayout for the
            // cast to succeed.
            return new LayoutKuyinWebViewBinding((ConstraintLayout) rootView, clNoNetRoot, imgNoNet,
                    mWebView, tvNoNetHint);
        }
        // The resource name comes from the root's Resources, so the id must exist in those
        // resources or getResourceName throws its own NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
