/*
 * Binds a detail-header list item whose root is a CardView holding one ImageView. The inflate
 * overloads build the view and delegate to bind. bind returns a binding only when the ImageView is
 * found, and otherwise throws a NullPointerException naming its id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemThemeDetailHeaderListBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView cover;

  private ItemThemeDetailHeaderListBinding(@NonNull CardView root, @NonNull ImageView cover) {
    this.root = root;
    this.cover = cover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Unlike the ConstraintLayout-rooted bindings, this returns the CardView type itself.
    return root;
  }

  @NonNull
  public static ItemThemeDetailHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeDetailHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view. A true attachToParent with a
    // null parent then fails at addView.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_theme_detail_header_list,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeDetailHeaderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgCover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root throws
      // ClassCastException.
      return new ItemThemeDetailHeaderListBinding((CardView) rootView, cover);
    }
    // getResourceName converts the missing id to its resource name for the message, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
