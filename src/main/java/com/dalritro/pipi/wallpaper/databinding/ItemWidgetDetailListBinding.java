/*
 * Binds a layout with a RelativeLayout root and three required descendants: a CardView, a
 * WidgetScaleLayout and a RelativeLayout. Both inflate overloads end in bind. bind looks the
 * children up in a fixed order and stops at the first one missing, so only that id is reported in
 * the NullPointerException. The ids come from two R classes, the app package's R and a fully
 * qualified one.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetScaleLayout;

import unnamed.StringCrypto;

public final class ItemWidgetDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView clRootView;

  @NonNull
  public final WidgetScaleLayout rlContainer;

  @NonNull
  public final RelativeLayout rlRootView;

  private ItemWidgetDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView clRootView, @NonNull WidgetScaleLayout rlContainer,
      @NonNull RelativeLayout rlRootView) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.rlContainer = rlContainer;
    this.rlRootView = rlRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a non-null parent only supplies layout params. attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.item_widget_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailListBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported. For example, if clRootView exists but
    // rlContainer does not, id becomes rlContainer, and rlRootView is never looked up.
    missingId: {
      CardView clRootView = rootView.findViewById(R.id.clRootView);
      if (clRootView == null) {
        id = R.id.clRootView;
        break missingId;
      }

      WidgetScaleLayout rlContainer = rootView.findViewById(R.id.rlContainer);
      if (rlContainer == null) {
        id = R.id.rlContainer;
        break missingId;
      }

      // findViewById also tests the root view itself, so this succeeds whether the id sits on the
      // root or on a descendant.
      RelativeLayout rlRootView = rootView.findViewById(com.prirara.mfmmbz.R.id.rlRootView);
      if (rlRootView == null) {
        id = com.prirara.mfmmbz.R.id.rlRootView;
        break missingId;
      }

      // Casting the root assumes a RelativeLayout root, and any other type throws
      // ClassCastException after all three lookups pass.
      return new ItemWidgetDetailListBinding((RelativeLayout) rootView, clRootView, rlContainer,
          rlRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
