/*
 * Wraps an inflated list-item layout whose root is a ConstraintLayout with a single ImageView
 * child, and exposes both views as final fields. Both inflate overloads end in bind, and callers
 * that already have the inflated view can call bind directly. bind finds the child by id and
 * returns a binding only when that child exists. Otherwise it throws a NullPointerException whose
 * message ends with the missing id's resource name.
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

public final class ItemWidgetDetailIndexAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIndex;

  private ItemWidgetDetailIndexAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIndex) {
    this.rootView = rootView;
    this.imgIndex = imgIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetDetailIndexAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetDetailIndexAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // the view is added by hand only when asked. With attachToParent true the parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_widget_detail_index_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetDetailIndexAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block to the throw below. A
    // full match returns from inside the block, so the code after it runs only on failure.
    missingId: {
      ImageView imgIndex = rootView.findViewById(R.id.imgIndex);
      if (imgIndex == null) {
        id = R.id.imgIndex;
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ItemWidgetDetailIndexAdapterBinding((ConstraintLayout) rootView, imgIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
