/*
 * Inflates the item_day_recommend_day_list layout and gives typed references to its
 * ConstraintLayout root and eight child views: a nested ConstraintLayout, two ImageViews, a
 * RecyclerView and four TextViews. Both inflate overloads end in bind, which finds each child by
 * id under the root. If a child is missing, bind throws NullPointerException naming the first id
 * it could not find, so a returned instance never holds a null view. The constructor is private,
 * so instances come only from inflate or bind.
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
 * Holds the inflated item root plus one final field per child view; every field is assigned once
 * in the constructor and never changes.
 */
public final class ItemDayRecommendDayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RecyclerView recommendedDetailedList;

  @NonNull
  public final TextView tvDD;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvYYMM;

  private ItemDayRecommendDayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull RecyclerView recommendedDetailedList, @NonNull TextView tvDD,
      @NonNull TextView tvDes, @NonNull TextView tvLine, @NonNull TextView tvYYMM) {
    this.rootView = rootView;
    this.cl = cl;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.recommendedDetailedList = recommendedDetailedList;
    this.tvDD = tvDD;
    this.tvDes = tvDes;
    this.tvLine = tvLine;
    this.tvYYMM = tvYYMM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayRecommendDayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent, so the root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayRecommendDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when a parent is given, so the parent only
    // supplies layout params and attaching is done by hand below; passing true would make inflate
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_day_recommend_day_list, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayRecommendDayListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; lookups run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      // This id comes from a different R class than the layout, so the lookup succeeds only if
      // that id value matches the one used in the inflated layout.
      id = com.prirara.mfmmbz.R.id.recommended_detailed_list;
      RecyclerView recommendedDetailedList = rootView.findViewById(id);
      if (recommendedDetailedList == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDD;
      TextView tvDD = rootView.findViewById(id);
      if (tvDD == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.tvYYMM;
      TextView tvYYMM = rootView.findViewById(id);
      if (tvYYMM == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new ItemDayRecommendDayListBinding((ConstraintLayout) rootView, cl, imgLeft, imgRight,
          recommendedDetailedList, tvDD, tvDes, tvLine, tvYYMM);
    }
    // getResourceName turns the failed id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
