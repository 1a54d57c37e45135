/*
 * Wraps one inflated list-row layout in a holder with typed references to its root and three child
 * views. inflate builds the view tree and passes its root to bind. bind looks up each child by id
 * and builds the holder only when every lookup succeeds. All fields are final and set once by the
 * private constructor, so bind is the only path that yields an instance.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class LayoutDesktopIslandWidgetListWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView title;

  @NonNull
  public final CircleImageView wxIcon;

  private LayoutDesktopIslandWidgetListWxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detail, @NonNull TextView title, @NonNull CircleImageView wxIcon) {
    this.rootView = rootView;
    this.detail = detail;
    this.title = title;
    this.wxIcon = wxIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesktopIslandWidgetListWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesktopIslandWidgetListWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params; attaching is done by
    // hand afterwards, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_desktop_island_widget_list_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesktopIslandWidgetListWxBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id at the first view not found and
    // skips the remaining lookups.
    missingId: {
      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = dev.utils.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wxIcon;
      CircleImageView wxIcon = rootView.findViewById(id);
      if (wxIcon == null) {
        break missingId;
      }

      // The cast succeeds only when the view handed to bind is itself a ConstraintLayout; any
      // other root type throws ClassCastException here.
      return new LayoutDesktopIslandWidgetListWxBinding((ConstraintLayout) rootView, detail, title,
          wxIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
