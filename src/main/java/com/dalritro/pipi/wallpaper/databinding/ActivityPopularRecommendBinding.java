/*
 * Holds the views of the popular-recommendation screen: a progress layout with its Lottie loading
 * animation, a close image, a RecyclerView, a title image and a set-wallpaper text. bind looks up
 * six ids in a fixed order and builds the binding only when all of them are found. inflate creates
 * activity_popular_recommend and hands its root to bind. The ids come from two resource classes,
 * the imported R and the fully named com.dalritro.pipi.wallpaper.R, and each lookup uses whichever
 * class is written on its line.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ActivityPopularRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView setWallpaperButton;

  private ActivityPopularRecommendBinding(@NonNull ConstraintLayout layout,
      @NonNull RelativeLayout layout1, @NonNull LottieAnimationView view,
      @NonNull ImageView view1, @NonNull RecyclerView view2, @NonNull ImageView view3,
      @NonNull TextView view4) {
    rootLayout = layout;
    progressLayout = layout1;
    loadingAnimation = view;
    closeImage = view1;
    recyclerView = view2;
    titleImage = view3;
    setWallpaperButton = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root must be a ConstraintLayout because of the cast in the return. Each lookup searches
   * the root and all of its descendants.
   */
  @NonNull
  public static ActivityPopularRecommendBinding bind(@NonNull View view) {
    int id;
    // Leaves the block with the id of the first view missing from the layout.
    missingId: {
      // The six lookups run from top to bottom and stop at the first null, so once one view is
      // missing, the later views are never searched for.
      id = R.id.detailProgress;
      RelativeLayout progressLayout = view.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.pb;
      LottieAnimationView loadingAnimation = view.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.popularRecommendClose;
      ImageView closeImage = view.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.popularRecyclerView;
      RecyclerView recyclerView = view.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.popular_wallpaper_title;
      ImageView titleImage = view.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.setWallpaperButton;
      TextView setWallpaperButton = view.findViewById(id);
      if (setWallpaperButton == null) {
        break missingId;
      }

      return new ActivityPopularRecommendBinding((ConstraintLayout) view, progressLayout,
          loadingAnimation, closeImage, recyclerView, titleImage, setWallpaperButton);
    }
    // The thrown message ends with the resource name of id, which at this point is the id of the
    // failed lookup; for example, it is popular_wallpaper_title when the first four views were
    // found.
    String missingId = StringCrypto.decode("").concat(view.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  @NonNull
  public static ActivityPopularRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. The view is added afterwards when
    // attachToParent is set, and in that case parent must not be null.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_popular_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
