/*
 * Gives typed access to the root and the seven child views of the
 * view_widget_xpanel_fat_shark_22_1 layout. inflate builds the tree and passes the root to bind.
 * bind finds each child by id, stops at the first that is absent, and throws with that id's
 * resource name. Only when every lookup succeeds does it construct the binding, whose fields are
 * final and non-null.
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

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetTextClock;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar;

import unnamed.StringCrypto;

public final class ViewWidgetXpanelFatShark221Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final ImageView batteryBgIcon;

  @NonNull
  public final ConstraintLayout batteryLayout;

  /**
   * Bound from id ivBattery but cast to SimpleHorizontalProgressBar, so the layout must declare
   * that view with this custom class.
   */
  @NonNull
  public final SimpleHorizontalProgressBar batteryProgress;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final WidgetTextClock dateClock;

  @NonNull
  public final WidgetTextClock timeClock;

  private ViewWidgetXpanelFatShark221Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundIcon, @NonNull ImageView batteryBgIcon,
      @NonNull ConstraintLayout batteryLayout,
      @NonNull SimpleHorizontalProgressBar batteryProgress, @NonNull TextView batteryText,
      @NonNull WidgetTextClock dateClock, @NonNull WidgetTextClock timeClock) {
    this.rootView = rootView;
    this.backgroundIcon = backgroundIcon;
    this.batteryBgIcon = batteryBgIcon;
    this.batteryLayout = batteryLayout;
    this.batteryProgress = batteryProgress;
    this.batteryText = batteryText;
    this.dateClock = dateClock;
    this.timeClock = timeClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWidgetXpanelFatShark221Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWidgetXpanelFatShark221Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment stays false so bind receives the layout's
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_widget_xpanel_fat_shark_22_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWidgetXpanelFatShark221Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the first absent id, checked
    // in the order clBattery, ivBattery, ivBatteryBg, ivBg, tvBattery, tvDate, tvTime.
    missingId: {
      id = R.id.clBattery;
      ConstraintLayout batteryLayout = (ConstraintLayout) rootView.findViewById(id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      SimpleHorizontalProgressBar batteryProgress =
          (SimpleHorizontalProgressBar) rootView.findViewById(id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.ivBatteryBg;
      ImageView batteryBgIcon = (ImageView) rootView.findViewById(id);
      if (batteryBgIcon == null) {
        break missingId;
      }

      // ivBg, tvBattery, tvDate and tvTime are taken from a different R class than the other three
      // ids.
      id = com.prirara.mfmmbz.R.id.ivBg;
      ImageView backgroundIcon = (ImageView) rootView.findViewById(id);
      if (backgroundIcon == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvBattery;
      TextView batteryText = (TextView) rootView.findViewById(id);
      if (batteryText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDate;
      WidgetTextClock dateClock = (WidgetTextClock) rootView.findViewById(id);
      if (dateClock == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTime;
      WidgetTextClock timeClock = (WidgetTextClock) rootView.findViewById(id);
      if (timeClock == null) {
        break missingId;
      }

      // The cast of rootView runs only after all seven children are found, and throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewWidgetXpanelFatShark221Binding((ConstraintLayout) rootView, backgroundIcon,
          batteryBgIcon, batteryLayout, batteryProgress, batteryText, dateClock, timeClock);
    }
    // Converts the missing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
