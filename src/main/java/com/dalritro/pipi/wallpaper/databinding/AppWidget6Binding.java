/*
 * Binds the app_widget6 layout, a RelativeLayout root holding a date and a time text view, to
 * typed fields. inflate creates the tree, and bind looks up both text views. If either is absent,
 * bind throws a NullPointerException with the missing id's name.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class AppWidget6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  private AppWidget6Binding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootView,
      @NonNull TextView dateText, @NonNull TextView timeText) {
    this.root = root;
    this.rootView = rootView;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppWidget6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static AppWidget6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.app_widget6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidget6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other lookups, the root cast comes first, so a root of another type fails with
      // ClassCastException before any id is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root is passed twice, so root and rootView refer to the same view.
      return new AppWidget6Binding((RelativeLayout) rootView, root, dateText, timeText);
    }
    // id is tvTime if tvDate was found but tvTime was not, and its full resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
