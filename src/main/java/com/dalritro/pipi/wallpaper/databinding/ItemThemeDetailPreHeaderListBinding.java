/*
 * Binds a detail pre-header list item: a ConstraintLayout root and one ImageView. Both inflate
 * overloads end in bind, which checks that the ImageView exists under the root. bind throws a
 * NullPointerException naming the id when the view is absent, so no binding is built with a null
 * field.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemThemeDetailPreHeaderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView preview;

  private ItemThemeDetailPreHeaderListBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView preview) {
    this.root = root;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThemeDetailPreHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeDetailPreHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is attached by the addView below,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(
        com.dalritro.pipi.wallpaper.R.layout.item_theme_detail_pre_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeDetailPreHeaderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgPreView;
      // If a view with this id exists but is not an ImageView, the inferred cast throws
      // ClassCastException instead of reaching the null check.
      ImageView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemThemeDetailPreHeaderListBinding((ConstraintLayout) rootView, preview);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource, so that
    // exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
