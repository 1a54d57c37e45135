/*
 * Binds the app_widget5 layout's views to typed final fields. Either inflate method builds the
 * tree and hands it to bind. bind finds the two progress bars, one row and four text views by id
 * and passes them to the private constructor. The first absent id ends the lookup, and bind then
 * throws a NullPointerException naming it; otherwise the binding just holds the references.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class AppWidget5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ProgressBar chargeProgress;

  @NonNull
  public final ProgressBar storageProgress;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView chargeNumText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView storageNumText;

  @NonNull
  public final TextView timeText;

  private AppWidget5Binding(@NonNull RelativeLayout root, @NonNull ProgressBar chargeProgress,
      @NonNull ProgressBar storageProgress, @NonNull RelativeLayout row1,
      @NonNull RelativeLayout rootView, @NonNull TextView chargeNumText, @NonNull TextView dateText,
      @NonNull TextView storageNumText, @NonNull TextView timeText) {
    this.root = root;
    this.chargeProgress = chargeProgress;
    this.storageProgress = storageProgress;
    this.row1 = row1;
    this.rootView = rootView;
    this.chargeNumText = chargeNumText;
    this.dateText = dateText;
    this.storageNumText = storageNumText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppWidget5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it without a
   * check.
   */
  @NonNull
  public static AppWidget5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_widget5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order; for example, if pbCharge and pbStorage resolve but rl1 does
   * not, id is left at rl1 and the exception names it, without the root ever being cast.
   */
  @NonNull
  public static AppWidget5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pbCharge;
      ProgressBar chargeProgress = (ProgressBar) rootView.findViewById(id);
      if (chargeProgress == null) {
        break missingId;
      }

      id = R.id.pbStorage;
      ProgressBar storageProgress = (ProgressBar) rootView.findViewById(id);
      if (storageProgress == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout row1 = (RelativeLayout) rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this runs only once the
      // three lookups above have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.prirara.mfmmbz.R.id.tvChargeNum;
      TextView chargeNumText = (TextView) rootView.findViewById(id);
      if (chargeNumText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDate;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvStorageNum;
      TextView storageNumText = (TextView) rootView.findViewById(id);
      if (storageNumText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTime;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // root fills both the root and rootView slots, so getRoot() and rootView are one object.
      return new AppWidget5Binding(root, chargeProgress, storageProgress, row1,
          root, chargeNumText, dateText, storageNumText, timeText);
    }
    // Resources.getResourceName gives the failing id's full package:type/entry name, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
