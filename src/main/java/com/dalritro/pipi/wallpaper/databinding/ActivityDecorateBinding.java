/*
 * Binds the decorate screen layout and holds its title bar, close and list-top images, tab
 * RecyclerView, SmartRefreshLayout, and the root under two names. inflate creates the view tree
 * and passes its root to bind. bind checks each child id in order and throws with the name of the
 * first missing one. Every field it fills is therefore non-null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityDecorateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHomeListTop;

  @NonNull
  public final RecyclerView listHomeTab;

  /**
   * The same object as rootView, because bind sets it by casting the root rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final SmartRefreshLayout srlHomeTab;

  /**
   * Private constructor; bind is the only caller and passes the root twice, as rootView and as
   * rootContent.
   */
  private ActivityDecorateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imgClose,
      @NonNull ImageView imgHomeListTop, @NonNull RecyclerView listHomeTab,
      @NonNull ConstraintLayout rootContent, @NonNull SmartRefreshLayout srlHomeTab) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imgClose = imgClose;
    this.imgHomeListTop = imgHomeListTop;
    this.listHomeTab = listHomeTab;
    this.rootContent = rootContent;
    this.srlHomeTab = srlHomeTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and only on request.
    View root = inflater.inflate(R.layout.activity_decorate, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order here sets which id is reported when several are missing; only the first
      // failure is reported.
      id = R.id.clTitle;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.imgHomeListTop;
      ImageView imgHomeListTop = rootView.findViewById(id);
      if (imgHomeListTop == null) {
        break missingId;
      }

      id = com.prirara.mfmmbz.R.id.listHomeTab;
      RecyclerView listHomeTab = rootView.findViewById(id);
      if (listHomeTab == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is reused. A root that is not a
      // ConstraintLayout throws ClassCastException at this line, before srlHomeTab is checked.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = com.prirara.mfmmbz.R.id.srlHomeTab;
      SmartRefreshLayout srlHomeTab = rootView.findViewById(id);
      if (srlHomeTab == null) {
        break missingId;
      }

      // rootView and rootContent both receive the root, so the two getters in callers point to one
      // view.
      return new ActivityDecorateBinding((ConstraintLayout) rootView, clTitle, imgClose,
          imgHomeListTop, listHomeTab, rootContent, srlHomeTab);
    }
    // Only a break reaches this line, with id left at the failed lookup. For example, it is
    // R.id.listHomeTab when both images were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
