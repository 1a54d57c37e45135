/*
 * Binds the include_theme_detail_preview_header layout, whose ConstraintLayout root contains an
 * ImageView, a TextureView and two RecyclerViews. Both inflate overloads end in bind, which finds
 * each of the four children by id and builds the binding only if none is missing. bind also
 * accepts a tree inflated elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class IncludeThemeDetailPreviewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStatic;

  /**
   * Held as a plain TextureView; this binding only stores the reference and does nothing with its
   * surface.
   */
  @NonNull
  public final TextureView playerView;

  @NonNull
  public final RecyclerView rcvIndex;

  @NonNull
  public final RecyclerView rcvThemeDetailHeaderImgList;

  private IncludeThemeDetailPreviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStatic, @NonNull TextureView playerView,
      @NonNull RecyclerView rcvIndex, @NonNull RecyclerView rcvThemeDetailHeaderImgList) {
    this.rootView = rootView;
    this.imgStatic = imgStatic;
    this.playerView = playerView;
    this.rcvIndex = rcvIndex;
    this.rcvThemeDetailHeaderImgList = rcvThemeDetailHeaderImgList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeThemeDetailPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false so the returned view is the layout root that bind expects,
   * while a non-null parent still shapes its layout params. Attaching then needs a non-null
   * parent.
   */
  @NonNull
  public static IncludeThemeDetailPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.include_theme_detail_preview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeThemeDetailPreviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, in the order imgStatic, playerView, rcvIndex,
    // rcvThemeDetailHeaderImgList, so the first failed lookup is the one reported.
    missingId: {
      id = R.id.imgStatic;
      ImageView imgStatic = rootView.findViewById(id);
      if (imgStatic == null) {
        break missingId;
      }

      id = R.id.playerView;
      TextureView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rcvIndex;
      RecyclerView rcvIndex = rootView.findViewById(id);
      if (rcvIndex == null) {
        break missingId;
      }

      id = R.id.rcvThemeDetailHeaderImgList;
      RecyclerView rcvThemeDetailHeaderImgList = rootView.findViewById(id);
      if (rcvThemeDetailHeaderImgList == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is of another type.
      return new IncludeThemeDetailPreviewHeaderBinding((ConstraintLayout) rootView, imgStatic,
          playerView, rcvIndex, rcvThemeDetailHeaderImgList);
    }
    // Only reachable by a break; the message appends the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
