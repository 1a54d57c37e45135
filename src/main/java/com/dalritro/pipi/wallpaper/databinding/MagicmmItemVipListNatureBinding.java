/*
 * Binds a VIP list item layout to a typed holder of an inner root layout and four text views for a
 * prefix, a tag, a price and a time. inflate builds the item detached, optionally adds it to the
 * parent, and passes it to bind. bind looks up all five children by id and casts the outer root to
 * ConstraintLayout. rootView and rootLayout are kept as separate fields, and bind does not check
 * whether they are the same view.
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
import com.noober.background.view.BLTextView;

import unnamed.StringCrypto;

public final class MagicmmItemVipListNatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved by id from inside the tree, unlike rootView, which is the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView preTextView;

  @NonNull
  public final BLTextView tagTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView timeTextView;

  private MagicmmItemVipListNatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView preTextView,
      @NonNull BLTextView tagTextView, @NonNull TextView priceTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.preTextView = preTextView;
    this.tagTextView = tagTextView;
    this.priceTextView = priceTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicmmItemVipListNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicmmItemVipListNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.magicmm_item_vip_list_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicmmItemVipListNatureBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its id can be reported.
    int id;
    // Checks run root, tvPre1, tvTag, price, then time, and the first one absent stops the rest.
    // With tvTag and the price both missing, only tvTag is reported.
    missingId: {
      id = R.id.root;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvPre1;
      TextView preTextView = rootView.findViewById(id);
      if (preTextView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvTag;
      // A view with this id that is not a BLTextView fails with a ClassCastException at this
      // assignment, not with the missing-view error.
      BLTextView tagTextView = rootView.findViewById(id);
      if (tagTextView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvVipListItemPrice;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvVipListItemTime;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      return new MagicmmItemVipListNatureBinding((ConstraintLayout) rootView, rootLayout,
          preTextView, tagTextView, priceTextView, timeTextView);
    }
    // Builds the message from the full resource name of the last id tried, for example
    // package:id/tvVipListItemTime when the time text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
