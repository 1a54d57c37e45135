/*
 * Binds the views of the layout_rv_dynamic_wallpaper layout to typed fields: three numbered
 * images, a further image, and three text views under a RelativeLayout root. Inflation always goes
 * through bind. bind checks all seven ids in field order and stops at the first one missing,
 * reporting its resource name in a NullPointerException. Field names do not always match ids:
 * image1 to image3 come from the ids img1 to img3.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Instances are immutable holders; every field is assigned once in the private constructor and
 * exposed directly.
 */
public final class LayoutRvDynamicWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id img1, not an id named image1; image2 and image3 follow the same pattern
   * with img2 and img3.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imgSet;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private LayoutRvDynamicWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView imgSet, @NonNull TextView tvBt, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgSet = imgSet;
    this.tvBt = tvBt;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvDynamicWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvDynamicWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params while leaving
    // the attach decision to the flag below.
    View root = inflater.inflate(R.layout.layout_rv_dynamic_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvDynamicWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just searched, so only the first
    // absent view is reported. For example, a layout missing both tvBt and tvTitle reports tvBt,
    // since it is checked earlier.
    missingId: {
      id = R.id.img1;
      ImageView image1 = (ImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = (ImageView) rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView image3 = (ImageView) rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      // imgSet, tvInfo and tvTitle take their ids from the fully qualified R class; the other four
      // use the imported one.
      id = com.prirara.mfmmbz.R.id.imgSet;
      ImageView imgSet = (ImageView) rootView.findViewById(id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.tvBt;
      TextView tvBt = (TextView) rootView.findViewById(id);
      if (tvBt == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvInfo;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, which differs from nothing here, but reordering
      // either list would silently swap views of the same type.
      return new LayoutRvDynamicWallpaperBinding((RelativeLayout) rootView, image1, image2, image3,
          imgSet, tvBt, tvInfo, tvTitle);
    }
    // The message prefix is followed by the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
