/*
 * Binds the views of the home-tab list footer, which holds separate containers for the loading,
 * load-complete, load-end and load-fail states, plus a feedback row and a prompt text. Both
 * inflate overloads end in bind, and callers may also call bind directly with a root that is
 * already inflated. bind looks up every child by id and builds the holder. If a child is absent,
 * bind stops at the first missing one and throws rather than return a partial binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * The constructor is private, so instances come only from bind, which sets every field once.
 */
public final class LayoutHomeTabListFootBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadCompleteView;

    @NonNull
    public final LinearLayout loadEndView;

    @NonNull
    public final FrameLayout loadFailView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final LinearLayout rlListFootFeedback;

    @NonNull
    public final TextView tvListFootFeedback;

    @NonNull
    public final TextView tvPrompt;

    private LayoutHomeTabListFootBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout loadCompleteView, @NonNull LinearLayout loadEndView,
            @NonNull FrameLayout loadFailView, @NonNull LinearLayout loadingView,
            @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
            @NonNull LinearLayout rlListFootFeedback, @NonNull TextView tvListFootFeedback,
            @NonNull TextView tvPrompt) {
        this.rootView = rootView;
        this.loadCompleteView = loadCompleteView;
        this.loadEndView = loadEndView;
        this.loadFailView = loadFailView;
        this.loadingView = loadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.rlListFootFeedback = rlListFootFeedback;
        this.tvListFootFeedback = tvListFootFeedback;
        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeTabListFootBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root receives no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeTabListFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's own root instead of
        // the parent, while a non-null parent still supplies layout params; attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.layout_home_tab_list_foot, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeTabListFootBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path; id is assigned
        // before each lookup, so after a break it still names the first view, in this order, that
        // was not found.
        missingId: {
            id = R.id.load_more_load_complete_view;
            FrameLayout loadCompleteView = rootView.findViewById(id);
            if (loadCompleteView == null) {
                break missingId;
            }

            id = R.id.load_more_load_end_view;
            LinearLayout loadEndView = rootView.findViewById(id);
            if (loadEndView == null) {
                break missingId;
            }

            id = R.id.load_more_load_fail_view;
            FrameLayout loadFailView = rootView.findViewById(id);
            if (loadFailView == null) {
                break missingId;
            }

            id = R.id.load_more_loading_view;
            LinearLayout loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = rootView.findViewById(id);
            if (loadingText == null) {
                break missingId;
            }

            // This id comes from the com.prirara.mfmmbz R class while the others use the app's own
            // R; its value must match a view in the inflated layout or bind fails here.
            id = com.prirara.mfmmbz.R.id.rlListFootFeedback;
            LinearLayout rlListFootFeedback = rootView.findViewById(id);
            if (rlListFootFeedback == null) {
                break missingId;
            }

            id = R.id.tvListFootFeedback;
            TextView tvListFootFeedback = rootView.findViewById(id);
            if (tvListFootFeedback == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = rootView.findViewById(id);
            if (tvPrompt == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a FrameLayout.
            return new LayoutHomeTabListFootBinding((FrameLayout) rootView, loadCompleteView,
                    loadEndView, loadFailView, loadingView, loadingProgress, loadingText,
                    rlListFootFeedback, tvListFootFeedback, tvPrompt);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the error
        // names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }
}
