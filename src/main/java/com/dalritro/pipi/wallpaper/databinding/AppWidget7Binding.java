/*
 * Binds the app_widget7 layout to typed fields: a LinearLayout container and four text views under
 * a RelativeLayout root. inflate builds the view tree and passes it to bind. bind resolves each
 * child by id in turn, then either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class AppWidget7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView weekText;

  private AppWidget7Binding(@NonNull RelativeLayout root, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout rootView, @NonNull TextView calendarText, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull TextView weekText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.rootView = rootView;
    this.calendarText = calendarText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppWidget7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null; the view is added after inflation
   * rather than by the inflater.
   */
  @NonNull
  public static AppWidget7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.app_widget7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidget7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll1 is checked before the root cast, so a missing ll1 is reported even if the root is of
      // the wrong type.
      id = R.id.ll1;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = com.dalritro.pipi.wallpaper.R.id.tvAppWeightCalendar;
      TextView calendarText = (TextView) rootView.findViewById(id);
      if (calendarText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvAppWeightDate;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvAppWeightTime;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvAppWeightWeek;
      TextView weekText = (TextView) rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      // Both root arguments are the same cast of rootView, so getRoot() returns the object held in
      // the rootView field.
      return new AppWidget7Binding(root, contentLayout, root, calendarText,
          dateText, timeText, weekText);
    }
    // After a break, id is the one that failed, for example tvAppWeightWeek if only the last
    // lookup misses, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
