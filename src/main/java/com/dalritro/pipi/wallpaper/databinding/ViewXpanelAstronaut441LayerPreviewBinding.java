/*
 * Wraps a layout whose root is a FrameLayout and whose children are not looked up. inflate builds
 * the tree and bind casts the root, exposing it both as the root and as contentLayout. No
 * findViewById calls happen, so only a null root or a root of another type makes binding fail.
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

public final class ViewXpanelAstronaut441LayerPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  private ViewXpanelAstronaut441LayerPreviewBinding(@NonNull FrameLayout rootView,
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
  public static ViewXpanelAstronaut441LayerPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXpanelAstronaut441LayerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.view_xpanel_astronaut_44_1_layer_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXpanelAstronaut441LayerPreviewBinding bind(@NonNull View rootView) {
    // Null is rejected before the cast, with a message from the decrypted string.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decrypt(""));
    }

    // contentLayout and rootView are one object; the cast throws ClassCastException if the root is
    // not a FrameLayout.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new ViewXpanelAstronaut441LayerPreviewBinding((FrameLayout) rootView, contentLayout);
  }
}
