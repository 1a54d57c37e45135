/*
 * Wraps layout_widget_katongtiantianquan_42_1 in a binding with five child views: text views hms,
 * month, week and years, and an image view. inflate creates the view tree and defers to bind,
 * which resolves every child by id. On the first missing child it throws with that child's
 * resource name. bind can also be applied to an already inflated tree.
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

public final class LayoutWidgetKatongtiantianquan421Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView hmsText;

  @NonNull
  public final ImageView imgSetImage;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView yearsText;

  private LayoutWidgetKatongtiantianquan421Binding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView hmsText, @NonNull ImageView imgSetImage, @NonNull TextView monthText,
      @NonNull TextView weekText, @NonNull TextView yearsText) {
    this.rootLayout = rootLayout;
    this.hmsText = hmsText;
    this.imgSetImage = imgSetImage;
    this.monthText = monthText;
    this.weekText = weekText;
    this.yearsText = yearsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutWidgetKatongtiantianquan421Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params only. When attachToParent is true, the root is added by addView,
   * which throws a NullPointerException if parent is null.
   */
  @NonNull
  public static LayoutWidgetKatongtiantianquan421Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_katongtiantianquan_42_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetKatongtiantianquan421Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, so the error can name it.
    int id;
    // A break leaves with id unchanged, so the code after the block knows exactly which lookup
    // failed.
    missingId: {
      id = R.id.hms;
      TextView hmsText = rootView.findViewById(id);
      if (hmsText == null) {
        break missingId;
      }

      // Resolved through com.prirara.mfmmbz.R, while the other four ids use this package's R.
      id = com.prirara.mfmmbz.R.id.imgSet;
      ImageView imgSetImage = rootView.findViewById(id);
      if (imgSetImage == null) {
        break missingId;
      }

      id = R.id.month;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.week;
      TextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.years;
      TextView yearsText = rootView.findViewById(id);
      if (yearsText == null) {
        break missingId;
      }

      // All five children exist here; a root that is not a RelativeLayout makes the cast throw
      // ClassCastException.
      return new LayoutWidgetKatongtiantianquan421Binding((RelativeLayout) rootView, hmsText,
          imgSetImage, monthText, weekText, yearsText);
    }
    // With month missing, for example, id equals R.id.month and the exception message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
