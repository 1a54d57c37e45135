/*
 * Binds the item_touch_wallpaper_list_adapter layout to a preview image, a tag image and a name
 * label held in typed fields. The inflate overloads create the view tree and hand it to bind,
 * which finds the three children by id and fails on the first one missing. The binding keeps the
 * layout root for getRoot.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

/**
 * 触屏壁纸
 */
public final class ItemTouchWallpaperListAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPreView;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final TextView tvWallpaperName;

  private ItemTouchWallpaperListAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPreView, @NonNull ImageView imgTag,
      @NonNull TextView tvWallpaperName) {
    this.rootView = rootView;
    this.imgPreView = imgPreView;
    this.imgTag = imgTag;
    this.tvWallpaperName = tvWallpaperName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTouchWallpaperListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTouchWallpaperListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_touch_wallpaper_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTouchWallpaperListAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error: if imgPreView and imgTag are both absent, only imgPreView is
      // named.
      id = R.id.imgPreView;
      ImageView imgPreView = rootView.findViewById(id);
      if (imgPreView == null) {
        break missingId;
      }

      id = R.id.imgTag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.tvWallpaperName;
      TextView tvWallpaperName = rootView.findViewById(id);
      if (tvWallpaperName == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the inflated root is a ConstraintLayout.
      return new ItemTouchWallpaperListAdapterBinding((ConstraintLayout) rootView, imgPreView,
          imgTag, tvWallpaperName);
    }
    // id still holds the failed lookup, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
