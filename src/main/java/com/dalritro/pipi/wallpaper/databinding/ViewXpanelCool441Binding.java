/*
 * Binds the larger panel layout, in which each status icon and title is paired with a separate
 * value text, to typed final fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind also accepts a view that already holds this layout. bind checks twenty-two child
 * views in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws, naming the first id it could not find.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ViewXpanelCool441Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView androidImage;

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
  public final ImageView batteryImage;

  @NonNull
  public final CircularProgressBar storageProgress;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView batteryTitle;

  @NonNull
  public final TextView bluetoothText;

  @NonNull
  public final TextView bluetoothTitle;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final TextView brightnessTitle;

  @NonNull
  public final TextView cellularText;

  @NonNull
  public final TextView cellularTitle;

  @NonNull
  public final TextView deviceTypeText;

  @NonNull
  public final TextView lastStorageText;

  @NonNull
  public final TextView remainingBatteryText;

  @NonNull
  public final TextView systemTypeText;

  @NonNull
  public final TextView wifiText;

  @NonNull
  public final TextView wifiTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null. Parameter order must match the argument order in bind's return statement.
   */
  private ViewXpanelCool441Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView androidImage, @NonNull ImageView backgroundImage,
      @NonNull ImageView bluetoothIcon, @NonNull ImageView brightnessIcon,
      @NonNull ImageView cellularIcon, @NonNull ImageView wifiIcon,
      @NonNull ImageView batteryImage, @NonNull CircularProgressBar storageProgress,
      @NonNull TextView batteryText, @NonNull TextView batteryTitle,
      @NonNull TextView bluetoothText, @NonNull TextView bluetoothTitle,
      @NonNull TextView brightnessText, @NonNull TextView brightnessTitle,
      @NonNull TextView cellularText, @NonNull TextView cellularTitle,
      @NonNull TextView deviceTypeText, @NonNull TextView lastStorageText,
      @NonNull TextView remainingBatteryText, @NonNull TextView systemTypeText,
      @NonNull TextView wifiText, @NonNull TextView wifiTitle) {
    this.rootView = rootView;
    this.androidImage = androidImage;
    this.backgroundImage = backgroundImage;
    this.bluetoothIcon = bluetoothIcon;
    this.brightnessIcon = brightnessIcon;
    this.cellularIcon = cellularIcon;
    this.wifiIcon = wifiIcon;
    this.batteryImage = batteryImage;
    this.storageProgress = storageProgress;
    this.batteryText = batteryText;
    this.batteryTitle = batteryTitle;
    this.bluetoothText = bluetoothText;
    this.bluetoothTitle = bluetoothTitle;
    this.brightnessText = brightnessText;
    this.brightnessTitle = brightnessTitle;
    this.cellularText = cellularText;
    this.cellularTitle = cellularTitle;
    this.deviceTypeText = deviceTypeText;
    this.lastStorageText = lastStorageText;
    this.remainingBatteryText = remainingBatteryText;
    this.systemTypeText = systemTypeText;
    this.wifiText = wifiText;
    this.wifiTitle = wifiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXpanelCool441Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and attachToParent false,
    // so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXpanelCool441Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the layout root; if it were true,
    // the parent would come back and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_xpanel_cool_44_1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXpanelCool441Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so when a lookup breaks out of this block, id still names
    // the view that was not found.
    missingId: {
      id = R.id.ivAndroid;
      ImageView androidImage = (ImageView) rootView.findViewById(id);
      if (androidImage == null) {
        break missingId;
      }

      // Resolved through another package's R class. The lookup succeeds only if that numeric id
      // equals the one used in this layout.
      id = com.prirara.mfmmbz.R.id.ivBg;
      ImageView backgroundImage = (ImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivBluetooth;
      ImageView bluetoothIcon = (ImageView) rootView.findViewById(id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.ivBrightness;
      ImageView brightnessIcon = (ImageView) rootView.findViewById(id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = R.id.ivCellular;
      ImageView cellularIcon = (ImageView) rootView.findViewById(id);
      if (cellularIcon == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView wifiIcon = (ImageView) rootView.findViewById(id);
      if (wifiIcon == null) {
        break missingId;
      }

      // Bound as a plain ImageView, although its entry name differs from the other image ids. A
      // view of any other type here fails the cast before the null check.
      id = com.prirara.mfmmbz.R.id.pbBattery;
      ImageView batteryImage = (ImageView) rootView.findViewById(id);
      if (batteryImage == null) {
        break missingId;
      }

      id = R.id.pbStorage;
      CircularProgressBar storageProgress = (CircularProgressBar) rootView.findViewById(id);
      if (storageProgress == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvBattery;
      TextView batteryText = (TextView) rootView.findViewById(id);
      if (batteryText == null) {
        break missingId;
      }

      // From here on each title text is followed by its value text, for example tvBatteryTitle
      // and, earlier, tvBattery. Each of the twenty-two lookups must succeed before construction.
      id = R.id.tvBatteryTitle;
      TextView batteryTitle = (TextView) rootView.findViewById(id);
      if (batteryTitle == null) {
        break missingId;
      }

      id = R.id.tvBluetooth;
      TextView bluetoothText = (TextView) rootView.findViewById(id);
      if (bluetoothText == null) {
        break missingId;
      }

      id = R.id.tvBluetoothTitle;
      TextView bluetoothTitle = (TextView) rootView.findViewById(id);
      if (bluetoothTitle == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      TextView brightnessText = (TextView) rootView.findViewById(id);
      if (brightnessText == null) {
        break missingId;
      }

      id = R.id.tvBrightnessTitle;
      TextView brightnessTitle = (TextView) rootView.findViewById(id);
      if (brightnessTitle == null) {
        break missingId;
      }

      id = R.id.tvCellular;
      TextView cellularText = (TextView) rootView.findViewById(id);
      if (cellularText == null) {
        break missingId;
      }

      id = R.id.tvCellularTitle;
      TextView cellularTitle = (TextView) rootView.findViewById(id);
      if (cellularTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceType;
      TextView deviceTypeText = (TextView) rootView.findViewById(id);
      if (deviceTypeText == null) {
        break missingId;
      }

      id = R.id.tvLastStorage;
      TextView lastStorageText = (TextView) rootView.findViewById(id);
      if (lastStorageText == null) {
        break missingId;
      }

      id = R.id.tvRemainingBattery;
      TextView remainingBatteryText = (TextView) rootView.findViewById(id);
      if (remainingBatteryText == null) {
        break missingId;
      }

      id = R.id.tvSystemType;
      TextView systemTypeText = (TextView) rootView.findViewById(id);
      if (systemTypeText == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView wifiText = (TextView) rootView.findViewById(id);
      if (wifiText == null) {
        break missingId;
      }

      id = R.id.tvWifiTitle;
      TextView wifiTitle = (TextView) rootView.findViewById(id);
      if (wifiTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means this binding cannot wrap a layout with any
      // other root type.
      return new ViewXpanelCool441Binding((ConstraintLayout) rootView, androidImage, backgroundImage, bluetoothIcon, brightnessIcon, cellularIcon, wifiIcon, batteryImage, storageProgress, batteryText, batteryTitle, bluetoothText, bluetoothTitle, brightnessText, brightnessTitle, cellularText, cellularTitle, deviceTypeText, lastStorageText, remainingBatteryText, systemTypeText, wifiText, wifiTitle);
    }
    // getResources().getResourceName gives the full name of the id that failed. For example, a
    // missing tvCellular would appear by that entry name at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the resource name. The NullPointerException propagates to
    // the caller of bind or inflate.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
