/*
 * Provides a holder for a dialog layout whose ConstraintLayout root contains a LinearLayout, two
 * text views and an image view beside each of them. Creation runs through inflate, which builds
 * the tree and forwards its root to bind, or through bind alone on an existing tree. bind checks
 * five ids one after another and constructs the holder only after all five resolve, so every
 * public field is non-null once an instance exists. getRoot returns the same root view that bind
 * received.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class LayoutDialogAttributionNewbieBootstrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout blank;

  @NonNull
  public final TextView setSkin;

  @NonNull
  public final ImageView setSkinHint;

  @NonNull
  public final TextView setWallpaper;

  @NonNull
  public final ImageView setWallpaperHint;

  private LayoutDialogAttributionNewbieBootstrapBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blank, @NonNull TextView setSkin, @NonNull ImageView setSkinHint,
      @NonNull TextView setWallpaper, @NonNull ImageView setWallpaperHint) {
    this.rootView = rootView;
    this.blank = blank;
    this.setSkin = setSkin;
    this.setSkinHint = setSkinHint;
    this.setWallpaper = setWallpaper;
    this.setWallpaperHint = setWallpaperHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAttributionNewbieBootstrapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAttributionNewbieBootstrapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToRoot is false;
    // the returned view is therefore the layout root, and it is added to the parent below only
    // when requested.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.layout_dialog_attribution_newbie_bootstrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAttributionNewbieBootstrapBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so leaving the block by break carries exactly the id
    // that returned null to the error path.
    missingId: {
      id = R.id.blank;
      LinearLayout blank = rootView.findViewById(id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.setSkin;
      TextView setSkin = rootView.findViewById(id);
      if (setSkin == null) {
        break missingId;
      }

      id = R.id.setSkinHint;
      ImageView setSkinHint = rootView.findViewById(id);
      if (setSkinHint == null) {
        break missingId;
      }

      id = R.id.setWallpaper;
      TextView setWallpaper = rootView.findViewById(id);
      if (setWallpaper == null) {
        break missingId;
      }

      id = R.id.setWallpaperHint;
      ImageView setWallpaperHint = rootView.findViewById(id);
      if (setWallpaperHint == null) {
        break missingId;
      }

      // Lookup order matches argument order, so each found view lands in the field of the same
      // name; the root must itself be a ConstraintLayout or the cast throws ClassCastException.
      return new LayoutDialogAttributionNewbieBootstrapBinding((ConstraintLayout) rootView, blank,
          setSkin, setSkinHint, setWallpaper, setWallpaperHint);
    }
    // Any missing id ends here: its resource name is resolved from the root's resources and
    // concatenated onto the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
