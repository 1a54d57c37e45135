/*
 * Binds the dialog_single_pay_confirm layout: it inflates or accepts a RelativeLayout root and
 * finds nine children by id, namely two images, a LinearLayout, a nested RelativeLayout and five
 * text views. bind performs every lookup and is the single place an instance is made, and the two
 * inflate overloads only produce the root view and hand it to bind. Children are exposed as public
 * final fields and the root through getRoot.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogSinglePayConfirmBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final TextView tvBtnStr;

    @NonNull
    public final TextView tvAgreementInfo;

    @NonNull
    public final ImageView imgPayIcon;

    @NonNull
    public final TextView tvPayInfo;

    @NonNull
    public final LinearLayout llPay;

    @NonNull
    public final RelativeLayout rlPayType;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvPrice;

    /**
     * Parameters arrive in bind's lookup order, which is alphabetical by id name rather than the
     * order the fields are declared.
     */
    private DialogSinglePayConfirmBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = relativeLayout;
        this.imgClose = imageView;
        this.imgPayIcon = imageView2;
        this.llPay = linearLayout;
        this.rlPayType = relativeLayout2;
        this.tv1 = textView;
        this.tvAgreementInfo = textView2;
        this.tvBtnStr = textView3;
        this.tvPayInfo = textView4;
        this.tvPrice = textView5;
    }

    @NonNull
    public static DialogSinglePayConfirmBinding bind(@NonNull View view) {
        int i;
        // Each lookup runs only if the previous one succeeded; the first null writes its id into i
        // and skips the rest. For example, if tvAgreementInfo is missing, i is
        // R.id.tvAgreementInfo and tvBtnStr, tvPayInfo and tvPrice are not searched.
        ImageView imageView = (ImageView) view.findViewById(R.id.imgClose);
        if (imageView != null) {
            ImageView imageView2 = (ImageView) view.findViewById(R.id.imgPayIcon);
            if (imageView2 != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.llPay);
                if (linearLayout != null) {
                    // rlPayType's id comes from the wallpaper package's R class, unlike its
                    // siblings; its error branch uses the same class, so the reported name matches
                    // the id that was searched.
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(com.dalritro.pipi.wallpaper.R.id.rlPayType);
                    if (relativeLayout != null) {
                        TextView textView = (TextView) view.findViewById(R.id.tv1);
                        if (textView != null) {
                            TextView textView2 = (TextView) view.findViewById(R.id.tvAgreementInfo);
                            if (textView2 != null) {
                                TextView textView3 = (TextView) view.findViewById(R.id.tvBtnStr);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) view.findViewById(R.id.tvPayInfo);
                                    if (textView4 != null) {
                                        TextView textView5 = (TextView) view.findViewById(R.id.tvPrice);
                                        if (textView5 != null) {
                                            // Only reached with all nine views non-null, which is
                                            // what lets the fields carry @NonNull.
                                            return new DialogSinglePayConfirmBinding((RelativeLayout) view, imageView, imageView2, linearLayout, relativeLayout, textView, textView2, textView3, textView4, textView5);
                                        }
                                        i = R.id.tvPrice;
                                    } else {
                                        i = R.id.tvPayInfo;
                                    }
                                } else {
                                    i = R.id.tvBtnStr;
                                }
                            } else {
                                i = R.id.tvAgreementInfo;
                            }
                        } else {
                            i = R.id.tv1;
                        }
                    } else {
                        i = com.dalritro.pipi.wallpaper.R.id.rlPayType;
                    }
                } else {
                    i = R.id.llPay;
                }
            } else {
                i = R.id.imgPayIcon;
            }
        } else {
            i = R.id.imgClose;
        }
        // Thrown with the StringCrypto.decode result joined to the missing id's full resource name
        // from getResources.
        throw new NullPointerException(StringCrypto.decode("").concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogSinglePayConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and does not attach the inflated view.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogSinglePayConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view itself, so the returned view is the layout root and
        // can be passed straight to bind; attaching is done separately when z is true.
        View inflate = layoutInflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_single_pay_confirm, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
