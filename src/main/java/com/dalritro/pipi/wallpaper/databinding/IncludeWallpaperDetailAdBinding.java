/*
 * Binds the include_wallpaper_detail_ad layout, whose views are inflated straight into a parent
 * supplied by the caller, and keeps references to its two FrameLayout containers. inflate attaches
 * the layout to parent and then binds parent itself, so getRoot returns that parent. bind checks
 * that both containers are present and throws with the missing id's name if either is not.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class IncludeWallpaperDetailAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flDetailAd;

  @NonNull
  public final FrameLayout flDetailVideoAd;

  private IncludeWallpaperDetailAdBinding(@NonNull View rootView,
      @NonNull FrameLayout flDetailAd, @NonNull FrameLayout flDetailVideoAd) {
    this.rootView = rootView;
    this.flDetailAd = flDetailAd;
    this.flDetailVideoAd = flDetailVideoAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWallpaperDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check on top of the @NonNull annotation, so a null parent fails here before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }
    // The two-argument form attaches the inflated views to parent. Its return value is ignored
    // because the search below runs on parent.
    inflater.inflate(R.layout.include_wallpaper_detail_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeWallpaperDetailAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flDetailAd;
      FrameLayout flDetailAd = rootView.findViewById(R.id.flDetailAd);
      if (flDetailAd == null) {
        break missingId;
      }

      // The id and the lookup both use com.prirara.mfmmbz.R, keeping the recorded id consistent
      // with the search.
      id = com.prirara.mfmmbz.R.id.flDetailVideoAd;
      FrameLayout flDetailVideoAd = rootView.findViewById(com.prirara.mfmmbz.R.id.flDetailVideoAd);
      if (flDetailVideoAd == null) {
        break missingId;
      }

      // No cast is made here, so any View containing both ids can act as the root.
      return new IncludeWallpaperDetailAdBinding(rootView, flDetailAd, flDetailVideoAd);
    }
    // After a break, id holds whichever of the two ids came back null first; flDetailAd is checked
    // before flDetailVideoAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
