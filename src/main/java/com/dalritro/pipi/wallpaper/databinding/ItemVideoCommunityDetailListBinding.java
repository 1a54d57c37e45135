/*
 * Binds the item_video_community_detail_list layout: a cover image, a cover view, a
 * StyledPlayerView and three included entry layouts, each wrapped in its own nested binding. The
 * inflate overloads build the tree and pass it to bind. bind resolves the plain views by id and
 * turns each include's root into a nested binding by calling that binding's bind. A missing view
 * at this level throws naming its id. A failure inside a nested bind propagates from there before
 * any later lookups run.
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

public final class ItemVideoCommunityDetailListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the same view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * Nested binding built from the include's root view, so its children are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final IncludeVideoCommunityEntryStyle1Binding includeStyle1;

  @NonNull
  public final IncludeVideoCommunityEntryStyle2Binding includeStyle2;

  @NonNull
  public final IncludeVideoCommunityEntryStyle3Binding includeStyle3;

  @NonNull
  public final StyledPlayerView surfaceView;

  @NonNull
  public final View vCover;

  private ItemVideoCommunityDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCover, @NonNull IncludeVideoCommunityEntryStyle1Binding includeStyle1,
      @NonNull IncludeVideoCommunityEntryStyle2Binding includeStyle2,
      @NonNull IncludeVideoCommunityEntryStyle3Binding includeStyle3,
      @NonNull StyledPlayerView surfaceView, @NonNull View vCover) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.includeStyle1 = includeStyle1;
    this.includeStyle2 = includeStyle2;
    this.includeStyle3 = includeStyle3;
    this.surfaceView = surfaceView;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommunityDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommunityDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_video_community_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommunityDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.includeStyle1;
      // The include's root is fetched as a plain View because the nested binding, not this class,
      // types its children.
      View includeStyle1 = rootView.findViewById(id);
      if (includeStyle1 == null) {
        break missingId;
      }
      // Runs before includeStyle2 is looked up, so a missing child inside the first include throws
      // here even if later views are also missing.
      IncludeVideoCommunityEntryStyle1Binding binding_includeStyle1 = IncludeVideoCommunityEntryStyle1Binding.bind(includeStyle1);

      id = R.id.includeStyle2;
      View includeStyle2 = rootView.findViewById(id);
      if (includeStyle2 == null) {
        break missingId;
      }
      IncludeVideoCommunityEntryStyle2Binding binding_includeStyle2 = IncludeVideoCommunityEntryStyle2Binding.bind(includeStyle2);

      id = R.id.includeStyle3;
      View includeStyle3 = rootView.findViewById(id);
      if (includeStyle3 == null) {
        break missingId;
      }
      IncludeVideoCommunityEntryStyle3Binding binding_includeStyle3 = IncludeVideoCommunityEntryStyle3Binding.bind(includeStyle3);

      id = R.id.surfaceView;
      StyledPlayerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.vCover;
      View vCover = rootView.findViewById(id);
      if (vCover == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemVideoCommunityDetailListBinding((ConstraintLayout) rootView, imgCover,
          binding_includeStyle1, binding_includeStyle2, binding_includeStyle3, surfaceView, vCover);
    }
    // id is the one whose lookup failed at this level; the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
