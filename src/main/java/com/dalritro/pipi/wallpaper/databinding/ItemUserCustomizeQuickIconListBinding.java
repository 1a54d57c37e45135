/*
 * Binds the item_user_customize_quick_icon_list layout, pairing an original app's icon and name
 * with a theme app's icon and name, plus a separate image view. The inflate overloads create the
 * view tree and always pass it to bind. bind resolves the five children by id one after another
 * and returns a binding only when all are found. Otherwise it throws naming the first missing id.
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

import unnamed.StringCrypto;

public final class ItemUserCustomizeQuickIconListBinding implements ViewBinding {
  /**
   * The layout root handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView originalAppClear;

  /**
   * 原应用icon图
   */
  @NonNull
  public final ImageView originalAppIcon;

  /**
   * 原应用名称
   */
  @NonNull
  public final TextView originalAppName;

  /**
   * 主题应用icon图
   */
  @NonNull
  public final ImageView themeAppIcon;

  /**
   * 主题应用text文字
   */
  @NonNull
  public final TextView themeAppName;

  private ItemUserCustomizeQuickIconListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView originalAppClear, @NonNull ImageView originalAppIcon,
      @NonNull TextView originalAppName, @NonNull ImageView themeAppIcon,
      @NonNull TextView themeAppName) {
    this.rootView = rootView;
    this.originalAppClear = originalAppClear;
    this.originalAppIcon = originalAppIcon;
    this.originalAppName = originalAppName;
    this.themeAppIcon = themeAppIcon;
    this.themeAppName = themeAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCustomizeQuickIconListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach gives a detached root with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCustomizeQuickIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_user_customize_quick_icon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCustomizeQuickIconListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so later views are not searched once one is missing.
      id = R.id.originalAppClear;
      ImageView originalAppClear = rootView.findViewById(id);
      if (originalAppClear == null) {
        break missingId;
      }

      id = R.id.originalAppIcon;
      ImageView originalAppIcon = rootView.findViewById(id);
      if (originalAppIcon == null) {
        break missingId;
      }

      id = R.id.originalAppName;
      TextView originalAppName = rootView.findViewById(id);
      if (originalAppName == null) {
        break missingId;
      }

      id = R.id.themeAppIcon;
      ImageView themeAppIcon = rootView.findViewById(id);
      if (themeAppIcon == null) {
        break missingId;
      }

      id = R.id.themeAppName;
      TextView themeAppName = rootView.findViewById(id);
      if (themeAppName == null) {
        break missingId;
      }

      // Requires the root view passed to bind to be a ConstraintLayout, or the cast throws.
      return new ItemUserCustomizeQuickIconListBinding((ConstraintLayout) rootView, originalAppClear,
          originalAppIcon, originalAppName, themeAppIcon, themeAppName);
    }
    // Only reachable by break, where id is the last id tried; getResourceName resolves it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
