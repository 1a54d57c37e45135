/*
 * Binds a status panel layout: brightness label, background image, four icons, battery
 * ProgressBar, storage CircularProgressBar, two RelativeLayout rows and several text views.
 * inflate builds the tree from its layout resource and passes the root to bind. bind fills
 * seventeen view fields by id lookups in a fixed order before any instance is created. The first
 * lookup that returns null aborts with a NullPointerException carrying that id's resource name. A
 * binding therefore either holds every view or is never created.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ViewXpanelAstronaut441Layer1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TvBrightness;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final ImageView cellularIcon;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final ProgressBar batteryProgress;

  @NonNull
  public final CircularProgressBar storageProgress;

  @NonNull
  public final RelativeLayout firstRow;

  @NonNull
  public final RelativeLayout secondRow;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView batteryValueText;

  @NonNull
  public final TextView bluetoothText;

  @NonNull
  public final TextView cellularText;

  @NonNull
  public final TextView lastStorageText;

  @NonNull
  public final TextView totalStorageText;

  @NonNull
  public final TextView wifiText;

  private ViewXpanelAstronaut441Layer1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView TvBrightness, @NonNull ImageView backgroundImage,
      @NonNull ImageView bluetoothIcon, @NonNull ImageView brightnessIcon,
      @NonNull ImageView cellularIcon, @NonNull ImageView wifiIcon,
      @NonNull ProgressBar batteryProgress, @NonNull CircularProgressBar storageProgress,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow,
      @NonNull TextView batteryText, @NonNull TextView batteryValueText,
      @NonNull TextView bluetoothText, @NonNull TextView cellularText,
      @NonNull TextView lastStorageText, @NonNull TextView totalStorageText,
      @NonNull TextView wifiText) {
    this.rootView = rootView;
    this.TvBrightness = TvBrightness;
    this.backgroundImage = backgroundImage;
    this.bluetoothIcon = bluetoothIcon;
    this.brightnessIcon = brightnessIcon;
    this.cellularIcon = cellularIcon;
    this.wifiIcon = wifiIcon;
    this.batteryProgress = batteryProgress;
    this.storageProgress = storageProgress;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.batteryText = batteryText;
    this.batteryValueText = batteryValueText;
    this.bluetoothText = bluetoothText;
    this.cellularText = cellularText;
    this.lastStorageText = lastStorageText;
    this.totalStorageText = totalStorageText;
    this.wifiText = wifiText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXpanelAstronaut441Layer1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXpanelAstronaut441Layer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; when attachToParent is true the root is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_xpanel_astronaut_44_1_layer1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXpanelAstronaut441Layer1Binding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the error path can report exactly which child was
    // missing.
    int id;
    // Each null result breaks out of this labeled block to the shared error path. The constructor
    // call at the end runs only if all lookups pass.
    missingId: {
      id = R.id.TvBrightness;
      TextView TvBrightness = rootView.findViewById(id);
      if (TvBrightness == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgBg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivBluetooth;
      ImageView bluetoothIcon = rootView.findViewById(id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.ivBrightness;
      ImageView brightnessIcon = rootView.findViewById(id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = R.id.ivCellular;
      ImageView cellularIcon = rootView.findViewById(id);
      if (cellularIcon == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView wifiIcon = rootView.findViewById(id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.pbBattery;
      ProgressBar batteryProgress = rootView.findViewById(id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.pbStorage;
      // The found view is assigned through findViewById's generic return, so a view of another
      // class under this id would throw ClassCastException here, not return null.
      CircularProgressBar storageProgress = rootView.findViewById(id);
      if (storageProgress == null) {
        break missingId;
      }

      id = R.id.rl1;
      // Both rows are looked up as descendants of the root, not taken from the root itself.
      RelativeLayout firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvBattery;
      TextView batteryText = rootView.findViewById(id);
      if (batteryText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvBattery;
      TextView batteryValueText = rootView.findViewById(id);
      if (batteryValueText == null) {
        break missingId;
      }

      id = R.id.tvBluetooth;
      TextView bluetoothText = rootView.findViewById(id);
      if (bluetoothText == null) {
        break missingId;
      }

      id = R.id.tvCellular;
      TextView cellularText = rootView.findViewById(id);
      if (cellularText == null) {
        break missingId;
      }

      id = R.id.tvLastStorage;
      TextView lastStorageText = rootView.findViewById(id);
      if (lastStorageText == null) {
        break missingId;
      }

      id = R.id.tvTotalStorage;
      TextView totalStorageText = rootView.findViewById(id);
      if (totalStorageText == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView wifiText = rootView.findViewById(id);
      if (wifiText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; it throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ViewXpanelAstronaut441Layer1Binding((RelativeLayout) rootView, TvBrightness,
          backgroundImage, bluetoothIcon, brightnessIcon, cellularIcon, wifiIcon, batteryProgress,
          storageProgress, firstRow, secondRow, batteryText, batteryValueText, bluetoothText,
          cellularText, lastStorageText, totalStorageText, wifiText);
    }
    // Converts the failing id into its full resource name and appends it to the decrypted prefix
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
