/*
 * Binds the wallpaper detail screen's layout to typed view fields so callers never call
 * findViewById themselves. A binding comes from inflate, which inflates the layout and hands the
 * root to bind, or from calling bind directly on an already inflated tree. bind looks up each
 * child view in a fixed order and builds the instance only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing id. After construction the fields are
 * final and shared with the caller, which reads and drives the views directly.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class LayoutWallpaperDetailBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout there; getRoot returns it so
   * callers can attach or show the whole screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout preView4CpButton;

  @NonNull
  public final LinearLayout chargeAnimButton;

  @NonNull
  public final LinearLayout setWallpaperButton;

  @NonNull
  public final LinearLayout setWallpaper4CpButton;

  @NonNull
  public final ConstraintLayout chargeLayout;

  @NonNull
  public final ConstraintLayout decorateLayout;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * A ConstraintLayout Group, which has no content of its own; changing its visibility changes the
   * visibility of every view it references in the layout.
   */
  @NonNull
  public final Group groupComment;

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
  public final LinearLayout llSetRoot4Charge;

  @NonNull
  public final LinearLayout llSetRoot4Coupling;

  @NonNull
  public final LinearLayout llSetWallpaper;

  @NonNull
  public final RecyclerView rcvDetailTag;

  /**
   * Both this field and tvSetWallpaper are typed as the app's BoomTextView, so the layout must
   * declare that class for both ids or bind's assignment fails with a ClassCastException.
   */
  @NonNull
  public final BoomTextView setWallpaper;

  /**
   * Despite the name this holds an ExoPlayer StyledPlayerView, the player UI that renders video,
   * not a plain SurfaceView.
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
  public final TextView tvDecorate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final BoomTextView tvSetWallpaper;

  @NonNull
  public final TextView tvShare;

  /**
   * Private so that bind is the only caller; bind calls it only after every lookup has returned a
   * view, which is why each field can be marked NonNull.
   */
  private LayoutWallpaperDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout preView4CpButton, @NonNull LinearLayout chargeAnimButton,
      @NonNull LinearLayout setWallpaperButton, @NonNull LinearLayout setWallpaper4CpButton,
      @NonNull ConstraintLayout chargeLayout, @NonNull ConstraintLayout decorateLayout,
      @NonNull FrameLayout flRoot, @NonNull Group groupComment, @NonNull CircleImageView imgAuthor,
      @NonNull ImageView imgVipTag4Wallpaper, @NonNull ImageView ivCharge,
      @NonNull ImageView ivCollect, @NonNull ImageView ivDetail, @NonNull ImageView ivDownload,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare,
      @NonNull LinearLayout llSetRoot4Charge, @NonNull LinearLayout llSetRoot4Coupling,
      @NonNull LinearLayout llSetWallpaper, @NonNull RecyclerView rcvDetailTag,
      @NonNull BoomTextView setWallpaper, @NonNull StyledPlayerView surfaceView,
      @NonNull TextView tvAuthor, @NonNull TextView tvCharge, @NonNull TextView tvCollect,
      @NonNull TextView tvDecorate, @NonNull TextView tvDesc, @NonNull TextView tvDownload,
      @NonNull TextView tvLikeCount, @NonNull BoomTextView tvSetWallpaper,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.preView4CpButton = preView4CpButton;
    this.chargeAnimButton = chargeAnimButton;
    this.setWallpaperButton = setWallpaperButton;
    this.setWallpaper4CpButton = setWallpaper4CpButton;
    this.chargeLayout = chargeLayout;
    this.decorateLayout = decorateLayout;
    this.flRoot = flRoot;
    this.groupComment = groupComment;
    this.imgAuthor = imgAuthor;
    this.imgVipTag4Wallpaper = imgVipTag4Wallpaper;
    this.ivCharge = ivCharge;
    this.ivCollect = ivCollect;
    this.ivDetail = ivDetail;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llSetRoot4Charge = llSetRoot4Charge;
    this.llSetRoot4Coupling = llSetRoot4Coupling;
    this.llSetWallpaper = llSetWallpaper;
    this.rcvDetailTag = rcvDetailTag;
    this.setWallpaper = setWallpaper;
    this.surfaceView = surfaceView;
    this.tvAuthor = tvAuthor;
    this.tvCharge = tvCharge;
    this.tvCollect = tvCollect;
    this.tvDecorate = tvDecorate;
    this.tvDesc = tvDesc;
    this.tvDownload = tvDownload;
    this.tvLikeCount = tvLikeCount;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a parent's layout params and
   * is left detached for the caller to add.
   */
  @NonNull
  public static LayoutWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params here and the root is added explicitly on the next lines; when attachToParent is true
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast instead of returning a partial binding: the first id whose view is absent aborts
   * the whole bind, so a layout edit that drops or renames any of the 31 ids breaks here rather
   * than later in screen code.
   */
  @NonNull
  public static LayoutWallpaperDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the failing id; for
    // example, if btSetWallPaper is missing, id keeps that value, the remaining lookups are
    // skipped, and control falls to the throw below.
    missingId: {
      id = R.id.btPreView4Cp;
      // findViewById searches rootView and all of its descendants and returns the first match, so
      // ids must be unique within the inflated tree.
      LinearLayout preView4CpButton = rootView.findViewById(id);
      if (preView4CpButton == null) {
        break missingId;
      }

      // Ids here are read from two R classes, com.prirara.mfmmbz.R and the app's own R; each id
      // must still resolve to a view in this layout or the lookup returns null.
      id = com.prirara.mfmmbz.R.id.btSetChargeAnim;
      LinearLayout chargeAnimButton = rootView.findViewById(id);
      if (chargeAnimButton == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.btSetWallPaper;
      LinearLayout setWallpaperButton = rootView.findViewById(id);
      if (setWallpaperButton == null) {
        break missingId;
      }

      id = R.id.btSetWallpaper4Cp;
      LinearLayout setWallpaper4CpButton = rootView.findViewById(id);
      if (setWallpaper4CpButton == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.clCharge;
      ConstraintLayout chargeLayout = rootView.findViewById(id);
      if (chargeLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.clDecorate;
      ConstraintLayout decorateLayout = rootView.findViewById(id);
      if (decorateLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.flRoot;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.groupComment;
      Group groupComment = rootView.findViewById(id);
      if (groupComment == null) {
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

      id = R.id.llSetRoot4Charge;
      LinearLayout llSetRoot4Charge = rootView.findViewById(id);
      if (llSetRoot4Charge == null) {
        break missingId;
      }

      id = R.id.llSetRoot4Coupling;
      LinearLayout llSetRoot4Coupling = rootView.findViewById(id);
      if (llSetRoot4Coupling == null) {
        break missingId;
      }

      id = R.id.llSetWallpaper;
      LinearLayout llSetWallpaper = rootView.findViewById(id);
      if (llSetWallpaper == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.rcvDetailTag;
      RecyclerView rcvDetailTag = rootView.findViewById(id);
      if (rcvDetailTag == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.setWallpaper;
      BoomTextView setWallpaper = rootView.findViewById(id);
      if (setWallpaper == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.surfaceView;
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

      id = R.id.tvDecorate;
      TextView tvDecorate = rootView.findViewById(id);
      if (tvDecorate == null) {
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

      id = com.prirara.mfmmbz.R.id.tvSetWallpaper;
      BoomTextView tvSetWallpaper = rootView.findViewById(id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new LayoutWallpaperDetailBinding((ConstraintLayout) rootView, preView4CpButton,
          chargeAnimButton, setWallpaperButton, setWallpaper4CpButton, chargeLayout, decorateLayout,
          flRoot, groupComment, imgAuthor, imgVipTag4Wallpaper, ivCharge, ivCollect, ivDetail,
          ivDownload, ivLike, ivShare, llSetRoot4Charge, llSetRoot4Coupling, llSetWallpaper,
          rcvDetailTag, setWallpaper, surfaceView, tvAuthor, tvCharge, tvCollect, tvDecorate, tvDesc,
          tvDownload, tvLikeCount, tvSetWallpaper, tvShare);
    }
    // getResourceName yields the full resource name in "package:type/entry" form, so the message
    // points at the exact missing view; it throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix from StringCrypto followed by the missing resource name.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
