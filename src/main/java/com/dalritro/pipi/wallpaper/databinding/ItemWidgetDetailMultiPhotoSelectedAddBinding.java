/*
 * Wraps a layout that has a FrameLayout root and no bound children, so the binding only carries
 * the root for getRoot. Both inflate overloads inflate without attaching, add the view to the
 * parent when asked, and pass it to bind, which performs only a null check and a cast.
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

public final class ItemWidgetDetailMultiPhotoSelectedAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemWidgetDetailMultiPhotoSelectedAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailMultiPhotoSelectedAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailMultiPhotoSelectedAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives layout params only. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_detail_multi_photo_selected_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailMultiPhotoSelectedAddBinding bind(@NonNull View rootView) {
    // With no child ids to check, null is the only missing case tested, and it is checked at
    // runtime despite the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new ItemWidgetDetailMultiPhotoSelectedAddBinding((FrameLayout) rootView);
  }
}
