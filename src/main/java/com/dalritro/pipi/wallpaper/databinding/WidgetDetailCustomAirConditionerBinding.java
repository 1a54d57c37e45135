/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, and exposes a
 * check box, a ConstraintLayout Group and six text views as final fields. inflate adds the
 * layout's children to parent and then passes parent itself to bind, so the binding's root is the
 * caller's container rather than a newly created view. bind looks up each view by id under that
 * root, in the order the fields are declared, and then either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prirara.mfmmbz.R;

import unnamed.StringCrypto;

public final class WidgetDetailCustomAirConditionerBinding implements ViewBinding {
  /**
   * The view that was passed to bind; for a binding created by inflate, this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox effectCheckBox;

  /**
   * A Group applies visibility changes to the views it references rather than holding them as
   * children, so hiding it hides views that are also reached through other fields.
   */
  @NonNull
  public final Group effectGroup;

  @NonNull
  public final TextView floatText;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  private WidgetDetailCustomAirConditionerBinding(@NonNull View rootView,
      @NonNull CheckBox effectCheckBox, @NonNull Group effectGroup, @NonNull TextView floatText,
      @NonNull TextView openText, @NonNull TextView previewText, @NonNull TextView titleText,
      @NonNull TextView titleText2, @NonNull TextView titleText3) {
    this.rootView = rootView;
    this.effectCheckBox = effectCheckBox;
    this.effectGroup = effectGroup;
    this.floatText = floatText;
    this.openText = openText;
    this.previewText = previewText;
    this.titleText = titleText;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDetailCustomAirConditionerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate call below attaches the inflated
    // views to it; a null parent fails here, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException(StringCrypto.decode(""));
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why bind can find them by searching parent.
    inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.widget_detail_custom_air_conditioner, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetDetailCustomAirConditionerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view id.
    int id;
    // When every lookup succeeds, the return inside the block exits the method, so only a break
    // reaches the lines after the block, with id still holding the id of the failed lookup.
    missingId: {
      id = R.id.cbEffect;
      CheckBox effectCheckBox = rootView.findViewById(id);
      if (effectCheckBox == null) {
        break missingId;
      }

      id = R.id.gpEffect;
      Group effectGroup = rootView.findViewById(id);
      if (effectGroup == null) {
        break missingId;
      }

      id = R.id.tvFloat;
      TextView floatText = rootView.findViewById(id);
      if (floatText == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvTitle2;
      TextView titleText2 = rootView.findViewById(id);
      if (titleText2 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvTitle3;
      TextView titleText3 = rootView.findViewById(id);
      if (titleText3 == null) {
        break missingId;
      }

      return new WidgetDetailCustomAirConditionerBinding(rootView, effectCheckBox, effectGroup,
          floatText, openText, previewText, titleText, titleText2, titleText3);
    }
    // Converts the numeric id into its resource name for the exception message, so a missing check
    // box is reported by the name of cbEffect instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
