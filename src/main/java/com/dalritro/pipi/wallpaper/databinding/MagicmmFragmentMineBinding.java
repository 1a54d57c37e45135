/*
 * Binds the mine fragment layout to a typed holder of ten child views: three ConstraintLayout
 * sections, the avatar and VIP images, the features container, the login button text, the case
 * number text, the nickname and the title. bind is the single point where views are resolved; both
 * inflate overloads end in it after inflating detached and optionally adding the root to the
 * parent. Children are looked up in a fixed order, and the first absent one aborts construction
 * with a NullPointerException carrying its resource name. The holder is therefore never built with
 * a null field, and its root is cast to ConstraintLayout.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.custom.CaseNumberTextView;

import unnamed.StringCrypto;

public final class MagicmmFragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CaseNumberTextView caseNumberText;

  @NonNull
  public final BLLinearLayout featuresLayout;

  @NonNull
  public final ConstraintLayout functionSwitchLayout;

  @NonNull
  public final ConstraintLayout groupQqLayout;

  @NonNull
  public final TextView loginButtonText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView vipImage;

  /**
   * Parameters follow field order, which differs from the lookup order in bind. The call in bind
   * passes them by position, so reordering either side must keep the two in step.
   */
  private MagicmmFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull CaseNumberTextView caseNumberText,
      @NonNull BLLinearLayout featuresLayout, @NonNull ConstraintLayout functionSwitchLayout,
      @NonNull ConstraintLayout groupQqLayout, @NonNull TextView loginButtonText,
      @NonNull TextView nicknameText, @NonNull ConstraintLayout settingLayout,
      @NonNull TextView titleText, @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.caseNumberText = caseNumberText;
    this.featuresLayout = featuresLayout;
    this.functionSwitchLayout = functionSwitchLayout;
    this.groupQqLayout = groupQqLayout;
    this.loginButtonText = loginButtonText;
    this.nicknameText = nicknameText;
    this.settingLayout = settingLayout;
    this.titleText = titleText;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicmmFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicmmFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.magicmm_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicmmFragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    // Lookup order here decides which id is reported. With both iv_vip and tv_title absent, id is
    // still iv_vip when the block exits, since the later lookups never run.
    missingId: {
      id = R.id.csl_feature_function_switch;
      ConstraintLayout functionSwitchLayout = rootView.findViewById(id);
      if (functionSwitchLayout == null) {
        break missingId;
      }

      id = R.id.csl_feature_group_qq;
      ConstraintLayout groupQqLayout = rootView.findViewById(id);
      if (groupQqLayout == null) {
        break missingId;
      }

      id = R.id.csl_feature_setting;
      ConstraintLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.iv_avatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.ll_features;
      BLLinearLayout featuresLayout = rootView.findViewById(id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn_login;
      TextView loginButtonText = rootView.findViewById(id);
      if (loginButtonText == null) {
        break missingId;
      }

      id = R.id.tv_case_numb;
      // The cast to CaseNumberTextView is implicit in the generic findViewById. A view of another
      // class under tv_case_numb fails here with a ClassCastException rather than being reported
      // as missing.
      CaseNumberTextView caseNumberText = rootView.findViewById(id);
      if (caseNumberText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new MagicmmFragmentMineBinding((ConstraintLayout) rootView, avatarImage,
          caseNumberText, featuresLayout, functionSwitchLayout, groupQqLayout, loginButtonText,
          nicknameText, settingLayout, titleText, vipImage);
    }
    // getResourceName yields a package:id/entry name, which is concatenated after the decrypted
    // message prefix. An id with no resource name would make this call throw a not-found exception
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
