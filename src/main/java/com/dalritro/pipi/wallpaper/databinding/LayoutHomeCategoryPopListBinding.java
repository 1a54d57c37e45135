/*
 * Binds the layout_home_category_pop_list layout, whose root is a ConstraintLayout, to a close
 * image, a RecyclerView for the category list and a text view. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up imgHomeCategoryClose, listHomeCategoryPop and tv1 in
 * that order. A missing view ends the lookups with a NullPointerException naming its id.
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

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

/**
 * 首页分类弹窗列表布局
 */
public final class LayoutHomeCategoryPopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the view with id imgHomeCategoryClose; categoryList holds listHomeCategoryPop and
   * tv1Text holds tv1.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView tv1Text;

  private LayoutHomeCategoryPopListBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeImage, @NonNull RecyclerView categoryList,
      @NonNull TextView tv1Text) {
    this.root = root;
    this.closeImage = closeImage;
    this.categoryList = categoryList;
    this.tv1Text = tv1Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHomeCategoryPopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCategoryPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.dalritro.pipi.wallpaper.R, while the ids in bind come from the
    // imported R class. The parent is given only for layout params.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.layout_home_category_pop_list, parent, false);
    // attachToParent true requires a non-null parent, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCategoryPopListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path below reports the exact id whose lookup
    // returned null.
    missingId: {
      id = R.id.imgHomeCategoryClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.listHomeCategoryPop;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1Text = rootView.findViewById(id);
      if (tv1Text == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new LayoutHomeCategoryPopListBinding((ConstraintLayout) rootView, closeImage,
          categoryList, tv1Text);
    }
    // Converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
