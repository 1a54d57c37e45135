/*
 * Inflates the item_dialog_vip_list layout and exposes its ConstraintLayout root plus a
 * ConstraintLayout field named root and three TextViews. inflate always inflates detached,
 * attaches only when asked, and then calls bind. bind checks the four children in order and throws
 * NullPointerException with the first missing id's resource name, so a returned binding has no
 * null fields.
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
 * rootView and the public field root are separate fields; getRoot returns rootView, the view
 * passed to bind, while root is whatever view bind found by id.
 */
public final class ItemDialogVipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvVipListItemPrice;

  @NonNull
  public final TextView tvVipListItemTime;

  private ItemDialogVipListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tv1, @NonNull TextView tvVipListItemPrice,
      @NonNull TextView tvVipListItemTime) {
    this.rootView = rootView;
    this.root = root;
    this.tv1 = tv1;
    this.tvVipListItemPrice = tvVipListItemPrice;
    this.tvVipListItemTime = tvVipListItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R class is used only for child ids.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_dialog_vip_list, parent,
        false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogVipListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that id, so only the first
    // absent view is reported.
    missingId: {
      // The first lookup uses the imported R class and the others use another package's R; each id
      // must match the inflated layout for the lookup to succeed.
      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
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

      // The cast fails with ClassCastException unless the layout's top-level view is a
      // ConstraintLayout.
      return new ItemDialogVipListBinding((ConstraintLayout) rootView, root, tv1, tvVipListItemPrice,
          tvVipListItemTime);
    }
    // getResourceName gives the readable name of the failed id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
