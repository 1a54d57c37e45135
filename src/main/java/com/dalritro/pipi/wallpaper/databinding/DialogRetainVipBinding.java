/*
 * Binds the dialog_retain_vip layout's close image and text view to final fields. Callers either
 * inflate the layout or pass an existing root to bind. bind returns an instance only when both ids
 * resolve; otherwise it throws with the name of the missing one.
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

public final class DialogRetainVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvLook;

  private DialogRetainVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so this method returns the root itself; a non-null parent still
    // provides layout params.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_retain_vip, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainVipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set.
    int id;
    // Lookups run in order, imgClose then tvLook; a break leaves id set to the id that was not
    // found.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvLook;
      TextView tvLook = (TextView) rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogRetainVipBinding((ConstraintLayout) rootView, imgClose, tvLook);
    }
    // For example, if tvLook is absent, id is R.id.tvLook and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
