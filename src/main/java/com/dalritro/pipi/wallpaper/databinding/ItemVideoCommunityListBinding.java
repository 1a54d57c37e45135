/*
 * Binds the item_video_community_list layout, whose only looked-up child is a cover image. Both
 * inflate overloads produce the view tree and pass it to bind. bind finds that image by id or
 * throws naming it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemVideoCommunityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one child this binding exposes; all other views in the layout stay reachable only through
   * getRoot.
   */
  @NonNull
  public final ImageView imgCover;

  private ItemVideoCommunityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCover) {
    this.rootView = rootView;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_video_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommunityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new ItemVideoCommunityListBinding((ConstraintLayout) rootView, imgCover);
    }
    // Only imgCover can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
