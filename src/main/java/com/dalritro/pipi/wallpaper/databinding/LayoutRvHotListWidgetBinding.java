/*
 * Binds the views of the layout_rv_hot_list_widget layout into one immutable object. It holds a
 * RelativeLayout root, a title row, a title text, one leading image, and four numbered pairs, each
 * pairing a wallpaper image with a set-number text. The inflate overloads create the view tree and
 * pass it to bind. bind validates eleven ids in field order before building the object. A missing
 * view aborts with a NullPointerException that names the first absent id, so callers never see a
 * partly bound instance.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Fields come in parallel groups: imgWallpaperN pairs with tvWallpaperSetNumN for N from 1 to 4,
 * and code that indexes them should keep the same numbering.
 */
public final class LayoutRvHotListWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id img1, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imgWallpaper1;

  @NonNull
  public final ImageView imgWallpaper2;

  @NonNull
  public final ImageView imgWallpaper3;

  @NonNull
  public final ImageView imgWallpaper4;

  /**
   * Typed as LinearLayout; the cast in bind fails if the layout declares a different view class
   * for this id.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each of these four text views is looked up separately, so a layout defining only three of them
   * fails on the fourth rather than leaving it null.
   */
  @NonNull
  public final TextView tvWallpaperSetNum1;

  @NonNull
  public final TextView tvWallpaperSetNum2;

  @NonNull
  public final TextView tvWallpaperSetNum3;

  @NonNull
  public final TextView tvWallpaperSetNum4;

  private LayoutRvHotListWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView imgWallpaper1, @NonNull ImageView imgWallpaper2,
      @NonNull ImageView imgWallpaper3, @NonNull ImageView imgWallpaper4,
      @NonNull LinearLayout llTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvWallpaperSetNum1, @NonNull TextView tvWallpaperSetNum2,
      @NonNull TextView tvWallpaperSetNum3, @NonNull TextView tvWallpaperSetNum4) {
    this.rootView = rootView;
    this.image1 = image1;
    this.imgWallpaper1 = imgWallpaper1;
    this.imgWallpaper2 = imgWallpaper2;
    this.imgWallpaper3 = imgWallpaper3;
    this.imgWallpaper4 = imgWallpaper4;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
    this.tvWallpaperSetNum1 = tvWallpaperSetNum1;
    this.tvWallpaperSetNum2 = tvWallpaperSetNum2;
    this.tvWallpaperSetNum3 = tvWallpaperSetNum3;
    this.tvWallpaperSetNum4 = tvWallpaperSetNum4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvHotListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvHotListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rv_hot_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvHotListWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it identifies the view that was not
    // found. For example, if imgWallpaper3 is absent, imgWallpaper4 and every later id are never
    // searched, and the error names imgWallpaper3.
    missingId: {
      id = R.id.img1;
      ImageView image1 = (ImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imgWallpaper1;
      ImageView imgWallpaper1 = (ImageView) rootView.findViewById(id);
      if (imgWallpaper1 == null) {
        break missingId;
      }

      id = R.id.imgWallpaper2;
      ImageView imgWallpaper2 = (ImageView) rootView.findViewById(id);
      if (imgWallpaper2 == null) {
        break missingId;
      }

      id = R.id.imgWallpaper3;
      ImageView imgWallpaper3 = (ImageView) rootView.findViewById(id);
      if (imgWallpaper3 == null) {
        break missingId;
      }

      id = R.id.imgWallpaper4;
      ImageView imgWallpaper4 = (ImageView) rootView.findViewById(id);
      if (imgWallpaper4 == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      // Only tvTitle uses the fully qualified R class here; every other id comes from the imported
      // R.
      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWallpaperSetNum1;
      TextView tvWallpaperSetNum1 = (TextView) rootView.findViewById(id);
      if (tvWallpaperSetNum1 == null) {
        break missingId;
      }

      id = R.id.tvWallpaperSetNum2;
      TextView tvWallpaperSetNum2 = (TextView) rootView.findViewById(id);
      if (tvWallpaperSetNum2 == null) {
        break missingId;
      }

      id = R.id.tvWallpaperSetNum3;
      TextView tvWallpaperSetNum3 = (TextView) rootView.findViewById(id);
      if (tvWallpaperSetNum3 == null) {
        break missingId;
      }

      id = R.id.tvWallpaperSetNum4;
      TextView tvWallpaperSetNum4 = (TextView) rootView.findViewById(id);
      if (tvWallpaperSetNum4 == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; this is checked only by the cast, not by a lookup.
      return new LayoutRvHotListWidgetBinding((RelativeLayout) rootView, image1, imgWallpaper1,
          imgWallpaper2, imgWallpaper3, imgWallpaper4, llTitle, tvTitle, tvWallpaperSetNum1,
          tvWallpaperSetNum2, tvWallpaperSetNum3, tvWallpaperSetNum4);
    }
    // Resolves the remembered numeric id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
