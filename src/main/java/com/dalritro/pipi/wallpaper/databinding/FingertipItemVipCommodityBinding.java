/*
 * View binding for the fingertip_item_vip_commodity layout. It exposes the root ConstraintLayout
 * twice, as the root and as cslRoot, plus three TextViews. bind looks up each child by id in a
 * fixed order and throws as soon as one is missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class FingertipItemVipCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvTag;

  private FingertipItemVipCommodityBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cslRoot, @NonNull TextView tvAmount, @NonNull TextView tvGoodsName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cslRoot = cslRoot;
    this.tvAmount = tvAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingertipItemVipCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingertipItemVipCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached explicitly below, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fingertip_item_vip_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingertipItemVipCommodityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves the block straight to one shared error path, with id still holding
    // the missing view's id; e.g. if tvGoodsName is absent, id is R.id.tvGoodsName and tvTag is
    // never looked up.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new FingertipItemVipCommodityBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvAmount, tvGoodsName, tvTag);
    }
    // The resource entry name makes the numeric id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
