/*
 * Wraps the item_assorted_wallpaper_index layout, exposing its ConstraintLayout root and one
 * ImageView. Both inflate overloads funnel into bind. Any view tree used with this binding, fresh
 * or reused, must therefore contain an imgIndex view for construction to succeed.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemAssortedWallpaperIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView index;

  private ItemAssortedWallpaperIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView index) {
    this.rootView = rootView;
    this.index = index;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssortedWallpaperIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssortedWallpaperIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent and false here, which gives a detached root
    // with no parent layout params.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_assorted_wallpaper_index,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssortedWallpaperIndexBinding bind(@NonNull View rootView) {
    // If imgIndex is absent, the lookup yields null, and a NullPointerException carrying its
    // resource name is thrown before any binding is built.
    ImageView index = rootView.findViewById(R.id.imgIndex);
    if (index == null) {
      throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(R.id.imgIndex)));
    }

    // The cast assumes the layout root is a ConstraintLayout. The returned binding keeps
    // references to both views so the caller can reuse them instead of repeating lookups.
    return new ItemAssortedWallpaperIndexBinding((ConstraintLayout) rootView, index);
  }
}
