/*
 * Wraps a tab item layout whose root is itself a BLTextView. The holder therefore has no children
 * to look up and exposes that same view as both root and tabTextView. inflate inflates it
 * detached, optionally adds it to the parent and calls bind.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class MagicmmLayoutHomeTabItemNatureBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tabTextView;

  private MagicmmLayoutHomeTabItemNatureBinding(@NonNull BLTextView rootView,
      @NonNull BLTextView tabTextView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicmmLayoutHomeTabItemNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicmmLayoutHomeTabItemNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.magicmm_layout_home_tab_item_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicmmLayoutHomeTabItemNatureBinding bind(@NonNull View rootView) {
    // The null check is the only validation here. A non-null root that is not a BLTextView fails
    // at the casts below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.decrypt(""));
    }

    // tabTextView and rootView end up referring to the same object.
    BLTextView tabTextView = (BLTextView) rootView;
    return new MagicmmLayoutHomeTabItemNatureBinding((BLTextView) rootView, tabTextView);
  }
}
