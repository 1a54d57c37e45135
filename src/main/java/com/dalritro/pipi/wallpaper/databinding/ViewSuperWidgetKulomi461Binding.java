/*
 * Binds the view_super_widget_kulomi_46_1 layout to nine typed fields. Three of them, tvDate,
 * tvTime and tvWeekDay, are WidgetStrokeTextClock rather than TextView. inflate builds the tree
 * and bind resolves each id in a fixed order, throwing a NullPointerException with the resource
 * name of the first absent one. The generic findViewById result is cast at each assignment. A view
 * of the wrong type under one of these ids therefore fails with ClassCastException instead.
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
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetStrokeTextClock;

import unnamed.StringCrypto;

public final class ViewSuperWidgetKulomi461Binding implements ViewBinding {
  /**
   * Root of the tree, also held in containerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the cast root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvBattery;

  /**
   * Typed as WidgetStrokeTextClock, so the view under tvDate must be that class or a subclass.
   */
  @NonNull
  public final WidgetStrokeTextClock tvDate;

  @NonNull
  public final WidgetStrokeTextClock tvTime;

  @NonNull
  public final TextView tvTodayStep;

  @NonNull
  public final TextView tvTodayStepTitle;

  @NonNull
  public final WidgetStrokeTextClock tvWeekDay;

  private ViewSuperWidgetKulomi461Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBg, @NonNull TextView tvBattery, @NonNull WidgetStrokeTextClock tvDate,
      @NonNull WidgetStrokeTextClock tvTime, @NonNull TextView tvTodayStep,
      @NonNull TextView tvTodayStepTitle, @NonNull WidgetStrokeTextClock tvWeekDay) {
    // Stores references only. bind has already checked that none is null.
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivBattery = ivBattery;
    this.ivBg = ivBg;
    this.tvBattery = tvBattery;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTodayStep = tvTodayStep;
    this.tvTodayStepTitle = tvTodayStepTitle;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuperWidgetKulomi461Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperWidgetKulomi461Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root receives that parent's layout params. Attachment happens
    // through addView below.
    View root = inflater.inflate(R.layout.view_super_widget_kulomi_46_1, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperWidgetKulomi461Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.ivBattery;
      ImageView ivBattery = rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      // The ids ivBg, tvBattery, tvDate and tvTime come from com.prirara.mfmmbz.R. The others use
      // this package's R, so the layout must carry those numeric values.
      id = com.prirara.mfmmbz.R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvBattery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDate;
      WidgetStrokeTextClock tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTime;
      WidgetStrokeTextClock tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTodayStep;
      TextView tvTodayStep = rootView.findViewById(id);
      if (tvTodayStep == null) {
        break missingId;
      }

      id = R.id.tvTodayStepTitle;
      TextView tvTodayStepTitle = rootView.findViewById(id);
      if (tvTodayStepTitle == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      WidgetStrokeTextClock tvWeekDay = rootView.findViewById(id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // The root fills both rootView and containerLayout.
      return new ViewSuperWidgetKulomi461Binding((ConstraintLayout) rootView, containerLayout,
          ivBattery, ivBg, tvBattery, tvDate, tvTime, tvTodayStep, tvTodayStepTitle, tvWeekDay);
    }
    // Maps the id of the failed lookup to its resource name. An unknown id throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, so a layout lacking tvWeekDay is reported only after the
    // seven earlier lookups succeed.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
