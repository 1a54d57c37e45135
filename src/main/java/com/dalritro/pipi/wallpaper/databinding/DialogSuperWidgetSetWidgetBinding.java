/*
 * Wraps the widget-picker dialog layout. inflate builds the view tree and passes it to bind, which
 * finds five child views by id and stops at the first one that is absent. The found views are kept
 * as final fields beside the root that getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogSuperWidgetSetWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView widgetList;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView titleText;

  private DialogSuperWidgetSetWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull View divider, @NonNull RecyclerView widgetList,
      @NonNull TextView guideText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.divider = divider;
    this.widgetList = widgetList;
    this.guideText = guideText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperWidgetSetWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperWidgetSetWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. Attaching happens below, so bind sees the same tree either way.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_super_widget_set_widget,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperWidgetSetWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor with id still holding the id that was not
    // found. Checks run in field order: with ivClose present and line absent, the error names line
    // even if later views are missing too.
    missingId: {
      id = R.id.ivClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvWidget;
      RecyclerView widgetList = rootView.findViewById(id);
      if (widgetList == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView guideText = rootView.findViewById(id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new DialogSuperWidgetSetWidgetBinding((ConstraintLayout) rootView, closeImage, divider,
          widgetList, guideText, titleText);
    }
    // Reached only when a required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the full resource name of the leftover id.
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
