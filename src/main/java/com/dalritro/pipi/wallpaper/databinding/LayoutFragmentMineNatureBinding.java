/*
 * Binds the views of the layout_fragment_mine_nature layout, whose root is a NestedScrollView, to
 * typed final fields so callers can reach 17 child views without their own lookups. Both inflate
 * overloads inflate the layout and hand the resulting view to bind. bind looks up each child id in
 * a fixed order and builds the binding only when every lookup succeeds. If any child is absent,
 * bind throws a NullPointerException whose message ends with the resource name of the first
 * missing id. A binding holds only the view references it was built with and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;
import com.dalritro.pipi.wallpaper.base.custom.CaseNumberTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringCrypto;

public final class LayoutFragmentMineNatureBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView root;

  /**
   * Each public field holds the view found under one id in bind, and the field names differ from
   * the id names. For example, this field comes from clMineQQ, mineHeadImage from imgMineHead and
   * caseViewText from tvCaseView.
   */
  @NonNull
  public final ConstraintLayout mineQQLayout;

  @NonNull
  public final ConstraintLayout mineVipLayout;

  @NonNull
  public final ConstraintLayout setLayout;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final Group loginGroup;

  @NonNull
  public final ImageView img102;

  @NonNull
  public final ImageView img52;

  @NonNull
  public final CircleImageView mineHeadImage;

  @NonNull
  public final ImageView vipTagImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CaseNumberTextView caseViewText;

  @NonNull
  public final TextView mineNameText;

  @NonNull
  public final TextView vipGuideText;

  @NonNull
  public final TextView vipInfoText;

  @NonNull
  public final View bgTopView;

  @NonNull
  public final View topGuideLineView;

  /**
   * Private, so bind is the only place that creates an instance, and it does so only after all 17
   * lookups return non-null views.
   */
  private LayoutFragmentMineNatureBinding(@NonNull NestedScrollView root,
      @NonNull ConstraintLayout mineQQLayout, @NonNull ConstraintLayout mineVipLayout,
      @NonNull ConstraintLayout setLayout, @NonNull ConstraintLayout switchLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull Group loginGroup, @NonNull ImageView img102,
      @NonNull ImageView img52, @NonNull CircleImageView mineHeadImage,
      @NonNull ImageView vipTagImage, @NonNull LinearLayout rootLayout,
      @NonNull CaseNumberTextView caseViewText, @NonNull TextView mineNameText,
      @NonNull TextView vipGuideText, @NonNull TextView vipInfoText, @NonNull View bgTopView,
      @NonNull View topGuideLineView) {
    this.root = root;
    this.mineQQLayout = mineQQLayout;
    this.mineVipLayout = mineVipLayout;
    this.setLayout = setLayout;
    this.switchLayout = switchLayout;
    this.titleLayout = titleLayout;
    this.loginGroup = loginGroup;
    this.img102 = img102;
    this.img52 = img52;
    this.mineHeadImage = mineHeadImage;
    this.vipTagImage = vipTagImage;
    this.rootLayout = rootLayout;
    this.caseViewText = caseViewText;
    this.mineNameText = mineNameText;
    this.vipGuideText = vipGuideText;
    this.vipInfoText = vipInfoText;
    this.bgTopView = bgTopView;
    this.topGuideLineView = topGuideLineView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static LayoutFragmentMineNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMineNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater can use parent to build layout params but returns the layout's
    // own root rather than parent; attaching is done separately below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_fragment_mine_nature, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMineNatureBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every lookup breaks out of this labeled block on the first null result, so only the first
    // missing id in this order is reported. For example, if both clSet and tvVipInfo are absent,
    // the error names clSet.
    missingId: {
      id = R.id.clMineQQ;
      ConstraintLayout clMineQQ = rootView.findViewById(id);
      if (clMineQQ == null) {
        break missingId;
      }

      id = R.id.clMineVip;
      ConstraintLayout clMineVip = rootView.findViewById(id);
      if (clMineVip == null) {
        break missingId;
      }

      id = R.id.clSet;
      ConstraintLayout clSet = rootView.findViewById(id);
      if (clSet == null) {
        break missingId;
      }

      id = R.id.clSwitch;
      ConstraintLayout clSwitch = rootView.findViewById(id);
      if (clSwitch == null) {
        break missingId;
      }

      // clTitle, img102, img52, llRoot, viewBgTop and viewTopGuideLine are read from
      // com.dalritro.pipi.wallpaper.R, while the other ids come from the imported R class, so a
      // renamed id must be changed in the class it is read from.
      id = com.dalritro.pipi.wallpaper.R.id.clTitle;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.gpMineLogin;
      Group gpMineLogin = rootView.findViewById(id);
      if (gpMineLogin == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img102;
      ImageView img102 = rootView.findViewById(id);
      if (img102 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img52;
      ImageView img52 = rootView.findViewById(id);
      if (img52 == null) {
        break missingId;
      }

      id = R.id.imgMineHead;
      CircleImageView imgMineHead = rootView.findViewById(id);
      if (imgMineHead == null) {
        break missingId;
      }

      id = R.id.imgVipTag;
      ImageView imgVipTag = rootView.findViewById(id);
      if (imgVipTag == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.llRoot;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvCaseView;
      CaseNumberTextView tvCaseView = rootView.findViewById(id);
      if (tvCaseView == null) {
        break missingId;
      }

      id = R.id.tvMineName;
      TextView tvMineName = rootView.findViewById(id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tvVipGuide;
      TextView tvVipGuide = rootView.findViewById(id);
      if (tvVipGuide == null) {
        break missingId;
      }

      id = R.id.tvVipInfo;
      TextView tvVipInfo = rootView.findViewById(id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.viewBgTop;
      View viewBgTop = rootView.findViewById(id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.viewTopGuideLine;
      View viewTopGuideLine = rootView.findViewById(id);
      if (viewTopGuideLine == null) {
        break missingId;
      }

      // Reached only when all 17 lookups have succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a NestedScrollView.
      return new LayoutFragmentMineNatureBinding((NestedScrollView) rootView, clMineQQ, clMineVip,
          clSet, clSwitch, clTitle, gpMineLogin, img102, img52, imgMineHead, imgVipTag, llRoot,
          tvCaseView, tvMineName, tvVipGuide, tvVipInfo, viewBgTop, viewTopGuideLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix with the missing id's resource name appended.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
