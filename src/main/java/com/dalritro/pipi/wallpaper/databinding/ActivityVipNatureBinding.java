/*
 * Binds the activity_vip_nature purchase layout to typed view fields so callers skip repeated
 * lookups. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * every child by id in a fixed order, builds a nested pay-type binding from the included rlPayRoot
 * view, and returns one holder whose fields are all final. If any lookup finds nothing, binding
 * ends with a NullPointerException naming that id, so a layout lacking any of the views never
 * yields a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityVipNatureBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the view passed to bind, cast
   * there to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslPayWay;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBgCard;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivPrivilege;

  /**
   * Nested binding for the included pay-type layout, built from the view with id rlPayRoot instead
   * of being looked up as one view.
   */
  @NonNull
  public final FingertipIncludePayTypeBinding payType;

  @NonNull
  public final RecyclerView rvCommodity;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementPrefix;

  @NonNull
  public final BLTextView tvBtnPurchase;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvProductExtraInfo;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null and
   * is never reassigned.
   */
  private ActivityVipNatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslPayWay, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBgCard, @NonNull ImageView ivBtnBack, @NonNull ImageView ivPrivilege,
      @NonNull FingertipIncludePayTypeBinding payType, @NonNull RecyclerView rvCommodity,
      @NonNull TextView tvAgreement, @NonNull TextView tvAgreementPrefix,
      @NonNull BLTextView tvBtnPurchase, @NonNull TextView tvNickname,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvProductExtraInfo) {
    this.rootView = rootView;
    this.cslPayWay = cslPayWay;
    this.ivAvatar = ivAvatar;
    this.ivBgCard = ivBgCard;
    this.ivBtnBack = ivBtnBack;
    this.ivPrivilege = ivPrivilege;
    this.payType = payType;
    this.rvCommodity = rvCommodity;
    this.tvAgreement = tvAgreement;
    this.tvAgreementPrefix = tvAgreementPrefix;
    this.tvBtnPurchase = tvBtnPurchase;
    this.tvNickname = tvNickname;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProductExtraInfo = tvProductExtraInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipNatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the root take its layout params
    // from the parent, and attaching happens below only on request; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vip_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipNatureBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when control leaves the block early it names
    // exactly the view that was missing.
    int id;
    // Each break jumps past the return to the throw below; reaching the end of the block means all
    // thirteen child lookups succeeded.
    missingId: {
      id = R.id.csl_pay_way;
      ConstraintLayout cslPayWay = rootView.findViewById(id);
      if (cslPayWay == null) {
        break missingId;
      }

      // This id, and rlPayRoot below, come from com.prirara.mfmmbz.R, while the other ids come
      // from this package's R.
      id = com.prirara.mfmmbz.R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_card;
      ImageView ivBgCard = rootView.findViewById(id);
      if (ivBgCard == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_privilege;
      ImageView ivPrivilege = rootView.findViewById(id);
      if (ivPrivilege == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.rlPayRoot;
      View rlPayRoot = rootView.findViewById(id);
      if (rlPayRoot == null) {
        break missingId;
      }
      // The include's root goes to the nested binding's bind, which resolves the pay-type views
      // inside it.
      FingertipIncludePayTypeBinding payType = FingertipIncludePayTypeBinding.bind(rlPayRoot);

      id = R.id.rv_commodity;
      RecyclerView rvCommodity = rootView.findViewById(id);
      if (rvCommodity == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_prefix;
      TextView tvAgreementPrefix = rootView.findViewById(id);
      if (tvAgreementPrefix == null) {
        break missingId;
      }

      id = R.id.tv_btn_purchase;
      BLTextView tvBtnPurchase = rootView.findViewById(id);
      if (tvBtnPurchase == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_extra_info;
      TextView tvProductExtraInfo = rootView.findViewById(id);
      if (tvProductExtraInfo == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVipNatureBinding((ConstraintLayout) rootView, cslPayWay, ivAvatar,
          ivBgCard, ivBtnBack, ivPrivilege, payType, rvCommodity, tvAgreement, tvAgreementPrefix,
          tvBtnPurchase, tvNickname, tvPriceTitle, tvProductExtraInfo);
    }
    // Example: if tv_nickname is missing, id still holds R.id.tv_nickname, so the resource name
    // found here ends in id/tv_nickname and closes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
