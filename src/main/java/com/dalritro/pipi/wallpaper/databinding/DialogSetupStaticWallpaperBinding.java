/*
 * Gives typed access to the views of the dialog_setup_static_wallpaper layout, among them a Lottie
 * animation view. Both inflate overloads build the tree and end in bind. bind finds nine child
 * views by id in sequence and creates the binding only when every one is present; otherwise it
 * throws for the first missing id. The binding stores only these final view references and the
 * ConstraintLayout root that getRoot returns.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class DialogSetupStaticWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allSetup;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView desktop;

  @NonNull
  public final RelativeLayout flLoadDetailAd;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView lock;

  /**
   * Lottie animation view found by id; this class only stores it and starts no animation.
   */
  @NonNull
  public final LottieAnimationView pb;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Reachable only from bind, after each of the nine lookups has returned a view.
   */
  private DialogSetupStaticWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allSetup, @NonNull ImageView close, @NonNull ImageView desktop,
      @NonNull RelativeLayout flLoadDetailAd, @NonNull TextView label, @NonNull ImageView lock,
      @NonNull LottieAnimationView pb, @NonNull RelativeLayout progress,
      @NonNull RelativeLayout rl1) {
    this.rootView = rootView;
    this.allSetup = allSetup;
    this.close = close;
    this.desktop = desktop;
    this.flLoadDetailAd = flLoadDetailAd;
    this.label = label;
    this.lock = lock;
    this.pb = pb;
    this.progress = progress;
    this.rl1 = rl1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetupStaticWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupStaticWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.dialog_setup_static_wallpaper, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetupStaticWallpaperBinding bind(@NonNull View rootView) {
    // Outlives the labelled block so the error path knows which lookup returned null.
    int id;
    missingId: {
      id = R.id.allSetup;
      ImageView allSetup = rootView.findViewById(id);
      if (allSetup == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desktop;
      ImageView desktop = rootView.findViewById(id);
      if (desktop == null) {
        break missingId;
      }

      id = R.id.flLoadDetailAd;
      RelativeLayout flLoadDetailAd = rootView.findViewById(id);
      if (flLoadDetailAd == null) {
        break missingId;
      }

      // label, pb and rl1 use the fully qualified wallpaper R class; the other ids come from the
      // imported R.
      id = com.dalritro.pipi.wallpaper.R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.pb;
      LottieAnimationView pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the cast needs the root to be a ConstraintLayout.
      return new DialogSetupStaticWallpaperBinding((ConstraintLayout) rootView, allSetup, close,
          desktop, flLoadDetailAd, label, lock, pb, progress, rl1);
    }
    // Turns the failed id into its resource name for the exception message, which is that name
    // after the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
