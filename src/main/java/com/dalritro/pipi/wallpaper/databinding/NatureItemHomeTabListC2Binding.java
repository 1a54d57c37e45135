/*
 * Binds the nature_item_home_tab_list_c2 layout, a CardView root with two ImageViews, to typed
 * fields. inflate inflates it detached, optionally adds it to a parent, and passes it to bind.
 * bind requires imgHomeTabListItem and imgWallpaperType and throws a NullPointerException naming
 * the first one missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class NatureItemHomeTabListC2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView listItemImage;

  @NonNull
  public final ImageView wallpaperTypeImage;

  private NatureItemHomeTabListC2Binding(@NonNull CardView rootView,
      @NonNull ImageView listItemImage, @NonNull ImageView wallpaperTypeImage) {
    this.rootView = rootView;
    this.listItemImage = listItemImage;
    this.wallpaperTypeImage = wallpaperTypeImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureItemHomeTabListC2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the card is neither attached nor given parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NatureItemHomeTabListC2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.nature_item_home_tab_list_c2, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureItemHomeTabListC2Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Both ids come from the imported com.prirara.mfmmbz.R, while the layout is inflated from
      // com.dalritro.pipi.wallpaper.R.
      id = R.id.imgHomeTabListItem;
      ImageView listItemImage = rootView.findViewById(id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.imgWallpaperType;
      ImageView wallpaperTypeImage = rootView.findViewById(id);
      if (wallpaperTypeImage == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new NatureItemHomeTabListC2Binding((CardView) rootView, listItemImage,
          wallpaperTypeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
            .concat(missingId));
  }
}
