/*
 * Wraps the item_ad_widget_list layout, whose root is itself a SuperFrameLayout, so callers get
 * typed access to it without a findViewById lookup. Callers either inflate the layout through one
 * of the inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. In either case the root and the container field point at the same view.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.custom.SuperFrameLayout;

import unnamed.StringCrypto;

public final class ItemAdWidgetListBinding implements ViewBinding {
  @NonNull
  private final SuperFrameLayout rootView;

  @NonNull
  public final SuperFrameLayout container;

  private ItemAdWidgetListBinding(@NonNull SuperFrameLayout rootView,
      @NonNull SuperFrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public SuperFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, while the
    // parent still supplies layout params. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ad_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdWidgetListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }
    // There is no child lookup here. The same view is cast once and stored as both rootView and
    // container, so a root of any other type fails with a ClassCastException.
    SuperFrameLayout container = (SuperFrameLayout) rootView;

    return new ItemAdWidgetListBinding((SuperFrameLayout) rootView, container);
  }
}
