/*
 * Wraps a first-time wallpaper hint dialog in a holder exposing its ad container, close image,
 * nested RelativeLayout and two text views as final fields. inflate builds the view tree and
 * forwards the root to bind. bind resolves five ids in order and either returns a complete holder
 * or throws naming the first id it could not find. Because the constructor is private and bind is
 * its only caller, every instance has all five views present.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class LayoutDialogFirstSetWallpaperHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFirstSetWallPaperAd;

  @NonNull
  public final ImageView imgFirstSetWallPaperClose;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvFirstSetWallPaperSure;

  private LayoutDialogFirstSetWallpaperHintBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFirstSetWallPaperAd, @NonNull ImageView imgFirstSetWallPaperClose,
      @NonNull RelativeLayout rl1, @NonNull TextView tv1,
      @NonNull TextView tvFirstSetWallPaperSure) {
    this.rootView = rootView;
    this.flFirstSetWallPaperAd = flFirstSetWallPaperAd;
    this.imgFirstSetWallPaperClose = imgFirstSetWallPaperClose;
    this.rl1 = rl1;
    this.tv1 = tv1;
    this.tvFirstSetWallPaperSure = tvFirstSetWallPaperSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFirstSetWallpaperHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFirstSetWallpaperHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater hands back the inflated root itself, which bind then
    // casts; a true attachToParent adds it to the parent afterwards and fails if the parent is
    // null.
    View root = inflater.inflate(R.layout.layout_dialog_first_set_wallpaper_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFirstSetWallpaperHintBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects all five views; a null result at any step breaks out immediately
    // with id left at that step's value.
    missingId: {
      id = R.id.flFirstSetWallPaperAd;
      FrameLayout flFirstSetWallPaperAd = rootView.findViewById(id);
      if (flFirstSetWallPaperAd == null) {
        break missingId;
      }

      // Ids are drawn from two R classes here: the close image, tv1 and the confirm text use the
      // fully qualified one, while the ad container and rl1 use the imported R.
      id = com.prirara.mfmmbz.R.id.imgFirstSetWallPaperClose;
      ImageView imgFirstSetWallPaperClose = rootView.findViewById(id);
      if (imgFirstSetWallPaperClose == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvFirstSetWallPaperSure;
      TextView tvFirstSetWallPaperSure = rootView.findViewById(id);
      if (tvFirstSetWallPaperSure == null) {
        break missingId;
      }

      // Views are passed in lookup order, one per field of the same name; a root that is not a
      // RelativeLayout makes this cast throw ClassCastException.
      return new LayoutDialogFirstSetWallpaperHintBinding((RelativeLayout) rootView,
          flFirstSetWallPaperAd, imgFirstSetWallPaperClose, rl1, tv1, tvFirstSetWallPaperSure);
    }
    // The saved id is turned into its resource name and appended to the message, so the thrown
    // NullPointerException names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
