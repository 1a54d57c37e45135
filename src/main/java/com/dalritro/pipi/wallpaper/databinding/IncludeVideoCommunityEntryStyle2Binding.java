/*
 * Holds typed references to the views of the include_video_community_entry_style_2 layout, which
 * has a cover card, container, cover image and several text views for each of the suffixes 21 and
 * 22. Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * child by id and stops at the first one it cannot find; otherwise it hands all of them to the
 * private constructor. Callers keep the returned binding and reach the views through its public
 * final fields, and through getRoot for the bound root.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Instances come only from bind, because the constructor is private, so every field is known to be
 * non-null once a binding exists.
 */
public final class IncludeVideoCommunityEntryStyle2Binding implements ViewBinding {
  /**
   * The view that was passed to bind; every child field below was found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in pairs that differ only in the suffix 21 or 22, and bind looks up each one by
   * the id with the same name.
   */
  @NonNull
  public final CardView cdCoverStyle21;

  @NonNull
  public final CardView cdCoverStyle22;

  @NonNull
  public final ConstraintLayout clStyle21;

  @NonNull
  public final ConstraintLayout clStyle22;

  @NonNull
  public final ImageView imgCoverStyle21;

  @NonNull
  public final ImageView imgCoverStyle22;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tvSetNumStyle21;

  @NonNull
  public final TextView tvSetNumStyle22;

  @NonNull
  public final TextView tvSetStyle21;

  @NonNull
  public final TextView tvSetStyle22;

  @NonNull
  public final TextView tvTitleStyle21;

  @NonNull
  public final TextView tvTitleStyle22;

  /**
   * Stores the references as given, with no checks; bind is the only caller and has already
   * returned early on any null lookup.
   */
  private IncludeVideoCommunityEntryStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdCoverStyle21, @NonNull CardView cdCoverStyle22,
      @NonNull ConstraintLayout clStyle21, @NonNull ConstraintLayout clStyle22,
      @NonNull ImageView imgCoverStyle21, @NonNull ImageView imgCoverStyle22, @NonNull TextView tv21,
      @NonNull TextView tv22, @NonNull TextView tvSetNumStyle21, @NonNull TextView tvSetNumStyle22,
      @NonNull TextView tvSetStyle21, @NonNull TextView tvSetStyle22,
      @NonNull TextView tvTitleStyle21, @NonNull TextView tvTitleStyle22) {
    this.rootView = rootView;
    this.cdCoverStyle21 = cdCoverStyle21;
    this.cdCoverStyle22 = cdCoverStyle22;
    this.clStyle21 = clStyle21;
    this.clStyle22 = clStyle22;
    this.imgCoverStyle21 = imgCoverStyle21;
    this.imgCoverStyle22 = imgCoverStyle22;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tvSetNumStyle21 = tvSetNumStyle21;
    this.tvSetNumStyle22 = tvSetNumStyle22;
    this.tvSetStyle21 = tvSetStyle21;
    this.tvSetStyle22 = tvSetStyle22;
    this.tvTitleStyle21 = tvTitleStyle21;
    this.tvTitleStyle22 = tvTitleStyle22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoCommunityEntryStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies LayoutParams and nothing is attached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoCommunityEntryStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while parent still supplies the
    // root's LayoutParams. Attaching by hand below means root is always the layout's own root,
    // never parent.
    View root = inflater.inflate(R.layout.include_video_community_entry_style_2, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoCommunityEntryStyle2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was
    // missing.
    int id;
    // The lookups run in a fixed order, and the first null breaks out of this labelled block,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.cdCoverStyle21;
      CardView cdCoverStyle21 = rootView.findViewById(R.id.cdCoverStyle21);
      if (cdCoverStyle21 == null) {
        break missingId;
      }

      id = R.id.cdCoverStyle22;
      CardView cdCoverStyle22 = rootView.findViewById(R.id.cdCoverStyle22);
      if (cdCoverStyle22 == null) {
        break missingId;
      }

      // From here on the ids come from com.prirara.mfmmbz.R, and the tvSetStyle ids later go back
      // to the imported R. Each id assignment and its lookup use the same class, so the recorded
      // id always matches the search.
      id = com.prirara.mfmmbz.R.id.clStyle21;
      ConstraintLayout clStyle21 = rootView.findViewById(com.prirara.mfmmbz.R.id.clStyle21);
      if (clStyle21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.clStyle22;
      ConstraintLayout clStyle22 = rootView.findViewById(com.prirara.mfmmbz.R.id.clStyle22);
      if (clStyle22 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgCoverStyle21;
      ImageView imgCoverStyle21 = rootView.findViewById(com.prirara.mfmmbz.R.id.imgCoverStyle21);
      if (imgCoverStyle21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgCoverStyle22;
      ImageView imgCoverStyle22 = rootView.findViewById(com.prirara.mfmmbz.R.id.imgCoverStyle22);
      if (imgCoverStyle22 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv21;
      TextView tv21 = rootView.findViewById(com.prirara.mfmmbz.R.id.tv21);
      if (tv21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv22;
      TextView tv22 = rootView.findViewById(com.prirara.mfmmbz.R.id.tv22);
      if (tv22 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSetNumStyle21;
      TextView tvSetNumStyle21 = rootView.findViewById(com.prirara.mfmmbz.R.id.tvSetNumStyle21);
      if (tvSetNumStyle21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvSetNumStyle22;
      TextView tvSetNumStyle22 = rootView.findViewById(com.prirara.mfmmbz.R.id.tvSetNumStyle22);
      if (tvSetNumStyle22 == null) {
        break missingId;
      }

      id = R.id.tvSetStyle21;
      TextView tvSetStyle21 = rootView.findViewById(R.id.tvSetStyle21);
      if (tvSetStyle21 == null) {
        break missingId;
      }

      id = R.id.tvSetStyle22;
      TextView tvSetStyle22 = rootView.findViewById(R.id.tvSetStyle22);
      if (tvSetStyle22 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitleStyle21;
      TextView tvTitleStyle21 = rootView.findViewById(com.prirara.mfmmbz.R.id.tvTitleStyle21);
      if (tvTitleStyle21 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTitleStyle22;
      TextView tvTitleStyle22 = rootView.findViewById(com.prirara.mfmmbz.R.id.tvTitleStyle22);
      if (tvTitleStyle22 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new IncludeVideoCommunityEntryStyle2Binding((ConstraintLayout) rootView, cdCoverStyle21,
          cdCoverStyle22, clStyle21, clStyle22, imgCoverStyle21, imgCoverStyle22, tv21, tv22,
          tvSetNumStyle21, tvSetNumStyle22, tvSetStyle21, tvSetStyle22, tvTitleStyle21,
          tvTitleStyle22);
    }
    // Reached only after a break. getResourceName turns the recorded int id into its full resource
    // name, so a missing tv22 is reported by a name ending in id/tv22 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text returned by StringCrypto.decode with the name appended. Because an
    // exception is thrown, callers never receive a partly filled binding.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
