/*
 * Binds the view_super_widget_marquee_46_1 layout to eleven typed fields. Two are sector progress
 * bars inside the clBattery and clStorage groups, and one is a horizontal progress bar. Either
 * inflate overload builds the tree and hands it to bind. bind performs ten id lookups in a fixed
 * order and, on the first miss, throws a NullPointerException naming that id. The instance keeps
 * no state besides these references. getRoot returns the root bind received, which is also stored
 * as containerLayout.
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
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleSectorProgressBar;

import unnamed.StringCrypto;

public final class ViewSuperWidgetMarquee461Binding implements ViewBinding {
  /**
   * Root of the bound tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id clBattery.
   */
  @NonNull
  public final ConstraintLayout batteryLayout;

  /**
   * Bound from pbBattery in com.prirara.mfmmbz.R.
   */
  @NonNull
  public final SimpleSectorProgressBar batteryProgress;

  /**
   * The root itself, not looked up.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SimpleHorizontalProgressBar monthLastProgress;

  /**
   * Bound from the id clStorage.
   */
  @NonNull
  public final ConstraintLayout storageLayout;

  @NonNull
  public final SimpleSectorProgressBar storageProgress;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvMonthLast;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTodayStep;

  private ViewSuperWidgetMarquee461Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout batteryLayout, @NonNull SimpleSectorProgressBar batteryProgress,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivBg,
      @NonNull SimpleHorizontalProgressBar monthLastProgress, @NonNull ConstraintLayout storageLayout,
      @NonNull SimpleSectorProgressBar storageProgress, @NonNull TextView tvBattery,
      @NonNull TextView tvMonthLast, @NonNull TextView tvStorage, @NonNull TextView tvTodayStep) {
    // Stores each reference unchanged. bind guarantees they are all non-null.
    this.rootView = rootView;
    this.batteryLayout = batteryLayout;
    this.batteryProgress = batteryProgress;
    this.containerLayout = containerLayout;
    this.ivBg = ivBg;
    this.monthLastProgress = monthLastProgress;
    this.storageLayout = storageLayout;
    this.storageProgress = storageProgress;
    this.tvBattery = tvBattery;
    this.tvMonthLast = tvMonthLast;
    this.tvStorage = tvStorage;
    this.tvTodayStep = tvTodayStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same view as containerLayout.
    return rootView;
  }

  @NonNull
  public static ViewSuperWidgetMarquee461Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperWidgetMarquee461Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params to the root. Adding it to that parent is done
    // separately below.
    View root = inflater.inflate(R.layout.view_super_widget_marquee_46_1, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperWidgetMarquee461Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block with its id.
    int id;
    // Reaching the code after this block means a break fired, and id names the missing child.
    missingId: {
      // A root of any other type fails with ClassCastException before the first lookup.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.clBattery;
      ConstraintLayout batteryLayout = rootView.findViewById(id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.clStorage;
      ConstraintLayout storageLayout = rootView.findViewById(id);
      if (storageLayout == null) {
        break missingId;
      }

      // The ids ivBg, pbBattery and tvBattery come from com.prirara.mfmmbz.R. All others use this
      // package's R.
      id = com.prirara.mfmmbz.R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.pbBattery;
      SimpleSectorProgressBar batteryProgress = rootView.findViewById(id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.pbMonthLast;
      SimpleHorizontalProgressBar monthLastProgress = rootView.findViewById(id);
      if (monthLastProgress == null) {
        break missingId;
      }

      id = R.id.pbStorage;
      SimpleSectorProgressBar storageProgress = rootView.findViewById(id);
      if (storageProgress == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvBattery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvMonthLast;
      TextView tvMonthLast = rootView.findViewById(id);
      if (tvMonthLast == null) {
        break missingId;
      }

      id = R.id.tvStorage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      // Last lookup. Unlike the ios_46_1 binding, there is no tvTodayStepTitle or tvYearLast check
      // after it.
      id = R.id.tvTodayStep;
      TextView tvTodayStep = rootView.findViewById(id);
      if (tvTodayStep == null) {
        break missingId;
      }

      // The root is passed as rootView and again as containerLayout.
      return new ViewSuperWidgetMarquee461Binding((ConstraintLayout) rootView, batteryLayout,
          batteryProgress, containerLayout, ivBg, monthLastProgress, storageLayout,
          storageProgress, tvBattery, tvMonthLast, tvStorage, tvTodayStep);
    }
    // Turns the failed numeric id into a package:type/name string. Resources.NotFoundException is
    // thrown if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name. For example, a tree lacking pbStorage fails on the sixth
    // lookup and names pbStorage.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
