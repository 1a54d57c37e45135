/*
 * Binds the app_widget8 layout's root RelativeLayout and its three text views to typed fields.
 * inflate builds the tree, and bind finds appwidget_text, tvDate and tvDay in that order. bind
 * throws a NullPointerException that names the first one missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class AppWidget8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView appWidgetText;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  private AppWidget8Binding(@NonNull RelativeLayout root, @NonNull TextView appWidgetText,
      @NonNull RelativeLayout rootView, @NonNull TextView dateText, @NonNull TextView dayText) {
    this.root = root;
    this.appWidgetText = appWidgetText;
    this.rootView = rootView;
    this.dateText = dateText;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppWidget8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the new view to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static AppWidget8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_widget8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidget8Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appwidget_text;
      TextView appWidgetText = (TextView) rootView.findViewById(id);
      if (appWidgetText == null) {
        break missingId;
      }

      // Runs after appwidget_text is found, so a wrong root type surfaces as ClassCastException
      // only when that first child exists.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.prirara.mfmmbz.R.id.tvDate;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView dayText = (TextView) rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      // root is passed as both root and rootView, so getRoot() and the rootView field return the
      // same view.
      return new AppWidget8Binding(root, appWidgetText, root, dateText,
          dayText);
    }
    // For example, if tvDate resolves but tvDay does not, id is tvDay here and the message ends in
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
