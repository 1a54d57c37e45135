/*
 * Binds the item_vip_product_list_type1 layout, exposing seven views found by id: six texts and a
 * plain View held as contentRoot. inflate produces the tree, and bind resolves the ids one after
 * another. It returns a binding only when all seven were found and otherwise throws a
 * NullPointerException with the missing id's resource name. Unlike the other fields, contentRoot
 * is typed as View, so bind accepts any kind of view under that id.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemVipProductListType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView docText;

  @NonNull
  public final TextView preText;

  @NonNull
  public final TextView realPriceText;

  @NonNull
  public final TextView vipListItemPriceText;

  @NonNull
  public final TextView vipListItemTimeText;

  @NonNull
  public final TextView productHintText;

  @NonNull
  public final View contentRoot;

  private ItemVipProductListType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView docText, @NonNull TextView preText, @NonNull TextView realPriceText,
      @NonNull TextView vipListItemPriceText, @NonNull TextView vipListItemTimeText,
      @NonNull TextView productHintText, @NonNull View contentRoot) {
    this.rootView = rootView;
    this.docText = docText;
    this.preText = preText;
    this.realPriceText = realPriceText;
    this.vipListItemPriceText = vipListItemPriceText;
    this.vipListItemTimeText = vipListItemTimeText;
    this.productHintText = productHintText;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProductListType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProductListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens in the
    // next step if requested.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_vip_product_list_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductListType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // When several ids are missing, only the first in this sequence is reported. For example, if
      // tvPre and vRoot are both absent, the message names tvPre and vRoot is never searched.
      id = R.id.tvDoc;
      TextView docText = rootView.findViewById(id);
      if (docText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvPre;
      TextView preText = rootView.findViewById(id);
      if (preText == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView realPriceText = rootView.findViewById(id);
      if (realPriceText == null) {
        break missingId;
      }

      id = R.id.tvVipListItemPrice;
      TextView vipListItemPriceText = rootView.findViewById(id);
      if (vipListItemPriceText == null) {
        break missingId;
      }

      id = R.id.tvVipListItemTime;
      TextView vipListItemTimeText = rootView.findViewById(id);
      if (vipListItemTimeText == null) {
        break missingId;
      }

      id = R.id.tvVipProductHint;
      TextView productHintText = rootView.findViewById(id);
      if (productHintText == null) {
        break missingId;
      }

      id = R.id.vRoot;
      View contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      // Reached only after all seven searches returned non-null views.
      return new ItemVipProductListType1Binding((ConstraintLayout) rootView, docText, preText,
          realPriceText, vipListItemPriceText, vipListItemTimeText, productHintText, contentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name resolved above, so the failing view can be
    // identified.
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
