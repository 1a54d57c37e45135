/*
 * Binds the six views of activity_multiclass_wallpaper_list into one holder: a title bar layout, a
 * back image, a RecyclerView and three text labels. inflate creates the tree and passes it to
 * bind, which checks each id in order and either returns the holder or throws a
 * NullPointerException naming the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityMulticlassWallpaperListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private ActivityMulticlassWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgBack, @NonNull RecyclerView rcvList,
      @NonNull TextView tvAdd, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgBack = imgBack;
    this.rcvList = rcvList;
    this.tvAdd = tvAdd;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMulticlassWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMulticlassWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_multiclass_wallpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMulticlassWallpaperListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id unchanged, so only the first missing view in the order
    // clTitle, imgBack, rcvList, tvAdd, tvHint, tvTitle is reported.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.rcvList;
      RecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityMulticlassWallpaperListBinding((ConstraintLayout) rootView, clTitle,
          imgBack, rcvList, tvAdd, tvHint, tvTitle);
    }
    // The id of the failed lookup becomes a resource name for the message; getResourceName throws
    // if the id belongs to no resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringCrypto.decode("")
        .concat(missingId));
  }
}
