/*
 * Wraps the views of the app_widget4 layout so callers reach them through typed final fields
 * instead of repeated lookups. Either inflate method builds the view tree from the layout and
 * hands it to bind. bind finds each child by id, stops at the first one that is absent, and
 * otherwise passes all of them to the private constructor. The resulting object only holds
 * references; it keeps no other state and changes nothing in the views. A layout lacking any of
 * the looked-up ids makes bind throw a NullPointerException that names that id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class AppWidget4Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind sets it to the same object it stores in
   * rootView.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView image21;

  @NonNull
  public final ImageView image31;

  @NonNull
  public final ImageView image41;

  @NonNull
  public final ProgressBar chargeProgress;

  @NonNull
  public final ProgressBar storageProgress;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout row161;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final RelativeLayout row3;

  @NonNull
  public final RelativeLayout row4;

  @NonNull
  public final RelativeLayout row5;

  @NonNull
  public final RelativeLayout row6;

  @NonNull
  public final RelativeLayout row7;

  /**
   * Same RelativeLayout instance as root, since bind passes its cast of the root view into both
   * slots.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text21;

  @NonNull
  public final TextView text31;

  @NonNull
  public final TextView text41;

  @NonNull
  public final TextView chargeNumText;

  @NonNull
  public final TextView dataSwitchText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView storageNumText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView wifiSwitchText;

  /**
   * Private, so instances come only from bind, and only after every child has been found non-null.
   */
  private AppWidget4Binding(@NonNull RelativeLayout root, @NonNull RelativeLayout frameLayout,
      @NonNull ImageView image21, @NonNull ImageView image31, @NonNull ImageView image41,
      @NonNull ProgressBar chargeProgress, @NonNull ProgressBar storageProgress,
      @NonNull RelativeLayout row1, @NonNull RelativeLayout row161, @NonNull RelativeLayout row2,
      @NonNull RelativeLayout row3, @NonNull RelativeLayout row4, @NonNull RelativeLayout row5,
      @NonNull RelativeLayout row6, @NonNull RelativeLayout row7, @NonNull RelativeLayout rootView,
      @NonNull TextView text21, @NonNull TextView text31, @NonNull TextView text41,
      @NonNull TextView chargeNumText, @NonNull TextView dataSwitchText, @NonNull TextView dateText,
      @NonNull TextView modelText, @NonNull TextView storageNumText, @NonNull TextView timeText,
      @NonNull TextView wifiSwitchText) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.image21 = image21;
    this.image31 = image31;
    this.image41 = image41;
    this.chargeProgress = chargeProgress;
    this.storageProgress = storageProgress;
    this.row1 = row1;
    this.row161 = row161;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.rootView = rootView;
    this.text21 = text21;
    this.text31 = text31;
    this.text41 = text41;
    this.chargeNumText = chargeNumText;
    this.dataSwitchText = dataSwitchText;
    this.dateText = dateText;
    this.modelText = modelText;
    this.storageNumText = storageNumText;
    this.timeText = timeText;
    this.wifiSwitchText = wifiSwitchText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the returned tree is detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static AppWidget4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AppWidget4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below lets the inflater still use parent to create layout
    // params while this method decides on attachment; bind then works on the new root either way.
    View root = inflater.inflate(R.layout.app_widget4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in a fixed order inside the labelled block; each failed lookup breaks
   * out to the code after the block, so no partly filled binding is ever built.
   */
  @NonNull
  public static AppWidget4Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view;
    // for example, if fl51 and img21 are found but img31 is not, id still holds img31 when the
    // block is left.
    int id;
    missingId: {
      id = R.id.fl51;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.img21;
      ImageView image21 = (ImageView) rootView.findViewById(id);
      if (image21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.img31;
      ImageView image31 = (ImageView) rootView.findViewById(id);
      if (image31 == null) {
        break missingId;
      }

      id = R.id.img41;
      ImageView image41 = (ImageView) rootView.findViewById(id);
      if (image41 == null) {
        break missingId;
      }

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

      id = R.id.rl161;
      RelativeLayout row161 = (RelativeLayout) rootView.findViewById(id);
      if (row161 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout row2 = (RelativeLayout) rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout row3 = (RelativeLayout) rootView.findViewById(id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout row4 = (RelativeLayout) rootView.findViewById(id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.rl5;
      RelativeLayout row5 = (RelativeLayout) rootView.findViewById(id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout row6 = (RelativeLayout) rootView.findViewById(id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.rl7;
      RelativeLayout row7 = (RelativeLayout) rootView.findViewById(id);
      if (row7 == null) {
        break missingId;
      }

      // This cast runs only after the earlier lookups succeed, so a root that is not a
      // RelativeLayout gives a ClassCastException here, while a missing earlier child is reported
      // by its id instead.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.prirara.mfmmbz.R.id.tv21;
      TextView text21 = (TextView) rootView.findViewById(id);
      if (text21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv31;
      TextView text31 = (TextView) rootView.findViewById(id);
      if (text31 == null) {
        break missingId;
      }

      id = R.id.tv41;
      TextView text41 = (TextView) rootView.findViewById(id);
      if (text41 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvChargeNum;
      TextView chargeNumText = (TextView) rootView.findViewById(id);
      if (chargeNumText == null) {
        break missingId;
      }

      id = R.id.tvDataSwitch;
      TextView dataSwitchText = (TextView) rootView.findViewById(id);
      if (dataSwitchText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDate;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView modelText = (TextView) rootView.findViewById(id);
      if (modelText == null) {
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

      id = R.id.tvWifiSwitch;
      TextView wifiSwitchText = (TextView) rootView.findViewById(id);
      if (wifiSwitchText == null) {
        break missingId;
      }

      // Reached only when every id resolved; the root cast is passed twice, filling both root and
      // rootView.
      return new AppWidget4Binding((RelativeLayout) rootView, frameLayout, image21, image31, image41,
          chargeProgress, storageProgress, row1, row161, row2, row3, row4, row5, row6, row7, root,
          text21, text31, text41, chargeNumText, dataSwitchText, dateText, modelText,
          storageNumText, timeText, wifiSwitchText);
    }
    // Turns the failing id into its full resource name, in the package:type/entry form that
    // Resources.getResourceName returns; an id unknown to these resources would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that resource name, so it identifies which view the layout
    // lacks.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
