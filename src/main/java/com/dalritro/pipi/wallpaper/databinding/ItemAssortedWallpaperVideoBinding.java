/*
 * Binds the item_assorted_wallpaper_video layout: a ConstraintLayout root holding an ImageView and
 * a TextureView under the surfaceImageView and surfaceView ids. The inflate overloads create the
 * tree and pass it to bind. bind resolves the image first and the texture view second, throwing
 * with the name of the first id it cannot find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemAssortedWallpaperVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView surfaceImage;

  @NonNull
  public final TextureView surfaceView;

  private ItemAssortedWallpaperVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView surfaceImage, @NonNull TextureView surfaceView) {
    this.rootView = rootView;
    this.surfaceImage = surfaceImage;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssortedWallpaperVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssortedWallpaperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the item root rather than the parent,
    // which is what bind requires.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_assorted_wallpaper_video,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssortedWallpaperVideoBinding bind(@NonNull View rootView) {
    int id;
    // A missing surfaceImageView exits before surfaceView is ever looked up. So when both are
    // absent, the message reports only surfaceImageView.
    missingId: {
      id = R.id.surfaceImageView;
      ImageView surfaceImage = rootView.findViewById(id);
      if (surfaceImage == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      TextureView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned non-null, which is what lets the
      // constructor parameters be @NonNull.
      return new ItemAssortedWallpaperVideoBinding((ConstraintLayout) rootView, surfaceImage,
          surfaceView);
    }
    // The block label and this local are both named missingId, but labels and variables live in
    // separate namespaces, so this string is unaffected by the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
