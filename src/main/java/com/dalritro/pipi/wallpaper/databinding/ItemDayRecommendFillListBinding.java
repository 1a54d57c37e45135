/*
 * Inflates the item_day_recommend_fill_list layout and binds its ConstraintLayout root to one
 * ImageView and two TextViews. inflate uses the layout id from the wallpaper package's R, while
 * bind looks up child ids through the imported R class. Any missing child makes bind throw
 * NullPointerException carrying that child's resource name. Otherwise the private constructor
 * stores all four views in final fields.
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
 * Keeps the item root and its three child views so an adapter can fill them without searching the
 * tree again.
 */
public final class ItemDayRecommendFillListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dayRecommendWallpaperIcon;

  @NonNull
  public final TextView dayRecommendWallpaperName;

  @NonNull
  public final TextView setUpSum;

  private ItemDayRecommendFillListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dayRecommendWallpaperIcon, @NonNull TextView dayRecommendWallpaperName,
      @NonNull TextView setUpSum) {
    this.rootView = rootView;
    this.dayRecommendWallpaperIcon = dayRecommendWallpaperIcon;
    this.dayRecommendWallpaperName = dayRecommendWallpaperName;
    this.setUpSum = setUpSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayRecommendFillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayRecommendFillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified here because the short name R refers to the imported class
    // used for child ids.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_day_recommend_fill_list,
        parent, false);
    // Attaching is manual so that inflate still returns the item root; a null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayRecommendFillListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only if the previous one succeeded; the first null breaks out with id
    // naming that view.
    missingId: {
      id = R.id.day_recommend_wallpaper_icon;
      ImageView dayRecommendWallpaperIcon = rootView.findViewById(id);
      if (dayRecommendWallpaperIcon == null) {
        break missingId;
      }

      id = R.id.day_recommend_wallpaper_name;
      TextView dayRecommendWallpaperName = rootView.findViewById(id);
      if (dayRecommendWallpaperName == null) {
        break missingId;
      }

      id = R.id.setUpSum;
      TextView setUpSum = rootView.findViewById(id);
      if (setUpSum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemDayRecommendFillListBinding((ConstraintLayout) rootView,
          dayRecommendWallpaperIcon, dayRecommendWallpaperName, setUpSum);
    }
    // Builds the error message from the failed id's resource name, so the exception shows which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
