/*
 * Binds the views of the magicmm_layout_wallpaper_detail_4_dynamic layout to typed fields, so
 * callers reach them without their own lookups. Either inflate overload inflates the layout
 * detached, optionally adds it to a parent, and hands the root to bind. bind resolves twelve child
 * ids in a fixed order and builds the binding only when every one is found. The first id that
 * resolves to no view ends the search and becomes a NullPointerException naming that resource, so
 * a layout edit that drops a view fails at bind time rather than at later use.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.prirara.mfmmbz.R;
import com.noober.background.view.BLTextView;
import com.dalritro.pipi.wallpaper.lock.LockView;

import unnamed.StringCrypto;

/**
 * Instances come only from bind because the constructor is private, and every field is final, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class MagicmmLayoutWallpaperDetail4DynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout floatLayout;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView chargeIcon;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final ImageView multiclassIcon;

  @NonNull
  public final LinearLayout chargesLayout;

  @NonNull
  public final LinearLayout multiClassLayout;

  @NonNull
  public final LockView lockView;

  @NonNull
  public final BLTextView setWallpaperButton;

  /**
   * Holds the ExoPlayer StyledPlayerView found under the surfaceView id.
   */
  @NonNull
  public final StyledPlayerView surfaceView;

  @NonNull
  public final TextView chargeText;

  @NonNull
  public final TextView multiclassText;

  private MagicmmLayoutWallpaperDetail4DynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout floatLayout, @NonNull FrameLayout rootFrame,
      @NonNull ImageView chargeIcon, @NonNull ImageView detailIcon,
      @NonNull ImageView multiclassIcon, @NonNull LinearLayout chargesLayout,
      @NonNull LinearLayout multiClassLayout, @NonNull LockView lockView,
      @NonNull BLTextView setWallpaperButton, @NonNull StyledPlayerView surfaceView,
      @NonNull TextView chargeText, @NonNull TextView multiclassText) {
    this.rootView = rootView;
    this.floatLayout = floatLayout;
    this.rootFrame = rootFrame;
    this.chargeIcon = chargeIcon;
    this.detailIcon = detailIcon;
    this.multiclassIcon = multiclassIcon;
    this.chargesLayout = chargesLayout;
    this.multiClassLayout = multiClassLayout;
    this.lockView = lockView;
    this.setWallpaperButton = setWallpaperButton;
    this.surfaceView = surfaceView;
    this.chargeText = chargeText;
    this.multiclassText = multiclassText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicmmLayoutWallpaperDetail4DynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from any container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicmmLayoutWallpaperDetail4DynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root itself rather than the parent;
    // the parent, if given, only supplies the root's layout parameters.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.magicmm_layout_wallpaper_detail_4_dynamic, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static MagicmmLayoutWallpaperDetail4DynamicBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported below.
    int id;
    // id is assigned before each findViewById, so after a break it still holds the id that failed;
    // for example, if ivDetail is absent, id equals R.id.ivDetail when control reaches the code
    // after this block.
    missingId: {
      id = R.id.clFloat;
      ConstraintLayout floatLayout = rootView.findViewById(id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.flRoot;
      FrameLayout rootFrame = rootView.findViewById(id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.ivCharge;
      ImageView chargeIcon = rootView.findViewById(id);
      if (chargeIcon == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView detailIcon = rootView.findViewById(id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.ivMulticlass;
      ImageView multiclassIcon = rootView.findViewById(id);
      if (multiclassIcon == null) {
        break missingId;
      }

      // The two LinearLayouts and the two TextViews take their ids from
      // com.dalritro.pipi.wallpaper.R, while the other lookups use the imported
      // com.prirara.mfmmbz.R.
      id = com.dalritro.pipi.wallpaper.R.id.ll_charges;
      LinearLayout chargesLayout = rootView.findViewById(id);
      if (chargesLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ll_multi_class;
      LinearLayout multiClassLayout = rootView.findViewById(id);
      if (multiClassLayout == null) {
        break missingId;
      }

      id = R.id.lockView;
      LockView lockView = rootView.findViewById(id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.setWallpaper;
      BLTextView setWallpaperButton = rootView.findViewById(id);
      if (setWallpaperButton == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      StyledPlayerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvCharge;
      TextView chargeText = rootView.findViewById(id);
      if (chargeText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvMulticlass;
      TextView multiclassText = rootView.findViewById(id);
      if (multiclassText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type throws
      // ClassCastException even when every id is found.
      return new MagicmmLayoutWallpaperDetail4DynamicBinding((ConstraintLayout) rootView,
          floatLayout, rootFrame, chargeIcon, detailIcon, multiclassIcon, chargesLayout,
          multiClassLayout, lockView, setWallpaperButton, surfaceView, chargeText, multiclassText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the string returned by StringCrypto.decode, so the thrown
    // message ends with the missing id's name.
    throw new NullPointerException(StringCrypto.decode("")
            .concat(missingId));
  }
}
