/*
 * ViewBinding for layout_no_net_root, a layout whose ConstraintLayout root is the only view it
 * exposes. Inflation and binding share one path: inflate creates the view, optionally adds it to
 * the parent, then calls bind to wrap it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutNoNetRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNoNetRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_net_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Without this check a null view would pass the cast, since casting null succeeds in Java,
      // and land in the non-null root field.
      throw new NullPointerException(StringCrypto.decode(""));
    }
    return new LayoutNoNetRootBinding((ConstraintLayout) rootView);
  }
}
