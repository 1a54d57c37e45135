/*
 * Inflates the item_day_recommend_day_list_cur layout and exposes its ConstraintLayout root plus
 * eight children: a nested ConstraintLayout, four TextViews, two ImageViews and a RecyclerView.
 * inflate always inflates detached, attaches only on request, then passes the root to bind. bind
 * resolves each child in declaration order and stops at the first missing one, throwing
 * NullPointerException with that id's resource name. A returned binding therefore has every field
 * filled, and each field is final.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Each public field is a view inside the root, found once at bind time, so callers can read them
 * repeatedly without another findViewById.
 */
public final class ItemDayRecommendDayListCurBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView ddCur;

  @NonNull
  public final ImageView imgLeftCur;

  @NonNull
  public final ImageView imgRightCur;

  @NonNull
  public final TextView mmCur;

  @NonNull
  public final RecyclerView recommendedDetailedList;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDesCur;

  private ItemDayRecommendDayListCurBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull TextView ddCur, @NonNull ImageView imgLeftCur,
      @NonNull ImageView imgRightCur, @NonNull TextView mmCur,
      @NonNull RecyclerView recommendedDetailedList, @NonNull TextView tv1,
      @NonNull TextView tvDesCur) {
    this.rootView = rootView;
    this.cl = cl;
    this.ddCur = ddCur;
    this.imgLeftCur = imgLeftCur;
    this.imgRightCur = imgRightCur;
    this.mmCur = mmCur;
    this.recommendedDetailedList = recommendedDetailedList;
    this.tv1 = tv1;
    this.tvDesCur = tvDesCur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayRecommendDayListCurBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the item is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayRecommendDayListCurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated item as the returned view; the parent, if any, is used
    // only to create layout params.
    View root = inflater.inflate(R.layout.item_day_recommend_day_list_cur, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayRecommendDayListCurBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block on a null lookup, leaving id set to the failed id for
    // the message built after the block.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      // The ids here are a mix of the layout package's R class and another R class; a mismatch
      // between the two shows up as a missing view rather than a compile error.
      id = com.prirara.mfmmbz.R.id.ddCur;
      TextView ddCur = rootView.findViewById(id);
      if (ddCur == null) {
        break missingId;
      }

      id = R.id.imgLeftCur;
      ImageView imgLeftCur = rootView.findViewById(id);
      if (imgLeftCur == null) {
        break missingId;
      }

      id = R.id.imgRightCur;
      ImageView imgRightCur = rootView.findViewById(id);
      if (imgRightCur == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.mmCur;
      TextView mmCur = rootView.findViewById(id);
      if (mmCur == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.recommended_detailed_list;
      RecyclerView recommendedDetailedList = rootView.findViewById(id);
      if (recommendedDetailedList == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDesCur;
      TextView tvDesCur = rootView.findViewById(id);
      if (tvDesCur == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout, and getRoot depends on
      // that cast.
      return new ItemDayRecommendDayListCurBinding((ConstraintLayout) rootView, cl, ddCur,
          imgLeftCur, imgRightCur, mmCur, recommendedDetailedList, tv1, tvDesCur);
    }
    // Reached only when a lookup failed; the resource name identifies which view the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
