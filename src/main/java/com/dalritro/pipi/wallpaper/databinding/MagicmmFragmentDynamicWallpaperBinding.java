/*
 * Turns the dynamic wallpaper fragment layout into a typed holder for its tab strip, top
 * background image and view pager. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or call bind on a view tree they already have. bind looks up each
 * child by id and builds the holder only when all three are present. The root must be a
 * ConstraintLayout, since bind casts it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringCrypto;

public final class MagicmmFragmentDynamicWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MinAbleTabLayout tabLayout;

  @NonNull
  public final ImageView viewBgTop;

  @NonNull
  public final ViewPager2 viewPagerHome;

  private MagicmmFragmentDynamicWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MinAbleTabLayout tabLayout, @NonNull ImageView viewBgTop,
      @NonNull ViewPager2 viewPagerHome) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewBgTop = viewBgTop;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicmmFragmentDynamicWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicmmFragmentDynamicWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.magicmm_fragment_dynamic_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicmmFragmentDynamicWallpaperBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    // Lookups run tab strip, background, then pager. If the background is missing, id still holds
    // view_bg_top when the block is left, and that name is what the exception reports.
    missingId: {
      id = R.id.tbHome;
      MinAbleTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.view_bg_top;
      ImageView viewBgTop = rootView.findViewById(id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.vpHome;
      ViewPager2 viewPagerHome = rootView.findViewById(id);
      if (viewPagerHome == null) {
        break missingId;
      }

      return new MagicmmFragmentDynamicWallpaperBinding((ConstraintLayout) rootView, tabLayout,
          viewBgTop, viewPagerHome);
    }
    // getResourceName gives the full name, such as package:id/vpHome, which is appended to the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
