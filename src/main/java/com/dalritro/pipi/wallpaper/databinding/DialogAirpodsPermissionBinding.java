/*
 * Turns the dialog_airpods_permission layout into one object with typed references to its settings
 * button, two ConstraintLayout sections, close icon and eight text views. inflate builds the tree
 * and passes it to bind, which runs twelve lookups in a fixed order. bind constructs the binding
 * only when every lookup finds a view. A missing id ends the lookups at once with a
 * NullPointerException whose message ends with that id's resource name, so a layout change that
 * drops or renames any of these ids surfaces at binding time.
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
import com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton;

import unnamed.StringCrypto;

public final class DialogAirpodsPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Declared as the custom AddWidgetButton, so the view with this id in the layout must be that
   * class or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AddWidgetButton abSetting;

  @NonNull
  public final ConstraintLayout clBluetooth;

  @NonNull
  public final ConstraintLayout clWindow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBluetoothGuide;

  @NonNull
  public final TextView tvBluetoothOpen;

  @NonNull
  public final TextView tvBluetoothTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWindow;

  @NonNull
  public final TextView tvWindowOpen;

  @NonNull
  public final TextView tvWindowTitle;

  private DialogAirpodsPermissionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AddWidgetButton abSetting, @NonNull ConstraintLayout clBluetooth,
      @NonNull ConstraintLayout clWindow, @NonNull ImageView close, @NonNull TextView tvBluetooth,
      @NonNull TextView tvBluetoothGuide, @NonNull TextView tvBluetoothOpen,
      @NonNull TextView tvBluetoothTitle, @NonNull TextView tvTitle, @NonNull TextView tvWindow,
      @NonNull TextView tvWindowOpen, @NonNull TextView tvWindowTitle) {
    this.rootLayout = rootLayout;
    this.abSetting = abSetting;
    this.clBluetooth = clBluetooth;
    this.clWindow = clWindow;
    this.close = close;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothGuide = tvBluetoothGuide;
    this.tvBluetoothOpen = tvBluetoothOpen;
    this.tvBluetoothTitle = tvBluetoothTitle;
    this.tvTitle = tvTitle;
    this.tvWindow = tvWindow;
    this.tvWindowOpen = tvWindowOpen;
    this.tvWindowTitle = tvWindowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAirpodsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is not
    // attached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirpodsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. parent only contributes layout
    // params, the addView below does the attaching, and bind is handed this layout's root rather
    // than the parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_airpods_permission, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAirpodsPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    // Order matters only for the error. Lookups stop at the first null, so if both tvBluetooth and
    // tvWindow were absent, only the tvBluetooth name would be reported and the later lookups
    // would never run.
    missingId: {
      id = R.id.abSetting;
      AddWidgetButton abSetting = rootView.findViewById(R.id.abSetting);
      if (abSetting == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.clBluetooth;
      ConstraintLayout clBluetooth = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.clBluetooth);
      if (clBluetooth == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.clWindow;
      ConstraintLayout clWindow = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.clWindow);
      if (clWindow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvBluetooth;
      TextView tvBluetooth = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.tvBluetooth);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tvBluetoothGuide;
      TextView tvBluetoothGuide = rootView.findViewById(R.id.tvBluetoothGuide);
      if (tvBluetoothGuide == null) {
        break missingId;
      }

      id = R.id.tvBluetoothOpen;
      TextView tvBluetoothOpen = rootView.findViewById(R.id.tvBluetoothOpen);
      if (tvBluetoothOpen == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvBluetoothTitle;
      TextView tvBluetoothTitle = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.tvBluetoothTitle);
      if (tvBluetoothTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvWindow;
      TextView tvWindow = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.tvWindow);
      if (tvWindow == null) {
        break missingId;
      }

      id = R.id.tvWindowOpen;
      TextView tvWindowOpen = rootView.findViewById(R.id.tvWindowOpen);
      if (tvWindowOpen == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvWindowTitle;
      TextView tvWindowTitle = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.tvWindowTitle);
      if (tvWindowTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views; the cast requires the
      // layout's root to be a ConstraintLayout.
      return new DialogAirpodsPermissionBinding((ConstraintLayout) rootView, abSetting, clBluetooth,
          clWindow, close, tvBluetooth, tvBluetoothGuide, tvBluetoothOpen, tvBluetoothTitle,
          tvTitle, tvWindow, tvWindowOpen, tvWindowTitle);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if close is the
    // missing view, the message ends with an id entry named close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
