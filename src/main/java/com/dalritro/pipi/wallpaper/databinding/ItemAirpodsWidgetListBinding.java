/*
 * Gives typed access to the item_airpods_widget_list layout: a ConstraintLayout root with a cover
 * frame, a cover image and a name label. Inflation and binding are split, so a caller can either
 * inflate fresh views or bind a root it already has. Both paths meet in bind, which checks the
 * three children in the order cdCover, imgCover, tvName and stops at the first one missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ItemAirpodsWidgetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView name;

  private ItemAirpodsWidgetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout coverFrame, @NonNull ImageView coverImage, @NonNull TextView name) {
    this.rootView = rootView;
    this.coverFrame = coverFrame;
    this.coverImage = coverImage;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirpodsWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirpodsWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_airpods_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirpodsWidgetListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for, so only the lookups after it are skipped. If cdCover and imgCover resolve but tvName
    // does not, the code reaches the throw below with id equal to the tvName id.
    missingId: {
      id = R.id.cdCover;
      FrameLayout coverFrame = rootView.findViewById(id);
      if (coverFrame == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgCover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. The root is cast to
      // ConstraintLayout, so binding a root of another type throws ClassCastException instead of
      // the missing-view error.
      return new ItemAirpodsWidgetListBinding((ConstraintLayout) rootView, coverFrame, coverImage,
          name);
    }
    // The resource name of the missing id goes into the message, so the failure points at the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
