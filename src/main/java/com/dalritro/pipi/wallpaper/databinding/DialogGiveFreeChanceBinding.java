/*
 * Gives typed access to the views of the dialog_give_free_chance layout. Both inflate overloads
 * load the layout and pass its root to bind. bind looks up every child by id, then either builds
 * an immutable holder or throws a NullPointerException naming the first id it could not find.
 * Callers keep the returned instance and read its final fields, so no later lookups are needed.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogGiveFreeChanceBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. It is the same view bind searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView freeChanceDouble;

  @NonNull
  public final TextView freeChanceNumber;

  @NonNull
  public final TextView freeChanceReceive;

  /**
   * A ConstraintLayout Group. Setting its visibility changes every view it references at once, so
   * callers can show or hide that whole set through this one field.
   */
  @NonNull
  public final Group gpAllSelect;

  @NonNull
  public final ConstraintLayout label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final ImageView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final ImageView videoImageView;

  /**
   * Private, so bind is the only way to build an instance, and bind passes nothing in until every
   * lookup has returned a non-null view.
   */
  private DialogGiveFreeChanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView freeChanceDouble, @NonNull TextView freeChanceNumber,
      @NonNull TextView freeChanceReceive, @NonNull Group gpAllSelect,
      @NonNull ConstraintLayout label1, @NonNull TextView label2, @NonNull ImageView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull ImageView videoImageView) {
    this.rootView = rootView;
    this.close = close;
    this.freeChanceDouble = freeChanceDouble;
    this.freeChanceNumber = freeChanceNumber;
    this.freeChanceReceive = freeChanceReceive;
    this.gpAllSelect = gpAllSelect;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveFreeChanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_* attributes then have no parent to be resolved
    // against, so a caller must set layout params itself if it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveFreeChanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach stays false
    // so the layout root itself comes back rather than the parent. bind needs the layout root for
    // its search and its ConstraintLayout cast.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_give_free_chance, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveFreeChanceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookups run in field order, and id is set before each one. If close is found but
    // freeChanceDouble is not, id still holds the freeChanceDouble id when the block is left, so
    // that is the id reported.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.freeChanceDouble;
      TextView freeChanceDouble = rootView.findViewById(id);
      if (freeChanceDouble == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.freeChanceNumber;
      TextView freeChanceNumber = rootView.findViewById(id);
      if (freeChanceNumber == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.freeChanceReceive;
      TextView freeChanceReceive = rootView.findViewById(id);
      if (freeChanceReceive == null) {
        break missingId;
      }

      id = R.id.gpAllSelect;
      Group gpAllSelect = rootView.findViewById(id);
      if (gpAllSelect == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.label1;
      ConstraintLayout label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.label2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.label3;
      ImageView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.label4;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.label5;
      TextView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = rootView.findViewById(id);
      if (videoImageView == null) {
        break missingId;
      }

      // The cast needs the given view to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all eleven children were found.
      return new DialogGiveFreeChanceBinding((ConstraintLayout) rootView, close, freeChanceDouble,
          freeChanceNumber, freeChanceReceive, gpAllSelect, label1, label2, label3, label4, label5,
          videoImageView);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact id. If
    // the id is not a known resource, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a view fails here, at bind time, with a message that ends with that id's
    // name, instead of at the first use of the field.
    throw new NullPointerException(StringCrypto.decode("")
        .concat(missingId));
  }
}
