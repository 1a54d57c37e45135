/*
 * Binds the dialog_subscription_rule layout, whose root is a ConstraintLayout holding a close
 * image and four text views. inflate produces the root view, and bind looks up the five children
 * in turn, building the instance only if all are present and otherwise throwing with the missing
 * id's name.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogSubscriptionRuleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvRule;

    private DialogSubscriptionRuleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.ivClose = imageView;
        this.tvAgree = textView;
        this.tvRule = textView2;
        this.tvTips = textView3;
        this.tvTitle = textView4;
    }

    @NonNull
    public static DialogSubscriptionRuleBinding bind(@NonNull View view) {
        int i;
        // Searches run in the order ivClose, tvAgree, tvRule, tvTips, tvTitle; if tvRule is
        // absent, i is set to R.id.tvRule and tvTips and tvTitle are never looked up.
        ImageView imageView = (ImageView) view.findViewById(R.id.ivClose);
        if (imageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.tvAgree);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.tvRule);
                if (textView2 != null) {
                    TextView textView3 = (TextView) view.findViewById(R.id.tvTips);
                    if (textView3 != null) {
                        TextView textView4 = (TextView) view.findViewById(R.id.tvTitle);
                        if (textView4 != null) {
                            // The root cast assumes view is the ConstraintLayout at the top of the
                            // layout.
                            return new DialogSubscriptionRuleBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, textView4);
                        }
                        i = R.id.tvTitle;
                    } else {
                        i = R.id.tvTips;
                    }
                } else {
                    i = R.id.tvRule;
                }
            } else {
                i = R.id.tvAgree;
            }
        } else {
            i = R.id.ivClose;
        }
        // The message is the StringCrypto.decode output followed by getResourceName of the first
        // missing id.
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogSubscriptionRuleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind received.
        return this.rootView;
    }

    @NonNull
    public static DialogSubscriptionRuleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets its layout params apply while keeping the
        // layout root as the return value; z then decides whether addView attaches it.
        View inflate = layoutInflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_subscription_rule, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
