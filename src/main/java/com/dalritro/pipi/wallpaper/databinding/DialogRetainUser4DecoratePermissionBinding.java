/*
 * Binds the dialog_retain_user_4_decorate_permission layout to typed fields. The inflate overloads
 * build the view tree and pass its root to bind. bind finds each of the five child views by id and
 * either returns a filled instance or throws, naming the first id it could not find. The fields
 * are final and set only by the private constructor, which only bind calls.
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

public final class DialogRetainUser4DecoratePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCourse;

  private DialogRetainUser4DecoratePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvBack, @NonNull TextView tvCourse) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBack = tvBack;
    this.tvCourse = tvCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainUser4DecoratePermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainUser4DecoratePermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflation never attaches; a given parent only supplies
    // layout params for the root. Attaching separately below means the inflated root is returned,
    // where an attaching inflate would return the parent.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.dialog_retain_user_4_decorate_permission, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainUser4DecoratePermissionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first child that is
    // missing. For example, with imgClose found and tv1 absent, the block exits at the second
    // check with id equal to R.id.tv1, and tv2 onward are never searched.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TextView tvCourse = (TextView) rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogRetainUser4DecoratePermissionBinding((ConstraintLayout) rootView, imgClose,
          tv1, tv2, tvBack, tvCourse);
    }
    // getResourceName gives the full package:type/entry name of the missing id, and that name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
