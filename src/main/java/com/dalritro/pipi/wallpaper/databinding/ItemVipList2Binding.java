/*
 * Binds the item_vip_list2 layout, a list entry with an inner container and labels for an original
 * price, a tag, a price, a duration and one more text. The inflate overloads create the view tree
 * and always pass it to bind. bind looks up six children by id in order and builds the binding
 * only when all are present. It throws at the first one missing.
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

import com.kwad.sdk.R;

import unnamed.StringCrypto;

/**
 * VIP购买项
 */
public final class ItemVipList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with findViewById, which also checks rootView itself, so this is the same view as
   * getRoot if the layout root carries this id.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * 原价
   */
  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPre1;

  /**
   * 标签
   */
  @NonNull
  public final TextView tvTag;

  /**
   * 价格
   */
  @NonNull
  public final TextView tvVipListItemPrice;

  /**
   * 时长
   */
  @NonNull
  public final TextView tvVipListItemTime;

  private ItemVipList2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPre1, @NonNull TextView tvTag,
      @NonNull TextView tvVipListItemPrice, @NonNull TextView tvVipListItemTime) {
    this.rootView = rootView;
    this.root = root;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPre1 = tvPre1;
    this.tvTag = tvTag;
    this.tvVipListItemPrice = tvVipListItemPrice;
    this.tvVipListItemTime = tvVipListItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; the real attach below needs it non-null
    // when attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_vip_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipList2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // root is looked up first, so if it is missing none of the labels are searched and root is
      // the id reported.
      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvOriginPrice;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvPre1;
      TextView tvPre1 = rootView.findViewById(id);
      if (tvPre1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvVipListItemPrice;
      TextView tvVipListItemPrice = rootView.findViewById(id);
      if (tvVipListItemPrice == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvVipListItemTime;
      TextView tvVipListItemTime = rootView.findViewById(id);
      if (tvVipListItemTime == null) {
        break missingId;
      }

      // Both the cast of rootView and the stored root need the layout to use ConstraintLayout, or
      // a ClassCastException is thrown.
      return new ItemVipList2Binding((ConstraintLayout) rootView, root, tvOriginPrice, tvPre1, tvTag,
          tvVipListItemPrice, tvVipListItemTime);
    }
    // id names the first failed lookup; getResourceName gives its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
