/*
 * Turns the layout_wallpaper_detail_4_cp resource into a typed holder of its ConstraintLayout root
 * and twenty-eight child views, so callers can reach them without repeated lookups. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and pass the
 * result to bind. bind finds each view by id in a fixed order and only then calls the private
 * constructor, so an instance exists only when every lookup succeeded. If an id is missing, bind
 * stops with a NullPointerException naming that id, and a view of the wrong type fails with
 * ClassCastException. After construction the holder just keeps the references and does no lookups
 * of its own.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

/**
 * Implements ViewBinding so shared code can get the root view through getRoot. All the other
 * fields are public final view references that the constructor assigns once.
 */
public final class LayoutWallpaperDetail4CpBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Its type matches the cast bind applies to the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btPreView4Cp;

  @NonNull
  public final LinearLayout btSetWallpaper4Cp;

  @NonNull
  public final ConstraintLayout clCharge;

  @NonNull
  public final FrameLayout flDetailAd;

  @NonNull
  public final FrameLayout flDetailVideoAd;

  /**
   * Declared as RelativeLayout despite the fl prefix used by the FrameLayout fields. The layout
   * must hold a RelativeLayout, or a subclass, under this id.
   */
  @NonNull
  public final RelativeLayout flLoadDetailAd;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final CircleImageView imgAuthor;

  @NonNull
  public final ImageView imgVipTag4Wallpaper;

  @NonNull
  public final ImageView ivCharge;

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
  public final LinearLayout llSetRoot4Coupling;

  @NonNull
  public final LottieAnimationView pb;

  @NonNull
  public final RecyclerView rcvDetailTag;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Typed as ExoPlayer's StyledPlayerView. A view of another type under this id makes bind fail
   * with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final StyledPlayerView surfaceView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCharge;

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
   * Private, so bind is the only way to build an instance. It copies the references exactly as
   * given and does not check them again.
   */
  private LayoutWallpaperDetail4CpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btPreView4Cp, @NonNull LinearLayout btSetWallpaper4Cp,
      @NonNull ConstraintLayout clCharge, @NonNull FrameLayout flDetailAd,
      @NonNull FrameLayout flDetailVideoAd, @NonNull RelativeLayout flLoadDetailAd,
      @NonNull FrameLayout flRoot, @NonNull CircleImageView imgAuthor,
      @NonNull ImageView imgVipTag4Wallpaper, @NonNull ImageView ivCharge,
      @NonNull ImageView ivCollect, @NonNull ImageView ivDetail, @NonNull ImageView ivDownload,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare,
      @NonNull LinearLayout llSetRoot4Coupling, @NonNull LottieAnimationView pb,
      @NonNull RecyclerView rcvDetailTag, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlProgress, @NonNull StyledPlayerView surfaceView,
      @NonNull TextView tvAuthor, @NonNull TextView tvCharge, @NonNull TextView tvCollect,
      @NonNull TextView tvDesc, @NonNull TextView tvDownload, @NonNull TextView tvLikeCount,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btPreView4Cp = btPreView4Cp;
    this.btSetWallpaper4Cp = btSetWallpaper4Cp;
    this.clCharge = clCharge;
    this.flDetailAd = flDetailAd;
    this.flDetailVideoAd = flDetailVideoAd;
    this.flLoadDetailAd = flLoadDetailAd;
    this.flRoot = flRoot;
    this.imgAuthor = imgAuthor;
    this.imgVipTag4Wallpaper = imgVipTag4Wallpaper;
    this.ivCharge = ivCharge;
    this.ivCollect = ivCollect;
    this.ivDetail = ivDetail;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llSetRoot4Coupling = llSetRoot4Coupling;
    this.pb = pb;
    this.rcvDetailTag = rcvDetailTag;
    this.rl1 = rl1;
    this.rlProgress = rlProgress;
    this.surfaceView = surfaceView;
    this.tvAuthor = tvAuthor;
    this.tvCharge = tvCharge;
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
  public static LayoutWallpaperDetail4CpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is left detached for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperDetail4CpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true LayoutInflater returns the parent rather than
    // the inflated view, and bind must get the inflated view. The parent is still passed so its
    // LayoutParams are generated for the root.
    View root = inflater.inflate(R.layout.layout_wallpaper_detail_4_cp, parent, false);
    // Attaching happens by hand after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallpaperDetail4CpBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup so that a break leaves it holding the id that
      // failed. For example, if rcvDetailTag is absent, seventeen lookups succeed and id ends as
      // that view's id.
      id = R.id.btPreView4Cp;
      // findViewById checks rootView itself and then its descendants and returns the first match.
      // An id used twice in the layout binds whichever occurrence is found first.
      LinearLayout btPreView4Cp = rootView.findViewById(id);
      if (btPreView4Cp == null) {
        break missingId;
      }

      id = R.id.btSetWallpaper4Cp;
      LinearLayout btSetWallpaper4Cp = rootView.findViewById(id);
      if (btSetWallpaper4Cp == null) {
        break missingId;
      }

      // Many ids here, clCharge among them, are read from com.prirara.mfmmbz.R, while the others
      // come from the imported R class. Each still has to resolve to an id present in this layout,
      // or the lookup returns null and bind stops.
      id = com.prirara.mfmmbz.R.id.clCharge;
      ConstraintLayout clCharge = rootView.findViewById(id);
      if (clCharge == null) {
        break missingId;
      }

      id = R.id.flDetailAd;
      FrameLayout flDetailAd = rootView.findViewById(id);
      if (flDetailAd == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.flDetailVideoAd;
      FrameLayout flDetailVideoAd = rootView.findViewById(id);
      if (flDetailVideoAd == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.flLoadDetailAd;
      // findViewById is generic, so the type check happens at this assignment. A FrameLayout or
      // other non-RelativeLayout view under this id throws ClassCastException here.
      RelativeLayout flLoadDetailAd = rootView.findViewById(id);
      if (flLoadDetailAd == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.flRoot;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgAuthor;
      CircleImageView imgAuthor = rootView.findViewById(id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgVipTag4Wallpaper;
      ImageView imgVipTag4Wallpaper = rootView.findViewById(id);
      if (imgVipTag4Wallpaper == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivCharge;
      ImageView ivCharge = rootView.findViewById(id);
      if (ivCharge == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivDetail;
      ImageView ivDetail = rootView.findViewById(id);
      if (ivDetail == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llSetRoot4Coupling;
      LinearLayout llSetRoot4Coupling = rootView.findViewById(id);
      if (llSetRoot4Coupling == null) {
        break missingId;
      }

      id = R.id.pb;
      LottieAnimationView pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.rcvDetailTag;
      RecyclerView rcvDetailTag = rootView.findViewById(id);
      if (rcvDetailTag == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.rlProgress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.surfaceView;
      // The same assignment-time cast applies: the view under this id must be a StyledPlayerView.
      StyledPlayerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reaching this line means all twenty-eight lookups returned non-null. The cast assumes the
      // layout's root element is a ConstraintLayout.
      return new LayoutWallpaperDetail4CpBinding((ConstraintLayout) rootView, btPreView4Cp,
          btSetWallpaper4Cp, clCharge, flDetailAd, flDetailVideoAd, flLoadDetailAd, flRoot,
          imgAuthor, imgVipTag4Wallpaper, ivCharge, ivCollect, ivDetail, ivDownload, ivLike, ivShare,
          llSetRoot4Coupling, pb, rcvDetailTag, rl1, rlProgress, surfaceView, tvAuthor, tvCharge,
          tvCollect, tvDesc, tvDownload, tvLikeCount, tvShare);
    }
    // Reached only through a break. getResourceName returns the id's full package:type/entry name
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCrypto.decrypt result followed by the resource name. Callers
    // therefore either get a complete binding or an exception, never null.
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
