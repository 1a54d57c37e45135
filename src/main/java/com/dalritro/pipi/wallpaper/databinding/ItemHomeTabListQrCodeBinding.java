/*
 * Binds the item_home_tab_list_qr_code layout: a CardView root with two ImageViews and one
 * TextView. It shares three field names with the tab-list binding (imgHomeTabListItem,
 * imgWallpaperType, tvWallpaperName), but it is a separate class over its own layout and cannot
 * stand in for it. Inflation always goes through bind. bind checks the three children in order and
 * returns a fully populated instance or throws.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemHomeTabListQrCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgHomeTabListItem;

  @NonNull
  public final ImageView imgWallpaperType;

  @NonNull
  public final TextView tvWallpaperName;

  /**
   * Private so every instance comes from bind, after all three lookups succeeded.
   */
  private ItemHomeTabListQrCodeBinding(@NonNull CardView rootView,
      @NonNull ImageView imgHomeTabListItem, @NonNull ImageView imgWallpaperType,
      @NonNull TextView tvWallpaperName) {
    this.rootView = rootView;
    this.imgHomeTabListItem = imgHomeTabListItem;
    this.imgWallpaperType = imgWallpaperType;
    this.tvWallpaperName = tvWallpaperName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabListQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabListQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: inflate detached against the parent, then attach
    // manually so bind gets the row root and not the parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_home_tab_list_qr_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabListQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the error: with both images missing, id is still R.id.imgHomeTabListItem
      // at the break, so only that name is reported.
      id = R.id.imgHomeTabListItem;
      ImageView imgHomeTabListItem = rootView.findViewById(id);
      if (imgHomeTabListItem == null) {
        break missingId;
      }

      id = R.id.imgWallpaperType;
      ImageView imgWallpaperType = rootView.findViewById(id);
      if (imgWallpaperType == null) {
        break missingId;
      }

      id = R.id.tvWallpaperName;
      TextView tvWallpaperName = rootView.findViewById(id);
      if (tvWallpaperName == null) {
        break missingId;
      }

      // Cast to CardView assumes the layout root type and throws ClassCastException otherwise.
      return new ItemHomeTabListQrCodeBinding((CardView) rootView, imgHomeTabListItem,
          imgWallpaperType, tvWallpaperName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the decoded prefix joined with the resource name
    // looked up just above.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
