/*
 * Binds the layout_rv_code_428 layout, a RelativeLayout root with ten TextViews and one ImageView,
 * to public final fields. inflate inflates the layout and calls bind, which resolves every child
 * by id in a fixed order and returns the binding only when all eleven are present. The first
 * absent child stops the search, and its resource name goes into a NullPointerException.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringCrypto;

/**
 * Fields are in alphabetical order by name, matching both the constructor's parameter order and
 * the lookup order in bind.
 */
public final class LayoutRvCode428Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final TextView friday;
  @NonNull
  public final TextView hm;
  @NonNull
  public final ImageView imgSet;
  @NonNull
  public final TextView monday;
  @NonNull
  public final TextView month;
  @NonNull
  public final TextView saturday;
  @NonNull
  public final TextView sunday;
  @NonNull
  public final TextView thursday;
  @NonNull
  public final TextView tuesday;
  @NonNull
  public final TextView wednesday;
  @NonNull
  public final TextView years;
  /**
   * Parameter order must match the argument list in bind, since ten of them share the TextView
   * type and a swap would still compile.
   */
  private LayoutRvCode428Binding(@NonNull RelativeLayout rootView, @NonNull TextView friday,
      @NonNull TextView hm, @NonNull ImageView imgSet, @NonNull TextView monday,
      @NonNull TextView month, @NonNull TextView saturday, @NonNull TextView sunday,
      @NonNull TextView thursday, @NonNull TextView tuesday, @NonNull TextView wednesday,
      @NonNull TextView years) {
    this.rootView = rootView;
    this.friday = friday;
    this.hm = hm;
    this.imgSet = imgSet;
    this.monday = monday;
    this.month = month;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.years = years;
  }
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static LayoutRvCode428Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static LayoutRvCode428Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. Attaching is done below
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rv_code_428, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static LayoutRvCode428Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical order, so if both monday and sunday are missing, id stops at
    // monday and that is the name reported.
    missingId: {
      id = R.id.friday;
      TextView friday = rootView.findViewById(id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.hm;
      TextView hm = rootView.findViewById(id);
      if (hm == null) {
        break missingId;
      }

      // imgSet is resolved through com.prirara.mfmmbz.R, while every other id uses this package's
      // R.
      id = com.prirara.mfmmbz.R.id.imgSet;
      ImageView imgSet = rootView.findViewById(id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = rootView.findViewById(id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = rootView.findViewById(id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = rootView.findViewById(id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = rootView.findViewById(id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = rootView.findViewById(id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = rootView.findViewById(id);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.years;
      TextView years = rootView.findViewById(id);
      if (years == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root is cast to RelativeLayout, throwing
      // ClassCastException for any other root type.
      return new LayoutRvCode428Binding((RelativeLayout) rootView, friday, hm, imgSet, monday,
          month, saturday, sunday, thursday, tuesday, wednesday, years);
    }
    // Reached only via a break; the exception text is the StringCrypto.decrypt result followed by
    // the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
