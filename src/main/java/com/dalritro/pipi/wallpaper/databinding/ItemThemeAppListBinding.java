/*
 * Binds an app-list item layout with a ConstraintLayout root, one ImageView and one TextView,
 * exposing them as final fields. The inflate overloads create the view and hand it to bind. bind
 * resolves the children in a fixed order and stops at the first one missing, so a binding object
 * only exists when every child was found.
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

import unnamed.StringCrypto;

public final class ItemThemeAppListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  private ItemThemeAppListBinding(@NonNull ConstraintLayout root, @NonNull ImageView appIcon,
      @NonNull TextView appName) {
    this.root = root;
    this.appIcon = appIcon;
    this.appName = appName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThemeAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the attach happens at most once, below. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_theme_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeAppListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of lookups decides the error. If both imgAppIcon and tvName are missing, id
      // still holds imgAppIcon when the break fires, so only that name is reported.
      id = R.id.imgAppIcon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout, otherwise ClassCastException.
      return new ItemThemeAppListBinding((ConstraintLayout) rootView, appIcon, appName);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
