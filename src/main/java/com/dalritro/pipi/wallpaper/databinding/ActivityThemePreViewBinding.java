/*
 * Binds the theme preview screen: a close button, two image views and an ExoPlayer
 * StyledPlayerView. inflate creates the layout detached and hands the root to bind. bind checks
 * each of the four children in turn and throws a NullPointerException with the resource name of
 * the first one not found.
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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ActivityThemePreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgThemeBg;

  @NonNull
  public final ImageView imgThemePre;

  /**
   * Player view from the ExoPlayer UI library; the binding only holds the reference and sets no
   * player on it.
   */
  @NonNull
  public final StyledPlayerView playerView;

  private ActivityThemePreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgThemeBg, @NonNull ImageView imgThemePre,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgThemeBg = imgThemeBg;
    this.imgThemePre = imgThemePre;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemePreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemePreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the branch below adds the root to parent, which must then be
    // non-null.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_theme_pre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemePreViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookup order decides which view is reported when several are missing, since only the first
    // failure is named.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgThemeBg;
      ImageView imgThemeBg = rootView.findViewById(id);
      if (imgThemeBg == null) {
        break missingId;
      }

      id = R.id.imgThemePre;
      ImageView imgThemePre = rootView.findViewById(id);
      if (imgThemePre == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // Returned only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityThemePreViewBinding((ConstraintLayout) rootView, imgClose, imgThemeBg,
          imgThemePre, playerView);
    }
    // Turns the failed id into its resource name for the message; if these resources do not know
    // the id, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("")
                    .concat(missingId));
  }
}
