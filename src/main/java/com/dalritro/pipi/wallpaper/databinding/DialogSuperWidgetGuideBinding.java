/*
 * Binds the dialog_super_widget_guide layout: a ConstraintLayout root with a step image, a step
 * LinearLayout and seven text views. bind is the only path to an instance; it looks up children in
 * order and stops at the first that is missing, while the inflate overloads merely create the root
 * and pass it in. Children are public final fields, and the root is private and returned by
 * getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class DialogSuperWidgetGuideBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llStep;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final ImageView ivStep;

    @NonNull
    public final TextView tvStep4;

    @NonNull
    public final TextView tvStep3;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind supplies arguments already null-checked, ordered ivStep, llStep, then the text
     * views by id name.
     */
    private DialogSuperWidgetGuideBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = constraintLayout;
        this.ivStep = imageView;
        this.llStep = linearLayout;
        this.tvCheck = textView;
        this.tvClose = textView2;
        this.tvStep1 = textView3;
        this.tvStep2 = textView4;
        this.tvStep3 = textView5;
        this.tvStep4 = textView6;
        this.tvTitle = textView7;
    }

    @NonNull
    public static DialogSuperWidgetGuideBinding bind(@NonNull View view) {
        int i;
        // The ivStep and llStep ids come from the imported R class and the seven text view ids
        // from the mfmmbz R class; each matching else branch uses the same class for its id, so
        // the name in any error is the id actually searched.
        ImageView imageView = (ImageView) view.findViewById(R.id.ivStep);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llStep);
            if (linearLayout != null) {
                // A missing view stops the chain here: if tvCheck is absent, i becomes its id and
                // none of tvClose through tvTitle is searched, so only one missing id is ever
                // reported.
                TextView textView = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tvCheck);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tvClose);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tvStep1);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tvStep2);
                            if (textView4 != null) {
                                TextView textView5 = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tvStep3);
                                if (textView5 != null) {
                                    TextView textView6 = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tvStep4);
                                    if (textView6 != null) {
                                        TextView textView7 = (TextView) view.findViewById(com.prirara.mfmmbz.R.id.tvTitle);
                                        if (textView7 != null) {
                                            // Reached only when all nine lookups returned non-null
                                            // views; view itself must be the ConstraintLayout root
                                            // or the cast fails.
                                            return new DialogSuperWidgetGuideBinding((ConstraintLayout) view, imageView, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                        }
                                        i = com.prirara.mfmmbz.R.id.tvTitle;
                                    } else {
                                        i = com.prirara.mfmmbz.R.id.tvStep4;
                                    }
                                } else {
                                    i = com.prirara.mfmmbz.R.id.tvStep3;
                                }
                            } else {
                                i = com.prirara.mfmmbz.R.id.tvStep2;
                            }
                        } else {
                            i = com.prirara.mfmmbz.R.id.tvStep1;
                        }
                    } else {
                        i = com.prirara.mfmmbz.R.id.tvClose;
                    }
                } else {
                    i = com.prirara.mfmmbz.R.id.tvCheck;
                }
            } else {
                i = R.id.llStep;
            }
        } else {
            i = R.id.ivStep;
        }
        // Built from the StringCrypto.decode output and the resource name of the id stored in i.
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogSuperWidgetGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, so the root is inflated without container layout params and left unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSuperWidgetGuideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the layout root for bind; with z true, the
        // caller's viewGroup receives it through addView afterwards.
        View inflate = layoutInflater.inflate(R.layout.dialog_super_widget_guide, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
