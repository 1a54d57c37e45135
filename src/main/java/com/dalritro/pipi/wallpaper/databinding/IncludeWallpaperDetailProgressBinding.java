/*
 * Binds the include_wallpaper_detail_progress layout, which is inflated into a required parent
 * that then serves as the root. The binding exposes three RelativeLayouts and a
 * LottieAnimationView. inflate adds the layout's views to parent and passes parent to bind. bind
 * looks up the four children in turn and throws with the first missing name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

/**
 * Only bind can create an instance, so every binding holds all four view references.
 */
public final class IncludeWallpaperDetailProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout flLoadDetailAd;

  @NonNull
  public final LottieAnimationView pb;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlProgress;

  private IncludeWallpaperDetailProgressBinding(@NonNull View rootView,
      @NonNull RelativeLayout flLoadDetailAd, @NonNull LottieAnimationView pb,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlProgress) {
    this.rootView = rootView;
    this.flLoadDetailAd = flLoadDetailAd;
    this.pb = pb;
    this.rl1 = rl1;
    this.rlProgress = rlProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWallpaperDetailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard behind the @NonNull annotation: a null parent throws before the inflater is
    // touched.
    if (parent == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }
    // The layout id is taken from com.dalritro.pipi.wallpaper.R, written out in full because the
    // imported R here is com.prirara.mfmmbz.R. Inflating with a parent and no flag attaches the
    // views to it.
    inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.include_wallpaper_detail_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeWallpaperDetailProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flLoadDetailAd and rlProgress use the imported com.prirara.mfmmbz.R, while pb and rl1 use
      // com.dalritro.pipi.wallpaper.R; each id is assigned from the same class used in its lookup.
      id = R.id.flLoadDetailAd;
      RelativeLayout flLoadDetailAd = rootView.findViewById(R.id.flLoadDetailAd);
      if (flLoadDetailAd == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.pb;
      LottieAnimationView pb = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.pb);
      if (pb == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(com.dalritro.pipi.wallpaper.R.id.rl1);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = rootView.findViewById(R.id.rlProgress);
      if (rlProgress == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so whatever view was searched becomes
      // getRoot's result.
      return new IncludeWallpaperDetailProgressBinding(rootView, flLoadDetailAd, pb, rl1,
          rlProgress);
    }
    // If pb were absent, the resource name of the pb id would be resolved here and appended to the
    // StringCrypto.decode text in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
