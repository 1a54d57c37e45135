/*
 * Gives typed access to the views of the activity_make_wechat layout. inflate creates the view
 * tree and hands it to bind, which looks up each required child by id and either wraps them all in
 * one holder or throws, naming the first id it could not find. The two included sub-layouts are
 * wrapped in their own binding classes, so their children are reached through includeMakeBase and
 * includeTitle rather than through fields here. Every field is final, so a new view tree needs a
 * new instance.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar;

import unnamed.StringCrypto;

public final class ActivityMakeWechatBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbQqChoose;

  @NonNull
  public final CheckBox cbWxChoose;

  @NonNull
  public final DragProgressBar dragProgress;

  @NonNull
  public final ImageView imgPreView;

  @NonNull
  public final ImageView imgSwitchDetail;

  /**
   * Nested binding built by ActivityMakeBaseBinding.bind on the include's root view, so its own
   * children are checked when this holder is created.
   */
  @NonNull
  public final ActivityMakeBaseBinding includeMakeBase;

  @NonNull
  public final ViewCommentTitleBinding includeTitle;

  @NonNull
  public final TextureView makeWeChatPlayerView;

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

  /**
   * Private so that instances come only from bind, which passes a view here only after finding it.
   */
  private ActivityMakeWechatBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbQqChoose,
      @NonNull CheckBox cbWxChoose, @NonNull DragProgressBar dragProgress,
      @NonNull ImageView imgPreView, @NonNull ImageView imgSwitchDetail,
      @NonNull ActivityMakeBaseBinding includeMakeBase, @NonNull ViewCommentTitleBinding includeTitle,
      @NonNull TextureView makeWeChatPlayerView, @NonNull RadioButton rbQq,
      @NonNull RadioButton rbWx, @NonNull RadioGroup rgDecorate, @NonNull TextView tv11,
      @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tvAlphaNum) {
    this.rootView = rootView;
    this.cbQqChoose = cbQqChoose;
    this.cbWxChoose = cbWxChoose;
    this.dragProgress = dragProgress;
    this.imgPreView = imgPreView;
    this.imgSwitchDetail = imgSwitchDetail;
    this.includeMakeBase = includeMakeBase;
    this.includeTitle = includeTitle;
    this.makeWeChatPlayerView = makeWeChatPlayerView;
    this.rbQq = rbQq;
    this.rbWx = rbWx;
    this.rgDecorate = rgDecorate;
    this.tv11 = tv11;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tvAlphaNum = tvAlphaNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received; callers use it as the screen's content view.
    return rootView;
  }

  @NonNull
  public static ActivityMakeWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's XML layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, while parent still supplies layout
    // params; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_make_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMakeWechatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id it searched
    // for, which skips the constructor call. Lookups run in a fixed order, so if cbQqChoose and
    // tvAlphaNum were both missing, only cbQqChoose would be reported.
    missingId: {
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

      id = R.id.dragProgress;
      DragProgressBar dragProgress = rootView.findViewById(id);
      if (dragProgress == null) {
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

      // findViewById searches the whole subtree, so the include's root is found by the id given on
      // the include tag.
      id = com.dalritro.pipi.wallpaper.R.id.includeMakeBase;
      View includeMakeBase = rootView.findViewById(id);
      if (includeMakeBase == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and can throw its own error before
      // the lookups below run.
      ActivityMakeBaseBinding binding_includeMakeBase = ActivityMakeBaseBinding.bind(includeMakeBase);

      id = com.dalritro.pipi.wallpaper.R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      ViewCommentTitleBinding binding_includeTitle = ViewCommentTitleBinding.bind(includeTitle);

      id = R.id.makeWeChatPlayerView;
      TextureView makeWeChatPlayerView = rootView.findViewById(id);
      if (makeWeChatPlayerView == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityMakeWechatBinding((ConstraintLayout) rootView, cbQqChoose, cbWxChoose,
          dragProgress, imgPreView, imgSwitchDetail, binding_includeMakeBase, binding_includeTitle,
          makeWeChatPlayerView, rbQq, rbWx, rgDecorate, tv11, tv21, tv22, tvAlphaNum);
    }
    // Turns the failing id into its resource name for the error message; an id found in no
    // resource table makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringCrypto.decode("")
        .concat(missingId));
  }
}
