/*
 * Wraps a layout whose root is a FrameLayout with no children looked up. inflate builds the tree
 * and bind casts the root, exposing it both as the root and as contentLayout. No findViewById
 * lookups happen, so binding fails only on a null root or a root of another type.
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

public final class ViewXpanelAstronaut421LayerPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  private ViewXpanelAstronaut421LayerPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXpanelAstronaut421LayerPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXpanelAstronaut421LayerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_xpanel_astronaut_42_1_layer_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXpanelAstronaut421LayerPreviewBinding bind(@NonNull View rootView) {
    // An explicit null check runs before the cast, and its message comes from the decrypted
    // string.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decrypt(""));
    }

    // contentLayout and rootView end up as the same object; the cast throws ClassCastException if
    // the root is not a FrameLayout.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new ViewXpanelAstronaut421LayerPreviewBinding((FrameLayout) rootView, contentLayout);
  }
}
