/*
 * Holds typed references to the theme download screen's title bar, close button, tab strip and
 * ViewPager2. inflate builds the layout and passes its root to bind. bind looks up the four
 * children in order and either returns a complete binding or throws a NullPointerException naming
 * the first missing view.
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

import com.google.android.material.tabs.TabLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityThemeDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TabLayout tbThemeDownload;

  @NonNull
  public final ViewPager2 vpThemeDownload;

  private ActivityThemeDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgClose,
      @NonNull TabLayout tbThemeDownload, @NonNull ViewPager2 vpThemeDownload) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgClose = imgClose;
    this.tbThemeDownload = tbThemeDownload;
    this.vpThemeDownload = vpThemeDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true; a null
    // parent then fails in addView.
    View root = inflater.inflate(R.layout.activity_theme_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeDownloadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break leaves id at the failed lookup, so the code after the block can name it.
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

      id = R.id.tbThemeDownload;
      TabLayout tbThemeDownload = rootView.findViewById(id);
      if (tbThemeDownload == null) {
        break missingId;
      }

      id = R.id.vpThemeDownload;
      ViewPager2 vpThemeDownload = rootView.findViewById(id);
      if (vpThemeDownload == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found; a different
      // root type throws ClassCastException here.
      return new ActivityThemeDownloadBinding((ConstraintLayout) rootView, clTitle, imgClose,
          tbThemeDownload, vpThemeDownload);
    }
    // Builds the error from the failed id's resource name; if these resources do not know the id,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
                    .concat(missingId));
  }
}
