/*
 * ViewBinding for layout_widget_special_effects_4_detail, with a FrameLayout root and no other
 * views exposed. The one-argument inflate gives a detached view, the three-argument form may add
 * it to a parent, and both finish in bind.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutWidgetSpecialEffects4DetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutWidgetSpecialEffects4DetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetSpecialEffects4DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetSpecialEffects4DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using the parent's layout
    // parameters, so the view is added at most once, by the check below.
    View root = inflater.inflate(R.layout.layout_widget_special_effects_4_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetSpecialEffects4DetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }
    return new LayoutWidgetSpecialEffects4DetailBinding((FrameLayout) rootView);
  }
}
