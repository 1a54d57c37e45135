/*
 * Binds the decorate detail layout, a large screen with two check boxes, a radio group and its two
 * buttons, and a drag progress bar. It also holds a download-progress block, an ad container,
 * preview images, a Lottie view, a TextureView, several text views, and an included title. inflate
 * creates the tree and passes the root to bind. bind checks twenty-one child ids one after
 * another, and for the included title it binds the found view through ViewCommentTitleBinding. The
 * instance is built only if every lookup succeeds, so all public fields are non-null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar;

import unnamed.StringCrypto;

public final class ActivityDecorateDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbQqChoose;

  @NonNull
  public final CheckBox cbWxChoose;

  @NonNull
  public final ConstraintLayout clDecorateDetailDownloadProgress;

  /**
   * A custom DragProgressBar; a layout entry of another class with this id fails the assignment at
   * bind time with ClassCastException.
   */
  @NonNull
  public final DragProgressBar dragProgress;

  @NonNull
  public final FrameLayout flDetailDecorateAd;

  @NonNull
  public final FrameLayout flDownloadProgressBg;

  @NonNull
  public final ImageView imgPreView;

  @NonNull
  public final ImageView imgSwitchDetail;

  /**
   * Holds a nested binding object rather than a View, so callers reach the included title's
   * children through this field.
   */
  @NonNull
  public final ViewCommentTitleBinding includeTitle;

  /**
   * The only field that is a Lottie animation view; the field name gives no further hint, so check
   * the layout before renaming it.
   */
  @NonNull
  public final LottieAnimationView pb;

  /**
   * A TextureView, so content drawn here takes part in normal view transforms and alpha, unlike a
   * SurfaceView.
   */
  @NonNull
  public final TextureView playerView;

  @NonNull
  public final RadioButton rbQq;

  @NonNull
  public final RadioButton rbWx;

  @NonNull
  public final RadioGroup rgDecorate;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tvAlphaNum;

  @NonNull
  public final TextView tvDownLoadProgressHint;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvSet;

  /**
   * Private; the twenty-two arguments must follow the field order exactly, since many share a type
   * and a swap would compile without error.
   */
  private ActivityDecorateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbQqChoose, @NonNull CheckBox cbWxChoose,
      @NonNull ConstraintLayout clDecorateDetailDownloadProgress,
      @NonNull DragProgressBar dragProgress, @NonNull FrameLayout flDetailDecorateAd,
      @NonNull FrameLayout flDownloadProgressBg, @NonNull ImageView imgPreView,
      @NonNull ImageView imgSwitchDetail, @NonNull ViewCommentTitleBinding includeTitle,
      @NonNull LottieAnimationView pb, @NonNull TextureView playerView, @NonNull RadioButton rbQq,
      @NonNull RadioButton rbWx, @NonNull RadioGroup rgDecorate, @NonNull TextView tv11,
      @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tvAlphaNum,
      @NonNull TextView tvDownLoadProgressHint, @NonNull TextView tvDownloadProgress,
      @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.cbQqChoose = cbQqChoose;
    this.cbWxChoose = cbWxChoose;
    this.clDecorateDetailDownloadProgress = clDecorateDetailDownloadProgress;
    this.dragProgress = dragProgress;
    this.flDetailDecorateAd = flDetailDecorateAd;
    this.flDownloadProgressBg = flDownloadProgressBg;
    this.imgPreView = imgPreView;
    this.imgSwitchDetail = imgSwitchDetail;
    this.includeTitle = includeTitle;
    this.pb = pb;
    this.playerView = playerView;
    this.rbQq = rbQq;
    this.rbWx = rbWx;
    this.rgDecorate = rgDecorate;
    this.tv11 = tv11;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tvAlphaNum = tvAlphaNum;
    this.tvDownLoadProgressHint = tvDownLoadProgressHint;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the unqualified R imported here is a different
    // class from the one holding this layout.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_decorate_detail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. The first null ends the block, so later views are never
      // searched and only that one id is reported.
      id = R.id.cbQqChoose;
      CheckBox cbQqChoose = rootView.findViewById(id);
      if (cbQqChoose == null) {
        break missingId;
      }

      id = R.id.cbWxChoose;
      CheckBox cbWxChoose = rootView.findViewById(id);
      if (cbWxChoose == null) {
        break missingId;
      }

      id = R.id.clDecorateDetailDownloadProgress;
      ConstraintLayout clDecorateDetailDownloadProgress = rootView.findViewById(id);
      if (clDecorateDetailDownloadProgress == null) {
        break missingId;
      }

      id = R.id.dragProgress;
      DragProgressBar dragProgress = rootView.findViewById(id);
      if (dragProgress == null) {
        break missingId;
      }

      id = R.id.flDetailDecorateAd;
      FrameLayout flDetailDecorateAd = rootView.findViewById(id);
      if (flDetailDecorateAd == null) {
        break missingId;
      }

      // Several ids here are fully qualified and others use the imported R. The two kinds can't be
      // swapped without checking which R class actually holds each id.
      id = com.dalritro.pipi.wallpaper.R.id.flDownloadProgressBg;
      FrameLayout flDownloadProgressBg = rootView.findViewById(id);
      if (flDownloadProgressBg == null) {
        break missingId;
      }

      id = R.id.imgPreView;
      ImageView imgPreView = rootView.findViewById(id);
      if (imgPreView == null) {
        break missingId;
      }

      id = R.id.imgSwitchDetail;
      ImageView imgSwitchDetail = rootView.findViewById(id);
      if (imgSwitchDetail == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.includeTitle;
      // Looked up as a plain View because the included layout's root is bound separately on the
      // next line.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind is thrown ahead
      // of checks for pb and later views.
      ViewCommentTitleBinding binding_includeTitle = ViewCommentTitleBinding.bind(includeTitle);

      id = com.dalritro.pipi.wallpaper.R.id.pb;
      LottieAnimationView pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.playerView;
      TextureView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rbQq;
      RadioButton rbQq = rootView.findViewById(id);
      if (rbQq == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rbWx;
      RadioButton rbWx = rootView.findViewById(id);
      if (rbWx == null) {
        break missingId;
      }

      // The group is found by its own id, separately from rbQq and rbWx; bind does not check that
      // the buttons sit inside it.
      id = R.id.rgDecorate;
      RadioGroup rgDecorate = rootView.findViewById(id);
      if (rgDecorate == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tvAlphaNum;
      TextView tvAlphaNum = rootView.findViewById(id);
      if (tvAlphaNum == null) {
        break missingId;
      }

      id = R.id.tvDownLoadProgressHint;
      TextView tvDownLoadProgressHint = rootView.findViewById(id);
      if (tvDownLoadProgressHint == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgress;
      TextView tvDownloadProgress = rootView.findViewById(id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new ActivityDecorateDetailBinding((ConstraintLayout) rootView, cbQqChoose, cbWxChoose,
          clDecorateDetailDownloadProgress, dragProgress, flDetailDecorateAd, flDownloadProgressBg,
          imgPreView, imgSwitchDetail, binding_includeTitle, pb, playerView, rbQq, rbWx,
          rgDecorate, tv11, tv21, tv22, tvAlphaNum, tvDownLoadProgressHint, tvDownloadProgress,
          tvSet);
    }
    // id still holds the first failed lookup. For example, it is R.id.playerView when everything
    // up to pb was found. The message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
