/*
 * View binding for the fingertip_include_pay_type layout, whose RelativeLayout root is the only
 * view it holds. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class FingertipIncludePayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FingertipIncludePayTypeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingertipIncludePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingertipIncludePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only gives layout params; a null parent with attachToParent
    // set would fail at addView.
    View root = inflater.inflate(R.layout.fingertip_include_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingertipIncludePayTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }
    // A root of any other type than RelativeLayout throws ClassCastException here.
    return new FingertipIncludePayTypeBinding((RelativeLayout) rootView);
  }
}
