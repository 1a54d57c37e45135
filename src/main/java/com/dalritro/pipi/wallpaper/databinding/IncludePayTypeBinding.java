/*
 * Holds typed references to a RelativeLayout root and its two ImageViews and two LinearLayouts, so
 * callers reach them as fields instead of searching by id. Both inflate overloads end in bind,
 * which builds the binding only when every child is found.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class IncludePayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPayAli;

  @NonNull
  public final ImageView imgPayWx;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llWxPay;

  private IncludePayTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPayAli,
      @NonNull ImageView imgPayWx, @NonNull LinearLayout llAliPay,
      @NonNull LinearLayout llWxPay) {
    this.rootView = rootView;
    this.imgPayAli = imgPayAli;
    this.imgPayWx = imgPayWx;
    this.llAliPay = llAliPay;
    this.llWxPay = llWxPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout params and
   * the inflated root, not the parent, reaches bind. Attaching is then done by addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static IncludePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.include_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first missing child in
    // the order imgPayAli, imgPayWx, llAliPay, llWxPay.
    missingId: {
      id = R.id.imgPayAli;
      ImageView imgPayAli = rootView.findViewById(id);
      if (imgPayAli == null) {
        break missingId;
      }

      id = R.id.imgPayWx;
      ImageView imgPayWx = rootView.findViewById(id);
      if (imgPayWx == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      LinearLayout llAliPay = rootView.findViewById(id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llWxPay;
      LinearLayout llWxPay = rootView.findViewById(id);
      if (llWxPay == null) {
        break missingId;
      }

      return new IncludePayTypeBinding((RelativeLayout) rootView, imgPayAli, imgPayWx, llAliPay,
          llWxPay);
    }
    // Reached only by a break; the exception message ends with the full resource name of that
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
