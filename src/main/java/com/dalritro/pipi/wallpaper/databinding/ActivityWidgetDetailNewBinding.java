/*
 * Gives typed access to the views of the activity_widget_detail_new layout. inflate builds the
 * tree and always finishes in bind, which finds each child by id, casts it and stores it. The
 * included effectsPreview view is wrapped in its own LayoutWidgetSpecialEffects4DetailBinding
 * rather than kept as a raw View. An instance exists only when every lookup succeeded, and the
 * first missing id ends bind with a NullPointerException that carries that id's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetDetailConfigLayout;

import unnamed.StringCrypto;

public final class ActivityWidgetDetailNewBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout. getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * abAddToDesktop and abSaveToMyWidget are typed as the app's AddWidgetButton, so the layout
     * must declare that class for these ids.
     */
    @NonNull
    public final AddWidgetButton abAddToDesktop;

    @NonNull
    public final AddWidgetButton abSaveToMyWidget;

    @NonNull
    public final ImageView close;

    @NonNull
    public final WidgetDetailConfigLayout configContainer;

    /**
     * Nested binding for an included layout. Its own views are reached through this object, not
     * through fields of this class.
     */
    @NonNull
    public final LayoutWidgetSpecialEffects4DetailBinding effectsPreview;

    @NonNull
    public final ConstraintLayout label1;

    @NonNull
    public final LinearLayout llBottomView;

    @NonNull
    public final RecyclerView rcvIndexList;

    @NonNull
    public final RecyclerView rcvList;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is bind, after all twelve views have been
     * checked.
     */
    private ActivityWidgetDetailNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AddWidgetButton abAddToDesktop, @NonNull AddWidgetButton abSaveToMyWidget,
            @NonNull ImageView close, @NonNull WidgetDetailConfigLayout configContainer,
            @NonNull LayoutWidgetSpecialEffects4DetailBinding effectsPreview,
            @NonNull ConstraintLayout label1, @NonNull LinearLayout llBottomView,
            @NonNull RecyclerView rcvIndexList, @NonNull RecyclerView rcvList,
            @NonNull TextView tvGuide, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.abAddToDesktop = abAddToDesktop;
        this.abSaveToMyWidget = abSaveToMyWidget;
        this.close = close;
        this.configContainer = configContainer;
        this.effectsPreview = effectsPreview;
        this.label1 = label1;
        this.llBottomView = llBottomView;
        this.rcvIndexList = rcvIndexList;
        this.rcvList = rcvList;
        this.tvGuide = tvGuide;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWidgetDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWidgetDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Attaching is done by hand below so
        // bind always receives the layout root itself.
        View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_widget_detail_new, parent, false);
        // Calling with attachToParent true and a null parent fails with NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWidgetDetailNewBinding bind(@NonNull View rootView) {
        // Tracks the id under test, so the exception below can name the first missing view.
        int id;
        // Any break leaves this labeled block without returning and goes straight to the throw.
        // Views are checked in declaration order.
        missingId: {
            id = R.id.abAddToDesktop;
            AddWidgetButton abAddToDesktop = (AddWidgetButton) rootView.findViewById(id);
            if (abAddToDesktop == null) {
                break missingId;
            }

            id = R.id.abSaveToMyWidget;
            AddWidgetButton abSaveToMyWidget = (AddWidgetButton) rootView.findViewById(id);
            if (abSaveToMyWidget == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.configContainer;
            // The cast requires the view to be a WidgetDetailConfigLayout, or ClassCastException
            // is thrown instead of the missing-view error.
            WidgetDetailConfigLayout configContainer = (WidgetDetailConfigLayout) rootView.findViewById(id);
            if (configContainer == null) {
                break missingId;
            }

            id = R.id.effectsPreview;
            // Fetched as a plain View first, so the null check runs before it is handed to the
            // nested binding.
            View effectsPreview = rootView.findViewById(id);
            if (effectsPreview == null) {
                break missingId;
            }
            // The included root is bound here, before the remaining lookups, so a failure inside
            // the nested bind happens before label1 and the later views are checked.
            LayoutWidgetSpecialEffects4DetailBinding binding_effectsPreview = LayoutWidgetSpecialEffects4DetailBinding.bind(effectsPreview);

            id = com.dalritro.pipi.wallpaper.R.id.label1;
            ConstraintLayout label1 = (ConstraintLayout) rootView.findViewById(id);
            if (label1 == null) {
                break missingId;
            }

            id = com.dalritro.pipi.wallpaper.R.id.llBottomView;
            LinearLayout llBottomView = (LinearLayout) rootView.findViewById(id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.rcvIndexList;
            RecyclerView rcvIndexList = (RecyclerView) rootView.findViewById(id);
            if (rcvIndexList == null) {
                break missingId;
            }

            id = R.id.rcvList;
            RecyclerView rcvList = (RecyclerView) rootView.findViewById(id);
            if (rcvList == null) {
                break missingId;
            }

            id = R.id.tvGuide;
            TextView tvGuide = (TextView) rootView.findViewById(id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = (TextView) rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The included view is passed as its
            // binding, not as the View found above.
            return new ActivityWidgetDetailNewBinding((ConstraintLayout) rootView, abAddToDesktop,
                    abSaveToMyWidget, close, configContainer, binding_effectsPreview, label1,
                    llBottomView, rcvIndexList, rcvList, tvGuide, tvTips, tvTitle);
        }
        // Resolves the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the text returned by StringCrypto.decrypt followed by that resource name.
        throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
    }
}
