/*
 * Gives the theme settings screen typed access to its title bar, close button, title text, tab
 * strip and ViewPager2. inflate creates the tree and calls bind, which resolves the five children
 * by id in order. A complete set goes to the private constructor. The first missing child ends the
 * search and causes a NullPointerException naming it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityThemeSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TabLayout tbThemeSet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpThemeSet;

  private ActivityThemeSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgClose, @NonNull TabLayout tbThemeSet,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpThemeSet) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgClose = imgClose;
    this.tbThemeSet = tbThemeSet;
    this.tvTitle = tvTitle;
    this.vpThemeSet = vpThemeSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent before bind runs,
    // so a failed bind still leaves it attached.
    View root = inflater.inflate(R.layout.activity_theme_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out here with id set, skipping the return and reaching the throw.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tbThemeSet;
      TabLayout tbThemeSet = rootView.findViewById(id);
      if (tbThemeSet == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.vpThemeSet;
      ViewPager2 vpThemeSet = rootView.findViewById(id);
      if (vpThemeSet == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityThemeSetBinding((ConstraintLayout) rootView, clTitle, imgClose, tbThemeSet,
          tvTitle, vpThemeSet);
    }
    // Resolves the failing id to a resource name for the message; if the id is absent from these
    // resources, getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
                    .concat(missingId));
  }
}
