/*
 * Inflates the item_desktop_island_widget_list layout and binds its ConstraintLayout root to six
 * children: two FrameLayouts, two Lottie LottieAnimationViews, an ImageView and a TextView. Calls
 * move from inflate to bind to the private constructor. bind checks that each child exists before
 * building the binding, and throws NullPointerException on the first absent one, giving its
 * resource name. Fields are final and public, except the root, which is read through getRoot.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Each field is typed to the view class declared for it, so the layout must use those classes or
 * the assignment fails.
 */
public final class ItemDesktopIslandWidgetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cdCover;

  @NonNull
  public final LottieAnimationView islandPetLottie;

  @NonNull
  public final FrameLayout islandType;

  @NonNull
  public final LottieAnimationView islandTypeMusic;

  @NonNull
  public final ImageView islandTypeWx;

  @NonNull
  public final TextView tvName;

  private ItemDesktopIslandWidgetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cdCover, @NonNull LottieAnimationView islandPetLottie,
      @NonNull FrameLayout islandType, @NonNull LottieAnimationView islandTypeMusic,
      @NonNull ImageView islandTypeWx, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cdCover = cdCover;
    this.islandPetLottie = islandPetLottie;
    this.islandType = islandType;
    this.islandTypeMusic = islandTypeMusic;
    this.islandTypeWx = islandTypeWx;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesktopIslandWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached item with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesktopIslandWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the item root; the optional parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_desktop_island_widget_list, parent, false);
    // A null parent together with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesktopIslandWidgetListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block collects the six lookups; a null result breaks to the error path with id
    // still set to the failing id.
    missingId: {
      id = R.id.cdCover;
      FrameLayout cdCover = rootView.findViewById(id);
      if (cdCover == null) {
        break missingId;
      }

      // Some ids resolve through a different R class than the layout's own; the lookup works only
      // when both agree on the id value.
      id = com.prirara.mfmmbz.R.id.islandPetLottie;
      LottieAnimationView islandPetLottie = rootView.findViewById(id);
      if (islandPetLottie == null) {
        break missingId;
      }

      id = R.id.islandType;
      FrameLayout islandType = rootView.findViewById(id);
      if (islandType == null) {
        break missingId;
      }

      // Found through the same findViewById path as the other children.
      id = R.id.islandTypeMusic;
      LottieAnimationView islandTypeMusic = rootView.findViewById(id);
      if (islandTypeMusic == null) {
        break missingId;
      }

      id = R.id.islandTypeWx;
      ImageView islandTypeWx = rootView.findViewById(id);
      if (islandTypeWx == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout root, or it throws ClassCastException.
      return new ItemDesktopIslandWidgetListBinding((ConstraintLayout) rootView, cdCover,
          islandPetLottie, islandType, islandTypeMusic, islandTypeWx, tvName);
    }
    // Only reached after a failed lookup; the id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
