/*
 * Binds the item_home_list_wallpaper_cp layout: a CardView root holding a TextureView and two
 * TextViews. Inflation always goes through bind. bind resolves the three children in a fixed order
 * and either returns an instance holding all of them or throws, naming the first one not found.
 * Fields are final, so one instance stays tied to the tree it was built from.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemHomeListWallpaperCpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextureView playerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private ItemHomeListWallpaperCpBinding(@NonNull CardView rootView,
      @NonNull TextureView playerView, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListWallpaperCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListWallpaperCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_home_list_wallpaper_cp, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListWallpaperCpBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.playerView;
      TextureView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // If playerView was found but tv1 is absent, the break leaves id equal to R.id.tv1, so the
      // error names tv1 and tv2 is never looked up.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with a
      // ClassCastException.
      return new ItemHomeListWallpaperCpBinding((CardView) rootView, playerView, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
