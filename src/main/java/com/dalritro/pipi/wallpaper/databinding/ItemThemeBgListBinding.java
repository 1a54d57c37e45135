/*
 * Binds a background-list item layout: a ConstraintLayout root with a nested ConstraintLayout,
 * three ImageViews and one TextView. Each inflate overload creates the view and passes it to bind.
 * bind resolves the five children one after another and either returns a binding with all of them
 * set or throws a NullPointerException naming the first absent id. The binding keeps no other
 * state.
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
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class ItemThemeBgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout customLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView selectionBorder;

  @NonNull
  public final TextView text1;

  private ItemThemeBgListBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout customLayout, @NonNull ImageView image, @NonNull ImageView cover,
      @NonNull ImageView selectionBorder, @NonNull TextView text1) {
    this.root = root;
    this.customLayout = customLayout;
    this.image = image;
    this.cover = cover;
    this.selectionBorder = selectionBorder;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemThemeBgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The explicit addView below attaches the
    // view, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_theme_bg_list, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBgListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order clCustom, img1, imgCover, imgSelBorder, tv1. With imgCover and
      // tv1 both absent, the scan stops at imgCover, so id holds imgCover's id when the break
      // fires and tv1 is never searched.
      id = R.id.clCustom;
      // findViewById infers the target type from the variable, so a view with this id that is not
      // a ConstraintLayout throws ClassCastException rather than yielding null.
      ConstraintLayout customLayout = rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.img1;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.imgSelBorder;
      ImageView selectionBorder = rootView.findViewById(id);
      if (selectionBorder == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ItemThemeBgListBinding((ConstraintLayout) rootView, customLayout, image, cover,
          selectionBorder, text1);
    }
    // The message is the decoded prefix followed by the resource name of the id that failed.
    // getResourceName throws Resources.NotFoundException if that id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
