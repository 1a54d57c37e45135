/*
 * Holds typed references to the views of the layout_dialog_gain_new_people_vip layout, whose root
 * is a ConstraintLayout. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated view to bind; both paths end in bind, which looks up each child by
 * id and only then builds the instance. A missing child stops construction with a
 * NullPointerException carrying the absent id's resource name, so a returned binding has all its
 * final fields set.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutDialogGainNewPeopleVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final View vPoint1;

  private LayoutDialogGainNewPeopleVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBg, @NonNull ImageView img1, @NonNull ImageView imgClose,
      @NonNull ImageView imgTab, @NonNull TextView tvInfo, @NonNull TextView tvSure,
      @NonNull TextView tvVipName, @NonNull View vPoint1) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.img1 = img1;
    this.imgClose = imgClose;
    this.imgTab = imgTab;
    this.tvInfo = tvInfo;
    this.tvSure = tvSure;
    this.tvVipName = tvVipName;
    this.vPoint1 = vPoint1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGainNewPeopleVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGainNewPeopleVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added by hand
    // below, and parent must then be non-null or addView throws. Passing parent still lets the
    // inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.layout_dialog_gain_new_people_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGainNewPeopleVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this labeled block, id names the first missing view in field order.
    missingId: {
      id = R.id.flBg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      // Ids here come from two R classes; each constant is only an int compared against the ids in
      // the inflated tree, so it must match the value the layout assigned.
      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgTab;
      ImageView imgTab = rootView.findViewById(id);
      if (imgTab == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvVipName;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.vPoint1;
      View vPoint1 = rootView.findViewById(id);
      if (vPoint1 == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new LayoutDialogGainNewPeopleVipBinding((ConstraintLayout) rootView, flBg, img1,
          imgClose, imgTab, tvInfo, tvSure, tvVipName, vPoint1);
    }
    // getResourceName turns the int id into its full package:type/entry name, which is appended to
    // the StringCrypto.decode result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
