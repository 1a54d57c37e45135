/*
 * Gives typed access to the root and the thirty child views of the
 * view_widget_xpanel_dinosaur_44_1 layout, so callers can set their icons, texts, progress values
 * and clocks without searching the tree themselves. The inflate methods build the view tree and
 * pass its root to bind. bind looks up every child by id and stops at the first one that is
 * absent. Only after all lookups succeed does it call the private constructor, so a returned
 * binding never holds a null field. An instance keeps no state besides these final references.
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
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetTextClock;

import unnamed.StringCrypto;

public final class ViewWidgetXpanelDinosaur441Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ivBg, an id taken from a different R class than most other lookups. The layout's
   * view must carry that exact id value or bind reports it as missing.
   */
  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final ConstraintLayout batteryLayout;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final TextView bluetoothText;

  @NonNull
  public final TextView bluetoothTitle;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final TextView brightnessTitle;

  @NonNull
  public final ImageView cellularIcon;

  @NonNull
  public final TextView cellularText;

  @NonNull
  public final TextView cellularTitle;

  /**
   * dateClock, timeClock and weekDayClock come from ids tvDate, tvTime and tvWeekDay. bind casts
   * each to WidgetTextClock, so declaring any of them as a plain TextView in the layout makes bind
   * throw a ClassCastException.
   */
  @NonNull
  public final WidgetTextClock dateClock;

  @NonNull
  public final TextView lastMemoryText;

  @NonNull
  public final TextView lastStorageText;

  @NonNull
  public final TextView memoryText;

  @NonNull
  public final ConstraintLayout memoryLayout;

  /**
   * memoryProgress and storageProgress are cast to the CircularProgressBar library type, so the
   * layout must declare pbMemory and pbStorage with that class.
   */
  @NonNull
  public final CircularProgressBar memoryProgress;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView storageText;

  @NonNull
  public final ConstraintLayout storageLayout;

  @NonNull
  public final CircularProgressBar storageProgress;

  @NonNull
  public final WidgetTextClock timeClock;

  @NonNull
  public final TextView totalMemoryText;

  @NonNull
  public final TextView totalStorageText;

  @NonNull
  public final WidgetTextClock weekDayClock;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final TextView wifiText;

  @NonNull
  public final TextView wifiTitle;

  /**
   * Private, so bind, which has already null-checked every argument, is the only way to get an
   * instance. Parameters follow the field order, not the order of the lookups in bind.
   */
  private ViewWidgetXpanelDinosaur441Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIcon, @NonNull ImageView batteryIcon,
      @NonNull ConstraintLayout batteryLayout, @NonNull TextView batteryText,
      @NonNull ImageView bluetoothIcon, @NonNull TextView bluetoothText,
      @NonNull TextView bluetoothTitle, @NonNull ImageView brightnessIcon,
      @NonNull TextView brightnessText, @NonNull TextView brightnessTitle,
      @NonNull ImageView cellularIcon, @NonNull TextView cellularText,
      @NonNull TextView cellularTitle, @NonNull WidgetTextClock dateClock,
      @NonNull TextView lastMemoryText, @NonNull TextView lastStorageText,
      @NonNull TextView memoryText, @NonNull ConstraintLayout memoryLayout,
      @NonNull CircularProgressBar memoryProgress, @NonNull TextView stepText,
      @NonNull TextView storageText, @NonNull ConstraintLayout storageLayout,
      @NonNull CircularProgressBar storageProgress, @NonNull WidgetTextClock timeClock,
      @NonNull TextView totalMemoryText, @NonNull TextView totalStorageText,
      @NonNull WidgetTextClock weekDayClock, @NonNull ImageView wifiIcon,
      @NonNull TextView wifiText, @NonNull TextView wifiTitle) {
    this.rootView = rootView;
    this.backgroundIcon = backgroundIcon;
    this.batteryIcon = batteryIcon;
    this.batteryLayout = batteryLayout;
    this.batteryText = batteryText;
    this.bluetoothIcon = bluetoothIcon;
    this.bluetoothText = bluetoothText;
    this.bluetoothTitle = bluetoothTitle;
    this.brightnessIcon = brightnessIcon;
    this.brightnessText = brightnessText;
    this.brightnessTitle = brightnessTitle;
    this.cellularIcon = cellularIcon;
    this.cellularText = cellularText;
    this.cellularTitle = cellularTitle;
    this.dateClock = dateClock;
    this.lastMemoryText = lastMemoryText;
    this.lastStorageText = lastStorageText;
    this.memoryText = memoryText;
    this.memoryLayout = memoryLayout;
    this.memoryProgress = memoryProgress;
    this.stepText = stepText;
    this.storageText = storageText;
    this.storageLayout = storageLayout;
    this.storageProgress = storageProgress;
    this.timeClock = timeClock;
    this.totalMemoryText = totalMemoryText;
    this.totalStorageText = totalStorageText;
    this.weekDayClock = weekDayClock;
    this.wifiIcon = wifiIcon;
    this.wifiText = wifiText;
    this.wifiTitle = wifiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until a container adds the view.
   */
  @NonNull
  public static ViewWidgetXpanelDinosaur441Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetXpanelDinosaur441Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root, and
    // attachment is kept false. Inflating with attach set to true would return the parent rather
    // than this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.view_widget_xpanel_dinosaur_44_1, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, as long as it holds every required id below rootView.
   */
  @NonNull
  public static ViewWidgetXpanelDinosaur441Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that was not found.
    int id;
    // Each break skips the return and drops to the error path. Lookups run in alphabetical order
    // of id name, so if both clMemory and tvWifi are absent, only clMemory is reported.
    missingId: {
      id = R.id.clBattery;
      // findViewById searches rootView and all its descendants. A view found under the id but of
      // another type makes the cast throw a ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout batteryLayout = (ConstraintLayout) rootView.findViewById(id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.clMemory;
      ConstraintLayout memoryLayout = (ConstraintLayout) rootView.findViewById(id);
      if (memoryLayout == null) {
        break missingId;
      }

      id = R.id.clStorage;
      ConstraintLayout storageLayout = (ConstraintLayout) rootView.findViewById(id);
      if (storageLayout == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView batteryIcon = (ImageView) rootView.findViewById(id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivBg;
      ImageView backgroundIcon = (ImageView) rootView.findViewById(id);
      if (backgroundIcon == null) {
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

      id = R.id.pbMemory;
      CircularProgressBar memoryProgress = (CircularProgressBar) rootView.findViewById(id);
      if (memoryProgress == null) {
        break missingId;
      }

      id = R.id.pbStorage;
      CircularProgressBar storageProgress = (CircularProgressBar) rootView.findViewById(id);
      if (storageProgress == null) {
        break missingId;
      }

      // tvBattery, tvDate and tvTime also come from that other R class, like ivBg above.
      id = com.prirara.mfmmbz.R.id.tvBattery;
      TextView batteryText = (TextView) rootView.findViewById(id);
      if (batteryText == null) {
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

      id = com.prirara.mfmmbz.R.id.tvDate;
      WidgetTextClock dateClock = (WidgetTextClock) rootView.findViewById(id);
      if (dateClock == null) {
        break missingId;
      }

      id = R.id.tvLastMemory;
      TextView lastMemoryText = (TextView) rootView.findViewById(id);
      if (lastMemoryText == null) {
        break missingId;
      }

      id = R.id.tvLastStorage;
      TextView lastStorageText = (TextView) rootView.findViewById(id);
      if (lastStorageText == null) {
        break missingId;
      }

      id = R.id.tvMemory;
      TextView memoryText = (TextView) rootView.findViewById(id);
      if (memoryText == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView stepText = (TextView) rootView.findViewById(id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView storageText = (TextView) rootView.findViewById(id);
      if (storageText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTime;
      WidgetTextClock timeClock = (WidgetTextClock) rootView.findViewById(id);
      if (timeClock == null) {
        break missingId;
      }

      id = R.id.tvTotalMemory;
      TextView totalMemoryText = (TextView) rootView.findViewById(id);
      if (totalMemoryText == null) {
        break missingId;
      }

      id = R.id.tvTotalStorage;
      TextView totalStorageText = (TextView) rootView.findViewById(id);
      if (totalStorageText == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      WidgetTextClock weekDayClock = (WidgetTextClock) rootView.findViewById(id);
      if (weekDayClock == null) {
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

      // Reached only when all thirty lookups found a view. The root cast here can still throw a
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ViewWidgetXpanelDinosaur441Binding((ConstraintLayout) rootView, backgroundIcon,
          batteryIcon, batteryLayout, batteryText, bluetoothIcon, bluetoothText, bluetoothTitle,
          brightnessIcon, brightnessText, brightnessTitle, cellularIcon, cellularText, cellularTitle,
          dateClock, lastMemoryText, lastStorageText, memoryText, memoryLayout, memoryProgress,
          stepText, storageText, storageLayout, storageProgress, timeClock, totalMemoryText,
          totalStorageText, weekDayClock, wifiIcon, wifiText, wifiTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The decrypted prefix is joined to that name. The caller gets no binding at all, never a
    // partly filled one.
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
