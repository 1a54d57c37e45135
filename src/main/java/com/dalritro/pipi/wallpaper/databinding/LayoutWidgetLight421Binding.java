/*
 * Binds layout_widget_light_42_1: its RelativeLayout root plus four children, the text views hm,
 * week and yearsMonth and an image view. Both inflate overloads end in bind, which looks each
 * child up by id and throws with the missing view's resource name on the first failure.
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

public final class LayoutWidgetLight421Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView hmText;

  @NonNull
  public final ImageView imgSetImage;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView yearsMonthText;

  private LayoutWidgetLight421Binding(@NonNull RelativeLayout rootLayout, @NonNull TextView hmText,
      @NonNull ImageView imgSetImage, @NonNull TextView weekText,
      @NonNull TextView yearsMonthText) {
    this.rootLayout = rootLayout;
    this.hmText = hmText;
    this.imgSetImage = imgSetImage;
    this.weekText = weekText;
    this.yearsMonthText = yearsMonthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutWidgetLight421Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetLight421Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_widget_light_42_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetLight421Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, so the error can name it.
    int id;
    // Lookups stop at the first null result, so the later children are never searched once one is
    // missing.
    missingId: {
      id = R.id.hm;
      TextView hmText = rootView.findViewById(id);
      if (hmText == null) {
        break missingId;
      }

      // This id comes from com.prirara.mfmmbz.R; the rest use this package's R.
      id = com.prirara.mfmmbz.R.id.imgSet;
      ImageView imgSetImage = rootView.findViewById(id);
      if (imgSetImage == null) {
        break missingId;
      }

      id = R.id.week;
      TextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.yearsMonth;
      TextView yearsMonthText = rootView.findViewById(id);
      if (yearsMonthText == null) {
        break missingId;
      }

      // This still fails with ClassCastException when the root view is not a RelativeLayout.
      return new LayoutWidgetLight421Binding((RelativeLayout) rootView, hmText, imgSetImage,
          weekText, yearsMonthText);
    }
    // Resolves the saved id, for instance R.id.week if that lookup failed, to the resource name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
