/*
 * Binds the item_home_tab_list_keywords layout, a ConstraintLayout root wrapping one RecyclerView.
 * Inflation goes through bind. bind either returns an instance holding both views or throws with
 * the missing child's resource name.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemHomeTabListKeywordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeKeywordsRecyclerView;

  private ItemHomeTabListKeywordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeKeywordsRecyclerView) {
    this.rootView = rootView;
    this.homeKeywordsRecyclerView = homeKeywordsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabListKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabListKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; passing
    // true would return the parent instead.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_home_tab_list_keywords, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabListKeywordsBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // With a single child there is only one possible failure, so any thrown message names
      // homeKeywordsRecyclerView.
      id = R.id.homeKeywordsRecyclerView;
      RecyclerView homeKeywordsRecyclerView = rootView.findViewById(id);
      if (homeKeywordsRecyclerView == null) {
        break missingId;
      }

      // Reached only with a non-null RecyclerView; the root must really be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ItemHomeTabListKeywordsBinding((ConstraintLayout) rootView,
          homeKeywordsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
