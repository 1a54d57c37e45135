/*
 * Turns the layout_wallpaper_detail_4_charge resource into a typed holder of its root and twenty
 * child views, so callers can reach them without repeated lookups. Both inflate overloads lead
 * into bind, which finds each view by id in a fixed order and only then calls the private
 * constructor, so every instance has all fields set. If an id is missing, the whole bind stops
 * with a NullPointerException naming that id. A root that is not a ConstraintLayout fails at the
 * cast instead. The holder keeps no other state and never looks views up again after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.prirara.mfmmbz.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every other field is
 * public final and assigned exactly once, in the constructor.
 */
public final class LayoutWallpaperDetail4ChargeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btSetChargeAnim;

  @NonNull
  public final LinearLayout btSetWallPaper;

  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final ImageView imgVipTag4Wallpaper;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llSetRoot4Charge;

  @NonNull
  public final RecyclerView rcvDetailTag;

  /**
   * Typed as ExoPlayer's StyledPlayerView. The view with this id must be that type or a subclass,
   * otherwise the assignment in bind throws ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final StyledPlayerView surfaceView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so only bind creates instances, and only after it has checked that each view argument
   * is non-null. The constructor stores the references as passed and does no checks of its own.
   */
  private LayoutWallpaperDetail4ChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btSetChargeAnim, @NonNull LinearLayout btSetWallPaper,
      @NonNull ConstraintLayout clFloat, @NonNull FrameLayout flRoot,
      @NonNull CircleImageView imgAuthor, @NonNull ImageView imgVipTag4Wallpaper,
      @NonNull ImageView ivCollect, @NonNull ImageView ivDetail, @NonNull ImageView ivDownload,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull LinearLayout llSetRoot4Charge,
      @NonNull RecyclerView rcvDetailTag, @NonNull StyledPlayerView surfaceView,
      @NonNull TextView tvAuthor, @NonNull TextView tvCollect, @NonNull TextView tvDesc,
      @NonNull TextView tvDownload, @NonNull TextView tvLikeCount, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btSetChargeAnim = btSetChargeAnim;
    this.btSetWallPaper = btSetWallPaper;
    this.clFloat = clFloat;
    this.flRoot = flRoot;
    this.imgAuthor = imgAuthor;
    this.imgVipTag4Wallpaper = imgVipTag4Wallpaper;
    this.ivCollect = ivCollect;
    this.ivDetail = ivDetail;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llSetRoot4Charge = llSetRoot4Charge;
    this.rcvDetailTag = rcvDetailTag;
    this.surfaceView = surfaceView;
    this.tvAuthor = tvAuthor;
    this.tvCollect = tvCollect;
    this.tvDesc = tvDesc;
    this.tvDownload = tvDownload;
    this.tvLikeCount = tvLikeCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallpaperDetail4ChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperDetail4ChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the inflated view, and bind needs the inflated view. The parent is still passed
    // so that its LayoutParams are generated for the root.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_wallpaper_detail_4_charge, parent, false);
    // Attaching is done by hand after inflation. Calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallpaperDetail4ChargeBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it holds the id that
      // failed. For example, if ivDetail is absent, the first seven lookups succeed and id ends as
      // R.id.ivDetail.
      id = R.id.btSetChargeAnim;
      // findViewById checks rootView itself and then its descendants and returns the first match.
      // If an id appears twice in the layout, the first occurrence found is bound.
      LinearLayout btSetChargeAnim = rootView.findViewById(id);
      if (btSetChargeAnim == null) {
        break missingId;
      }

      id = R.id.btSetWallPaper;
      LinearLayout btSetWallPaper = rootView.findViewById(id);
      if (btSetWallPaper == null) {
        break missingId;
      }

      id = R.id.clFloat;
      ConstraintLayout clFloat = rootView.findViewById(id);
      if (clFloat == null) {
        break missingId;
      }

      id = R.id.flRoot;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.imgAuthor;
      CircleImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.imgVipTag4Wallpaper;
      ImageView imgVipTag4Wallpaper = rootView.findViewById(id);
      if (imgVipTag4Wallpaper == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivDetail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // This id, and those for tvDownload and tvShare, are read from
      // com.dalritro.pipi.wallpaper.R, while the rest come from the imported R class. Each must
      // still resolve to an id present in this layout, or the lookup returns null.
      id = com.dalritro.pipi.wallpaper.R.id.llSetRoot4Charge;
      LinearLayout llSetRoot4Charge = rootView.findViewById(id);
      if (llSetRoot4Charge == null) {
        break missingId;
      }

      id = R.id.rcvDetailTag;
      RecyclerView rcvDetailTag = rootView.findViewById(id);
      if (rcvDetailTag == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      StyledPlayerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reaching this line means all twenty lookups returned non-null. The cast assumes the
      // layout's root element is a ConstraintLayout.
      return new LayoutWallpaperDetail4ChargeBinding((ConstraintLayout) rootView, btSetChargeAnim,
          btSetWallPaper, clFloat, flRoot, imgAuthor, imgVipTag4Wallpaper, ivCollect, ivDetail,
          ivDownload, ivLike, ivShare, llSetRoot4Charge, rcvDetailTag, surfaceView, tvAuthor,
          tvCollect, tvDesc, tvDownload, tvLikeCount, tvShare);
    }
    // Reached only through a break. getResourceName gives the id's full package:type/entry name
    // and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCrypto.decrypt result followed by the resource name. bind never
    // returns null: it either returns a complete binding or throws.
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
