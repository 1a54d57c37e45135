/*
 * Inflates the item_dialog_vip_product_list_type1 layout and binds its ConstraintLayout root to
 * six TextViews and one plain View. Callers use inflate, which inflates detached, attaches on
 * request and then hands the root to bind; bind can also be called on an existing view. bind
 * searches each id in turn and throws NullPointerException with the first missing id's resource
 * name. Only a fully resolved set of views reaches the private constructor, which stores them in
 * final fields.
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

/**
 * Caches the root and its seven children so a list adapter can set text and state without repeated
 * lookups.
 */
public final class ItemDialogVipProductListType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDoc;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvVipListItemPrice;

  @NonNull
  public final TextView tvVipListItemTime;

  @NonNull
  public final TextView tvVipProductHint;

  /**
   * Declared as plain View, so any view class carrying that id is accepted and no narrower cast is
   * needed.
   */
  @NonNull
  public final View vRoot;

  private ItemDialogVipProductListType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tv1, @NonNull TextView tvDoc, @NonNull TextView tvRealPrice,
      @NonNull TextView tvVipListItemPrice, @NonNull TextView tvVipListItemTime,
      @NonNull TextView tvVipProductHint, @NonNull View vRoot) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvDoc = tvDoc;
    this.tvRealPrice = tvRealPrice;
    this.tvVipListItemPrice = tvVipListItemPrice;
    this.tvVipListItemTime = tvVipListItemTime;
    this.tvVipProductHint = tvVipProductHint;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogVipProductListType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogVipProductListType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The wallpaper package's R supplies the layout id, while the imported R supplies every child
    // id in bind.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.item_dialog_vip_product_list_type1, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogVipProductListType1Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block stops at the first null lookup; id then names that view for the message
    // below.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvDoc;
      TextView tvDoc = rootView.findViewById(id);
      if (tvDoc == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView tvRealPrice = rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tvVipListItemPrice;
      TextView tvVipListItemPrice = rootView.findViewById(id);
      if (tvVipListItemPrice == null) {
        break missingId;
      }

      id = R.id.tvVipListItemTime;
      TextView tvVipListItemTime = rootView.findViewById(id);
      if (tvVipListItemTime == null) {
        break missingId;
      }

      id = R.id.tvVipProductHint;
      TextView tvVipProductHint = rootView.findViewById(id);
      if (tvVipProductHint == null) {
        break missingId;
      }

      // A lookup returns a match only if the layout declares this id; since the type is View, any
      // kind of view counts.
      id = R.id.vRoot;
      View vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemDialogVipProductListType1Binding((ConstraintLayout) rootView, tv1, tvDoc,
          tvRealPrice, tvVipListItemPrice, tvVipListItemTime, tvVipProductHint, vRoot);
    }
    // The exception message ends with the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
