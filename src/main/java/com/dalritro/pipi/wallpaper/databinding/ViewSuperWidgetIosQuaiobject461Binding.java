/*
 * Binds the view_super_widget_ios_quaiobject_46_1 layout to seven typed fields, with no state
 * beyond those references. inflate creates the tree, and bind checks each child in order and
 * throws on the first absent id. The imported R here is com.prirara.mfmmbz.R, so the unqualified
 * ids (ivBg, tvDate) come from it. The layout and the other ids are qualified with this package's
 * R.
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
import com.dalritro.pipi.wallpaper.widget_new.custom_view.progress.SimpleHorizontalProgressBar;

import unnamed.StringCrypto;

public final class ViewSuperWidgetIosQuaiobject461Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself cast to ConstraintLayout, not a separate child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivBg;

  /**
   * Found under pbMonthLast.
   */
  @NonNull
  public final SimpleHorizontalProgressBar monthLastProgress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonthLast;

  @NonNull
  public final TextView tvTodayStep;

  @NonNull
  public final TextView tvTodayStepTitle;

  private ViewSuperWidgetIosQuaiobject461Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivBg,
      @NonNull SimpleHorizontalProgressBar monthLastProgress, @NonNull TextView tvDate,
      @NonNull TextView tvMonthLast, @NonNull TextView tvTodayStep,
      @NonNull TextView tvTodayStepTitle) {
    // Plain field stores. Null checks are done beforehand in bind.
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivBg = ivBg;
    this.monthLastProgress = monthLastProgress;
    this.tvDate = tvDate;
    this.tvMonthLast = tvMonthLast;
    this.tvTodayStep = tvTodayStep;
    this.tvTodayStepTitle = tvTodayStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuperWidgetIosQuaiobject461Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuperWidgetIosQuaiobject461Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified com.dalritro.pipi.wallpaper.R because the
    // imported R is a different class.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.view_super_widget_ios_quaiobject_46_1,
        parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperWidgetIosQuaiobject461Binding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // A non-ConstraintLayout root throws ClassCastException here, before any lookup.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // From this id onward every lookup uses the qualified package R. Only ivBg and tvDate use
      // the imported one.
      id = com.dalritro.pipi.wallpaper.R.id.pbMonthLast;
      SimpleHorizontalProgressBar monthLastProgress = rootView.findViewById(id);
      if (monthLastProgress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvMonthLast;
      TextView tvMonthLast = rootView.findViewById(id);
      if (tvMonthLast == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvTodayStep;
      TextView tvTodayStep = rootView.findViewById(id);
      if (tvTodayStep == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvTodayStepTitle;
      TextView tvTodayStepTitle = rootView.findViewById(id);
      if (tvTodayStepTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as containerLayout.
      return new ViewSuperWidgetIosQuaiobject461Binding((ConstraintLayout) rootView,
          containerLayout, ivBg, monthLastProgress, tvDate, tvMonthLast, tvTodayStep,
          tvTodayStepTitle);
    }
    // Converts the failing numeric id into its resource name. An id unknown to these resources
    // raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the resource name of the first view the tree lacks.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
