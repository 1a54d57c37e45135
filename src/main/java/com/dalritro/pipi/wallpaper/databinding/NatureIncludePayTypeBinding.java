/*
 * Binds the nature_include_pay_type layout, a LinearLayout root with image and row views named ali
 * and wx, to typed fields. inflate creates the tree detached and optionally adds it to a parent.
 * bind then resolves four ids in a fixed order and throws a NullPointerException naming the first
 * missing one. This class only holds the references; listeners and state changes are left to its
 * callers.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class NatureIncludePayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aliPayImage;

  @NonNull
  public final ImageView wxPayImage;

  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final LinearLayout wxPayLayout;

  private NatureIncludePayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aliPayImage, @NonNull ImageView wxPayImage,
      @NonNull LinearLayout aliPayLayout, @NonNull LinearLayout wxPayLayout) {
    this.rootView = rootView;
    this.aliPayImage = aliPayImage;
    this.wxPayImage = wxPayImage;
    this.aliPayLayout = aliPayLayout;
    this.wxPayLayout = wxPayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureIncludePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NatureIncludePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the root; addView below attaches it when asked
    // and needs a non-null parent in that case.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.nature_include_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureIncludePayTypeBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported below.
    int id;
    // Both images are checked before both rows, so if all four are missing the message names
    // imgPayAli.
    missingId: {
      id = R.id.imgPayAli;
      ImageView aliPayImage = rootView.findViewById(id);
      if (aliPayImage == null) {
        break missingId;
      }

      id = R.id.imgPayWx;
      ImageView wxPayImage = rootView.findViewById(id);
      if (wxPayImage == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      LinearLayout aliPayLayout = rootView.findViewById(id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.llWxPay;
      LinearLayout wxPayLayout = rootView.findViewById(id);
      if (wxPayLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NatureIncludePayTypeBinding((LinearLayout) rootView, aliPayImage, wxPayImage,
          aliPayLayout, wxPayLayout);
    }
    // getResourceName gives the readable resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
            .concat(missingId));
  }
}
