/*
 * Gives typed access to the item_course_4_decorate_act_list layout: its ConstraintLayout root and
 * a single info TextView under the tvInfo id. Callers inflate through either overload or bind an
 * existing root. Either way, the info view is resolved once in bind.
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

public final class ItemCourse4DecorateActListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  private ItemCourse4DecorateActListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourse4DecorateActListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourse4DecorateActListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root. When attachToParent is
    // true, the parent, which must then be non-null, receives it through addView.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.item_course_4_decorate_act_list,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourse4DecorateActListBinding bind(@NonNull View rootView) {
    TextView info = rootView.findViewById(R.id.tvInfo);
    if (info == null) {
      // A missing tvInfo throws before construction, so a binding never holds a null info field.
      throw new NullPointerException(StringCrypto.decode("").concat(rootView.getResources().getResourceName(R.id.tvInfo)));
    }

    // The root is stored by reference after the cast. getRoot returns this same view, so callers
    // adding it to a list row share one instance with the info field's parent tree.
    return new ItemCourse4DecorateActListBinding((ConstraintLayout) rootView, info);
  }
}
