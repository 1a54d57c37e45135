/*
 * Gives typed access to the views of the include_video_community_entry_style_3 layout, whose root
 * is a LinearLayout holding three sets of cover card, container, cover image and text views,
 * suffixed 31, 32 and 33. The inflate overloads create the tree and forward its root to bind. bind
 * finds each child in order and builds the binding only if none is missing; otherwise it throws
 * with the name of the first absent id. The binding keeps no state beyond these references, which
 * are set once in the constructor and read through the public fields and getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Constructed only by bind through the private constructor. Any binding that reaches a caller
 * therefore has all nineteen view references present.
 */
public final class IncludeVideoCommunityEntryStyle3Binding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot hands this same view back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are grouped by kind, and within each kind the suffixes 31, 32 and 33 mark the three
   * sets. bind finds each field under the id of the same name.
   */
  @NonNull
  public final CardView cdCoverStyle31;

  @NonNull
  public final CardView cdCoverStyle32;

  @NonNull
  public final CardView cdCoverStyle33;

  @NonNull
  public final ConstraintLayout clStyle31;

  @NonNull
  public final ConstraintLayout clStyle32;

  @NonNull
  public final ConstraintLayout clStyle33;

  @NonNull
  public final ImageView imgCoverStyle31;

  @NonNull
  public final ImageView imgCoverStyle32;

  @NonNull
  public final ImageView imgCoverStyle33;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tvSetNumStyle31;

  @NonNull
  public final TextView tvSetNumStyle32;

  @NonNull
  public final TextView tvSetNumStyle33;

  @NonNull
  public final TextView tvSetStyle31;

  @NonNull
  public final TextView tvSetStyle32;

  @NonNull
  public final TextView tvSetStyle33;

  /**
   * Plain assignment with no validation, since bind performs every null check before calling it.
   */
  private IncludeVideoCommunityEntryStyle3Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cdCoverStyle31, @NonNull CardView cdCoverStyle32,
      @NonNull CardView cdCoverStyle33, @NonNull ConstraintLayout clStyle31,
      @NonNull ConstraintLayout clStyle32, @NonNull ConstraintLayout clStyle33,
      @NonNull ImageView imgCoverStyle31, @NonNull ImageView imgCoverStyle32,
      @NonNull ImageView imgCoverStyle33, @NonNull TextView tv31, @NonNull TextView tv32,
      @NonNull TextView tv33, @NonNull TextView tvSetNumStyle31, @NonNull TextView tvSetNumStyle32,
      @NonNull TextView tvSetNumStyle33, @NonNull TextView tvSetStyle31,
      @NonNull TextView tvSetStyle32, @NonNull TextView tvSetStyle33) {
    this.rootView = rootView;
    this.cdCoverStyle31 = cdCoverStyle31;
    this.cdCoverStyle32 = cdCoverStyle32;
    this.cdCoverStyle33 = cdCoverStyle33;
    this.clStyle31 = clStyle31;
    this.clStyle32 = clStyle32;
    this.clStyle33 = clStyle33;
    this.imgCoverStyle31 = imgCoverStyle31;
    this.imgCoverStyle32 = imgCoverStyle32;
    this.imgCoverStyle33 = imgCoverStyle33;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv33 = tv33;
    this.tvSetNumStyle31 = tvSetNumStyle31;
    this.tvSetNumStyle32 = tvSetNumStyle32;
    this.tvSetNumStyle33 = tvSetNumStyle33;
    this.tvSetStyle31 = tvSetStyle31;
    this.tvSetStyle32 = tvSetStyle32;
    this.tvSetStyle33 = tvSetStyle33;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoCommunityEntryStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The returned root therefore has no LayoutParams
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoCommunityEntryStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. parent, if given,
    // still supplies that root's LayoutParams, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.include_video_community_entry_style_3, parent, false);
    // When attachToParent is true a null parent makes addView throw a NullPointerException. With
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoCommunityEntryStyle3Binding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id of the view
    // that was not found.
    int id;
    // The nineteen lookups run one after another. A null result at any step breaks to the code
    // after the block, so later views are never searched for.
    missingId: {
      id = R.id.cdCoverStyle31;
      CardView cdCoverStyle31 = rootView.findViewById(R.id.cdCoverStyle31);
      if (cdCoverStyle31 == null) {
        break missingId;
      }

      id = R.id.cdCoverStyle32;
      CardView cdCoverStyle32 = rootView.findViewById(R.id.cdCoverStyle32);
      if (cdCoverStyle32 == null) {
        break missingId;
      }

      id = R.id.cdCoverStyle33;
      CardView cdCoverStyle33 = rootView.findViewById(R.id.cdCoverStyle33);
      if (cdCoverStyle33 == null) {
        break missingId;
      }

      // The container, image, tv and set-number ids are read from com.prirara.mfmmbz.R, and the
      // cover-card and tvSetStyle ids from the imported R. The same class serves for the id
      // variable and the findViewById call at each step.
      id = com.prirara.mfmmbz.R.id.clStyle31;
      ConstraintLayout clStyle31 = rootView.findViewById(com.prirara.mfmmbz.R.id.clStyle31);
      if (clStyle31 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.clStyle32;
      ConstraintLayout clStyle32 = rootView.findViewById(com.prirara.mfmmbz.R.id.clStyle32);
      if (clStyle32 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.clStyle33;
      ConstraintLayout clStyle33 = rootView.findViewById(com.prirara.mfmmbz.R.id.clStyle33);
      if (clStyle33 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgCoverStyle31;
      ImageView imgCoverStyle31 = rootView.findViewById(com.prirara.mfmmbz.R.id.imgCoverStyle31);
      if (imgCoverStyle31 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgCoverStyle32;
      ImageView imgCoverStyle32 = rootView.findViewById(com.prirara.mfmmbz.R.id.imgCoverStyle32);
      if (imgCoverStyle32 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgCoverStyle33;
      ImageView imgCoverStyle33 = rootView.findViewById(com.prirara.mfmmbz.R.id.imgCoverStyle33);
      if (imgCoverStyle33 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv31;
      TextView tv31 = rootView.findViewById(com.prirara.mfmmbz.R.id.tv31);
      if (tv31 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv32;
      TextView tv32 = rootView.findViewById(com.prirara.mfmmbz.R.id.tv32);
      if (tv32 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv33;
      TextView tv33 = rootView.findViewById(com.prirara.mfmmbz.R.id.tv33);
      if (tv33 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSetNumStyle31;
      TextView tvSetNumStyle31 = rootView.findViewById(com.prirara.mfmmbz.R.id.tvSetNumStyle31);
      if (tvSetNumStyle31 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSetNumStyle32;
      TextView tvSetNumStyle32 = rootView.findViewById(com.prirara.mfmmbz.R.id.tvSetNumStyle32);
      if (tvSetNumStyle32 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSetNumStyle33;
      TextView tvSetNumStyle33 = rootView.findViewById(com.prirara.mfmmbz.R.id.tvSetNumStyle33);
      if (tvSetNumStyle33 == null) {
        break missingId;
      }

      id = R.id.tvSetStyle31;
      TextView tvSetStyle31 = rootView.findViewById(R.id.tvSetStyle31);
      if (tvSetStyle31 == null) {
        break missingId;
      }

      id = R.id.tvSetStyle32;
      TextView tvSetStyle32 = rootView.findViewById(R.id.tvSetStyle32);
      if (tvSetStyle32 == null) {
        break missingId;
      }

      id = R.id.tvSetStyle33;
      TextView tvSetStyle33 = rootView.findViewById(R.id.tvSetStyle33);
      if (tvSetStyle33 == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; if it is another view type, this cast throws
      // ClassCastException after all lookups have succeeded.
      return new IncludeVideoCommunityEntryStyle3Binding((LinearLayout) rootView, cdCoverStyle31,
          cdCoverStyle32, cdCoverStyle33, clStyle31, clStyle32, clStyle33, imgCoverStyle31,
          imgCoverStyle32, imgCoverStyle33, tv31, tv32, tv33, tvSetNumStyle31, tvSetNumStyle32,
          tvSetNumStyle33, tvSetStyle31, tvSetStyle32, tvSetStyle33);
    }
    // Only the break path reaches this point. getResourceName maps the stored number back to a
    // readable resource name, so if tvSetStyle33 were absent the message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message joins the StringCrypto.decode result with the resource name. bind and
    // both inflate overloads end in this exception instead of returning a partial binding.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
