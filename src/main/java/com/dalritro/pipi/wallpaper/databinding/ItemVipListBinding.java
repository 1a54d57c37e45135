/*
 * Binds the six views that the item_vip_list layout finds by id, so callers reach them through
 * final fields instead of repeated findViewById calls. inflate creates the layout and passes its
 * root to bind. bind looks up each id in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the first missing id, so a partly filled binding is never
 * built.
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

public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final TextView pre1Text;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView vipListItemPriceText;

  @NonNull
  public final TextView vipListItemTimeText;

  private ItemVipListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView originPriceText,
      @NonNull TextView pre1Text, @NonNull TextView tagText,
      @NonNull TextView vipListItemPriceText, @NonNull TextView vipListItemTimeText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.originPriceText = originPriceText;
    this.pre1Text = pre1Text;
    this.tagText = tagText;
    this.vipListItemPriceText = vipListItemPriceText;
    this.vipListItemTimeText = vipListItemTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params. Attaching is
    // left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The id is stored before each search so that after a failed lookup it still names the
      // failing view. For example, with tvTag and tvVipListItemTime both absent, bind stops at
      // tvTag and reports that one.
      id = R.id.root;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvOriginPrice;
      TextView originPriceText = rootView.findViewById(id);
      if (originPriceText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvPre1;
      TextView pre1Text = rootView.findViewById(id);
      if (pre1Text == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvVipListItemPrice;
      TextView vipListItemPriceText = rootView.findViewById(id);
      if (vipListItemPriceText == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvVipListItemTime;
      TextView vipListItemTimeText = rootView.findViewById(id);
      if (vipListItemTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemVipListBinding((ConstraintLayout) rootView, rootLayout, originPriceText,
          pre1Text, tagText, vipListItemPriceText, vipListItemTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
