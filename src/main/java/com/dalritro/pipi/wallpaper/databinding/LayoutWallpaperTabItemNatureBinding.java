/*
 * Binds a tab item layout whose root is a RelativeLayout holding a text label and an image, so tab
 * code can set both without looking them up. inflate inflates the layout, optionally adds it to
 * the parent, and passes the root to bind. bind requires both child ids to exist and throws a
 * NullPointerException naming the missing one otherwise.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutWallpaperTabItemNatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabItem;

  @NonNull
  public final ImageView vTabItem;

  private LayoutWallpaperTabItemNatureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTabItem, @NonNull ImageView vTabItem) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
    this.vTabItem = vTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallpaperTabItemNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperTabItemNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is attached afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_wallpaper_tab_item_nature,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the label first and then the image; whichever is missing first is the id reported,
   * and the image lookup is skipped if the label is absent.
   */
  @NonNull
  public static LayoutWallpaperTabItemNatureBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvTabItem;
      TextView tvTabItem = rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      id = R.id.vTabItem;
      ImageView vTabItem = rootView.findViewById(id);
      if (vTabItem == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutWallpaperTabItemNatureBinding((RelativeLayout) rootView, tvTabItem,
          vTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
