/*
 * Binds the paged QR wallpaper list screen: a back image, a PageRefreshLayout, a list RecyclerView
 * and a title text. bind checks four ids in order and builds the binding only when all of them are
 * present; otherwise it throws with the resource name of the first missing id. inflate builds
 * activity_qrcode_wp_list and hands the root to bind, so both ways in end in the same checks.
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

import com.drake.brv.PageRefreshLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

public final class ActivityQrcodeWpListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final PageRefreshLayout pageLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final TextView titleText;

  private ActivityQrcodeWpListBinding(@NonNull ConstraintLayout layout, @NonNull ImageView view,
      @NonNull PageRefreshLayout layout1, @NonNull RecyclerView view1, @NonNull TextView view2) {
    rootLayout = layout;
    backButton = view;
    pageLayout = layout1;
    listRecyclerView = view1;
    titleText = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Works on any inflated root whose top view is a ConstraintLayout. A lookup can also match the
   * root itself, since findViewById checks a view before it checks its children.
   */
  @NonNull
  public static ActivityQrcodeWpListBinding bind(@NonNull View view) {
    int id;
    // Leaves the block with the id of the first view missing from the layout.
    missingId: {
      id = R.id.iv_btn_back;
      ImageView backButton = view.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout pageLayout = view.findViewById(id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView listRecyclerView = view.findViewById(id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityQrcodeWpListBinding((ConstraintLayout) view, backButton, pageLayout,
          listRecyclerView, titleText);
    }
    // This line is reached only through a break, so id names the lookup that returned null.
    String missingId = StringCrypto.decode("").concat(view.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }

  @NonNull
  public static ActivityQrcodeWpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeWpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The manual addView below makes parent required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrcode_wp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
