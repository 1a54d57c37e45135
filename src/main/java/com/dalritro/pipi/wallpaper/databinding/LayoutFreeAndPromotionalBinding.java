/*
 * Binds the layout_free_and_promotional layout, whose root is a ConstraintLayout, to a close
 * image, a rewards text view and a video image. inflate inflates the layout and delegates to bind.
 * bind looks up the three ids in order, then either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

/**
 * 限免、促销布局
 */
public final class LayoutFreeAndPromotionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Taken from id freeRewardsClose; rewardsText comes from freeRewardsText and videoImage from
   * videoImageView.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView rewardsText;

  @NonNull
  public final ImageView videoImage;

  private LayoutFreeAndPromotionalBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeImage, @NonNull TextView rewardsText,
      @NonNull ImageView videoImage) {
    this.root = root;
    this.closeImage = closeImage;
    this.rewardsText = rewardsText;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFreeAndPromotionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeAndPromotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is read from com.dalritro.pipi.wallpaper.R, while the view ids in bind come from
    // the imported R class.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_free_and_promotional, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeAndPromotionalBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order freeRewardsClose, freeRewardsText, videoImageView, and the first
    // null result breaks out to the error path.
    missingId: {
      id = R.id.freeRewardsClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.freeRewardsText;
      TextView rewardsText = rootView.findViewById(id);
      if (rewardsText == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      // Runs only when all three views were found. The root must be a ConstraintLayout, or the
      // cast fails.
      return new LayoutFreeAndPromotionalBinding((ConstraintLayout) rootView, closeImage,
          rewardsText, videoImage);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
