/*
 * Wraps the item_home_category_pop_list layout so callers get its ConstraintLayout root and its
 * single TextView as typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind finds the child and wraps both views in an immutable
 * instance, or throws if the child is absent.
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

public final class ItemHomeCategoryPopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHomeCategoryListItem;

  private ItemHomeCategoryPopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHomeCategoryListItem) {
    this.rootView = rootView;
    this.tvHomeCategoryListItem = tvHomeCategoryListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryPopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that fit it, while false keeps the
    // view detached; attaching happens separately below.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_home_category_pop_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryPopListBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvHomeCategoryListItem;
      TextView tvHomeCategoryListItem = rootView.findViewById(id);
      if (tvHomeCategoryListItem == null) {
        break missingId;
      }

      return new ItemHomeCategoryPopListBinding((ConstraintLayout) rootView,
          tvHomeCategoryListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The break leaves id holding the lookup that failed, so the message is the decoded prefix
    // followed by that view's full resource name.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
