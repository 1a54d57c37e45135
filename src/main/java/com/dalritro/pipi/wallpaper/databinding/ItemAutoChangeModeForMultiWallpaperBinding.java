/*
 * Binds the item_auto_change_mode_for_multi_wallpaper layout, whose ConstraintLayout root holds
 * one description TextView under the tvDes id. inflate builds the tree and hands it to bind, and
 * bind can also be called on an existing root. In both cases bind fails if tvDes is not in the
 * tree.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemAutoChangeModeForMultiWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  private ItemAutoChangeModeForMultiWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoChangeModeForMultiWallpaperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoChangeModeForMultiWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.item_auto_change_mode_for_multi_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoChangeModeForMultiWallpaperBinding bind(@NonNull View rootView) {
    // The field name description differs from the id tvDes. The lookup goes by id only, so
    // renaming the field does not affect it.
    TextView description = rootView.findViewById(R.id.tvDes);
    if (description == null) {
      // getResourceName is called only on this failure path, so a successful bind does no resource
      // name lookup.
      throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(R.id.tvDes)));
    }

    // The root is cast to ConstraintLayout here, after the child check, so a tree of another root
    // type fails with ClassCastException only once tvDes has been found.
    return new ItemAutoChangeModeForMultiWallpaperBinding((ConstraintLayout) rootView, description);
  }
}
