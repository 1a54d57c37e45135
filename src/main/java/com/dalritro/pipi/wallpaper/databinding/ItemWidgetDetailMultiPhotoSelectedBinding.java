/*
 * Binds a layout whose FrameLayout root holds two ImageViews, ivDelete and ivPhoto, exposed as
 * final fields. The inflate overloads inflate without attaching, optionally add the view to the
 * parent, and then hand it to bind. bind checks ivDelete and then ivPhoto, returns a binding only
 * when both exist, and otherwise throws a NullPointerException naming the first id it could not
 * find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ItemWidgetDetailMultiPhotoSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  private ItemWidgetDetailMultiPhotoSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailMultiPhotoSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailMultiPhotoSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params. Attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_detail_multi_photo_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailMultiPhotoSelectedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and breaks to the throw after this block. Success returns from
    // inside, so the throw only follows a miss.
    missingId: {
      ImageView ivDelete = rootView.findViewById(R.id.ivDelete);
      if (ivDelete == null) {
        id = R.id.ivDelete;
        break missingId;
      }

      // This is reached only when ivDelete was found. If both are missing, the message names
      // ivDelete, not ivPhoto.
      ImageView ivPhoto = rootView.findViewById(R.id.ivPhoto);
      if (ivPhoto == null) {
        id = R.id.ivPhoto;
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, and a root of another
      // type throws ClassCastException at that point.
      return new ItemWidgetDetailMultiPhotoSelectedBinding((FrameLayout) rootView, ivDelete,
          ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name of the missing id, or throws Resources.NotFoundException
    // if the id is unknown.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
